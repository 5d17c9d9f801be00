/*
 * Wraps view_crop around one bitmap: the same bitmap goes to the croppable image and to a
 * background image, and the two overlay buttons report through one listener. The listener must be
 * set before a button is tapped, since both click handlers call it with no null check. Accept
 * passes nothing on while there is no picture or laid-out frame.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.live.wallpaper.glitter.wallpaper.databinding.ViewCropBinding;
import com.live.wallpaper.rington.maker.R;

/**
 * Crop screen for one picture (view_crop): the picture with its crop frame, a back button that
 * cancels and an accept button that hands on the framed part.
 */
public class MCCropView extends RelativeLayout {

    public interface OnResultBmpListener {
        void onCancel();

        void onResultBitmap(Bitmap bitmap);
    }

    public final MCCropImageView cropImage;
    public OnResultBmpListener resultListener;

    public MCCropView(Context context, Bitmap bitmap) {
        super(context);
        // Fills the layout it is added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewCropBinding binding = ViewCropBinding.inflate(LayoutInflater.from(context), this, true);
        View root = binding.getRoot();
        cropImage = root.findViewById(R.id.img_display);
        cropImage.setImageBitmap(bitmap);
        ((ImageView) root.findViewById(R.id.img_display_bg)).setImageBitmap(bitmap);
        root.findViewById(R.id.overlayBack).setOnClickListener(v -> resultListener.onCancel());
        root.findViewById(R.id.overlayAccept).setOnClickListener(v -> {
            Bitmap result = cropImage.getCroppedBitmap();
            // A null crop (no picture or an empty frame) makes the tap do nothing.
            if (result != null) {
                resultListener.onResultBitmap(result);
            }
        });
    }

    public void setOnResultBmpListener(OnResultBmpListener listener) {
        this.resultListener = listener;
    }
}
