package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.rington.maker.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.stub.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MusicFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
    }

    @Test
    public void listsLocalAudioThenServerGroups() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicTesting.FakeMediaStore.install(activity.getCacheDir()).addAudio("/sdcard/Music/mine.mp3", "Mine", 185400L);
        MusicFragment fragment = new MusicFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = activity.findViewById(R.id.music_tab);
        MusicTesting.waitFor(() -> tabs.getTabCount() >= 3);
        assertEquals(3, tabs.getTabCount());
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) names[i] = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.music_g_name)).getText().toString();
        assertEquals("Local,Classic,Pop", String.join(",", names));
        ViewPager pager = activity.findViewById(R.id.music_pager);
        assertEquals(1, pager.getCurrentItem());
    }
}
