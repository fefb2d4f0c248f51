/*
 * Binds a list of asset paths to grid tiles and leaves click handling to subclasses through two
 * abstract hooks. Position 0 always becomes the Gallery card and its list entry is never decoded,
 * so the list's first element serves as a placeholder. CategoryScreenTest expects that element to
 * be "Gallery". Every other position decodes its asset path into the tile's image.
 */
package com.fennolor.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.drawing.AppConstant;
import com.fennolor.drawing.databinding.ItemFolderBinding;

import java.util.List;

/**
 * Grid of drawing tiles on the item_folder layout. Position 0 is the "Gallery" tile; every other
 * position shows the asset image at that path.
 */
public abstract class DrawingListAdapter extends RecyclerView.Adapter<DrawingListAdapter.ViewHolder> {

    private final Context context;
    private final List<String> drawingList;

    public DrawingListAdapter(Context context, List<String> drawingList) {
        this.context = context;
        this.drawingList = drawingList;
    }

    /**
     * Both hooks receive the position captured at bind time and the clicked item view.
     */
    public abstract void onDrawingListClickItem(int position, View view);

    public abstract void onGalleryClickItem(int position, View view);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isGallery = position == 0;
        // Both cards are set on every bind because holders are recycled. Without that, a reused
        // gallery holder would keep showing card_layout2 at a drawing position.
        holder.binding.cardLayout2.setVisibility(isGallery ? View.VISIBLE : View.GONE);
        holder.binding.cardLayout.setVisibility(isGallery ? View.GONE : View.VISIBLE);
        if (!isGallery) {
            // Decodes the asset on each bind. An unreadable path yields null and leaves the tile
            // blank.
            holder.binding.imgBg.setImageBitmap(AppConstant.getBitmapFromAsset(context, drawingList.get(position)));
        }
        holder.itemView.setOnClickListener(view -> {
            if (isGallery) {
                onGalleryClickItem(position, view);
            } else {
                onDrawingListClickItem(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes the gallery entry at position 0.
        return drawingList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFolderBinding binding;

        ViewHolder(ItemFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
