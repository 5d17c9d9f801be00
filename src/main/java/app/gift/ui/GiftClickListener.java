/*
 * Handles the gift claim button: it resets the fragment's selected position and asks GiftManager
 * whether a claim is open.
 */
package app.gift.ui;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

import java.util.HashMap;
import java.util.Map;

public final class GiftClickListener implements View.OnClickListener {
    public final GiftHomeFragment fragment;

    public GiftClickListener(GiftHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.currentPosition = 0;
        // A positive value is a next-claim time and 0 means the gift can be claimed now, and both
        // call receiveGift; -1 (the daily limit) and -2 (uninitialized) do nothing.
        long remain = fragment.giftViewModel.giftManager.getRemainingMillis();
        if (remain > 0) {
            fragment.receiveGift();
        } else if (remain == 0) {
            fragment.receiveGift();
            Map<String, String> data = new HashMap<>();
            data.put("by_btn", "by_btn");
        }
    }
}
