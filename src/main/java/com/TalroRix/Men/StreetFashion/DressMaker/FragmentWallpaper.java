/*
 * Builds the grid in onCreateView and then posts one form request to the stored base URL plus
 * api/get_wallpapers, carrying the fragment's order and filter arguments. The reply's posts array
 * fills movies, and only then is a PictureAdapter attached. Each bound cell fetches its own
 * picture through the same queue, and a tap fetches it again and hands the bitmap to applyPicture.
 * Subclasses override only applyPicture, which lets FragmentSuits reuse the whole request and grid
 * path. Each view gets its own queue, which is stopped when the view is destroyed.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.TalroRix.Men.StreetFashion.DressMaker.BGFrames.Backgrounds;
import com.TalroRix.Men.StreetFashion.DressMaker.databases.prefs.SharedPref;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The online tab of the background picker: the backend's pictures, asked for with the given order
 * and filter, in a two-column grid. A tap loads the full picture and applies it as a background.
 * With no backend base URL stored the grid stays empty.
 */
public class FragmentWallpaper extends Fragment {

    /**
     * Bundle keys for the two request parameters; withArguments writes them and getParams reads
     * them back.
     */
    private static final String ARG_ORDER = "order";
    private static final String ARG_FILTER = "filter";

    /**
     * Only ever appended to, by the list reply; the adapter reads it by position.
     */
    private final List<Movie> movies = new ArrayList<>();
    private RecyclerView m_Recycler;
    private RequestQueue queue;

    public static FragmentWallpaper newInstance(String order, String filter) {
        return withArguments(new FragmentWallpaper(), order, filter);
    }

    /**
     * Generic so that a subclass's newInstance gets its own type back; storing the values as
     * arguments lets them survive the system recreating the fragment.
     */
    static <T extends FragmentWallpaper> T withArguments(T fragment, String order, String filter) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, order);
        args.putString(ARG_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        m_Recycler = view.findViewById(R.id.onrecycler_view3);
        m_Recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        queue = Volley.newRequestQueue(requireContext());
        String baseUrl = new SharedPref(requireContext()).getBaseUrl();
        if (!baseUrl.isEmpty()) {
            requestPictures(baseUrl);
        }
        return view;
    }

    /**
     * The queue lives as long as the grid, as Moreapps' does with its screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        queue.stop();
    }

    private void requestPictures(String baseUrl) {
        // The path is appended directly to the base, so the stored base URL must end with a slash,
        // or the two parts run together.
        queue.add(new StringRequest(Request.Method.POST, baseUrl + "api/get_wallpapers", response -> {
            try {
                JSONArray posts = new JSONObject(response).getJSONArray("posts");
                for (int i = 0; i < posts.length(); i++) {
                    // getString throws on an entry that has no image and jumps to the catch, but
                    // entries read before it stay; with three entries and the second broken, the
                    // grid shows one picture.
                    movies.add(new Movie(posts.getJSONObject(i).getString("image")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter is attached even after a parse failure, so whatever was read still
            // shows; an error response never gets here and leaves the grid with no adapter.
            m_Recycler.setAdapter(new PictureAdapter());
        }, error -> Log.d("FragmentWallpaper", "error: " + error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Reads the bundle set by withArguments, so a fragment made without newInstance
                // would have no arguments here.
                params.put("order", getArguments().getString(ARG_ORDER));
                params.put("filter", getArguments().getString(ARG_FILTER));
                return params;
            }
        });
    }

    /**
     * Width and height 0 ask Volley for the picture at its full decoded size, so the scale type
     * has no effect on the result.
     */
    private void loadPicture(String url, Response.Listener<Bitmap> listener) {
        queue.add(new ImageRequest(url, listener, 0, 0, ImageView.ScaleType.CENTER_CROP,
                Bitmap.Config.ARGB_8888, error -> Log.d("FragmentWallpaper", "error: " + error)));
    }

    /**
     * As the offline grid does: Const.bgs 0 opens Backgrounds, 1 updates its picture in place.
     */
    protected void applyPicture(Bitmap picture) {
        FragmentActivity activity = requireActivity();
        Const.background_view = picture;
        // Any bgs value other than 0 or 1 still stores the picture in Const.background_view but
        // leaves the picker open.
        if (Const.bgs == 0) {
            startActivity(new Intent(activity, Backgrounds.class));
            activity.finish();
        } else if (Const.bgs == 1) {
            // Depends on a Backgrounds screen having been created earlier, since mDagImage is only
            // assigned in its onCreate.
            Backgrounds.mDagImage.setImageBitmap(Const.background_view);
            Backgrounds.colorclick = false;
            activity.finish();
        }
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_grid, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String url = movies.get(position).getImage();
            // The cell's root view is itself the ImageView, so the loaded bitmap goes straight
            // onto it.
            loadPicture(url, ((ImageView) holder.itemView)::setImageBitmap);
            // The tap downloads the picture again instead of reusing the cell's bitmap, and
            // applyPicture runs only if this second request succeeds; a failure is only logged.
            holder.itemView.setOnClickListener(v -> loadPicture(url, FragmentWallpaper.this::applyPicture));
        }

        @Override
        public int getItemCount() {
            return movies.size();
        }
    }
}
