/*
 * Shows wallpaper materials in a RecyclerView, one item per material, and tracks which position is
 * selected so that only its sensor image is refreshed. The list is fed through an AsyncListDiffer,
 * which compares old and new lists with diffCallback and dispatches the resulting change
 * notifications to this adapter. Selection works in two steps: setSelectedPosition looks up the
 * holder already on screen, and if that position is not laid out yet, onBindViewHolder claims its
 * holder when the position is bound. The time and date labels come from the clock at construction
 * and are not updated later.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import common.base.android.utils.DpUtils;
import app.settings.AppSettings;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ItemWallpaperDetailBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WallPaperDetailAdapter extends RecyclerView.Adapter {

    public final Context context;
    public WallpaperDetailViewHolder selectedHolder;
    /**
     * Both checks use equals, so an item whose content changed without changing equality is not
     * rebound, and any unequal pair is treated as a removal plus an insertion rather than a
     * change.
     */
    public final DiffUtil.ItemCallback<WallPaperMaterial> diffCallback = new DiffUtil.ItemCallback<WallPaperMaterial>() {
        @Override
        public boolean areItemsTheSame(@NonNull WallPaperMaterial oldItem, @NonNull WallPaperMaterial newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WallPaperMaterial oldItem, @NonNull WallPaperMaterial newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };
    public final ArrayList<WallpaperDetailViewHolder> holders;
    public RecyclerView recyclerView;
    public final AsyncListDiffer<WallPaperMaterial> differ = new AsyncListDiffer<WallPaperMaterial>(this, diffCallback);
    public int selectedPosition;
    public boolean phonePreview = true;
    public final float radius;
    public View parentView;

    public String timeText;
    public String dateText;

    public WallPaperDetailAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<>();
        // The preference replaces the field's initial true; when "phone_preview" has never been
        // saved the value is false.
        phonePreview = AppSettings.SettingsHolder.INSTANCE.preferences.getBoolean("phone_preview", false);
        // Corner radius of 35 dp converted to pixels.
        radius = DpUtils.dpToPx(35.0F);
        long now = System.currentTimeMillis();
        // Formatted once from the current time, e.g. a weekday and date for dateText and a 24-hour
        // time such as "14:05" for timeText; every holder created later shows these same strings.
        dateText = DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE);
        timeText = DateUtils.formatDateTime(context, now, DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_SHOW_TIME);
    }

    public WallPaperMaterial getItem(int position) {
        List<WallPaperMaterial> list = differ.getCurrentList();
        // Out-of-range positions, including -1 or any index while the list is empty, return null
        // instead of throwing.
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @NonNull
    public WallpaperDetailViewHolder createViewHolder(@NonNull ViewGroup parent) {
        ItemWallpaperDetailBinding binding = ItemWallpaperDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        WallpaperDetailViewHolder holder = new WallpaperDetailViewHolder(binding);
        // Each created holder is appended to holders; none are removed in this adapter.
        holders.add(holder);
        return holder;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Setting the same position again does nothing, avoiding a second refresh of the current
        // image.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            // The old holder's loading indicator is hidden and the reference cleared before the
            // lookup, so the old holder does not stay selected when the new position is not on
            // screen.
            if (selectedHolder != null) {
                selectedHolder.binding.sensorImage.hideLoading();
                selectedHolder = null;
            }
            refreshSelectedHolder();
        }
    }

    public void refreshSelectedHolder() {
        if (recyclerView != null) {
            // Gives null when the position is not currently laid out; onBindViewHolder then sets
            // selectedHolder once that position is bound.
            selectedHolder = (WallpaperDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (selectedHolder != null) {
                selectedHolder.binding.sensorImage.refresh(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        List<WallPaperMaterial> list = differ.getCurrentList();
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The parent is kept only when it is a View; otherwise parentView keeps its previous
        // value.
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof View) {
            this.parentView = (View) parent;
        }
    }

    public class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {
        public final ItemWallpaperDetailBinding binding;

        public WallpaperDetailViewHolder(@NonNull ItemWallpaperDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.time.setText(timeText);
            binding.date.setText(dateText);
        }

        public void bindMaterial(WallPaperMaterial material) {
            // Visibility is applied before the null check, so even a null material gets the date
            // and time labels shown or hidden according to phonePreview.
            if (phonePreview) {
                binding.date.setVisibility(View.VISIBLE);
                binding.time.setVisibility(View.VISIBLE);
            } else {
                binding.date.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
            }

            if (material == null) {
                return;
            }
            binding.sensorImage.setMaterial(material);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperDetailViewHolder detailViewHolder = (WallpaperDetailViewHolder) holder;
        WallPaperMaterial material = differ.getCurrentList().get(position);
        detailViewHolder.bindMaterial(material);

        // Only the first bind of the selected position after selectedHolder was cleared picks the
        // holder and refreshes it; later binds leave the tracked holder alone.
        if (position == selectedPosition && selectedHolder == null) {
            selectedHolder = detailViewHolder;
            selectedHolder.binding.sensorImage.refresh(false);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // With recyclerView null, refreshSelectedHolder does nothing until the adapter is attached
        // again.
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
}
