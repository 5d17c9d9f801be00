package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;

/**
 * Reward dialog of a download; nothing opens it.
 */
public final class DownloadRewardDialog {

    /**
     * Hands the base builder a null activity and sets no content.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        protected Builder() {
            super(null);
        }
    }
}
