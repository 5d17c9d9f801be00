/*
 * Passes each loading flag unchanged to the gift adapter's setDatesVisible, once per LiveData
 * change.
 */
package app.gift.ui;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

public final class GiftLoadingObserver implements Observer<Boolean> {
    public final GiftHomeFragment fragment;

    public GiftLoadingObserver(GiftHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isLoading) {
        fragment.adapter.setDatesVisible(isLoading);
    }
}
