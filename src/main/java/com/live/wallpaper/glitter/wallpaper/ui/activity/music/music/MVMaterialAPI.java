package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicResponse;

import j.d0.f_2;
import j.d0.k;
import j.d_2;

/**
 * The Cache-Control max-age of 604800 seconds is 7 days (7 × 24 × 3600).
 */
public interface MVMaterialAPI {
    //音乐
    @f_2("V1/MagicVideoPlus/getGroupAudioNew?statue=2")
    @k("Cache-Control: public, max-age=604800")
    d_2<MVMusicResponse> getMusicNet();
}
