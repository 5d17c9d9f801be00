/*
 * Shows the device's images in a grid and turns taps on grid cells into selections. initView
 * creates the presenter, inflates the grid and hands this pager, as GalleryHost, to the
 * long-click, touch and layout listeners. Each attach to a window starts an image query through
 * the LoaderManager, limited to selectFolder when one is set, and firstLoad decides between
 * initLoader on the first attach and restartLoader afterwards. A tap checks the cell's Uri against
 * failed loads, updates selector.items under the photo or video multi-select options, draws the
 * count badge and reports the Uri to the GalleryActivity. selector, mediaType and mode are public
 * fields set from outside, and onItemClick reads selector, so it must be set before the first tap.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;

import core.common.lang.strings.FilePathUtils;
import core.media.store.util.DpUtils;
import gallery.presenter.GalleryPresenter;
import app.gallery.GalleryCursorAdapter;
import app.gallery.GalleryHost;
import app.gallery.PagerLayoutListener;
import app.gallery.PagerLongClickListener;
import app.gallery.PagerTouchListener;

import com.live.wallpaper.glitter.wallpaper.gallery.model.GalleryPageModelImpl;
import com.live.wallpaper.glitter.wallpaper.gallery.model.MediaItem;
import com.live.wallpaper.glitter.wallpaper.gallery.model.MediaOptions;
import com.live.wallpaper.rington.maker.R;

public class GalleryPager extends FrameLayout implements AdapterView.OnItemClickListener, GalleryHost {
    /**
     * Only the value 1 is tested here: it hides the count badge after each tap.
     */
    public int mode;
    /**
     * True until the first onAttachedToWindow ends; after that every attach restarts the loader so
     * the query runs again with a new bundle.
     */
    public boolean firstLoad = true;
    public GridView gridView;
    /**
     * 1 makes taps build video Uris from cursor rows, any other value photo Uris; the same value
     * is stored in each MediaItem.
     */
    public int mediaType;
    public GalleryCursorAdapter selector;
    public int thumbSize;
    public MediaOptions options;
    public GalleryPresenter presenter;
    public String selectFolder;

    public GalleryPager(@NonNull Context context) {
        super(context);
        initView();
    }

    public GalleryPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GalleryPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        presenter = new GalleryPresenter(this);

        // Converted once from 100 dp and kept for other code; nothing in this class reads it
        // again.
        thumbSize = DpUtils.dpToPx(getContext(), 100.0F);

        // Uses the GalleryActivity's inflater, so the context must be a GalleryActivity, since
        // getActivity gives null otherwise; attachToRoot true adds the layout as a child of this
        // FrameLayout.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_gallery, this, true);

        gridView = view.findViewById(R.id.grid);

        // grid view listeners
        gridView.setOnItemClickListener(this);
        // Each listener receives this pager as its GalleryHost rather than the grid.
        gridView.setOnItemLongClickListener(new PagerLongClickListener(this));
        gridView.setOnTouchListener(new PagerTouchListener(this));
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));
    }

    @Override
    public String getSelectFolder(){
        return selectFolder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read before firstLoad is cleared at the end, so the first attach sees false and every
        // later attach sees true.
        boolean restart = !firstLoad;
        // With no view on the presenter no query starts, yet firstLoad is still cleared below, so
        // the next attach goes straight to restartLoader.
        if (presenter.mView != null) {
            GalleryPageModelImpl model = (GalleryPageModelImpl) presenter.mModel;
            if (model.presenter.getSelectFolder() != null) {
                // only images directly inside the selected folder, quotes escaped for the SQL literal
                String[] projection = {"_id", "_data"};
                // For folder /sdcard/Pic's the clause becomes _data LIKE '/sdcard/Pic''s/%' AND
                // _data NOT LIKE '/sdcard/Pic''s/%/%', which matches /sdcard/Pic's/a.jpg but not
                // /sdcard/Pic's/sub/b.jpg.
                String where = FilePathUtils.newStringBuilder("_data LIKE '")
                        .append(model.presenter.getSelectFolder().replace("'", "''"))
                        .append("/%' AND _data NOT LIKE '")
                        .append(model.presenter.getSelectFolder().replace("'", "''"))
                        .append("/%/%'").toString();
                Bundle bundle = new Bundle();
                bundle.putStringArray("loader_extra_project", projection);
                bundle.putString("loader_extra_uri", MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
                bundle.putString("loader_extra_loader_where", where);
                if (restart) {
                    // The folder query runs under the model's own loaderId, the all-images query
                    // below under id 0; model is passed as the callbacks that receive the cursor,
                    // with the bundle as its args.
                    LoaderManager.getInstance(model.presenter.getActivity()).restartLoader(model.loaderId, bundle, model);
                } else {
                    LoaderManager.getInstance(model.presenter.getActivity()).initLoader(model.loaderId, bundle, model);
                }
            } else {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // No where clause is put and only _id is projected, so this query covers every
                // external image.
                String[] projection = {"_id"};
                Bundle bundle = new Bundle();
                bundle.putStringArray("loader_extra_project", projection);
                bundle.putString("loader_extra_uri", uri.toString());
                if (restart) {
                    LoaderManager.getInstance(model.presenter.getActivity()).restartLoader(0, bundle, model);
                } else {
                    LoaderManager.getInstance(model.presenter.getActivity()).initLoader(0, bundle, model);
                }
            }
        }
        firstLoad = false;
    }

    /**
     * handles clicks on grid view cells
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {

        final View layoutSelected = view.findViewById(R.id.layout_selected);
        final TextView numSelected = view.findViewById(R.id.num_selected);
        final Object item = (parent.getAdapter().getItem(position));

        // Adapter rows that are not Cursor objects are ignored entirely.
        if (item instanceof Cursor) {
            final Uri uri;
            // 0 = image, 1 = video, as in GalleryCursorAdapter and PagerLongClickListener
            if (mediaType == 1)
                uri = DpUtils.getVideoUri((Cursor) item);
            else
                uri = DpUtils.getPhotoUri((Cursor) item);

            /**
             * guard against pictures being selected that didn't load properly.
             *
             * if a picture didn't load, remove checkmark graphic and return before selection is made.
             */
            if (GalleryCursorAdapter.failedUris.contains(uri)) {
                Toast.makeText(getActivity(), getActivity().getText(R.string.loadPicFailure), Toast.LENGTH_SHORT).show();
                layoutSelected.setVisibility(GONE);
                return;
            }

            MediaItem mediaItem = new MediaItem(mediaType, uri);
            int type = selector.sourceType;
            // without multiple selection for the media type only the latest item is kept
            if (type != 0) {
                if (type == 1 && !selector.options.canSelectMultipleVideo) {
                    selector.items.clear();
                }
            } else if (!selector.options.canSelectMultiplePhoto) {
                selector.items.clear();
            }
            // Tapping an item already present by MediaItem equality leaves the list as it is, so
            // items never holds it twice.
            if (!selector.items.contains(mediaItem)) {
                selector.items.add(mediaItem);
            }

            if (!getActivity().selectionConfig.isCountHidden()) {
                // indexOfSelected is zero-based, so the first selected item shows 1; the badge is
                // skipped entirely when the selection config hides counts.
                int num = getActivity().indexOfSelected(uri) + 1;
                numSelected.setText(String.valueOf(num));
                layoutSelected.setVisibility(View.VISIBLE);
            }

            // Mode 1 hides the badge even when it was just shown above.
            if (mode == 1) {
                layoutSelected.setVisibility(View.GONE);
            }

            // The activity hears of every accepted tap, whether or not the Uri was already in
            // selector.items.
            getActivity().selectMedia(uri, false);

        }
    }

    @Override
    public GalleryActivity getActivity() {
        // Casts the pager's context; any context that is not a GalleryActivity gives null.
        if (getContext() instanceof GalleryActivity) {
            return (GalleryActivity) getContext();
        } else {
            return null;
        }
    }
}
