/*
 * Retrofit endpoint that fetches the music list; the Cache-Control header lets an HTTP cache reuse
 * the response for up to seven days.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface MVMaterialAPI {
    //音乐
    @GET("V1/MagicVideoPlus/getGroupAudioNew?statue=2")
    @Headers("Cache-Control: public, max-age=604800")
    Call<MVMusicResponse> getMusicNet();
}
