/*
 * Composite colour picker: it inflates its layout, keeps the current colour as an HSV float triple
 * plus a separate 0..255 alpha, and turns drags on a vertical hue strip and a saturation/value
 * plate into new values. Each touch handler clamps the touch point to its view, writes into the
 * shared hsv array, moves the matching cursor through its layout method, repaints the new-colour
 * swatch from getColor and passes the same ARGB value to the listener. Hue changes are also pushed
 * to the plate so it redraws for that hue. The cursor layout methods read measured sizes, so they
 * place cursors correctly only after layout.
 */
package com.live.wallpaper.glitter.wallpaper.views.colorview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.base.common.shared.ui.widget.GlobalLayoutHook;

import com.live.wallpaper.glitter.wallpaper.databinding.ColorPickerViewBinding;
import com.live.wallpaper.rington.maker.R;

public class ColorPickerView extends FrameLayout {

	public static final int DEFAULT_STATE = 0;

	public boolean alphaEnabled = false;

	/**
	 * Alpha byte, 0..255, kept apart from hsv; getColor puts it into the top eight bits.
	 */
	public int alpha;

	/**
	 * Hue in 0..360, saturation and value in 0..1, as Color.colorToHSV and Color.HSVToColor use
	 * them; shared by the touch handlers, the layout methods and getColor.
	 */
	public final float[] hsv = new float[3];

	public ColorPickerViewBinding binding;

	public ColorPickerListener listener;

	public ColorPickerView(@NonNull Context context) {
		this(context, null);
	}

	public ColorPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		binding = ColorPickerViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
		// Starts from the theme's primary colour: its hue, saturation and value fill hsv, its
		// alpha byte goes to alpha, and both swatches show it until the first touch.
		int color = getResources().getColor(R.color.colorPrimary);
		Color.colorToHSV(color, hsv);
		alpha = Color.alpha(color);
		binding.colorPlate.setHue(getColorHue());
		binding.oldColorView.setBackgroundColor(color);
		binding.newColorView.setBackgroundColor(color);
		alphaEnabled = false;
		binding.hueCursor.setVisibility(GONE);
		binding.overlayView.setVisibility(GONE);
		binding.alphaCursor.setVisibility(GONE);

		// Maps y on the hue strip to a hue of 360 at the top down to 0 at the bottom; example: a
		// strip 300 px high touched at y = 100 gives 360 − 1.2 × 100 = 240. Returning true for
		// DOWN, MOVE and UP keeps the rest of the gesture coming to this listener.
		final OnTouchListener hueTouchListener = (view, event) -> {
			boolean update = false;
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE
					|| event.getAction() == MotionEvent.ACTION_UP) {
				float y = event.getY();
				if (y < 0.f)
					y = 0.f;
				// Example: with a 300 px strip, y clamps to 299.999, giving a hue of about 0.0012,
				// so layoutHueThumb still puts the arrow at the bottom.
				if (y > binding.hueImage.getMeasuredHeight()) {
					y = binding.hueImage.getMeasuredHeight() - 0.001f;    // to avoid jumping the
					// cursor from bottom to top.
				}
				float hue = 360.f - 360.f / binding.hueImage.getMeasuredHeight() * y;
				// y = 0 gives 360, the same hue as 0; folding it to 0 keeps hue below 360, and
				// layoutHueThumb then draws the arrow at the top.
				if (hue == 360.f) hue = 0.f;
				setColorHue(hue);
				binding.colorPlate.setHue(hue);
				// update view
				layoutHueThumb();
				binding.newColorView.setBackgroundColor(getColor());
				if (listener != null) {
					listener.onColorChanged(getColor());
				}
				// The overlay gradient starts with the opaque current colour, so it has to be
				// rebuilt after each hue change.
				updateAlphaGradient();
				update = true;
			}
			return update;
		};

		binding.hueImage.setOnTouchListener(hueTouchListener);

		if (alphaEnabled) {
			final OnTouchListener alphaTouchListener = (view, event) -> {
				boolean update = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_MOVE
						|| event.getAction() == MotionEvent.ACTION_UP) {
					float y = event.getY();
					if (y < 0.f)
						y = 0.f;
					if (y > binding.hueImage.getMeasuredHeight()) {
						y = binding.hueImage.getMeasuredHeight() - 0.001f;
						// to avoid jumping the cursor from bottom to top.
					}
					// Alpha runs from 255 at the top to 0 at the bottom; example: 200 px high, y =
					// 50 gives round(255 − 1.275 × 50) = 191.
					int a = Math.round(255.f - 255.f / binding.hueCursor.getMeasuredHeight() * y);
					setAlpha(a);
					// update view
					layoutAlphaThumb();
					// Clears the top byte of getColor and puts the new alpha there, e.g. a = 0x80
					// over 0xFF336699 gives 0x80336699.
					int c = getColor() & 0x00ffffff;
					binding.newColorView.setBackgroundColor(a << 24 | c);
					if (listener != null) {
						listener.onColorChanged(getColor());
					}
					update = true;
				}
				return update;
			};

			binding.hueCursor.setOnTouchListener(alphaTouchListener);
		}

		final OnTouchListener plateTouchListener = (view, event) -> {
			boolean update = false;
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE
					|| event.getAction() == MotionEvent.ACTION_UP) {
				// Saturation grows with x and value falls with y; example: a 200 × 100 plate
				// touched at (50, 25) gives saturation 0.25 and value 0.75.
				float x = event.getX();
				float y = event.getY();
				// Clamping to the plate's bounds keeps the point on the plate when the finger
				// slides past an edge.
				if (x < 0.f) x = 0.f;
				if (x > binding.colorPlate.getMeasuredWidth())
					x = binding.colorPlate.getMeasuredWidth();
				if (y < 0.f) y = 0.f;
				if (y > binding.colorPlate.getMeasuredHeight()) {
					y = binding.colorPlate.getMeasuredHeight();
				}
				// these 2 quantities must be in the range 0..1
				setColorSat(1.f / binding.colorPlate.getMeasuredWidth() * x);
				setColorVal(1.f - 1.f / binding.colorPlate.getMeasuredHeight() * y);
				// update view
				layoutSatValThumb();
				binding.newColorView.setBackgroundColor(getColor());
				if (listener != null) {
					listener.onColorChanged(getColor());
				}
				update = true;
			}
			return update;
		};

		binding.colorPlate.setOnTouchListener(plateTouchListener);
		final View rootLayout = binding.rootView;
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHook(this, rootLayout));
	}

	/**
	 * Color.HSVToColor yields an opaque colour; masking off its alpha byte and OR-ing in alpha <<
	 * 24 gives the ARGB value, e.g. alpha 128 makes 0x80RRGGBB.
	 */
	private int getColor() {
		return (alpha << 24) | (Color.HSVToColor(hsv) & 0x00ffffff);
	}

	private float getColorHue() {
		return hsv[0];
	}

	private float getColorSat() {
		return hsv[1];
	}

	private float getColorVal() {
		return hsv[2];
	}

	/**
	 * Returns the picker's 0..255 alpha rather than a 0..1 view opacity; layoutAlphaThumb divides
	 * it by 255.
	 */
	@Override
	public float getAlpha() {
		return alpha;
	}

	public void setListener(ColorPickerListener listener) {
		this.listener = listener;
	}

	private void setAlpha(int newAlpha) {
		alpha = newAlpha;
	}

	private void setColorHue(float hue) {
		hsv[0] = hue;
	}

	private void setColorSat(float sat) {
		hsv[1] = sat;
	}

	private void setColorVal(float val) {
		hsv[2] = val;
	}

	public final void layoutAlphaThumb() {
		// Distance from the strip's top: 0 at alpha 255 and the full height at alpha 0; example:
		// 200 px and alpha 128 give 200 − 100.4 = 99.6.
		float dh = (binding.hueCursor.getMeasuredHeight() - ((getAlpha() * binding.hueCursor.getMeasuredHeight()) / 255f));
		RelativeLayout.LayoutParams sliderLp = (RelativeLayout.LayoutParams) binding.alphaCursor
				.getLayoutParams();

		//noinspection SuspiciousNameCombination
		double dXSl = Math.floor(binding.alphaCursor.getMeasuredWidth() / 3);
		double dYSl = Math.floor(binding.alphaCursor.getMeasuredHeight() / 2);
		// Margins are measured inside pickerLayout's padding, so the padding is taken off the
		// child's left and top positions.
		sliderLp.leftMargin = (int) (binding.hueCursor.getLeft() - dXSl - binding.pickerLayout.getPaddingLeft());
		sliderLp.topMargin = (int) (binding.hueCursor.getTop() + dh - dYSl - binding.pickerLayout.getPaddingTop());
		binding.alphaCursor.setLayoutParams(sliderLp);
	}

	public final void layoutHueThumb() {
		// Inverse of the hue touch mapping: a 300 px strip and hue 240 give 300 − 200 = 100, the y
		// that produced that hue.
		float dh = binding.hueImage.getMeasuredHeight() - (getColorHue() * binding.hueImage.getMeasuredHeight() / 360.f);
		// Hue 0 would put the arrow at the bottom; it is drawn at the top instead, where a touch
		// at y = 0, folded from 360, left it.
		if (dh == binding.hueImage.getMeasuredHeight()) dh = 0.f;
		RelativeLayout.LayoutParams sliderLp = (RelativeLayout.LayoutParams) binding.colorArrow
				.getLayoutParams();

		//noinspection SuspiciousNameCombination
		double dXSl = Math.floor(binding.colorArrow.getMeasuredWidth() / 3);
		double dYSl = Math.floor(binding.colorArrow.getMeasuredHeight() / 2);
		// The arrow sits a third of its width left of the strip and is centred vertically on dh.
		sliderLp.leftMargin = (int) (binding.hueImage.getLeft() - dXSl - binding.pickerLayout.getPaddingLeft());
		sliderLp.topMargin = (int) (binding.hueImage.getTop() + dh - dYSl - binding.pickerLayout
				.getPaddingTop());
		binding.colorArrow.setLayoutParams(sliderLp);
	}

	public final void layoutSatValThumb() {
		// Inverse of the plate touch mapping: saturation 0.25 on a 200 px plate gives dx 50 and
		// value 0.75 on 100 px gives dy 25; the cursor is then centred on that point by half its
		// size.
		float dx = getColorSat() * binding.colorPlate.getMeasuredWidth();
		float dy = (1.f - getColorVal()) * binding.colorPlate.getMeasuredHeight();
		RelativeLayout.LayoutParams plateLp = (RelativeLayout.LayoutParams) binding.plateCursor.getLayoutParams();
		double dXPl = Math.floor(binding.plateCursor.getMeasuredWidth() / 2);
		double dYPl = Math.floor(binding.plateCursor.getMeasuredHeight() / 2);

		plateLp.leftMargin = (int) (binding.colorPlate.getLeft() + dx - dXPl - binding.pickerLayout
				.getPaddingLeft());
		plateLp.topMargin = (int) (binding.colorPlate.getTop() + dy - dYPl - binding.pickerLayout
				.getPaddingTop());
		binding.plateCursor.setLayoutParams(plateLp);
	}

	public final void updateAlphaGradient() {
		// The top stop is the opaque current colour and the bottom stop is fully transparent, so
		// the overlay fades the colour out downwards; the alpha field plays no part here.
		GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
		int[] colors = new int[]{
				Color.HSVToColor(hsv),
				0x00000000
		};

		GradientDrawable gradient = new GradientDrawable(orientation, colors);
		binding.overlayView.setBackgroundDrawable(gradient);
	}

	/**
	 * Told of every colour picked.
	 */
	public interface ColorPickerListener {
		/**
		 * The value is the full ARGB colour, with the picker's alpha in the top byte.
		 */
		void onColorChanged(int color);
	}
}
