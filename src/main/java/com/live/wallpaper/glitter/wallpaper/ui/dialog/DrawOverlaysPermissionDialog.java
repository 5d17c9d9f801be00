/*
 * Builds a dialog whose title shows a localized lock-screen string in a two-colour gradient and
 * whose button hands the builder to an overlay-permission click listener. All set-up runs in the
 * constructor, so a caller only creates and shows it.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.glitter.core.util.GradientTextUtils;
import app.wallpaper.dialog.permission.OverlayPermissionClickListener;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogRequestDrawOverlaysPermissionBinding;
import com.live.wallpaper.rington.maker.R;

/**
 * Asks for the draw-over-other-apps permission that the live lock screen needs.
 */
public final class DrawOverlaysPermissionDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final DialogRequestDrawOverlaysPermissionBinding binding;

        public Builder(FragmentActivity activity) {
            super(activity);
            // Inflating against a throwaway FrameLayout with attachToRoot false gives the root
            // layout params without adding it to any parent.
            binding = DialogRequestDrawOverlaysPermissionBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
            this.setContentView(binding.getRoot());

            this.animStyle = R.style.IOSAnimStyle;

            // If the dialog already exists, its window gets the same animation style at once; a
            // null window is skipped.
            if (this.isCreated()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.IOSAnimStyle);
                }
            }


            int color0 = this.getContext().getColor(R.color.gradient_btn_color0);
            int color1 = this.getContext().getColor(R.color.gradient_btn_color1);

            String title = this.getContext().getString(R.string.lock_screen);
            binding.dialogTitle.setText(GradientTextUtils.createGradient(title, new int[]{color0, color1}, null, 0));

            // The click listener is given this builder itself rather than the activity.
            binding.dialogBtn.setOnClickListener(new OverlayPermissionClickListener(this));
        }

        @Override
        public BaseDialog create() {
            return super.create();

        }
    }
}
