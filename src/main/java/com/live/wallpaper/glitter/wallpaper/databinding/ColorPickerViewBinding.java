/*
 * Binds the color picker layout: a color plate, hue and alpha images with their cursors, and old,
 * new and overlay swatch views. inflate creates the layout and passes its root to bind. bind looks
 * up ten required children in a fixed order and casts the root for the rest. All of them are
 * stored, so a caller can drive the picker through these fields.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.views.colorview.ColorPlateView;
import com.live.wallpaper.rington.maker.R;

public final class ColorPickerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView alphaCursor;

  @NonNull
  public final ImageView colorArrow;

  @NonNull
  public final ColorPlateView colorPlate;

  /**
   * The same object as rootView, since bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout pickerLayout;

  @NonNull
  public final ImageView hueCursor;

  @NonNull
  public final ImageView imgAlphaBottom;

  /**
   * Looked up from img_hue; the id and field names differ.
   */
  @NonNull
  public final ImageView hueImage;

  @NonNull
  public final ImageView plateCursor;

  /**
   * The three swatch views are typed as plain View, so any view type with these ids passes.
   */
  @NonNull
  public final View newColorView;

  @NonNull
  public final View oldColorView;

  @NonNull
  public final View overlayView;

  /**
   * Stores every argument. pickerLayout and rootView arrive as the same RelativeLayout, so changes
   * through either field affect one view.
   */
  public ColorPickerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alphaCursor,
      @NonNull ImageView colorArrow, @NonNull ColorPlateView colorPlate,
      @NonNull RelativeLayout pickerLayout, @NonNull ImageView hueCursor,
      @NonNull ImageView imgAlphaBottom, @NonNull ImageView hueImage, @NonNull ImageView plateCursor,
      @NonNull View newColorView, @NonNull View oldColorView, @NonNull View overlayView) {
    this.rootView = rootView;
    this.alphaCursor = alphaCursor;
    this.colorArrow = colorArrow;
    this.colorPlate = colorPlate;
    this.pickerLayout = pickerLayout;
    this.hueCursor = hueCursor;
    this.imgAlphaBottom = imgAlphaBottom;
    this.hueImage = hueImage;
    this.plateCursor = plateCursor;
    this.newColorView = newColorView;
    this.oldColorView = oldColorView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true requires a non-null parent
    // because the view is added separately.
    View root = inflater.inflate(R.layout.color_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break carries the first missing child's id out of the
    // block.
    missingId: {
      id = R.id.alpha_Cursor;
      ImageView alphaCursor = rootView.findViewById(id);
      if (alphaCursor == null) {
        break missingId;
      }

      id = R.id.color_arrow;
      ImageView colorArrow = rootView.findViewById(id);
      if (colorArrow == null) {
        break missingId;
      }

      id = R.id.color_plate;
      ColorPlateView colorPlate = rootView.findViewById(id);
      if (colorPlate == null) {
        break missingId;
      }

      // A cast instead of a lookup, so it cannot break; if the root is not a RelativeLayout it
      // throws ClassCastException before hue_cursor and the later children are checked.
      RelativeLayout pickerLayout = (RelativeLayout) rootView;

      id = R.id.hue_cursor;
      ImageView hueCursor = rootView.findViewById(id);
      if (hueCursor == null) {
        break missingId;
      }

      id = R.id.img_alpha_bottom;
      ImageView imgAlphaBottom = rootView.findViewById(id);
      if (imgAlphaBottom == null) {
        break missingId;
      }

      id = R.id.img_hue;
      ImageView hueImage = rootView.findViewById(id);
      if (hueImage == null) {
        break missingId;
      }

      id = R.id.plate_cursor;
      ImageView plateCursor = rootView.findViewById(id);
      if (plateCursor == null) {
        break missingId;
      }

      id = R.id.view_new_color;
      View newColorView = rootView.findViewById(id);
      if (newColorView == null) {
        break missingId;
      }

      id = R.id.view_old_color;
      View oldColorView = rootView.findViewById(id);
      if (oldColorView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      // The root is cast again here; by this point the cast above has already succeeded.
      return new ColorPickerViewBinding((RelativeLayout) rootView, alphaCursor, colorArrow,
          colorPlate, pickerLayout, hueCursor, imgAlphaBottom, hueImage, plateCursor, newColorView,
          oldColorView, overlayView);
    }
    // Builds the message from the id of the failed lookup, e.g. a missing view_overlay is reported
    // by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
