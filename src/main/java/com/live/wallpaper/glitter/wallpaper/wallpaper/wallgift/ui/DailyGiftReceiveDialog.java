/*
 * Holds a gift-received dialog builder whose click handler reacts only to the view with id
 * dialog_btn.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.rington.maker.R;

public final class DailyGiftReceiveDialog {

    /**
     * 礼物领取通知dialog
     */
    public static class DailyGiftReceiveDialogBuilder extends BaseDialog.Builder<DailyGiftReceiveDialogBuilder> implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn) {
                throw null;
            }
        }

        /**
         * Protected, so only this class's package and subclasses can create the builder.
         */
        protected DailyGiftReceiveDialogBuilder() {
            super(null);
        }
    }
}
