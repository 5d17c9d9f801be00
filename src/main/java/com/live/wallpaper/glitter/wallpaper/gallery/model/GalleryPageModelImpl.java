package com.live.wallpaper.glitter.wallpaper.gallery.model;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import gallery.model.GalleryListener;
import gallery.presenter.GalleryPresenter;

import app.gallery.GalleryCursorAdapter;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryPager;

/**
 * Page model of one gallery grid: loads the page's MediaStore rows with a CursorLoader built from
 * the pager's bundle and hands the cursor to the page's grid adapter.
 */
public class GalleryPageModelImpl implements GalleryListener, LoaderManager.LoaderCallbacks<Cursor> {
    public final GalleryPresenter presenter;
    /** Loader id of a folder page; the "all" page always uses 0. */
    public int loaderId;

    public GalleryPageModelImpl(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Newest pictures first.
        return new CursorLoader(presenter.getActivity(), Uri.parse(args.getString("loader_extra_uri")),
                args.getStringArray("loader_extra_project"), args.getString("loader_extra_loader_where"),
                null, "date_added DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        GalleryPager pager = (GalleryPager) presenter.mView;
        if (pager.selector == null) {
            pager.selector = new GalleryCursorAdapter(pager.getActivity(), cursor, 0, pager.mediaType, pager.options);
            pager.gridView.setRecyclerListener(pager.selector);
            pager.gridView.setAdapter(pager.selector);
        } else {
            pager.selector.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        GalleryPager pager = (GalleryPager) presenter.mView;
        if (pager.selector != null) {
            pager.selector.swapCursor(null);
        }
    }
}
