/*
 * Tests the screen that lists downloaded music from the music database. Before each test the
 * database instance is closed, the music folder emptied, and one track written as a 3-byte file
 * plus a matching row inserted off the main thread; after each test the database is closed again.
 * One test deletes the row through the confirmation dialog, then checks the file, the row, the
 * list and the empty view. The other reopens the database and checks that the row persisted.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicStore;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicTesting;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;
import com.live.wallpaper.rington.maker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

/**
 * The history of downloaded music: the rows of the music database ("appmaterial").
 */
@RunWith(RobolectricTestRunner.class)
public class MVMusicHistoryActivityTest {

    private Context context;
    private File mp3;

    /** A downloaded track as the app leaves it: its file in the store and its database row. */
    @Before
    public void downloaded() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Closing first makes the insert below open a fresh database instance.
        MVDBInstance.getInstance(context).dispose();
        MusicTesting.clearStore();
        mp3 = new File(MusicStore.DIR + "/music/Moonlight.mp3");
        // Any bytes will do; the tests only check whether the file exists.
        Files.write(mp3.toPath(), new byte[]{1, 2, 3});
        MVMusicEntity row = new MVMusicEntity();
        row.uid = "c01";
        row.name = "Moonlight";
        row.path = mp3.getAbsolutePath();
        row.netPath = "http://127.0.0.1/music/audio/c01.wav";
        // Room refuses queries on the main thread, so the insert runs on another thread and get
        // waits for it.
        CompletableFuture.runAsync(() -> MVDBInstance.getInstance(context).getDb().musicDao().insertAll(row)).get();
    }

    @After
    public void close() {
        MVDBInstance.getInstance(context).dispose();
    }

    /**
     * Returns the list and hands the activity back through out[0], since a method can return only
     * one value.
     */
    private RecyclerView openHistory(Activity[] out) throws Exception {
        Activity activity = Robolectric.buildActivity(MVMusicHistoryActivity.class).setup().get();
        out[0] = activity;
        RecyclerView list = activity.findViewById(R.id.base_list);
        // The rows load in the background; waiting until the adapter is set and a child is laid
        // out makes getChildAt(0) usable.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void deleteRemovesTheRowAndItsFile() throws Exception {
        Activity[] activity = new Activity[1];
        RecyclerView list = openHistory(activity);
        View row = list.getChildAt(0);
        assertEquals("Moonlight", ((TextView) row.findViewById(R.id.downloaded_i_name)).getText().toString());

        row.findViewById(R.id.downloaded_i_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("sure to delete?", ((TextView) dialog.findViewById(R.id.d_text_msg)).getText().toString());
        // Confirming must delete both the file and the row; the wait covers both because they
        // finish in the background.
        dialog.findViewById(R.id.d_d_yes).performClick();
        waitFor(() -> !mp3.exists() && MusicTesting.entities(context).isEmpty());
        assertFalse(mp3.exists());
        assertTrue(MusicTesting.entities(context).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // With no rows left, the empty view shows.
        assertEquals(View.VISIBLE, activity[0].findViewById(R.id.base_none).getVisibility());

        activity[0].findViewById(R.id.music_history_back).performClick();
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void databaseKeepsItsRowsAcrossReopening() throws Exception {
        // Closing the instance makes the next open read the database again, so the row seen must
        // have been stored rather than held by the old instance.
        MVDBInstance.getInstance(context).dispose();
        RecyclerView list = openHistory(new Activity[1]);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("c01", MusicTesting.entities(context).get(0).uid);
    }
}
