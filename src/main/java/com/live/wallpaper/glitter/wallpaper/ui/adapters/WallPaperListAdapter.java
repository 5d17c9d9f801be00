/*
 * Shows wallpaper tiles in a RecyclerView, fed by an AsyncListDiffer whose current list drives
 * both the item count and each bind. Binding picks one image source per item: the large image for
 * type 5, a saved wallpaper file or an add background for the leading add tile, and the small
 * image otherwise, all loaded through Glide. Every created holder is kept, so setDatesVisible can
 * update the date and time overlays on tiles already on screen. onBindViewHolder applies the same
 * shared showDates, dateText and timeText state to tiles bound later. A corner badge is chosen
 * from the item type and whether a saved wallpaper path exists.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;
import app.wallpaper.adapter.click.DeleteClickListener;
import app.wallpaper.adapter.click.ItemClickListener;
import app.wallpaper.adapter.click.ItemSelectListener;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ItemWallpaperListBinding;
import com.live.wallpaper.rington.maker.R;

import java.util.ArrayList;
import java.util.Objects;

public class WallPaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both checks use equals, so an item counts as the same only when its whole value matches; a
     * changed field is dispatched as a removal plus an insertion rather than an in-place change.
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
    /**
     * Owns the displayed list: lists submitted through it are diffed off the main thread before
     * the updates reach this adapter.
     */
    public final AsyncListDiffer<WallPaperMaterial> listDiffer = new AsyncListDiffer<>(this, diffCallback);
    /**
     * Holders from onCreateViewHolder, kept so overlay changes reach visible tiles without a
     * rebind.
     */
    public final ArrayList<MyViewHolder> viewHolders;
    public final Context context;
    public RecyclerView recyclerView;
    public ItemSelectListener<WallPaperMaterial> itemClickListener;
    /**
     * Pixel size of 8dp, used to round the corners of ordinary tiles.
     */
    public int cornerRadius;
    public boolean addEnabled;
    public Handler handler;
    /**
     * Shared settings instance; its saved wallpaper path decides how the add tile and its badge
     * look.
     */
    public AppSettings wallpaperStore = AppSettings.SettingsHolder.INSTANCE;
    public String dateText;
    public String timeText;
    public boolean showDates;

    /**
     * Formats the current moment once so the texts exist before setDatesVisible is called;
     * showDates starts false, so the overlays stay hidden until enabled.
     */
    public WallPaperListAdapter(Context context, int column, boolean addEnabled) {
        super();
        this.context = context;
        cornerRadius = SizeUtils.dp2px(8.0F);
        this.addEnabled = addEnabled;
        viewHolders = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        showDates = false;
        long realTimeStamp = System.currentTimeMillis();
        // dateText holds the weekday and date and timeText holds the 24-hour time.
        dateText = DateUtils.formatDateTime(context, realTimeStamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        timeText = DateUtils.formatDateTime(context, realTimeStamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR);

    }

    /**
     * The add tile is recognised only at position 0 and by the exact name Add_Wallpaper; the same
     * name at any other position is treated as a normal wallpaper.
     */
    public static boolean isAddItem(WallPaperListAdapter adapter, int position, WallPaperMaterial wallPaperMaterial) {
        return position == 0 && "Add_Wallpaper".equals(wallPaperMaterial.getName());
    }

    /**
     * The texts are reformatted on every call, even when visibility does not change, so later
     * binds show the fresh time.
     */
    public void setDatesVisible(boolean show) {
        // refresh time and dates
        long realTimeStamp = System.currentTimeMillis();
        dateText = DateUtils.formatDateTime(context, realTimeStamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        timeText = DateUtils.formatDateTime(context, realTimeStamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR);
        // change visibility of the date and time views if necessary
        if (showDates != show) {
            showDates = show;
            if (show) {
                for (MyViewHolder holder :
                        viewHolders) {
                    holder.binding.time.setText(timeText);
                    holder.binding.date.setText(dateText);
                    holder.binding.time.setVisibility(View.VISIBLE);
                    holder.binding.date.setVisibility(View.VISIBLE);
                }
            } else {
                for (MyViewHolder holder :
                        viewHolders) {
                    holder.binding.time.setVisibility(View.GONE);
                    holder.binding.date.setVisibility(View.GONE);
                }
            }
        }
    }

    public void postDelayedRefresh(boolean isOverlay) {
        if (!isOverlay) return;
        handler.postDelayed(null, 500L);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which is empty until a list is submitted, so nothing
        // shows before then.
        return listDiffer.getCurrentList().size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held only while attached and cleared again in onDetachedFromRecyclerView.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fetch wallpaper Model
        WallPaperMaterial model = listDiffer.getCurrentList().get(position);
        // The cast holds because onCreateViewHolder only creates MyViewHolder and getItemViewType
        // returns a single type.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Add dates if required
        if (showDates) {
            viewHolder.binding.time.setText(timeText);
            viewHolder.binding.date.setText(dateText);
            viewHolder.binding.date.setVisibility(View.VISIBLE);
            viewHolder.binding.time.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.date.setVisibility(View.GONE);
            viewHolder.binding.time.setVisibility(View.GONE);
        }
        // Set the flag click listener
        viewHolder.binding.leftFlag.setOnClickListener(new DeleteClickListener(viewHolder, position, model));
        // Load image
        if (model.getType() == 5) {
            // Type 5 items load the large image with the standard placeholder, center-cropped and
            // then rounded.
            RequestBuilder<Drawable> request;
            request = Glide.with(viewHolder.binding.image).load(model.getBigImg()).placeholder(R.drawable.drawable_image_place_holder);


            request.transform( new CenterCrop(), new RoundedCorners(cornerRadius)).into(viewHolder.binding.image);
        } else {
            // The add tile path runs only when adding is enabled, the material type is 1 and
            // isAddItem matches; failing any of these falls through to the small image.
            if (addEnabled && (model.getMaterialType() == 1) && isAddItem(this, position, model)) {
                if (wallpaperStore.getWallpaperPath() != null) {
                    RequestManager requestManager = Glide.with(viewHolder.binding.image);
                    String path = wallpaperStore.getWallpaperPath();
                    // The file is decoded here in the bind call rather than inside Glide, so it is
                    // read again each time this tile binds.
                    Bitmap originalBitmap = BitmapFactory.decodeFile(path);
                    // A deleted or unreadable file decodes to null; the tile then keeps the
                    // placeholder.
                    Bitmap resizedBitmap = null;
                    if (originalBitmap != null) {
                        int originalWidth = originalBitmap.getWidth();
                        int originalHeight = originalBitmap.getHeight();
                        Matrix matrix = new Matrix();
                        // Width and height scale independently to 360 by 640, so the aspect ratio
                        // is not kept: 1080x1920 scales by 1/3 both ways, while 1080x1080 scales
                        // by 1/3 in width and about 0.593 in height.
                        float scaleWidth = 360 / (float) originalWidth;
                        float scaleHeight = 640 / (float) originalHeight;
                        matrix.postScale(scaleWidth, scaleHeight);
                        resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                    }

                    // Glide receives the resized Bitmap itself; skipping the memory cache makes
                    // each bind load it again, then center-crop it and round its corners by 15
                    // pixels.
                    requestManager.asBitmap().load(resizedBitmap).
                            apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform( new CenterCrop(), new RoundedCorners(15))
                            .placeholder(R.drawable.drawable_image_place_holder)
                            .into(viewHolder.binding.image);
                } else {
                    // With no saved path, the add tile shows the bundled add background rounded by
                    // 45 pixels, without the placeholder.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(45));
                    Glide.with(viewHolder.binding.image).load(R.drawable.listadapter_add_bg).apply(requestOptions).into(viewHolder.binding.image);
                }
            } else {

                // Every other item loads its small image, center-cropped and then rounded with
                // cornerRadius.
                Glide.with(viewHolder.binding.image)
                        .load(model.getSmallImg())
                        .placeholder(R.drawable.drawable_image_place_holder)
                        .transform( new CenterCrop(), new RoundedCorners(cornerRadius))
                        .into(viewHolder.binding.image);


            }
        }
        // Set flag hd or 4d.
        if (model.getType() == 2) {
            // Type 2 gets the 4d badge and type 3 the live badge, at any position.
            viewHolder.binding.leftFlag.setVisibility(View.VISIBLE);
            viewHolder.binding.leftFlag.setImageResource(R.drawable.list_left_4d);
        } else if (model.getType() == 3) {
            viewHolder.binding.leftFlag.setVisibility(View.VISIBLE);
            viewHolder.binding.leftFlag.setImageResource(R.drawable.list_left_live);
        } else {
            // Unlike the image branch, this check ignores the material type; the flag becomes a
            // delete icon only when a path is saved, and INVISIBLE rather than GONE keeps its
            // layout space.
            if (addEnabled && isAddItem(this, position, model)) {
                if (AppSettings.SettingsHolder.INSTANCE.getWallpaperPath() != null) {
                    viewHolder.binding.leftFlag.setVisibility(View.VISIBLE);
                    viewHolder.binding.leftFlag.setImageResource(R.drawable.del);
                } else {
                    viewHolder.binding.leftFlag.setVisibility(View.INVISIBLE);
                }

            } else {
                // Every remaining item gets the hd badge.
                viewHolder.binding.leftFlag.setVisibility(View.VISIBLE);
                viewHolder.binding.leftFlag.setImageResource(R.drawable.list_left_hd);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemWallpaperListBinding binding = ItemWallpaperListBinding.inflate(inflater, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        // Recorded so setDatesVisible can reach this holder later.
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the reference so it does not outlive the attachment.
        this.recyclerView = null;
    }

    public void setOnItemClickListener(ItemSelectListener<WallPaperMaterial> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means the add tile shares the same layout and holder pool as the
        // wallpaper tiles.
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemWallpaperListBinding binding;
        /**
         * The enclosing adapter, reachable from anything that holds this holder.
         */
        public final WallPaperListAdapter adapter = WallPaperListAdapter.this;


        public MyViewHolder(@NonNull ItemWallpaperListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The root click listener is attached once per holder at creation, while the flag
            // listener is replaced on every bind with the current position and model.
            binding.getRoot().setOnClickListener(new ItemClickListener(this));
        }

    }


}
