/*
 * Binds each wallpaper URL in the list to one inflated grid cell: Glide loads the image into the
 * cell, and a tap starts ViewActivity with that URL in the "images" extra. The list is kept as
 * passed, not copied, so getItemCount always reports its current size.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrorex.kashtbhanjandevtemple.R;
import com.solrorex.kashtbhanjandevtemple.ViewActivity;

import java.util.ArrayList;

/**
 * Grid cells, one per wallpaper; tapping one opens it in ViewActivity.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public final ArrayList<ImageItem> items;
    public final Context context;

    public ImageAdapter(ArrayList<ImageItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only to size the layout; attachToRoot is false because RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured at bind time, so a recycled cell opens the URL of the position it now shows
        // rather than an earlier one.
        final String url = items.get(position).url;
        Glide.with(context).load(url).into(holder.image);
        // Each bind replaces the cell's earlier listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewActivity reads the URL from the "images" extra.
                context.startActivity(new Intent(context, ViewActivity.class).putExtra("images", url));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            // Looked up once per holder, so binds reuse it.
            this.image = view.findViewById(R.id.image);
        }
    }
}
