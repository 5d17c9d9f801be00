/*
 * Lets the user pick pictures from the device and pass them on. initData checks the media-read
 * permission, and loadGallery runs only once it is granted, building one GalleryPager per entry of
 * GalleryDataLoader.folders into a tabbed ViewPager. selectMedia adds to dataLoader.selectedUris,
 * the list that the bottom strip adapter, the grid badges and goNext all read, and then calls
 * updateSelectedState to refresh the count and badges. goNext either forwards the first pick in
 * next_activity_intent or swaps the pager for the crop container.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.BackClickListener;
import app.gallery.CropBitmapCallback;
import app.gallery.EnableScrollRunnable;
import app.gallery.GalleryCursorAdapter;
import app.gallery.GalleryItemClickListener;
import app.gallery.GalleryMarker;
import app.gallery.GalleryTouchListener;
import app.settings.AppSettings;
import app.ui.image.loader.BitmapLoader;
import gallery.presenter.GalleryDataLoader;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityGalleryBinding;
import com.live.wallpaper.glitter.wallpaper.gallery.Utils.MvIgnoreRecycleImageView;
import com.live.wallpaper.glitter.wallpaper.gallery.model.GalleryPageModelImpl;
import com.live.wallpaper.glitter.wallpaper.gallery.model.MediaOptions;
import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.MCCropView;
import com.live.wallpaper.rington.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device: asks for the storage permission, shows the MediaStore images by
 * folder tabs ("all" first) in grids, keeps up to max_select_pic_number_key picks in the selected
 * strip, and on Next starts next_activity_intent with the first pick as extra "uri". Without a
 * next intent the pick is cropped here and saved as the custom wallpaper.
 */
public class GalleryActivity extends BaseActivity<ActivityGalleryBinding> implements GalleryMarker {
    /**
     * Request code of the permission request; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    public static final int REQUEST_STORAGE = 1;

    public static int selectMode;

    /**
     * With 1, a new pick replaces the old one rather than being refused; the value is also the
     * denominator of the count label.
     */
    public int maxSelectCount = 1;
    /**
     * Optional intent started on Next; when it is null, goNext crops the pick inside this activity
     * instead.
     */
    public Intent nextIntent;
    public final MediaOptions selectionConfig = new MediaOptions();
    public final AppSettings wallpaperConfig = AppSettings.SettingsHolder.INSTANCE;
    public GalleryDataLoader dataLoader;
    public final List<GalleryPager> pages = new ArrayList<>();

    public ViewPager viewPager;
    public GridView gridView;
    public View selectedPanel;
    public RecyclerView selectedRecyclerView;
    public GallerySelectedAdapter selectedAdapter;
    public TextView selectedNum;
    public View previewLayout;
    public MvIgnoreRecycleImageView previewImage;
    public View galleryLayout;
    public ViewGroup cropContainer;
    public MCCropView cropView;

    /**
     * Set to the uri most recently added by selectMedia; clearing the list for a replacement does
     * not reset it.
     */
    public Uri currentUri;
    public boolean scrollEnabled = true;

    @NonNull
    @Override
    public ActivityGalleryBinding createViewBinding() {
        return ActivityGalleryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        View root = binding.getRoot();
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("max_select_pic_number_key", 1);
        nextIntent = intent.getParcelableExtra("next_activity_intent");
        // Follows the limit: 3 gives true, while 1 or a missing extra gives false.
        selectionConfig.canSelectMultiplePhoto = maxSelectCount > 1;

        viewPager = root.findViewById(R.id.pager);
        // The pager is the gallery part that goNext hides when it shows the crop container.
        galleryLayout = viewPager;
        cropContainer = root.findViewById(R.id.crop_container);
        selectedPanel = root.findViewById(R.id.gallery_bottom_bar);
        selectedNum = root.findViewById(R.id.gallery_num);
        selectedRecyclerView = root.findViewById(R.id.gallery_recycler_view);
        previewLayout = root.findViewById(R.id.cover_ll);
        previewImage = root.findViewById(R.id.cover_img);
        previewLayout.setOnTouchListener(new GalleryTouchListener(this));
        root.findViewById(R.id.gallery_back).setOnClickListener(new BackClickListener(this));
        root.findViewById(R.id.gallery_next).setOnClickListener(v -> goNext());

        View tips = root.findViewById(R.id.tips_dialog);
        // The tip overlay appears only when the caller asks for it, and a tap hides it again.
        if (intent.getBooleanExtra("show_people_tip_key", false)) {
            tips.setVisibility(View.VISIBLE);
            tips.setOnClickListener(v -> tips.setVisibility(View.GONE));
        }
    }

    @Override
    public void initData() {
        // From Android 13 (API 33), reading images needs READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadGallery();
        } else {
            // Without the grant, loading waits for onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a denial and closes
        // the picker after the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadGallery();
        } else {
            Toast.makeText(this, R.string.gallery_permission_denied, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** Builds one grid page per folder of the MediaStore images, with its tab, and the strip. */
    public void loadGallery() {
        // Created only here, so dataLoader stays null until the permission is granted; goNext
        // checks for that.
        dataLoader = new GalleryDataLoader(this);
        // The strip adapter is given the same selectedUris list that selectMedia adds to, so
        // notifyDataSetChanged is enough to show new picks.
        selectedAdapter = new GallerySelectedAdapter(this, dataLoader.selectedUris);
        selectedAdapter.setItemClickListener(new GalleryItemClickListener(this));
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectedRecyclerView.setAdapter(selectedAdapter);

        // Index 0 of folders is the all-pictures entry, so at least one entry is needed, because
        // pages.get(0) below reads it.
        for (int i = 0; i < dataLoader.folders.size(); i++) {
            GalleryPager page = new GalleryPager(this);
            // "all" (index 0) queries every image with loader 0; each folder has its own loader
            page.selectFolder = i == 0 ? null : dataLoader.folders.get(i);
            ((GalleryPageModelImpl) page.presenter.mModel).loaderId = i;
            page.options = selectionConfig;
            pages.add(page);
        }
        gridView = pages.get(0).gridView;
        // Keeps one neighbour on each side attached to the pager; farther pages are detached by
        // destroyItem but stay in pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built once and reused; the page view itself is the key object, which
                // is why isViewFromObject compares by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view; the page keeps its adapter in pages and is re-added
                // unchanged when the user returns.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps gridView on the visible page's grid; it starts on page 0.
                gridView = pages.get(position).gridView;
            }
        });

        TabLayout tabs = binding.getRoot().findViewById(R.id.indicator);
        tabs.setupWithViewPager(viewPager);
        // setupWithViewPager makes one tab per adapter page, so tab i matches folders entry i;
        // folder tabs show the last path segment, e.g. /storage/DCIM/Camera shows Camera.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tabView = getLayoutInflater().inflate(R.layout.layout_gallery_tab, null);
            String folder = dataLoader.folders.get(i);
            ((TextView) tabView.findViewById(R.id.tab_name))
                    .setText(i == 0 ? getString(R.string.gallery_all) : new File(folder).getName());
            tabs.getTabAt(i).setCustomView(tabView);
        }
        updateSelectedState();
    }

    /** 1-based place of the uri in the selection, 0 when it is not selected. */
    public int getSelectedNumber(Uri uri) {
        // E.g. the third pick has index 2 and shows badge 3.
        return indexOfSelected(uri) + 1;
    }

    public int indexOfSelected(Uri uri) {
        return dataLoader.selectedUris.indexOf(uri);
    }

    /**
     * Adds a tapped picture to the selection. When the selection is full, a single pick is
     * replaced and a larger one refuses (quietly when {@code silent}).
     */
    public void selectMedia(Uri uri, boolean silent) {
        List<Uri> selected = dataLoader.selectedUris;
        // A uri already in the list adds nothing, but the refresh below still runs.
        if (!selected.contains(uri)) {
            // With a limit of 1, clearing first lets the full check below pass, so the new pick
            // replaces the old one; with a limit of 3 and three picks, the list is left as it is
            // and the toast reports 3.
            if (dataLoader.isSelectionFull() && maxSelectCount == 1) {
                selected.clear();
            }
            if (dataLoader.isSelectionFull()) {
                if (!silent) {
                    Toast.makeText(this, getString(R.string.gallery_max_select, maxSelectCount), Toast.LENGTH_SHORT).show();
                }
            } else {
                selected.add(uri);
                currentUri = uri;
                selectedPanel.setVisibility(View.VISIBLE);
                selectedAdapter.notifyDataSetChanged();
                // Scrolls the strip to the new last entry, e.g. index 2 after the third pick.
                selectedRecyclerView.scrollToPosition(selected.size() - 1);
            }
        }
        updateSelectedState();
    }

    /** Refreshes the count and the grid badges after the selection changed. */
    public void updateSelectedState() {
        // The label reads count over limit, e.g. 2/3.
        selectedNum.setText(dataLoader.getSelectedCount() + "/" + maxSelectCount);
        // Every page is refreshed, not only the visible one, because a pick changes the badge
        // numbers on all grids; a page whose loader has not finished has no adapter yet.
        for (GalleryPager page : pages) {
            GalleryCursorAdapter adapter = page.selector;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** Long press shows the picture large; releasing hides it. */
    public void showPreview(Boolean show, Uri uri) {
        if (show) {
            // Scrolling stays off while the preview covers the grid.
            scrollEnabled = false;
            Glide.with(this).load(uri).into(previewImage);
            previewLayout.setVisibility(View.VISIBLE);
        } else {
            previewLayout.setVisibility(View.GONE);
            // Posted, so the runnable runs on a later pass of the UI loop, after the current touch
            // event has been handled.
            previewLayout.post(new EnableScrollRunnable(this));
        }
    }

    /** Hands the first pick on to the next activity, or crops it here without one. */
    public void goNext() {
        // dataLoader is null until the permission is granted, so Next before that only shows the
        // toast.
        if (dataLoader == null || dataLoader.selectedUris.isEmpty()) {
            Toast.makeText(this, R.string.gallery_select_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first pick is used, even when several are selected.
        Uri uri = dataLoader.selectedUris.get(0);
        if (nextIntent != null) {
            nextIntent.putExtra("uri", uri);
            startActivity(nextIntent);
            finish();
        } else {
            galleryLayout.setVisibility(View.GONE);
            // Clears any crop view left from an earlier Next so that only one is shown.
            cropContainer.removeAllViews();
            cropContainer.setVisibility(View.VISIBLE);
            // BitmapLoader does the loading, and CropBitmapCallback handles the result.
            BitmapLoader.load(this, uri, new CropBitmapCallback(this));
        }
    }
}
