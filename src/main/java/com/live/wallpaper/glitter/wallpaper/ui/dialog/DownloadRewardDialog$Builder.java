package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;

/**
 * Hands the base builder a null activity and sets no content.
 */
public final class DownloadRewardDialog$Builder extends BaseDialog.Builder<DownloadRewardDialog$Builder> {

    protected DownloadRewardDialog$Builder() {
        super((FragmentActivity) null);
    }
}
