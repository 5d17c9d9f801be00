/*
 * Shows a download screen for one wallpaper material handed over through the static
 * pendingMaterial, with a live preview and one button whose background also shows progress.
 * initView takes the material, registers the activity in the shared DownloadManager listener list
 * and clicks the button at once. The onDownload callbacks keep only events whose URL matches the
 * material, then repaint the button through the progress level or updateButtonState. For types 1
 * and 2 a SensorMonitor feeds sensor events into the preview and is started and stopped with the
 * activity's visibility.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.SensorEvent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.base.view.util.DpUtils;
import app.download.DownloadManager;
import app.ui.click.DownloadClickListener;
import app.ui.click.DownloadCloseClickListener;
import com.live.wallpaper.glitter.core.util.ActivityActions;
import app.util.DownloadTaskManager;
import com.live.wallpaper.glitter.core.util.GradientTextUtils;
import com.live.wallpaper.glitter.core.widget.glitter.sensor.SensorMonitor;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDownloadBinding;
import com.live.wallpaper.rington.maker.R;

public class WallpaperDownloadActivity extends BaseActivity<ActivityWallpaperDownloadBinding> implements DownloadTaskManager.DownloadListener, SensorMonitor.SensorListener {
    /**
     * Static hand-off slot: the caller sets it before starting the activity and initView reads and
     * clears it, so each value serves one launch only.
     */
    public static WallPaperMaterial pendingMaterial;

    public SensorMonitor sensorMonitor;
    public WallPaperMaterial material;
    /**
     * Layered button background whose level, from 0 to 10000, is the download progress drawn on
     * the button.
     */
    public Drawable progressDrawable;
    /**
     * Gradient download label, kept so updateButtonState can restore it when no download is
     * running.
     */
    public SpannableStringBuilder buttonText;

    @Override
    public void initData() {
        // Only materials of type 1 or 2 get a sensor monitor; for the rest sensorMonitor stays
        // null and the lifecycle methods skip it.
        if (material != null) {
            if (material.getType() == 1 || material.getType() == 2) {
                sensorMonitor = new SensorMonitor(getApplicationContext(), this, 60);
            }
        }
    }

    @Override
    public void releaseListeners() {
        // Leaves the DownloadManager singleton's listener list before base cleanup, so later
        // download events no longer reach this activity.
        DownloadManager.Holder.INSTANCE.listeners.remove(this);
        super.releaseListeners();
    }

    @Override
    public void initView() {
        ActivityActions.setStatusBarVisible(this, false);
        ActivityActions.setNavigationBarVisible(this, false);
        ActivityActions.setStatusBarColor(this, Color.TRANSPARENT);
        ActivityActions.applyTopInset(vb.topBar.getRoot());
        ActivityActions.applyBottomInset(vb.detailBottom.getRoot());
        // The slot is cleared right after reading so a later launch cannot pick up a stale
        // material; with nothing handed over, the screen shows a toast and closes.
        material = pendingMaterial;
        pendingMaterial = null;
        if (material == null) {
            ToastUtils.showShort("Data Empty");
            finish();
            return;
        }
        vb.topBar.leftIcon.setImageResource(R.drawable.icon_detail_top_back);
        vb.topBar.leftIcon.setOnClickListener(new DownloadCloseClickListener(this));
        vb.topBar.title.setText(R.string.download);
        DownloadManager downloadManager = DownloadManager.Holder.INSTANCE;
        // The contains check prevents a duplicate entry, which would deliver every callback twice.
        if (!downloadManager.listeners.contains(this)) {
            downloadManager.listeners.add(this);
        }
        vb.detailBottom.downloadButton.setOnClickListener(new DownloadClickListener(this));
        int downloadStartColor = getResources().getColor(R.color.gradient_btn_color0);
        int downloadEndColor = getResources().getColor(R.color.gradient_btn_color1);
        int strokeColor = getResources().getColor(R.color.black_trans_50);
        String downloadText = getResources().getString(R.string.download);
        int buttonWidth = DpUtils.viewWidth(vb.detailBottom.downloadButton);
        buttonText = GradientTextUtils.createGradient(downloadText, new int[]{downloadStartColor, downloadEndColor}, null, 0);
        // Built from the button's current width, a 30 dp corner size, a 1 dp stroke and the
        // gradient colours; the progress layer is stacked above it in the LayerDrawable.
        Drawable buttonBackground = ActivityActions.createButtonBackground(DpUtils.dp(30.0F), DpUtils.dp(1.0F), buttonWidth, downloadStartColor, downloadEndColor, strokeColor);
        Drawable clipDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_clip_progress, null);
        this.progressDrawable = new LayerDrawable(new Drawable[]{buttonBackground, clipDrawable});
        vb.detailBottom.downloadButton.setBackground(this.progressDrawable);
        updateButtonState();
        // Clicking the button in code runs its DownloadClickListener as soon as the screen opens,
        // without a user tap.
        vb.detailBottom.downloadButton.performClick();
        vb.detailBottom.glitterButton.setVisibility(View.GONE);
        vb.detailBottom.colorButton.setVisibility(View.GONE);
    }

    /**
     * Re-binds the preview, then sets the button from the download state. Downloaded shows apply
     * at level 10000. Downloading shows the downloading text and leaves the level where the last
     * progress callback put it. Otherwise the level is 0 with the gradient label.
     */
    public final void updateButtonState() {
        vb.previewView.setMaterial(material);
        vb.previewView.refresh(true);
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

    public final void setResultAndFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorMonitor != null) {
            sensorMonitor.stop();
            sensorMonitor = null;
        }
        // The sensor is stopped and dropped before the preview is released, since onSensorChanged
        // writes into the preview.
        vb.previewView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        vb.previewView.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        vb.previewView.refresh(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sensor runs only between onStart and onStop; onStop pauses it without discarding the
        // monitor.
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
    public ActivityWallpaperDownloadBinding createViewBinding() {
        return ActivityWallpaperDownloadBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onDownloadProgress(String materialUrl, int progress) {
        // Progress maps to level by a factor of 100, so 37 gives level 3700 and the text "37%";
        // events for other URLs are ignored.
        if (material != null && material.getMaterialUrl().equals(materialUrl)) {
            progressDrawable.setLevel(progress * 100);
            vb.detailBottom.downloadButton.setText(String.format("%d%%", progress));
        }
    }

    @Override
    public void onDownloadFailed(String materialUrl) {
        // Callbacks arriving after destruction are dropped; a failure just redraws the button from
        // the current download state.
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
                // Type 5 shows a toast and closes once downloaded; any other type stays open and
                // the button switches to its downloaded state.
                if (material.getType() == 5) {
                    Toast.makeText(this, "Download Success !", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    updateButtonState();
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "open_wallpaper_download";
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        vb.previewView.setSensorEvent(event);
    }
}
