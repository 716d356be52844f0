/*
 * Shows promoted apps, fetched from a web service, in a three-column staggered grid with a back
 * button and two retry controls. getwebservices posts a fixed subcat_id through one Volley queue
 * that is created on first use. It parses the app_images entries (name, image, url) into movies
 * and shows them through a promoAdapter. A connectivity check through
 * BgActivity.InternetConnection decides whether the grid or the tutorial layout is visible, and
 * the retry controls fetch again and switch back to the grid when a connection is there. onDestroy
 * stops the queue.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Moreapps extends AppCompatActivity {

    View view;
    private promoAdapter PhotoAdapter;
    //moives List

    private List<Moviea> movies;

    //RecyclerView
    private RecyclerView m_Recycler1;
    /**
     * The endpoint getwebservices posts to. It is static, so every instance of the screen uses the
     * same one.
     */
    static String url = "https://www.apps-service.example/service/webservice/get_appimages.php";
    private LinearLayout imgBack;
    private TextView txtTitle, reload;
    private RelativeLayout tutorial;
    private ImageView refresh;
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);
        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.more));
        m_Recycler1 = findViewById(R.id.recycler_view);
        reload = findViewById(R.id.reload);
        tutorial = findViewById(R.id.tutorial);
        refresh = findViewById(R.id.refresh);
        // The response listener fills movies, which is only assigned further down in onCreate.
        // Volley posts its responses to the main thread, so they run after onCreate has returned.
        getwebservices();

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Lets items move between columns to fill the gaps left by items of different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);
        m_Recycler1.setHasFixedSize(true);

        movies = new ArrayList<Moviea>();

        // The connectivity check only sets visibility; the request above has been sent either way.
        // Without a connection the tutorial layout is shown in place of the grid.
        if (BgActivity.InternetConnection.checkConnection(Moreapps.this)) {
            m_Recycler1.setVisibility(View.VISIBLE);
            tutorial.setVisibility(View.GONE);
        } else {
            m_Recycler1.setVisibility(View.GONE);
            tutorial.setVisibility(View.VISIBLE);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The refresh and reload controls behave the same way and differ only in the text of their
        // toast.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BgActivity.InternetConnection.checkConnection(Moreapps.this)) {
                    getwebservices();
                    m_Recycler1.setVisibility(View.VISIBLE);
                    tutorial.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Moreapps.this, "Net Connection Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BgActivity.InternetConnection.checkConnection(Moreapps.this)) {
                    getwebservices();
                    m_Recycler1.setVisibility(View.VISIBLE);
                    tutorial.setVisibility(View.GONE);
                } else {
                    Toast.makeText(Moreapps.this, "Internet Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void getwebservices() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // response

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONArray apps = jsonObj.getJSONArray("app_images");
                    // Clearing first makes a repeat fetch replace the list instead of adding to
                    // it. If the response has no app_images array, getJSONArray throws before this
                    // point and the old list is kept.
                    movies.clear();

                    // looping through all app entries
                    for (int i = 0; i < apps.length(); i++) {
                        // Each entry needs the strings name, image and url. A missing key throws
                        // JSONException and ends the loop, and the entries added before it stay
                        // shown.
                        JSONObject c = apps.getJSONObject(i);

                        String name = c.getString("name");
                        String icon = c.getString("image");
                        String uri = c.getString("url");

                        movies.add(new Moviea(i, name, icon, uri));
                        System.out.println("images"+c.getString("url"));
                        // A new adapter is set after each entry, so when the loop ends the grid
                        // shows them all. An empty array sets no adapter at all.
                        PhotoAdapter = new promoAdapter(Moreapps.this, movies);
                        m_Recycler1.setAdapter(PhotoAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("error: " + error, "error: " + error);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("subcat_id", "32");
                Log.d("params: " + params, "params: " + params);
                return params;
            }
        };
        // One request queue serves every call of this screen and is stopped when it is destroyed.
        if (queue == null) queue = Volley.newRequestQueue(Moreapps.this);
        queue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) queue.stop();
    }
}
