/*
 * Lists selected media Uris as thumbnails in a RecyclerView, each with a delete button. The
 * adapter holds the caller's list itself, so getItemCount follows any change made to it, and each
 * bind hands a SelectedItemClickListener this adapter, the holder and the bound position.
 * itemClickListener is only stored here for other code to read.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.gallery.SelectedItemClickListener;

import com.live.wallpaper.glitter.wallpaper.gallery.Utils.MvIgnoreRecycleImageView;
import com.live.wallpaper.rington.maker.R;

import java.util.List;

public class GallerySelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * The very list passed to the constructor, not a copy; null entries are tolerated by
     * onBindViewHolder.
     */
    public final List<Uri> uris;
    public final Context context;

    public GallerySelectedAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @NonNull
    public SelectedListHolder createSelectedHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_gallery_selected_item, parent, false);
        return new SelectedListHolder(view);
    }


    @Override
    public int getItemCount() {
        return uris.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SelectedListHolder selectedHolder = (SelectedListHolder) holder;
        // A null Uri returns before a delete listener is set or a Glide load starts.
        if(uris.get(position) == null) {
            return;
        }
        // A new listener is built on every bind, carrying the position this holder is bound to at
        // that moment.
        selectedHolder.deleteButton.setOnClickListener(new SelectedItemClickListener(this, selectedHolder, position));

        // override decodes the image at the icon's current laid-out width and height.
        Glide
                .with(context)
                .load(uris.get(position))
                .override(selectedHolder.bgIcon.getWidth(),selectedHolder.bgIcon.getHeight())
                .into(selectedHolder.bgIcon);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSelectedHolder(parent);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Finds the thumbnail and delete views once per inflated item, so binds skip the lookups.
     */
    public static class SelectedListHolder extends RecyclerView.ViewHolder {

        public final MvIgnoreRecycleImageView bgIcon;
        public final ImageView deleteButton;


        public SelectedListHolder(View view) {
            super(view);
            bgIcon = view.findViewById(R.id.bg_icon_image);
            deleteButton = view.findViewById(R.id.item_delete);
        }
    }

}
