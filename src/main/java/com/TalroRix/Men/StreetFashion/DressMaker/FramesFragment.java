/*
 * Wraps each of the four bundled frame drawables in a newMovie. It gives them to the offline-grid
 * adapter along with an empty ad list, so the grid has exactly four cells and no ad cells. The tap
 * handler works from the drawable id the adapter reports, not from the position.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames tab of FrFragment. A pick becomes Const.frame, which Backgrounds shows over the
 * picture, and closes the screen.
 */
public class FramesFragment extends Fragment {

    /**
     * The order here is the grid order; each id is passed as both images of its newMovie.
     */
    int[] FileNameStrings2 = {R.drawable.fr1, R.drawable.fr2, R.drawable.fr3, R.drawable.fr4};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        RecyclerView m_Recycler7 = view.findViewById(R.id.onrecycler_view3);
        m_Recycler7.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        List<Object> frames = new ArrayList<>();
        for (int i = 0; i < FileNameStrings2.length; i++) {
            frames.add(new newMovie(i, "Frames", FileNameStrings2[i], FileNameStrings2[i]));
        }
        bgs_ofline_applovin frameAdapter = new bgs_ofline_applovin(getActivity(), frames, new ArrayList<NativeAd>());
        frameAdapter.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int frameId, int position) {
                // Decodes the resource again on every tap, at the size scaled for the screen
                // density, and replaces any frame picked earlier.
                Const.frame = BitmapFactory.decodeResource(getResources(), frameId);
                getActivity().finish();
            }
        });
        m_Recycler7.setAdapter(frameAdapter);
        return view;
    }
}
