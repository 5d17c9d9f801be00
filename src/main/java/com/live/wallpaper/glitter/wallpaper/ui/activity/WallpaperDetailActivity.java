/*
 * Shows wallpaper materials one per page in a horizontal ViewPager2 and keeps the bottom bar in
 * step with the page in view. Page changes, resumes and download events all run refreshMaterial,
 * which stores the current material and sets the button text, the progress level and which bars
 * are visible. The list arrives through the view model's LiveData, observed in initData, which
 * uses the viewModel created in initView; the intent extras read there choose the starting page.
 * The activity registers with the shared DownloadManager to follow progress for the current
 * material's URL, and forwards sensor events to the selected page's image while in the foreground.
 * The static apply helpers turn the current material or a local file into a GroupResult, store it
 * as the home or lock wallpaper config, and then open HomeActivity, asking for overlay permission
 * first on the home path.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.SensorEvent;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.settings.AppSettings;
import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;
import app.ui.click.DetailOverlayToggleListener;
import app.ui.click.DetailRotateBarToggleListener;
import app.ui.click.DetailSizeBarToggleListener;
import app.ui.click.DetailStateClickListener;
import app.ui.click.ColorPickedListener;
import app.ui.click.DetailCloseClickListener;
import app.ui.click.DetailAutoPlayRunnable;
import app.ui.click.DetailApplyClickListener;
import app.ui.click.DetailListObserver;
import app.ui.click.DetailMaterialClickListener;
import app.ui.click.DetailColorToggleListener;
import app.ui.click.DetailActionClickListener;
import app.ui.click.FavoriteClickListener;
import app.ui.click.ApplyTargetAnalyticsListener;
import app.ui.click.OverlayToggleClickListener;
import app.ui.click.ParseColorRunnable;
import com.glitter.app.core.lib.util.ColorFetchCallback;
import app.util.DownloadTaskManager;
import com.glitter.app.core.lib.util.WallpaperDetailHelper;
import com.live.wallpaper.glitter.core.widget.glitter.sensor.SensorMonitor;
import app.download.DownloadManager;
import com.glitter.app.core.lib.util.ViewUtils;
import com.live.wallpaper.glitter.core.util.GradientTextUtils;
import com.base.app.utils.DpUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperDetailAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.WallpaperSettingChooserDialog;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;
import com.live.wallpaper.glitter.wallpaper.views.colorview.CustomImageview;
import com.live.wallpaper.rington.maker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Receives sensor events from its own SensorMonitor and download callbacks from the shared
 * DownloadManager, and relays both to the adapter's selected page and the bottom bar.
 */
public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding> implements SensorMonitor.SensorListener, DownloadTaskManager.DownloadListener {
    /**
     * Default for the material_type extra; applyWallpaper also compares materialGroupIndex against
     * it to choose the glitter-settings branch.
     */
    public static final int PAGE_TYPE_DEFAULT = 0;

    public int pageIndex = 0;
    /**
     * Filled from the intent extras in initView; materialIndex also seeds currentPosition.
     */
    public int materialType, materialGroupIndex, materialIndex;
    public boolean isFavorite;

    /**
     * Created in initView; its config is the AppSettings that every apply helper writes the chosen
     * GroupResult into.
     */
    public WallPaperListViewModel viewModel;
    /**
     * Owns the page holders; selectedHolder is the page that receives sensor events, and holders
     * is walked in onDestroy to release each sensor image.
     */
    public WallPaperDetailAdapter adapter;
    /**
     * The material of the page in view, set only by refreshMaterial; it stays null until the first
     * refresh, and every apply helper does nothing while it is null.
     */
    public WallPaperMaterial material;

    /**
     * Gradient-coloured "Download" label shown when the current material is neither downloaded nor
     * downloading.
     */
    public SpannableStringBuilder downloadText;
    /**
     * Background of the download button, with a gradient border under a clip layer; its level (0
     * to 10000) sets how much of the bar is filled, so 10000 reads as a full bar next to "Apply".
     */
    public Drawable progressDrawable;

    /**
     * Created in initData, started in onStart, and stopped in onStop and again in onDestroy.
     */
    public SensorMonitor sensorHelper;

    public long lastTouchTime;
    /**
     * applyPending records that the overlay permission result was not OK, so onResume checks the
     * permission once more when the user returns.
     */
    public boolean applyPending, isVisible = true;

    /**
     * Built lazily by showSettingDialog and kept for later shows.
     */
    public WallpaperSettingChooserDialog.Builder settingDialogBuilder;

    /**
     * Page to show once the list arrives; the first delivery keeps the one the list opened.
     */
    public int currentPosition;
    public boolean firstLoad = true;
    /**
     * Fill colour behind the colour material, from the picker or the material's own colour.
     */
    public int backgroundColor;

    @NonNull
    @Override
    public ActivityWallpaperDetailBinding createViewBinding() {
        return ActivityWallpaperDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Undoes the registration made in initView, so download callbacks stop reaching this activity
     * and touching its views.
     */
    @Override
    public void releaseListeners() {
        DownloadManager.Holder.INSTANCE.listeners.remove(this);
        super.releaseListeners();
    }

    @Override
    public void initData() {
        // The monitor is only built here; events flow once onStart calls start().
        sensorHelper = new SensorMonitor(getApplicationContext(), this, 60);
        // DetailListObserver receives each list the view model delivers and fills the adapter.
        viewModel.materials.observe(this, new DetailListObserver(this));
    }

    @Override
    public void initView() {
        // Draws edge to edge: the status bar is made transparent, and the top and bottom bars are
        // fitted to the status and navigation bars.
        ViewUtils.setStatusBarLightMode(this, false);
        ViewUtils.setNavBarLightMode(this, false);
        ViewUtils.setStatusBarColor(this, Color.TRANSPARENT);
        ViewUtils.fitStatusBar(binding.topBar.rootView);
        ViewUtils.fitNavBar(binding.detailBottom.rootView);

        Intent intent = getIntent();
        this.materialType = intent.getIntExtra("material_type", PAGE_TYPE_DEFAULT);
        materialGroupIndex = intent.getIntExtra("material_group_index", 0);
        materialIndex = intent.getIntExtra("material_index", 0);
        isFavorite = intent.getBooleanExtra("is_favorite", false);
        // The page to open is the one the caller's list was showing.
        currentPosition = materialIndex;

        viewModel = new ViewModelProvider(this).get(WallPaperListViewModel.class);
        adapter = new WallPaperDetailAdapter(this);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        // On every page change, the current material is refreshed first, then the adapter is told
        // which holder is now selected.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshMaterial(false);
                adapter.setSelectedPosition(position);
            }
        });

        binding.topBar.leftIcon.setImageResource(R.drawable.icon_detail_top_back);
        binding.topBar.leftIcon.setOnClickListener(new DetailCloseClickListener(this));

        binding.topBar.rightIcon.setImageResource(R.drawable.icon_detail_top_share);
        binding.topBar.rightIcon.setOnClickListener(new DetailStateClickListener(this));

        DownloadManager downloadManager = DownloadManager.Holder.INSTANCE;
        // The contains check keeps the activity from being added twice, which would deliver each
        // download callback twice.
        if (!downloadManager.listeners.contains(this)) {
            downloadManager.listeners.add(this);
        }
        binding.detailBottom.downloadButton.setOnClickListener(new DetailActionClickListener(this));
        binding.detailBottom.glitterButton.setOnClickListener(new DetailMaterialClickListener(this));
        binding.detailBottom.colorButton.setOnClickListener(new DetailColorToggleListener(this));
        binding.detailBottom.favoriteButton.setOnClickListener(new FavoriteClickListener(this));

        binding.colorTopBar.back.setOnClickListener(new DetailCloseClickListener(this));
        binding.colorTopBar.eye.setOnClickListener(new OverlayToggleClickListener(this));
        binding.colorTopBar.enlarge.setOnClickListener(new DetailSizeBarToggleListener(this));
        binding.colorTopBar.rotate.setOnClickListener(new DetailRotateBarToggleListener(this));
        binding.colorTopBar.history.setOnClickListener(new DetailApplyClickListener(this));
        binding.colorTopBar.horizontalLine.setOnClickListener(new DetailOverlayToggleListener(this));
        binding.colorBottomBar.colorPicker.setListener(new ColorPickedListener(this));
        // Maps the 0 to 100 seek bar linearly onto the image's zoom range.
        binding.colorTopBar.sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CustomImageview image = binding.bgImage;
                float maxScale = image.maxZoom;
                float minScale = image.minZoom;
                // Interpolate the target scale between the minimum and maximum scale
                float targetScale = (maxScale - minScale) * (progress / 100.0F) + minScale;
                // postScale multiplies the existing matrix, so only the ratio to the current scale
                // is applied; with min 1, max 3 and progress 50, the target is 2, and from a
                // current scale of 1.5 the factor is about 1.333, ending at 2.
                float factor = targetScale / image.currentScale;
                Log.e("deg", "" + factor);
                image.matrix.postScale(factor, factor, image.pivotX, image.pivotY);
                image.currentScale = targetScale;
                image.setImageMatrix(image.matrix);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Treats the progress value as an absolute angle in degrees around the image pivot.
        binding.colorTopBar.rotateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CustomImageview image = binding.bgImage;
                float degrees = seekBar.getProgress();
                // postRotate adds to the existing matrix, so only the change is applied; moving
                // from 30 to 45 rotates by 15 degrees, and currentRotation then records 45.
                float delta = degrees - image.currentRotation;
                image.matrix.postRotate(delta, image.pivotX, image.pivotY);
                image.currentRotation = degrees;
                image.setImageMatrix(image.matrix);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Builds the download button's look: gradient text for the idle label, and a gradient
        // border layered under a clip drawable whose level shows progress.
        int startColor = getResources().getColor(R.color.gradient_btn_color0);
        int endColor = getResources().getColor(R.color.gradient_btn_color1);
        int backColor = getResources().getColor(R.color.black_trans_50);
        // The width is measured so the gradient border spans the whole button.
        int downBtnWidth = DpUtils.getViewWidth(binding.detailBottom.downloadButton);

        downloadText = GradientTextUtils.createGradient("Download", new int[]{startColor, endColor}, null, 0);
        Drawable backDrawable = ViewUtils.createGradientDrawable(DpUtils.dpToPx(30.0f), DpUtils.dpToPx(1.0f), downBtnWidth, startColor, endColor, backColor);
        Drawable clipDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_clip_progress, null);
        progressDrawable = new LayerDrawable(new Drawable[]{backDrawable, clipDrawable});
        binding.detailBottom.downloadButton.setBackground(progressDrawable);
    }

    @Override
    public String getPageName() {
        return "AppOpen_detial";
    }

    /**
     * The extra keys here must match the ones initView reads back; missing extras fall back to 0
     * and false there.
     */
    public static void startDetailActivity(Context packageContext, int materialType, int materialGroupIndex, int materialIndex, boolean isFavorite) {
        Intent intent = new Intent(packageContext, WallpaperDetailActivity.class);
        intent.putExtra("material_type", materialType);
        intent.putExtra("material_group_index", materialGroupIndex);
        intent.putExtra("material_index", materialIndex);
        intent.putExtra("is_favorite", isFavorite);
        packageContext.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The overlay permission request succeeds and navigates home only on RESULT_OK; any other
        // result sets applyPending so onResume can retry once the overlay permission is granted.
        if (requestCode == DpUtils.REQUEST_OVERLAY) {
            if (resultCode == RESULT_OK) {
                applyPending = false;
                navigateHomeAfterApply(true);
            } else {
                applyPending = true;
            }
        } else if (requestCode == 88 && material != null) {
            if (resultCode == RESULT_OK) {
                runDelayed(new DetailAutoPlayRunnable(this), 200L);
            }
        }
    }

    /**
     * Each page's sensor image is released before the holder list is cleared, so no holder keeps
     * its sensor resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sensorHelper.stop();
        for (WallPaperDetailAdapter.WallpaperDetailViewHolder holder : adapter.holders) {
            holder.binding.sensorImage.release();
        }
        adapter.holders.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing selectedHolder makes onSensorChanged drop events until a holder is set again.
        if (adapter != null && adapter.selectedHolder != null) {
            // Loading is hidden on the holder that is being let go, so it does not stay visible
            // when the page comes back.
            adapter.selectedHolder.binding.sensorImage.hideLoading();
            adapter.selectedHolder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the pager is idle, so a resume during a swipe does not pick up a
        // page that is still moving; refreshSelectedHolder then restores the holder that onPause
        // cleared.
        if (adapter != null && binding.viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
            refreshMaterial(false);
            adapter.refreshSelectedHolder();
        }
        if (applyPending) {
            // The flag is cleared before the check, so a permission that is still denied is not
            // retried on every later resume.
            applyPending = false;
            if (DpUtils.isOverlayPermissionGranted()) {
                navigateHomeAfterApply(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sensorHelper.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        sensorHelper.stop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // isForeground comes from the base activity; events that arrive while in the background,
        // or while no holder is selected, are dropped.
        if (isForeground) {
            if (adapter != null && adapter.selectedHolder != null) {
                adapter.selectedHolder.binding.sensorImage.setSensorEvent(event);
            }
        }
    }

    @Override
    public void onDownloadSuccess(String url) {
        if (!isDestroyed() && url != null && material != null && material.getMaterialUrl().equals(url)) {
            // force is needed because the downloaded material is usually the same object as
            // material, and without it refreshMaterial would return early and leave the button on
            // "Downloading".
            refreshMaterial(true);
            if (isForeground) {
                adapter.refreshSelectedHolder();
            }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onDownloadProgress(String url, int progress) {
        // Progress events for any other URL are ignored, so a download still running in the
        // background cannot move this page's bar.
        if (!isDestroyed() && url != null && material != null && material.getMaterialUrl() != null && material.getMaterialUrl().equals(url)) {
            if (progressDrawable != null) {
                // Percent is scaled to the drawable level range of 0 to 10000, so progress 42 sets
                // level 4200 and the label "42%".
                progressDrawable.setLevel(progress * 100);
                binding.detailBottom.downloadButton.setText(String.format("%d%%", progress));
            }
        }
    }

    @Override
    public void onDownloadFailed(String url) {
        if (!isDestroyed() && url != null && material != null && material.getMaterialUrl().equals(url)) {
            refreshMaterial(false);
        }
    }

    /**
     * Starts an asynchronous OkHttp download of the image; the colour reaches the UI only through
     * ColorFetchCallback and DetailColorTask, and the value returned here is always the fixed
     * grey.
     */
    public final int fetchDominantColor(String imageUrl) {
        WallpaperDetailHelper colorHelper = new DetailColorTask(this);

        Request request = new Request.Builder().url(imageUrl).build();
        OkHttpClient client = ViewUtils.createHttpClient(null);
        Call call = client.newCall(request);
        call.enqueue(new ColorFetchCallback(request, colorHelper));

        return Color.parseColor("#666666");
    }

    /**
     * Renders targetView into a new ARGB_8888 bitmap of its current size over a solid background
     * colour; Bitmap.createBitmap throws if the view has not been laid out and its width or height
     * is 0.
     */
    public static Bitmap captureViewBitmap(WallpaperDetailActivity activity, View targetView, int backgroundColor) {
        int width = targetView.getWidth();
        int height = targetView.getHeight();

        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        canvas.drawColor(backgroundColor);
        // The view is laid out at the origin so that it draws into the bitmap from the top-left
        // corner.
        targetView.layout(0, 0, width, height);
        targetView.draw(canvas);
        return snapshot;
    }

    /**
     * Stores the current material as the home wallpaper config, then opens home, or first asks for
     * overlay permission.
     */
    public static void applyWallpaper(WallpaperDetailActivity activity) {
        if (activity.material != null) {
            GroupResult groupResult = GroupResult.forHome();
            // Type 1 in the default group carries the glitter settings from GroupResult.current();
            // the Add_Wallpaper entry swaps in the stored user image path with type 1, while every
            // other material keeps the current type and path.
            if (activity.material.getType() == 1 && activity.materialGroupIndex == PAGE_TYPE_DEFAULT) {
                if (activity.material.getName().equals("Add_Wallpaper")) {
                    PreviewWallpaperInfo info = GroupResult.current();
                    groupResult.type = 1;
                    groupResult.path = AppSettings.SettingsHolder.INSTANCE.getAddWallpaperPath();
                    groupResult.use3d = info.use3d;
                    groupResult.useTexture = info.useTexture;
                    groupResult.invert = info.invert;
                    groupResult.sizeProgress = info.sizeProgress;
                    groupResult.speedProgress = info.speedProgress;
                    groupResult.countProgress = info.countProgress;
                    groupResult.autoDetect = info.autoDetect;
                } else {
                    PreviewWallpaperInfo info = GroupResult.current();
                    groupResult.type = info.type;
                    groupResult.path = info.path;
                    groupResult.use3d = info.use3d;
                    groupResult.useTexture = info.useTexture;
                    groupResult.invert = info.invert;
                    groupResult.sizeProgress = info.sizeProgress;
                    groupResult.speedProgress = info.speedProgress;
                    groupResult.countProgress = info.countProgress;
                    groupResult.autoDetect = info.autoDetect;
                }

            } else {
                // Other materials are stored by their wallpaper type and the DownloadManager key
                // of their downloaded file.
                groupResult.type = DpUtils.wallpaperTypeOf(activity.material);
                groupResult.path = DownloadManager.materialKey(activity.material);
            }

            // The preview path is set in every branch, and normalize runs before the value is
            // published to the LiveData.
            groupResult.previewPath = activity.material.getBigImg();
            AppSettings settings = activity.viewModel.config;
            groupResult.normalize();
            settings.liveWallpaperConfig.setValue(groupResult);
            // Without overlay permission the request is sent first; onActivityResult or a later
            // onResume finishes the navigation.
            if (!DpUtils.isOverlayPermissionGranted()) {
                DpUtils.requestOverlayPermission(activity);
            } else {
                activity.navigateHomeAfterApply(true);
            }
        }
    }

    /**
     * Stores the current material as the lock-screen wallpaper; unlike the home path there is no
     * overlay check, and isHome only decides whether HomeActivity opens afterwards.
     */
    public static void setLiveWallpaper(WallpaperDetailActivity activity, boolean isHome) {
        if (activity.material != null) {
            GroupResult groupResult = GroupResult.forLock();
            // Every type 1 material copies the current glitter settings, whatever its group or
            // name.
            if (activity.material.getType() == 1) {
                PreviewWallpaperInfo info = GroupResult.current();
                groupResult.type = info.type;
                groupResult.path = info.path;
                groupResult.use3d = info.use3d;
                groupResult.useTexture = info.useTexture;
                groupResult.invert = info.invert;
                groupResult.sizeProgress = info.sizeProgress;
                groupResult.speedProgress = info.speedProgress;
                groupResult.countProgress = info.countProgress;
                groupResult.autoDetect = info.autoDetect;
            } else {
                groupResult.type = DpUtils.wallpaperTypeOf(activity.material);
                groupResult.path = DownloadManager.materialKey(activity.material);
            }

            groupResult.previewPath = activity.material.getBigImg();
            AppSettings settings = activity.viewModel.config;
            groupResult.normalize();
            settings.lockWallpaperConfig.setValue(groupResult);
            // The live-lock flag is written both to preferences and to the LiveData, so it is both
            // persisted and observed.
            settings.preferences.putBoolean("live_lock", true);
            settings.liveLock.setValue(Boolean.TRUE);
            activity.navigateHomeAfterApply(isHome);
        }
    }

    /**
     * Lock-screen variant for a local image file: type 1 with the given path, every effect
     * switched off and every progress at 0, and only autoDetect kept from the current settings.
     */
    public static void setLiveWallpaperLocal(WallpaperDetailActivity activity, boolean isHome, String localPath) {
        if (activity.material != null) {
            GroupResult groupResult = GroupResult.forLock();
            PreviewWallpaperInfo info = GroupResult.current();
            groupResult.type = 1;
            groupResult.path = localPath;
            groupResult.use3d = false;
            groupResult.useTexture = false;
            groupResult.invert = false;
            groupResult.sizeProgress = 0;
            groupResult.speedProgress = 0;
            groupResult.countProgress = 0;
            groupResult.autoDetect = info.autoDetect;

            groupResult.previewPath = localPath;
            AppSettings settings = activity.viewModel.config;
            groupResult.normalize();
            settings.lockWallpaperConfig.setValue(groupResult);
            settings.preferences.putBoolean("live_lock", true);
            settings.liveLock.setValue(Boolean.TRUE);
            activity.navigateHomeAfterApply(isHome);
        }
    }

    /**
     * Home-screen variant of setLiveWallpaperLocal; it uses the same reset settings but goes
     * through the overlay permission check like applyWallpaper.
     */
    public static void applyLocalWallpaper(WallpaperDetailActivity activity, String localPath) {
        if (activity.material != null) {
            GroupResult groupResult = GroupResult.forHome();
            PreviewWallpaperInfo info = GroupResult.current();
            groupResult.type = 1;
            groupResult.path = localPath;
            groupResult.use3d = false;
            groupResult.useTexture = false;
            groupResult.invert = false;
            groupResult.sizeProgress = 0;
            groupResult.speedProgress = 0;
            groupResult.countProgress = 0;
            groupResult.autoDetect = info.autoDetect;

            groupResult.previewPath = localPath;
            AppSettings settings = activity.viewModel.config;
            groupResult.normalize();
            settings.liveWallpaperConfig.setValue(groupResult);
            if (!DpUtils.isOverlayPermissionGranted()) {
                DpUtils.requestOverlayPermission(activity);
            } else {
                activity.navigateHomeAfterApply(true);
            }
        }
    }

    /**
     * Opens HomeActivity with the apply-success action only when isHome is true; with false, the
     * apply is stored and this screen stays.
     */
    public final void navigateHomeAfterApply(boolean isHome) {
        if (isHome) {
            Intent intent = new Intent(WallpaperDetailActivity.this, HomeActivity.class);
            intent.setAction("action_apply_success");
            startActivity(intent);
        }
    }

    /**
     * Resolves the material under the pager's current item and, when it has changed or force is
     * true, rebuilds the bottom bar for it; it returns at once while the activity is finishing or
     * destroyed.
     */
    public final void refreshMaterial(boolean force) {
        if (isFinishing() || isDestroyed()) return;

        WallPaperMaterial currentMaterial;
        // getItem can throw before the list has arrived or when the index is out of range; the
        // refresh is then skipped without any change.
        try {
            int index = binding.viewPager.getCurrentItem();
            currentMaterial = adapter.getItem(index);
        } catch (Exception e) {
            return;
        }

        if (currentMaterial == null) return;
        // Set before the early return, so the page shown again after another screen is the one
        // that apply takes.
        GroupResult.shown = currentMaterial;
        // Compares by reference, so only a different material object, or force, leads to a
        // rebuild.
        if (!force && this.material == currentMaterial) return;

        this.material = currentMaterial;
        // Only type 1 offers the glitter button, and only type 5 offers the colour button.
        binding.detailBottom.glitterButton.setVisibility(material.getType() == 1 ? View.VISIBLE : View.GONE);
        binding.detailBottom.colorButton.setVisibility(material.getType() == 5 ? View.VISIBLE : View.GONE);
        binding.detailBottom.favoriteButton.setSelected(material.isFavorite());
        // Type 5 replaces the pager and the normal top bar with the colour top bar, and bgImage
        // shows the material instead.
        if (material.getType() == 5) {
            binding.colorTopBar.rootView.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.topBar.rootView.setVisibility(View.GONE);
        } else {
            binding.colorTopBar.rootView.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.topBar.rootView.setVisibility(View.VISIBLE);
        }

        // The Add_Wallpaper entry is always ready to apply: the favourite button is hidden but
        // keeps its space, and the image loads from the stored path without Glide's memory cache,
        // so a new file at that path is read again.
        if (material.getName().equals("Add_Wallpaper")) {
            binding.detailBottom.favoriteButton.setVisibility(View.INVISIBLE);
            Glide.with(this).load(AppSettings.SettingsHolder.INSTANCE.getAddWallpaperPath()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.bgImage);
            binding.detailBottom.tipView.setVisibility(View.GONE);
            binding.detailBottom.downloadButton.setText(R.string.apply);
            progressDrawable.setLevel(10000);

        } else if (material.getType() == 5) {
            // The returned colour is not used; the real colour arrives later through
            // DetailColorTask.
            fetchDominantColor(material.getMaterialUrl());

            binding.detailBottom.favoriteButton.setVisibility(View.VISIBLE);
            // A downloaded colour material shows its small image; in every other state the large
            // image is shown.
            if (DownloadManager.isDownloaded(material)) {
                Glide.with(this).load(material.getSmallImg()).into(binding.bgImage);
                binding.detailBottom.tipView.setVisibility(View.GONE);
                binding.detailBottom.downloadButton.setText(R.string.apply);
                progressDrawable.setLevel(10000);
            } else if (DownloadManager.isDownloading(material)) {
                Glide.with(this).load(material.getBigImg()).into(binding.bgImage);
                binding.detailBottom.tipView.setVisibility(View.GONE);
                binding.detailBottom.downloadButton.setText(R.string.downloading);
            } else {
                Glide.with(this).load(material.getBigImg()).into(binding.bgImage);
                progressDrawable.setLevel(0);
                binding.detailBottom.downloadButton.setText(downloadText);
                binding.detailBottom.tipView.setVisibility(View.GONE);
            }

        } else {
            binding.detailBottom.favoriteButton.setVisibility(View.VISIBLE);
            Glide.with(this).load(material.getBigImg()).into(binding.bgImage);
            if (DownloadManager.isDownloaded(material)) {
                binding.detailBottom.tipView.setVisibility(View.GONE);
                binding.detailBottom.downloadButton.setText(R.string.apply);
                progressDrawable.setLevel(10000);
            } else if (DownloadManager.isDownloading(material)) {
                binding.detailBottom.tipView.setVisibility(View.GONE);
                binding.detailBottom.downloadButton.setText(R.string.downloading);
            } else {
                progressDrawable.setLevel(0);
                binding.detailBottom.downloadButton.setText(downloadText);
                binding.detailBottom.tipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type 1 opens the glitter editor; any other type is handed to the download screen through a
     * static field, which must be set before the start, and its result returns as request 88.
     */
    public final void openMaterial() {
        if (material.getType() == 1) {
            WallpaperGlitterDetailNoAnimActivity.launch(WallpaperDetailActivity.this, material);
        } else {
            WallpaperDownloadActivity.pendingMaterial = material;
            startActivityForResult(new Intent(this, WallpaperDownloadActivity.class), 88);
        }
        refreshMaterial(false);
    }

    /**
     * Shows the apply-target chooser for the current material, doing nothing while no material is
     * set.
     */
    public static void showSettingDialog(WallpaperDetailActivity activity) {
        if (activity.material == null) return;

        // Created once and reused; the listener is set on each show, as the colour pages use another.
        if (activity.settingDialogBuilder == null) {
            activity.settingDialogBuilder = new WallpaperSettingChooserDialog.Builder(activity);
        }
        activity.settingDialogBuilder.setListener(new ApplyTargetAnalyticsListener(activity));

        activity.settingDialogBuilder.show();

        Map<String, String> data = new HashMap<>();
        data.put("action", "show");
    }

    /**
     * Result of the colour fetch: the colour found goes to the UI thread.
     */
    public static class DetailColorTask implements WallpaperDetailHelper {
        public final WallpaperDetailActivity activity;

        public DetailColorTask(WallpaperDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onColorParsed(String colorHex) {
            // The fetch result can arrive on an OkHttp worker thread, so the view work is posted
            // to the UI thread.
            activity.runOnUiThread(new ParseColorRunnable(this, colorHex));
        }
    }

    /**
     * Hides the bottom bar while the list is not shown yet.
     */
    public void showLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the layout from shifting when the bar appears.
        binding.detailBottom.getRoot().setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The list opened is empty: nothing to page through.
     */
    public void showEmpty() {
        ToastUtils.showShort("Data Empty");
        // The toast is shown before finishing, since the activity cannot be used with no pages.
        finish();
    }

    /**
     * Shows the colour material again, with its own colour behind it.
     */
    public void loadMaterial(String url) {
        Glide.with(this).load(url).into(binding.bgImage);
        // The colour is fetched again from the same URL, so the background follows the material.
        fetchDominantColor(url);
    }

    /**
     * Writes the picture to path + ".png" and returns that file's path.
     */
    public static String saveBitmapToFile(String path, Bitmap image) {
        // Callers must compare the result with "create_bitmap_error" to detect failure;
        // try-with-resources closes the stream in both cases, and PNG is lossless, so the quality
        // value of 100 does not affect it.
        File file = new File(path + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            return "create_bitmap_error";
        }
        return file.getPath();
    }

    public static String saveBitmap(String galleryPath, Bitmap image) {
        // Always writes to the same file name in galleryPath, so each save replaces the previous
        // one.
        File imageFile = new File(galleryPath, "wallpaper_color.png");
        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            System.out.println("在保存图片时出错：" + e.toString());
        }
        // If the file cannot be opened, fos stays null and compress then throws, which the catch
        // below turns into "create_bitmap_error".
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            return "create_bitmap_error";
        }
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toast is only reached after compress has succeeded, and flush or close errors are
        // only printed.
        ToastUtils.showShort("Created successfully");
        return imageFile.getPath();
    }
}
