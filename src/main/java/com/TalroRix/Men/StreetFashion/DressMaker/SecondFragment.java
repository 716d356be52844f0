/*
 * Inflates the shared grid layout with three columns and creates a Volley queue tied to this view.
 * It then posts one request to Moreapps.url with subcat_id 32. The reply's app_images array
 * becomes Moviea entries, which promoAdapter shows by loading each icon and opening each app's
 * page on a tap. A failed request is only logged and leaves the grid with no adapter. Stopping the
 * queue when the view is destroyed keeps it from dispatching anything after the tab is swapped
 * out.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
 * The "More Apps" tab: the maker's other apps from the same service as Moreapps.
 */
public class SecondFragment extends Fragment {

    private RecyclerView m_Recycler;
    private final List<Moviea> movies = new ArrayList<>();
    private RequestQueue queue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        m_Recycler = view.findViewById(R.id.onrecycler_view3);
        m_Recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        queue = Volley.newRequestQueue(view.getContext());
        // Runs on every onCreateView, so the list is requested again each time the tab's view is
        // rebuilt.
        getwebservices();
        return view;
    }

    /**
     * The queue lives as long as the list, as Moreapps' does with its screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        queue.stop();
    }

    private void getwebservices() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Moreapps.url, response -> {
            // As in Moreapps, a malformed entry ends the list after the entries before it.
            try {
                JSONArray apps = new JSONObject(response).getJSONArray("app_images");
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject c = apps.getJSONObject(i);
                    // i becomes the Moviea id, which is the entry's position in the reply.
                    movies.add(new Moviea(i, c.getString("name"), c.getString("image"), c.getString("url")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter receives the RecyclerView's context, and it starts the browser from that
            // context when a cell is tapped.
            m_Recycler.setAdapter(new promoAdapter(m_Recycler.getContext(), movies));
        }, error -> Log.d("SecondFragment", "error: " + error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as a form field of the POST; MoreAppsTest checks that the backend receives
                // subcat_id=32.
                params.put("subcat_id", "32");
                return params;
            }
        };
        queue.add(stringRequest);
    }
}
