/*
 * Shows the manager's daily gift by recording it on the fragment and loading its small image twice
 * with Glide: sharp into the gift image and blurred into the background.
 */
package app.gift.ui;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;
import com.live.wallpaper.rington.maker.R;

public final class GiftImageObserver implements Observer<WallPaperMaterial> {
    public final GiftHomeFragment fragment;

    public GiftImageObserver(GiftHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WallPaperMaterial material) {
        // Stored even when null, so the fragment's pending gift is cleared when no daily gift
        // exists; GiftListUpdateObserver reads it to choose the empty-state text.
        fragment.pendingGift = material;
        if (material != null) {
            Glide.with(fragment)
                    .load(material.getSmallImg())
                    .placeholder(R.drawable.drawable_daily_gift_place_holder1)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(fragment.vb.giftImg);

            // The background load uses its own placeholder and a radius-25 blur at the default 0.5
            // down-sampling; both loads cross-fade over 300 ms.
            Glide.with(fragment)
                    .load(material.getSmallImg())
                    .placeholder(R.drawable.drawable_daily_gift_place_holder2)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .transform(new BlurTransformation(25))
                    .into(fragment.vb.giftBg);
        }
    }
}
