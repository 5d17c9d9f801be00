/*
 * Shows the music-history layout and makes its back view finish the activity, returning the user
 * to the previous screen.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.live.wallpaper.rington.maker.R;

/**
 * MV 音乐 history
 */

public class MVMusicHistoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain music_history_back, or findViewById returns null and the next
        // line throws.
        setContentView(R.layout.activity_history_music_mv);

        findViewById(R.id.music_history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
