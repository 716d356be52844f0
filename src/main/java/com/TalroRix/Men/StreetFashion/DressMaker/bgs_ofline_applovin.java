/*
 * Maps each position to one of two view types. Positions below items.size() are pictures; the rest
 * index into nativeAds starting from zero. Picture cells inflate item_grid, use its root as the
 * ImageView and report taps through an optional listener. Ad cells inflate item_promo and show
 * only the ad's headline in its name view.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Adapter of the offline grids: one cell for each newMovie, showing its drawable, then one cell
 * for each native ad. Both lists are read live, so ads that arrive later are counted too.
 */
public class bgs_ofline_applovin extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_AD = 1;

    private final Context context;
    private final List<Object> items;
    private final List<NativeAd> nativeAds;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        /**
         * drawableId is the tapped newMovie's image resource, which FramesFragment decodes
         * directly.
         */
        void onItemClick(View view, int drawableId, int position);
    }

    public bgs_ofline_applovin(Context context, List<Object> items, List<NativeAd> nativeAds) {
        this.context = context;
        this.items = items;
        this.nativeAds = nativeAds;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items and 2 ads, positions 0 to 3 are pictures and 4 to 5 are ads, so position 4
        // reads nativeAds index 0.
        return position < items.size() ? TYPE_PICTURE : TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_PICTURE ? R.layout.item_grid : R.layout.item_promo;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(nativeAds.get(position - items.size()).getHeadline());
            return;
        }
        // Every entry of items must be a newMovie, or this cast fails.
        newMovie movie = (newMovie) items.get(position);
        ((ImageView) holder.itemView).setImageResource(movie.getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects moves since binding; it is
                    // RecyclerView.NO_POSITION if the cell is being removed.
                    onItemClickListener.onItemClick(v, movie.getImage(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is recomputed on every call from the current sizes of both lists.
        return items.size() + nativeAds.size();
    }
}
