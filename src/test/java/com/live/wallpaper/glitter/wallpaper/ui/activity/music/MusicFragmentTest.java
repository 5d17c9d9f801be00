/*
 * Tests the Ringtone tab hosted in a plain AppCompatActivity, built by MusicTesting.openTab with
 * one local audio row and the content server's music groups. Each test reads the ViewPager's list
 * pages, the search panel and the play bar by view id. Tests pump the main looper or poll with
 * waitFor while background loading, player preparation and downloads finish, and check the music
 * database through MusicTesting.entities. Every MediaPlayer the app creates is collected so its
 * state and data source can be checked; the database and activity are shut down after each test.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.ui.activity.ClippingActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVDBInstance;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMaterialAPI;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicFragment;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicHistoryActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicSearch;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.NetManager;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicResponse;
import com.live.wallpaper.rington.maker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.stub.ContentServer;
import retrofit2.Response;

/**
 * The Ringtone tab: MusicFragment with its MVMusicFragment child on the stub content server.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicFragmentTest {

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * Filled in creation order by the create listener openTab installs, so the last entry is the
     * player made by the latest tap.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void openTab() throws Exception {
        controller = MusicTesting.openTab(players);
        activity = controller.get();
    }

    @After
    public void close() {
        // Closes the database instance before the activity goes, so the next test's openTab starts
        // from a fresh one.
        MVDBInstance.getInstance(activity).dispose();
        controller.pause().stop().destroy();
    }

    private RecyclerView page(String firstTrack) {
        return MusicTesting.page(activity, firstTrack);
    }

    /**
     * Works only for rows that have a laid-out view holder; a position off screen gives a null
     * holder and a NullPointerException.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsLocalAudioThenServerGroupsAndOpensHistory() {
        TabLayout tabs = activity.findViewById(R.id.music_tab);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.music_g_name)).getText()).append(',');
        }
        // Local audio comes first, then the server's groups in the order served.
        assertEquals("Local,Classic,Pop,", names.toString());
        // The pager opens on index 1, the first server group, not on Local.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.music_pager)).getCurrentItem());
        RecyclerView local = page("Mine");
        // The local track's 185400 ms is 185 whole seconds, which is 3 minutes 5 seconds, shown as
        // "03:05" with the 0.4 s dropped.
        assertEquals("03:05", text(local, 0, R.id.mtv_info));
        RecyclerView classic = page("Moonlight");
        assertEquals(3, classic.getAdapter().getItemCount());
        assertEquals("Morning Bell", text(classic, 1, R.id.mtv_title));
        assertEquals("00:02", text(classic, 1, R.id.mtv_info));

        activity.findViewById(R.id.music_history).performClick();
        assertEquals(MVMusicHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playButtonPlaysAndStopsTheTrack() throws Exception {
        RecyclerView classic = page("Moonlight");
        View play = classic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ma_music_play);
        play.performClick();
        // Lets the preparation and start posted on the main looper run before the player is
        // inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MediaPlayer player = players.get(players.size() - 1);
        // start() is called here for the server's base address; the track's audio must come from
        // its c01.wav path.
        assertEquals(DataSource.toDataSource(ContentServer.start() + "/music/audio/c01.wav"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(play.isSelected());

        // A second tap on the same button stops playback and clears the selected state.
        play.performClick();
        assertFalse(player.isPlaying());
        assertFalse(play.isSelected());
    }

    @Test
    public void secondTapPausesThePlayerWithoutReleasingIt() throws Exception {
        View play = page("Moonlight").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ma_music_play);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = players.get(players.size() - 1);
        // as on a device: a call that the player's state does not allow fails
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        play.performClick();
        // The player must end up PAUSED, not stopped or released.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
    }

    @Test
    public void playingShowsThePlayBarWithTheTrackLength() throws Exception {
        View control = activity.findViewById(R.id.music_control);
        page("Moonlight").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ma_music_play).performClick();
        // Advances 100 ms so the play bar's first update runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, control.getVisibility());
        assertEquals("Moonlight", ((TextView) control.findViewById(R.id.op_bar_title)).getText().toString());
        assertEquals("00:00", ((TextView) control.findViewById(R.id.music_start_time_view)).getText().toString());
        // The end time is the 1000 ms that every player reports through the media info provider
        // openTab sets.
        assertEquals("00:01", ((TextView) control.findViewById(R.id.music_end_time_view)).getText().toString());
    }

    @Test
    public void draggingAHandleOfAClipViewWithoutSetPositionsKeepsTheOtherHandle() {
        // A clip view with no setPositions call, laid out 1000 px wide and drawn once before
        // touching, as it would be on screen.
        MVMusicClipView clip = new MVMusicClipView(activity);
        float[] range = {-1, -1};
        clip.setListener((l, r, touchUp) -> {
            range[0] = l;
            range[1] = r;
        });
        clip.layout(0, 0, 1000, 100);
        clip.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
        // Pressing at x 995 grabs the right handle; moving to 600 should pull the right edge past
        // the middle while the left edge stays at 0.
        clip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 995, 50, 0));
        clip.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 600, 50, 0));
        assertEquals(0f, range[0], 0f);
        assertTrue(range[1] > 0.5f);
    }

    @Test
    public void searchFindsDownloadsSavesAndApplies() throws Exception {
        EditText edit = activity.findViewById(R.id.music_edit_et);
        MVMusicSearch search = activity.findViewById(R.id.music_search);
        RecyclerView results = (RecyclerView) search.getChildAt(0);
        // The query is upper case, so getting exactly one result, Moonlight, shows the match
        // ignores case.
        edit.setText("MOON");
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, search.getVisibility());
        // While results show, the network list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.music_net).getVisibility());
        assertEquals("Moonlight", text(results, 0, R.id.mtv_title));

        // Tapping a result downloads it; the wait covers both the file and its database row.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        File mp3 = new File(MusicStore.DIR + "/music/Moonlight.mp3");
        waitFor(() -> mp3.exists() && !entities().isEmpty());
        // the stub serves "Moonlight" as a 1 s, 8 kHz, 16-bit mono WAV
        assertEquals(44 + 16000, mp3.length());
        // The temporary download file must be gone once the track is saved.
        assertFalse(new File(MusicStore.DIR + "/music/Moonlight.tmp").exists());
        MVMusicEntity row = entities().get(0);
        assertEquals("c01", row.uid);
        assertEquals(mp3.getAbsolutePath(), row.path);

        // The apply button appears only after the download finishes.
        waitFor(() -> results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ma_txt_apply).getVisibility() == View.VISIBLE);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ma_txt_apply).performClick();
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClippingActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(mp3.getAbsolutePath(), cut.getStringExtra("path"));
        // Opening the clipper leaves the tab's activity running.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.music_back).performClick();
        assertEquals(View.GONE, search.getVisibility());
        // Leaving search hides it and empties the query.
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void searchDownloadSavesItsOwnTrackAfterTheListChanged() throws Exception {
        EditText edit = activity.findViewById(R.id.music_edit_et);
        MVMusicSearch search = activity.findViewById(R.id.music_search);
        RecyclerView results = (RecyclerView) search.getChildAt(0);
        edit.setText("Morning");
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // another search puts Moonlight in that row before the download ends
        search.setMusic(Collections.singletonList(((MVMusicFragment.MusicAdapter) page("Moonlight").getAdapter()).data.get(0)));
        File mp3 = new File(MusicStore.DIR + "/music/Morning Bell.mp3");
        waitFor(() -> mp3.exists() && !entities().isEmpty());
        MVMusicEntity row = entities().get(0);
        assertEquals("c02", row.uid);
        assertEquals(mp3.getAbsolutePath(), row.path);
    }

    private List<MVMusicEntity> entities() {
        return MusicTesting.entities(activity);
    }

    @Test
    public void secondGroupRequestIsServedFromTheCache() throws Exception {
        // Uses the app's own Retrofit client so its HTTP cache is in play; the first call fills
        // the cache.
        MVMaterialAPI api = NetManager.getInstance(activity).stickerRetrofit().create(MVMaterialAPI.class);
        api.getMusicNet().execute();
        Response<MVMusicResponse> again = api.getMusicNet().execute();
        // The second response comes only from the cache, with no network response, and still holds
        // both groups.
        assertNotNull(again.raw().cacheResponse());
        assertNull(again.raw().networkResponse());
        assertEquals(2, again.body().getData().size());
    }
}
