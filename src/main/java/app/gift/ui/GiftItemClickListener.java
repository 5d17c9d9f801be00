/*
 * Handles taps on the gift list: it records the tapped gift and its position on the fragment and
 * then opens it, setting the fields first so openGiftWallpaper can read them.
 */
package app.gift.ui;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

import app.wallpaper.adapter.click.ItemSelectListener;

public final class GiftItemClickListener implements ItemSelectListener<WallPaperMaterial> {
    public final GiftHomeFragment fragment;

    public GiftItemClickListener(GiftHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, WallPaperMaterial item) {
        fragment.currentGift = item;
        fragment.currentPosition = position;
        fragment.openGiftWallpaper();
    }
}
