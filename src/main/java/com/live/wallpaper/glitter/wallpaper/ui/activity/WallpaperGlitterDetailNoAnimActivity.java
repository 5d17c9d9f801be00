/*
 * Detail screen for one glitter wallpaper material, with a blurred background, a preview surface
 * shaped like the screen, a glitter adjust panel and a download button that shows progress. launch
 * stores the material in a static slot and starts the screen for a result. initView consumes it,
 * registers for download callbacks, fills the adjust panel from the surface's current preview
 * settings and starts the download if the material is neither downloaded nor downloading. Download
 * callbacks matched by URL redraw the button, and types 1 and 2 also feed sensor events to the
 * surface. A back press goes through the cancel button.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.SensorEvent;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.base.view.util.DpUtils;
import app.settings.AppSettings;
import app.download.DownloadManager;
import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;
import app.ui.click.CancelDetailListener;
import app.ui.click.ConfirmDetailListener;
import app.ui.click.GlitterAdjustListenerImpl;
import com.live.wallpaper.glitter.core.util.ActivityActions;
import app.util.DownloadTaskManager;
import com.live.wallpaper.glitter.core.util.GradientTextUtils;
import com.live.wallpaper.glitter.core.widget.glitter.sensor.SensorMonitor;
import app.gift.ui.BlurTransformation;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperGlitterDetailNoanimBinding;
import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;
import com.live.wallpaper.rington.maker.R;

import java.util.HashMap;
import java.util.Map;

public class WallpaperGlitterDetailNoAnimActivity extends BaseActivity<ActivityWallpaperGlitterDetailNoanimBinding> implements SensorMonitor.SensorListener, DownloadTaskManager.DownloadListener {
    public static WallPaperMaterial pendingMaterial;

    /**
     * The material travels through the static slot, not the Intent, so a start by any other path
     * finds the slot empty and closes with "Data Empty"; request code 88 lets the caller match the
     * result.
     */
    public static void launch(Activity activity, WallPaperMaterial material) {
        pendingMaterial = material;
        Intent intent = new Intent(activity, WallpaperGlitterDetailNoAnimActivity.class);
        activity.startActivityForResult(intent, 88);
    }

    public SensorMonitor sensorMonitor;
    public WallPaperMaterial material;
    public Drawable progressDrawable;
    public SpannableStringBuilder buttonText;

    @Override
    public void initData() {
        if (material != null) {
            // As on the download screen, only types 1 and 2 get a sensor monitor, and a null
            // monitor is skipped everywhere.
            if (material.getType() == 1 || material.getType() == 2) {
                sensorMonitor = new SensorMonitor(getApplicationContext(), this, 60);
            }
        }
    }

    @Override
    public void finish() {
        // Leaves the download listener list as soon as the screen finishes, including the early
        // finish when no material was handed over.
        DownloadManager.Holder.INSTANCE.listeners.remove(this);
        super.finish();
    }

    @Override
    public void initView() {
        ActivityActions.setStatusBarVisible(this, false);
        ActivityActions.setNavigationBarVisible(this, false);
        ActivityActions.setStatusBarColor(this, Color.TRANSPARENT);
        ActivityActions.applyTopInset(vb.topBar.getRoot());
        ActivityActions.applyBottomInset(vb.detailBottom.getRoot());
        // Reading and clearing the static slot ties each launch to exactly one material.
        material = pendingMaterial;
        pendingMaterial = null;
        if (material == null) {
            ToastUtils.showShort("Data Empty");
            finish();
            return;
        }
        vb.topBar.leftIcon.setImageResource(R.drawable.icon_detail_top_back);
        vb.topBar.title.setText("");
        final Map<String, String> params = new HashMap<>();
        params.put("name", material.getName());
        DownloadManager downloadManager = DownloadManager.Holder.INSTANCE;
        // The contains check prevents a duplicate entry, which would deliver each callback twice.
        if (!downloadManager.listeners.contains(this)) {
            downloadManager.listeners.add(this);
        }

        //设置canvas的大小为当前屏幕的比例
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.cardView.getLayoutParams();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The ratio string is width:height in pixels, so a 1080×2400 display gives "1080:2400" and
        // the card keeps the screen's shape at any size.
        layoutParams.dimensionRatio = widthPixels + ":" + heightPixels;
        vb.cardView.setLayoutParams(layoutParams);

        int downloadStartColor = getResources().getColor(R.color.gradient_btn_color0);
        int downloadEndColor = getResources().getColor(R.color.gradient_btn_color1);
        int strokeColor = getResources().getColor(R.color.black_trans_50);
        String downloadText = getResources().getString(R.string.download);
        int buttonWidth = DpUtils.viewWidth(vb.detailBottom.downloadButton);
        buttonText = GradientTextUtils.createGradient(downloadText, new int[]{downloadStartColor, downloadEndColor}, null, 0);
        Drawable buttonBackground = ActivityActions.createButtonBackground(DpUtils.dp(30.0F), DpUtils.dp(1.0F), buttonWidth, downloadStartColor, downloadEndColor, strokeColor);
        Drawable clipDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_clip_progress, null);
        // Setting the level on this LayerDrawable reaches both layers: 0 when idle, progress × 100
        // while downloading, 10000 once downloaded.
        this.progressDrawable = new LayerDrawable(new Drawable[]{buttonBackground, clipDrawable});
        vb.detailBottom.downloadButton.setBackground(this.progressDrawable);
        // First blurred background load; updateButtonState below loads iconGlitterBg again, with
        // the source chosen by material name.
        Glide.with(this)
                .load(material.getBigImg())
                .placeholder(R.drawable.drawable_image_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(new BlurTransformation(25, 0.1f), new CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade(100)).into(vb.iconGlitterBg);

        vb.cancelButton.setOnClickListener(new CancelDetailListener(this));
        vb.okButton.setOnClickListener(new ConfirmDetailListener(this));
        GlitterAdjustView glitterAdjust = vb.glitterAdjust;
        // The panel is seeded from the surface's current preview settings, one field per control.
        PreviewWallpaperInfo previewWallpaperInfo = vb.glSurface.getPreviewWallpaperInfo();
        glitterAdjust.textureEnabled = previewWallpaperInfo.useTexture;
        glitterAdjust.autoDetectEnabled = previewWallpaperInfo.autoDetect;
        glitterAdjust.invertEnabled = previewWallpaperInfo.invert;
        glitterAdjust.sizeValue = previewWallpaperInfo.sizeProgress;
        glitterAdjust.densityValue = previewWallpaperInfo.countProgress;
        glitterAdjust.speedValue = previewWallpaperInfo.speedProgress;
        glitterAdjust.use3dEnabled = previewWallpaperInfo.use3d;
        // keep a copy of the initial values
        glitterAdjust.textureSaved = glitterAdjust.textureEnabled;
        glitterAdjust.invertSaved = glitterAdjust.invertEnabled;
        glitterAdjust.autoDetectSaved = glitterAdjust.autoDetectEnabled;
        glitterAdjust.sizeSaved = glitterAdjust.sizeValue;
        glitterAdjust.densitySaved = glitterAdjust.densityValue;
        glitterAdjust.speedSaved = glitterAdjust.speedValue;
        glitterAdjust.use3dSaved = glitterAdjust.use3dEnabled;
        // The widgets are set from the seeded fields so that the panel displays the starting
        // state.
        glitterAdjust.toggleBinding.btnUse3d.setSelected(glitterAdjust.use3dEnabled);
        glitterAdjust.toggleBinding.texture.setChecked(glitterAdjust.textureEnabled);
        glitterAdjust.toggleBinding.invert.setChecked(glitterAdjust.invertEnabled);
        glitterAdjust.toggleBinding.autoDetect.setChecked(glitterAdjust.autoDetectEnabled);
        glitterAdjust.speedBinding.seekbarProgress.setProgress(glitterAdjust.speedValue);
        glitterAdjust.sizeBinding.seekbarProgress.setProgress(glitterAdjust.sizeValue);
        glitterAdjust.densityBinding.seekbarProgress.setProgress(glitterAdjust.densityValue);
        glitterAdjust.adjustBinding.speed.performClick();
        // changed is reset after the widgets are filled and the speed control is clicked, so the
        // panel starts unchanged whatever those calls set. The listener is attached only after
        // this setup, so GlitterAdjustListenerImpl sees none of it.
        glitterAdjust.changed = false;
        vb.glitterAdjust.setListener(new GlitterAdjustListenerImpl(this));

        updateButtonState();
        // The download starts by itself only when the material is neither stored nor in progress,
        // so reopening the screen during a running download does not start a second one.
        if (!DownloadManager.isDownloaded(material)
                && !DownloadManager.isDownloading(material)) {
            DownloadManager.startDownload(material);
        }
    }

    /**
     * Refreshes both background images and the preview surface as well as the button. A material
     * named "Add_Wallpaper" takes its picture from AppSettings instead of getBigImg, cached on
     * disk but not in memory, and sends it blurred and centre-cropped into iconGlitterBg and
     * unblurred into bgImage. The button then follows three states: downloaded shows apply at
     * level 10000, downloading keeps the current level, and otherwise it shows the gradient label
     * at level 0.
     */
    public final void updateButtonState() {
        //更新背景
        if ("Add_Wallpaper".equals(material.getName())) {
            Glide.with(this)
                    .load(AppSettings.SettingsHolder.INSTANCE.getAddWallpaperImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.drawable_image_place_holder)
                    .transform(new BlurTransformation(25, 0.1f), new CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(100)).into(vb.iconGlitterBg);
            Glide.with(this)
                    .load(AppSettings.SettingsHolder.INSTANCE.getAddWallpaperImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.drawable_image_place_holder)
                    .transition(DrawableTransitionOptions.withCrossFade(100)).into(vb.bgImage);
        } else {
            // Other materials use their big image for both views, with Glide's default cache
            // settings.
            Glide.with(this)
                    .load(material.getBigImg())
                    .placeholder(R.drawable.drawable_image_place_holder)
                    .transform(new BlurTransformation(25, 0.1f), new CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(100)).into(vb.iconGlitterBg);
            Glide.with(this)
                    .load(material.getBigImg())
                    .placeholder(R.drawable.drawable_image_place_holder)
                    .transition(DrawableTransitionOptions.withCrossFade(100)).into(vb.bgImage);
        }

        // The surface gets the material and refresh(true) on every state redraw, including after a
        // download finishes.
        vb.glSurface.setMaterial(material);
        vb.glSurface.refresh(true);
        if (DownloadManager.isDownloaded(material)) {
            vb.detailBottom.downloadButton.setText(R.string.apply);
            progressDrawable.setLevel(10000);
        } else if (DownloadManager.isDownloading(material)) {
            vb.detailBottom.downloadButton.setText(R.string.downloading);
        } else {
            progressDrawable.setLevel(0);
            vb.detailBottom.downloadButton.setText(buttonText);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is redirected to the cancel button without calling super, so a back press does
        // exactly what tapping cancel does and the default back handling never runs.
        vb.cancelButton.performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorMonitor != null) {
            sensorMonitor.stop();
            sensorMonitor = null;
        }
        // The surface is released after the sensor is stopped, since onSensorChanged writes into
        // it.
        vb.glSurface.release();
        // Destroyed without finish (a configuration change), it still leaves the listener list.
        DownloadManager.Holder.INSTANCE.listeners.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loading indicator is hidden on pause; onResume redraws with refresh(false) rather
        // than the refresh(true) used on state changes.
        vb.glSurface.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        vb.glSurface.refresh(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sensor listening follows visibility: started in onStart, paused in onStop and dropped in
        // onDestroy.
        if (sensorMonitor != null) {
            sensorMonitor.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sensorMonitor != null) {
            sensorMonitor.stop();
        }
    }

    @NonNull
    @Override
    public ActivityWallpaperGlitterDetailNoanimBinding createViewBinding() {
        return ActivityWallpaperGlitterDetailNoanimBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onDownloadProgress(String materialUrl, int progress) {
        // Progress maps to level by a factor of 100, so 42 gives level 4200 and the text "42%";
        // events for other URLs are ignored.
        if (material != null && material.getMaterialUrl().equals(materialUrl)) {
            progressDrawable.setLevel(progress * 100);
            vb.detailBottom.downloadButton.setText(String.format("%d%%", progress));
        }
    }

    @Override
    public void onDownloadFailed(String materialUrl) {
        // Failure and success both just redraw from the current download state; events arriving
        // after destruction are dropped.
        if (!isDestroyed()) {
            if (material != null && material.getMaterialUrl().equals(materialUrl)) {
                updateButtonState();
            }
        }
    }

    @Override
    public void onDownloadSuccess(String materialUrl) {
        if (!isDestroyed()) {
            if (material != null && material.getMaterialUrl().equals(materialUrl)) {
                updateButtonState();
            }
        }
    }

    @Override
    public String getPageName() {
        return "open_wallpaper_glitter";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        vb.glSurface.setSensorEvent(event);
    }
}
