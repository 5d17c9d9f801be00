/*
 * Pages through the tracks of one group handed over in static fields, plays the current page's
 * track with a single MediaPlayer and shows whether that track is downloading, missing or stored.
 * Every page change and every download event runs showTrack again. showTrack reads the ViewPager's
 * current item and the file on disk to choose between the progress ring, the download icon and the
 * "Set as" text. The music list must fill musicGroupBean, musicPosition and musicType before
 * starting the screen, since initView reads them at once. mediaPlayer and playView together mark
 * which page is playing, and stopMusic clears both before another track starts and when the screen
 * stops.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.click.AlarmToneToastRunnable;
import app.ui.click.MusicEntityInsertRunnable;
import app.ui.click.MusicPreparedListener;
import app.ui.click.MusicToneCallbackImpl;
import app.ui.click.NotificationToneToastRunnable;
import app.ui.click.RingtoneSetToastRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMusiccheckBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.ItemMusicpagerBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicStore;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.AppExecutor;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MultipleTaskUtil;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.TaskCallback;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicGroupBean;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.MusicSettingChooserDialog;
import com.live.wallpaper.rington.maker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The track screen: pages through the group a music row was opened from (set in the statics
 * below before the start), plays and pauses the current track, downloads it into the music store,
 * opens the cutter on it, shares it and sets it as ringtone, notification or alarm.
 */
public class MusicCheckActivity extends BaseActivity<ActivityMusiccheckBinding> implements View.OnClickListener {

    /**
     * The group, the track to open and its kind (1 = "Local" device audio, 2 = server), written
     * by the music list before it starts this screen.
     */
    public static MVMusicGroupBean musicGroupBean;
    /**
     * Index into the group's conf list of the page to open; initView jumps there without
     * animation.
     */
    public static int musicPosition;
    /**
     * When 1, every track counts as local whatever its own flag says, so paths are device paths
     * and downloads are skipped.
     */
    public static int musicType;

    /**
     * One player for the whole screen, null while nothing is loaded; it is released rather than
     * stopped, so each new track gets a fresh instance.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Main-looper handler, so progressRunnable touches views on the UI thread; down() also uses it
     * to defer showTrack.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the current page's play button in step with the player while it plays.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked on each run, so a pause or a released player ends the loop; it reschedules
            // itself every 100 ms only while playing.
            boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
            if (playView != null) playView.setSelected(playing);
            if (playing) handler.postDelayed(this, 100);
        }
    };

    /**
     * Created in initView; gives the download directory and runs the save tasks.
     */
    private MusicStore musicStore;
    /**
     * The play button of the page whose track mediaPlayer holds; togglePlay compares buttons, not
     * beans, to choose between pause and a new track.
     */
    private ImageView playView;

    @NonNull
    @Override
    public ActivityMusiccheckBinding createViewBinding() {
        return ActivityMusiccheckBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Must exist before showTrack runs below, because getStorePath and configCallback read it.
        musicStore = new MusicStore(this);
        binding.overImage.setOnClickListener(this);
        binding.downloadButton.setOnClickListener(this);
        binding.applyText.setOnClickListener(this);
        binding.cutImage.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
        // The adapter uses the same list that currentBean indexes, so page positions and bean
        // positions match.
        binding.viewPager.setAdapter(new MusicPagerAdapter(musicGroupBean.getConf()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Sliding away from a page silences its track before the new page is drawn.
                stopMusic();
                showTrack();
            }
        });
        binding.viewPager.setCurrentItem(musicPosition, false);
        // When musicPosition is 0 no page change is reported, so this call draws the first page.
        showTrack();
    }

    private MVMusicBean currentBean() {
        // Follows the ViewPager's current item, so handlers act on the visible page rather than on
        // musicPosition.
        return musicGroupBean.getConf().get(binding.viewPager.getCurrentItem());
    }

    /**
     * Background, badge and download button of the current track: the download icon, the progress
     * ring while its task runs, or "Set as" once the file is there.
     */
    private void showTrack() {
        MVMusicBean bean = currentBean();
        Glide.with(this).load(bean.getIconFileName())
                .apply(new RequestOptions().placeholder(R.drawable.none).error(R.drawable.none))
                .into(binding.bgImage);
        // An is_paid of 1 shows the badge; any other value hides it.
        binding.vipFlag.setVisibility(bean.getIs_paid() == 1 ? View.VISIBLE : View.GONE);
        // Local tracks have no download, so they are never looked up in the task list.
        boolean downloading = !isLocal(bean) && MultipleTaskUtil.getInstance().isTaskDownloading(bean.getMusicNetUrl());
        // For a local track this checks the device file itself.
        boolean exists = new File(getStorePath(bean)).exists();
        // Exactly one of the three shows: the ring while downloading, the download icon when
        // neither downloading nor stored, and "Set as" when stored and idle.
        binding.progressView.setVisibility(downloading ? View.VISIBLE : View.GONE);
        binding.itemIndicator.setVisibility(!downloading && !exists ? View.VISIBLE : View.GONE);
        binding.applyText.setVisibility(!downloading && exists ? View.VISIBLE : View.GONE);
        // Reattaches taskCallback to a running task, for example after swiping back to a page
        // whose download started earlier, so its progress reaches the ring again.
        if (downloading) musicStore.configCallback(taskCallback, bean.getMusicNetUrl());
    }

    private boolean isLocal(MVMusicBean bean) {
        // The screen-wide type 1 overrides the bean's flag.
        return musicType == 1 || bean.isLocal();
    }

    /**
     * The track's file: the device path of local audio, else name.mp3 in the music store.
     */
    public String getStorePath(MVMusicBean bean) {
        // For local audio the url field holds the device path.
        if (isLocal(bean)) return bean.getMusicNetUrl();
        // The directory string is joined with no separator added: a directory "/x/music/" and name
        // "Song" give "/x/music/Song.mp3".
        return musicStore.getDirStorePath() + bean.getName() + ".mp3";
    }

    @Override
    public void onClick(View v) {
        MVMusicBean bean = currentBean();
        int id = v.getId();
        if (id == R.id.over) {
            finish();
        } else if (id == R.id.btn_download) {
            // Taps are ignored for local tracks, stored tracks and tracks whose download is
            // running, so one url never gets a second task from here.
            if (isLocal(bean) || new File(getStorePath(bean)).exists()
                    || MultipleTaskUtil.getInstance().isTaskDownloading(bean.getMusicNetUrl())) {
                return;
            }
            // Start, progress, end and failure of the task reach taskCallback.
            musicStore.save(bean.getMaterial(), taskCallback, this);
        } else if (id == R.id.ma_txt_apply) {
            MusicSettingChooserDialog.Builder builder = new MusicSettingChooserDialog.Builder(this);
            // The chooser's callback gets the stored path; the button is only visible once the
            // file exists (see showTrack).
            builder.setListener(new MusicToneCallbackImpl(this, getStorePath(bean)));
            builder.show();
        } else if (id == R.id.cut) {
            // Playback ends here before the cutter opens on the same file path.
            stopMusic();
            Intent intent = new Intent(this, ClippingActivity.class);
            intent.putExtra("path", getStorePath(bean));
            startActivity(intent);
        } else if (id == R.id.share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("audio/*");
            // Sends the track's file as a stream under an audio mime type, through the system
            // chooser.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getStorePath(bean))));
            startActivity(Intent.createChooser(share, "Share to"));
        }
    }

    /**
     * Follows the download of the current track; its end writes the track's database row.
     */
    private final TaskCallback taskCallback = new TaskCallback() {
        @Override
        public void start() {
            showTrack();
        }

        @Override
        public void progress(int current, int total) {
            // Progress is current / total as a float fraction: 512 of 2048 gives 0.25, a quarter
            // ring.
            binding.progressView.setProgress(current / (float) total);
        }

        @Override
        public void down() {
            // Writes the row on the background pool, off the main thread.
            AppExecutor.getExecutor().execute(new MusicEntityInsertRunnable(MusicCheckActivity.this));
            // The task counts as downloading until this call returns, so the page is shown again
            // after it.
            handler.post(MusicCheckActivity.this::showTrack);
        }

        @Override
        public void failed() {
            Toast.makeText(MusicCheckActivity.this, "error", Toast.LENGTH_SHORT).show();
            // Draws the page again from the task list and the disk.
            showTrack();
        }
    };

    /**
     * A second tap on the playing track pauses it; any other tap plays that page's track.
     */
    private void togglePlay(MVMusicBean bean, ImageView play) {
        // An existing player and the same button mean the same track, so it toggles without
        // reloading.
        if (mediaPlayer != null && play == playView) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                play.setSelected(false);
            } else {
                mediaPlayer.start();
                // Restarts the loop that keeps the button selected.
                handler.post(progressRunnable);
            }
            return;
        }
        // Any other track is released before this one loads.
        stopMusic();
        // Records the new page's button first, so a later switch or stop clears it.
        playView = play;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(bean.getMusicNetUrl());
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
            // prepareAsync returns at once; what happens when the player is ready is up to
            // MusicPreparedListener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures are only logged; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    private void stopMusic() {
        // The pending tick is removed first, so it cannot select the button again after the reset.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling it makes togglePlay treat the next tap as a new track.
            mediaPlayer = null;
        }
        if (playView != null) playView.setSelected(false);
        playView = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen, including for the cutter, ends playback.
        stopMusic();
    }

    /**
     * One page per bean, holding only its icon and play button; badge, download and apply controls
     * live on the activity and follow the current item.
     */
    public class MusicPagerAdapter extends PagerAdapter {
        private final List<MVMusicBean> data;

        public MusicPagerAdapter(List<MVMusicBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's object is its root view itself.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final MVMusicBean bean = data.get(position);
            final ItemMusicpagerBinding page = ItemMusicpagerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            Glide.with(container.getContext()).load(bean.getIconFileName())
                    .apply(new RequestOptions().placeholder(R.drawable.none).error(R.drawable.none))
                    .into(page.icon);
            page.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bean and button are captured per page, so each play button plays its own
                    // track.
                    togglePlay(bean, page.play);
                }
            });
            // The root is added to the container before it is returned, as PagerAdapter expects
            // from instantiateItem.
            container.addView(page.getRoot());
            return page.getRoot();
        }
    }

    /**
     * API 29+: copies the track into the shared audio collection (Ringtones, Notifications or
     * Alarms) on a worker thread and makes that row the default tone of the type.
     */
    public void setRingtoneScoped(final Activity activity, String path, final Context context, final int type, final String newName) {
        final File source = new File(path);
        // Checked on the calling thread, so this error toast shows at once.
        if (!source.exists()) {
            Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
            return;
        }
        // The copy and the database work run on the background pool; toasts go back through
        // runOnUiThread.
        AppExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName);
                values.put(MediaStore.MediaColumns.TITLE, newName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                // The folder follows the type: alarm gives Alarms, notification gives
                // Notifications, and any other type gives Ringtones.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, type == RingtoneManager.TYPE_ALARM ? Environment.DIRECTORY_ALARMS
                        : type == RingtoneManager.TYPE_NOTIFICATION ? Environment.DIRECTORY_NOTIFICATIONS : Environment.DIRECTORY_RINGTONES);
                // For the three known types exactly one flag is true; for any other type all three
                // are false while the folder falls back to Ringtones.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
                values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
                Uri uri = null;
                try {
                    // A null row from insert, or any exception during insert or copy, leaves uri
                    // null, so the error branch below runs.
                    uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                    // try-with-resources closes both streams before the default is set; the copy
                    // moves 4 KB at a time.
                    try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(uri)) {
                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = null;
                }
                if (uri == null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                // Still on the worker thread; the new row becomes the system default for the type.
                RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
                // A confirmation toast matches the type; other types set the default with no
                // toast.
                if (type == RingtoneManager.TYPE_RINGTONE) {
                    activity.runOnUiThread(new RingtoneSetToastRunnable(context));
                } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
                    activity.runOnUiThread(new NotificationToneToastRunnable(context));
                } else if (type == RingtoneManager.TYPE_ALARM) {
                    activity.runOnUiThread(new AlarmToneToastRunnable(context));
                }
            }
        });
    }

    /**
     * Before API 29: the same procedure as the result screen's, on the file's own path.
     */
    public static void setRingtoneLegacy(Context context, int type, String path, String newName) {
        // Delegates with the arguments reordered and nothing changed.
        ShareActivity.setAsRingtone(context, type, path, newName);
    }
}
