/*
 * Fills a media grid from a MediaStore cursor. newView inflates a tile and stores its ViewHolder
 * in the view's tag. bindView turns the current row into an image or video Uri, loads it with
 * Glide as a square still thumbnail, and shows the selection number that the GalleryActivity
 * reports. A static list shared by every instance records failed loads, except those for the
 * activity's current Uri. Tile size is a quarter of the screen width, fixed in the constructor.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.MediaStoreUris;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.wallpaper.glitter.wallpaper.gallery.model.MediaItem;
import com.live.wallpaper.glitter.wallpaper.gallery.model.MediaOptions;
import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;
import com.live.wallpaper.glitter.wallpaper.gallery.view.PickerImageView;
import com.live.wallpaper.rington.maker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GalleryCursorAdapter extends CursorAdapter implements AbsListView.RecyclerListener {

    public static class ViewHolder {
        public PickerImageView thumbnail;
        public TextView numText;
        public FrameLayout selectedLayout;

        public ViewHolder() {}
    }

    /**
     * Static, so it is shared across adapter instances; bindView checks contains before adding, so
     * a Uri appears at most once.
     */
    public static final ArrayList<Uri> failedUris = new ArrayList<>();

    public final GalleryActivity activity;
    public final RelativeLayout.LayoutParams thumbParams;
    public final AbsListView.LayoutParams itemParams;
    public final List<ViewHolder> holders;

    public List<MediaItem> items;
    public int selectCount = 0;
    /**
     * When set to 1, bindView hides every selection badge without asking the activity.
     */
    public int hideBadge = 0;
    /**
     * The value -1 makes bindView skip the Glide load. The constructor replaces it with a quarter
     * of the screen width.
     */
    public int thumbSize;
    /** Grid columns, set once PagerLayoutListener has measured the grid; 0 until then. */
    public int columnCount;
    public final List<PickerImageView> recycledViews;
    /**
     * The value 1 selects video Uris from the cursor; any other value selects image Uris.
     */
    public int sourceType;
    public final MediaOptions options;

    public GalleryCursorAdapter(GalleryActivity galleryActivity, @NonNull Cursor c, int flags, int source, MediaOptions opts) {
        super(galleryActivity, c, flags);
        this.items = new ArrayList<>();
        this.recycledViews = new ArrayList<>();
        this.activity = galleryActivity;
        new Handler();
        this.thumbSize = -1;
        this.sourceType = source;
        options = opts;

        // This is integer division, so a 1080 px wide screen gives 270 and a 1081 px screen also
        // gives 270.
        this.thumbSize = activity.getResources().getDisplayMetrics().widthPixels / 4;
        this.thumbParams = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
        this.itemParams = new AbsListView.LayoutParams(thumbSize, thumbSize);
        holders = new ArrayList<>();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        Uri uri = sourceType == 1 ?
                MediaStoreUris.getVideoUri(cursor) :
                MediaStoreUris.getImageUri(cursor);

        if (thumbSize != -1) {
            RequestBuilder<Drawable> mGlide = Glide.with(context).load(uri)
                    .placeholder(R.drawable.shape_gallery_default)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Objects.equals handles a null currentUri, and a failure on the
                            // currently shown Uri is never recorded.
                            if (!Objects.equals(uri, activity.currentUri)) {
                                if (!failedUris.contains(uri)) {
                                    failedUris.add(uri);
                                }
                            }
                            // Returning false lets Glide carry on with its normal failure handling
                            // on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });
            // Disabling animation shows only the first frame of a GIF, and override decodes at
            // thumbSize square instead of full size.
            mGlide.set(GifOptions.DISABLE_ANIMATION, true).override(thumbSize, thumbSize).into(viewHolder.thumbnail);
        }
        if (hideBadge == 1) {
            viewHolder.selectedLayout.setVisibility(View.GONE);
        } else {
            // This requires the context to be a GalleryActivity. A result of 0 means not selected;
            // any other value, for example 3, is shown as "3".
            int tempNum = ((GalleryActivity) context).getSelectedNumber(uri);
            if (tempNum == 0) {
                viewHolder.selectedLayout.setVisibility(View.GONE);
                // The text is cleared so a recycled tile does not keep the previous row's number.
                viewHolder.numText.setText("");
            } else {
                viewHolder.selectedLayout.setVisibility(View.VISIBLE);
                viewHolder.numText.setText(String.valueOf(tempNum));
            }
        }
    }

    @Override
    public int getCount() {
        // A closed cursor reports zero rows so the list never reads from it; a null cursor falls
        // through to the superclass count.
        if (getCursor() != null && getCursor().isClosed()) {
            return 0;
        } else {
            return super.getCount();
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        View view = View.inflate(context, R.layout.item_gallery_media, null);
        // These are raw pixels, not dp, so the gap looks narrower on denser screens.
        view.setPadding(4, 4, 4, 4);
        viewHolder.thumbnail = view.findViewById(R.id.thumbnail);
        viewHolder.selectedLayout = view.findViewById(R.id.layout_selected);
        viewHolder.numText = view.findViewById(R.id.num_selected);
        RelativeLayout relativeLayout = view.findViewById(R.id.container);
        // The thumbnail and the overlay both fill the tile. They share one params object.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewHolder.thumbnail.setLayoutParams(params);
        viewHolder.selectedLayout.setLayoutParams(params);

        // Every tile shares this one params object, which makes each tile thumbSize square.
        view.setLayoutParams(this.itemParams);
        view.setTag(viewHolder);
        // Each created holder is kept, so the list grows with every newView call.
        this.holders.add(viewHolder);
        return view;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        PickerImageView imageView = view.findViewById(R.id.thumbnail);
        // Removal is by identity; if the view is not in the list, nothing changes.
        this.recycledViews.remove(imageView);
    }
}
