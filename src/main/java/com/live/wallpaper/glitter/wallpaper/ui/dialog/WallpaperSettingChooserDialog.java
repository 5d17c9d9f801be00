/*
 * Shows a chooser with home screen, lock screen, both and cancel rows and reports the choice
 * through an OverlayPermissionCallback. The mapping is home screen to onConfirm, lock screen to
 * onSkip and both to onCancel; cancel reports nothing.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.util.ActivityActions;
import app.wallpaper.dialog.permission.OverlayPermissionCallback;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogWallpaperSettingChooserBinding;
import com.live.wallpaper.rington.maker.R;

/**
 * Asks where the wallpaper goes: home screen, lock screen or both.
 */
public final class WallpaperSettingChooserDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {
        public final DialogWallpaperSettingChooserBinding binding;
        public OverlayPermissionCallback listener;

        public Builder(FragmentActivity activity) {
            super(activity);
            binding = DialogWallpaperSettingChooserBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
            setContentView(binding.getRoot());
            ActivityActions.setupCancelButton(binding.dialogCancel);
            binding.lockScreen.setOnClickListener(this);
            binding.homeScreen.setOnClickListener(this);
            binding.homeLockScreen.setOnClickListener(this);
            // This call decides how dialogCancel handles clicks, since a view keeps a single click
            // listener.
            binding.dialogCancel.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, every row only closes the dialog.
            if (listener != null) {
                if (v.getId() == R.id.home_screen) {
                    listener.onConfirm();
                } else if (v.getId() == R.id.lock_screen) {
                    listener.onSkip();
                } else if (v.getId() == R.id.home_lock_screen) {
                    listener.onCancel();
                }
            }
            // Runs after every click, whether a choice was reported or not.
            dismiss();
        }




        /**
         * Can be set or replaced any time before a tap; onClick reads the field when the row is
         * clicked.
         */
        public void setListener(OverlayPermissionCallback listener) {
            this.listener = listener;
        }


    }
}
