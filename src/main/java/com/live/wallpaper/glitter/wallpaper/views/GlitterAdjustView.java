/*
 * A settings panel for the glitter effect. It inflates a tab bar with a tool container and builds
 * four tool panels: size, density and speed sliders plus a toggle panel. Each tab, slider, button
 * and checkbox gets a listener object that is handed this view. Each setting lives in a public
 * field with a saved copy, and both start at the same defaults, next to a changed flag, so code
 * holding this view can read and compare them. reset empties the tool container and unselects all
 * four tabs, and setListener stores the callback that receives onAdjustChanged.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.widget.TextureCheckedListener;
import app.widget.SpeedTabClickListener;
import app.widget.SizeSliderListener;
import app.widget.ToggleTabClickListener;
import app.widget.InvertCheckedListener;
import app.widget.SizeTabClickListener;
import app.widget.DensitySliderListener;
import app.widget.AutoDetectCheckedListener;
import app.widget.DensityTabClickListener;
import app.widget.SpeedSliderListener;
import app.widget.ToggleSelectionClickListener;

import com.live.wallpaper.glitter.wallpaper.databinding.LayoutGlitterAdjustBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutGlitterProgressBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutGlitterToggleBinding;

public class GlitterAdjustView extends FrameLayout {

    /**
     * Receives onAdjustChanged; it is null until setListener is called.
     */
    public GlitterAdjustListener listener;

    public boolean autoDetectEnabled = true;
    public boolean textureEnabled = false;
    public boolean invertEnabled = false;
    public boolean use3dEnabled = true;

    public int sizeValue = 50;
    public int densityValue = 50;
    public int speedValue = 50;

    /**
     * Saved counterparts of the current fields above, initialised to the same defaults: true,
     * false, false, 50, 50, 50 and true.
     */
    public boolean autoDetectSaved = true;
    public boolean textureSaved = false;
    public boolean invertSaved = false;

    public int sizeSaved = 50;
    public int densitySaved = 50;
    public int speedSaved = 50;

    public boolean use3dSaved = true;
    public boolean changed = false;

    public LayoutGlitterAdjustBinding adjustBinding;


    public LayoutGlitterProgressBinding sizeBinding;
    public LayoutGlitterProgressBinding densityBinding;
    public LayoutGlitterProgressBinding speedBinding;
    public LayoutGlitterToggleBinding toggleBinding;

    /**
     * Removing every child of toolsContainer takes away whichever tool panel was shown; the panels
     * themselves stay in their bindings and can be added again.
     */
    public final void reset() {
        adjustBinding.toolsContainer.removeAllViews();
        adjustBinding.toggle.setSelected(false);
        adjustBinding.density.setSelected(false);
        adjustBinding.speed.setSelected(false);
        adjustBinding.size.setSelected(false);
    }

    public GlitterAdjustView(@NonNull Context context) {
        this(context, null);
    }


    public GlitterAdjustView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one-argument and two-argument constructors chain here with a null attribute set and
     * defStyleAttr 0.
     */
    public GlitterAdjustView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adjustBinding = LayoutGlitterAdjustBinding.inflate(LayoutInflater.from(getContext()), this, true);

        adjustBinding.density.setOnClickListener(new DensityTabClickListener(this));
        adjustBinding.toggle.setOnClickListener(new ToggleTabClickListener(this));

        adjustBinding.speed.setOnClickListener(new SpeedTabClickListener(this));
        adjustBinding.size.setOnClickListener(new SizeTabClickListener(this));

        // The tool panels are inflated with toolsContainer only as layout parent and are not
        // attached, so none shows until something adds it to the container.
        sizeBinding = LayoutGlitterProgressBinding.inflate(LayoutInflater.from(getContext()), adjustBinding.toolsContainer, false);
        sizeBinding.title.setText("Glitter Size");
        sizeBinding.seekbarProgress.setOnSeekBarChangeListener(new SizeSliderListener(this));

        densityBinding = LayoutGlitterProgressBinding.inflate(LayoutInflater.from(getContext()), adjustBinding.toolsContainer, false);
        densityBinding.title.setText("Glitter Density");
        densityBinding.seekbarProgress.setOnSeekBarChangeListener(new DensitySliderListener(this));

        speedBinding = LayoutGlitterProgressBinding.inflate(LayoutInflater.from(getContext()), adjustBinding.toolsContainer, false);
        speedBinding.seekbarProgress.setOnSeekBarChangeListener(new SpeedSliderListener(this));
        speedBinding.title.setText("Glitter Speed");

        toggleBinding = LayoutGlitterToggleBinding.inflate(LayoutInflater.from(getContext()), adjustBinding.toolsContainer, false);
        toggleBinding.btnUse3d.setOnClickListener(new ToggleSelectionClickListener(this));
        toggleBinding.autoDetect.setOnCheckedChangeListener(new AutoDetectCheckedListener(this));
        toggleBinding.texture.setOnCheckedChangeListener(new TextureCheckedListener(this));
        toggleBinding.invert.setOnCheckedChangeListener(new InvertCheckedListener(this));
    }


    public void setListener(GlitterAdjustListener listener) {
        this.listener = listener;
    }


    /**
     * The callback carries no arguments; the receiver reads the new values from this view's public
     * fields.
     */
    public interface GlitterAdjustListener {
        void onAdjustChanged();
    }
}
