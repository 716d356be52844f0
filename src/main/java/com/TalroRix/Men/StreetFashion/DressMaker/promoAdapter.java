/*
 * Binds each Moviea to an item_promo cell. The name is set at once, and the icon is fetched with
 * an ImageRequest whose result goes straight to the cell's ImageView. The Volley queue is static
 * and is built on the application context when the first adapter is constructed. It therefore
 * outlives the screens that use it and is never stopped here. Taps start an ACTION_VIEW intent
 * from the context passed to the constructor.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

/**
 * Grid of the maker's other apps: each cell shows the app's icon, loaded from its URL, and its
 * name. A tap opens the app's page in a browser.
 */
public class promoAdapter extends RecyclerView.Adapter<promoAdapter.ViewHolder> {
    private final Context context;
    private final List<Moviea> apps;
    /** One queue loads the icons of every adapter, however many Moreapps makes for a list. */
    private static RequestQueue queue;

    public promoAdapter(Context context, List<Moviea> apps) {
        this.context = context;
        this.apps = apps;
        // Built once on the application context, so the shared queue does not hold on to whichever
        // activity created the first adapter.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Moviea app = apps.get(position);
        holder.name.setText(app.getName());
        // Sizes 0 and 0 mean no size limit; with a null error listener, a failed icon simply
        // leaves the view unchanged.
        queue.add(new ImageRequest(app.getIcon(), holder.icon::setImageBitmap, 0, 0,
                ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, null));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse accepts any string; if no installed app handles the resulting intent,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
