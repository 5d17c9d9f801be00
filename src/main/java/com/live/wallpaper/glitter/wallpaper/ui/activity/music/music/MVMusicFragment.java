/*
 * Lists audio tracks in tabs, one page per group, and lets the user preview, open or apply a
 * track. onViewCreated queries MediaStore on an executor into a "Local" group, then netData
 * fetches remote groups, sorts them and appends them, and viewConfig builds the tabs and a
 * ViewPager whose pages are RecyclerViews over each group's tracks. A single MediaPlayer plays one
 * preview at a time, looping within a window that musicRunnable keeps between lScale and rScale
 * fractions of the duration, which range() sets from the clip view. Apply sends a path to
 * ClippingActivity, and a search thread filters every group's track names by the newest queued
 * text. EventBus is registered in onCreate and unregistered in onDestroy, and events either apply
 * a search result or refresh the attached pages.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.ui.activity.ClippingActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MusicCheckActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVCircularProgressView;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVMusicClipView;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicStore;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVBaseBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicGroupBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicResponse;
import com.live.wallpaper.rington.maker.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

public class MVMusicFragment extends MVBaseFragment<MVMusicBean> implements ViewPager.OnPageChangeListener, MVIMaterialPager, MVMusicClipView.Listener {
    /**
     * Milliseconds, compared against musicDuration in showPlayView in rhythm mode: for a 100000 ms
     * track the clip view gets 25000 / 100000 = 0.25 as its third handle argument.
     */
    public static final int MAX_RHYTHM_DURATION = 25000;
    /**
     * Columns requested from MediaStore; onViewCreated reads back only DATA, TITLE and DURATION.
     */
    public static final String[] MUSIC_PROJECTION = new String[] {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.DURATION};

    /**
     * Wrapped around the quoted query on both sides so the whole-string match in matches()
     * succeeds when the query appears anywhere in a name.
     */
    private final String REGULAR_PART = ".*";

    /**
     * Every group shown: filled by the background MediaStore task and by the network response, and
     * iterated by the search thread, so a copy-on-write list lets those reads go on while it
     * changes.
     */
    private List<MVMusicGroupBean> musicData = new CopyOnWriteArrayList<>();

    private ConstraintLayout parentView;
    private ViewPager pagerView;
    private TabLayout tabLayout;
    private View musicNoneView;
    private View musicNet;
    private MVMusicClipView clipView;

    private SeekBar musicSeekBar;
    private View playView;

    /**
     * Start and end of the preview window as fractions of musicDuration, 0 to 1; range() updates
     * them and musicRunnable and the seek bar read them.
     */
    private float lScale = 0;
    private float rScale = 1.0f;

    private View textContainer;
    private TextView time1, time2;
    /**
     * Set through setRhythm; showPlayView reads it to choose whether the clip view gets the
     * MAX_RHYTHM_DURATION ratio.
     */
    private boolean rhythm = false;

    public MVMusicFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = getContext();

        // Emptied so a recreated view does not add the Local and remote groups a second time.
        musicData.clear();

        // Without a context the MediaStore query cannot run, so only network groups are loaded.
        if(context==null){
            netData();
        }else {

            // The content query and the row loop run off the main thread.
            AppExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Cursor cursor = null;
                    try {
                        // All external audio, ordered by file path descending.
                        cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MUSIC_PROJECTION, null, null, MediaStore.Audio.Media.DATA + " DESC");
                        // The Local group exists only when the query returned at least one row;
                        // its name "Local" is what the row click checks to set musicType 1.
                        if (cursor != null && cursor.getCount() > 0) {
                            MVMusicGroupBean mvMusicGroupBean = new MVMusicGroupBean();
                            mvMusicGroupBean.setId(-123);
                            mvMusicGroupBean.setSort_num(1);
                            mvMusicGroupBean.setName("Local");
                            mvMusicGroupBean.setIcon("file:///android_asset/music/my/music_icon.png");
                            List<MVMusicBean> conf = new CopyOnWriteArrayList<>();
                            mvMusicGroupBean.setConf(conf);
                            // The group is added before its rows, and conf is the same list the
                            // loop fills, so rows added later appear in the group already in
                            // musicData.
                            musicData.add(mvMusicGroupBean);
                            while (cursor.moveToNext()) {
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                                long dur = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                                MVMusicBean mvMusicBean = new MVMusicBean();
                                mvMusicBean.setLocal(true);
                                mvMusicBean.setG_id(mvMusicGroupBean.getId());
                                MVMusicMaterial mvMusicMaterial = new MVMusicMaterial();
                                mvMusicMaterial.setName(name);
                                mvMusicMaterial.setAlbum(path);
                                // The file path is stored as both album and data URL.
                                mvMusicMaterial.setData_url(path);
                                // The cast applies to dur before the division, so 215432 ms
                                // becomes 215 whole seconds; the adapter multiplies this back by
                                // 1000 for display.
                                mvMusicMaterial.setTime((int) dur / 1000);
                                mvMusicBean.setMaterial(mvMusicMaterial);
                                conf.add(mvMusicBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Whether the query succeeded, found nothing or threw, the cursor is
                        // closed and netData is posted to handler, so the network step always
                        // follows on the handler's thread.
                        if (cursor != null) cursor.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                netData();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fetches remote groups and then decides between list and empty view; every path, including
     * failing to build the API, falls back to whatever musicData already holds from the local
     * query.
     */
    private void netData() {
        MVMaterialAPI serverAPI = null;
        try {
            serverAPI = NetManager.getInstance(getContext()).stickerRetrofit().create(MVMaterialAPI.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (serverAPI == null) {
            if (musicData.size() > 0) {
                showList();
                viewConfig(musicData);
            } else showNone();
            return;
        }

        serverAPI.getMusicNet().enqueue(new Callback<MVMusicResponse>() {
            @Override
            public void onFailure(Call<MVMusicResponse> call, Throwable t) {
                if (musicData.size() > 0) {
                    showList();
                    viewConfig(musicData);
                } else showNone();
            }

            @Override
            public void onResponse(Call<MVMusicResponse> call, final Response<MVMusicResponse> response) {
                // The response is handled through the main thread executor, so the list change and
                // view setup happen in one place there.
                AppExecutor.MainThreadExecutor.instance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null) {
                            MVMusicResponse body = response.body();
                            if (body != null) {
                                if (body.getData() != null && body.getData().size() > 0) {
                                    List<MVMusicGroupBean> data = body.getData();
                                    // Sorted by the group type's natural order, then appended
                                    // after Local, so the Local group keeps index 0 when present.
                                    Collections.sort(data);
                                    musicData.addAll(data);
                                }
                            }
                        }

                        // The list shows if either source produced a group; the empty view appears
                        // only when both gave nothing.
                        if (musicData.size() > 0) {
                            showList();
                            viewConfig(musicData);
                        } else showNone();
                    }
                });

            }
        });
    }

    /**
     * Builds one custom tab per group, links tabs and pager in both directions, attaches the pager
     * adapter and picks the starting page.
     */
    private void viewConfig(List<MVMusicGroupBean> data) {


        // Nothing to build if there are no groups or the view was never inflated.
        if (data == null || data.size() <= 0 || pagerView == null)
            return;

        if (tabLayout != null) {
            // This listener moves the tab indicator when the pager swipes; the next one moves the
            // pager when a tab is tapped.
            TabLayout.TabLayoutOnPageChangeListener pagerChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
            pagerView.addOnPageChangeListener(pagerChangeListener);

            TabLayout.ViewPagerOnTabSelectedListener tabSelectListener = new TabLayout.ViewPagerOnTabSelectedListener(pagerView);
            tabLayout.addOnTabSelectedListener(tabSelectListener);


            for (int i = 0; i < data.size(); i++) {
                MVMusicGroupBean mvMusicGroupBean = data.get(i);
                final TabLayout.Tab tab = tabLayout.newTab();
                View view = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.layout_music_tab_mv, null);
                ImageView musicIcon = view.findViewById(R.id.music_g_icon);
                TextView musicName = view.findViewById(R.id.music_g_name);
                Context context = getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // If the activity is already destroyed the method stops here, leaving the
                    // remaining tabs and the pager adapter unset.
                    if (activity.isDestroyed()) return;
                }
                if (context != null) {
                    Glide.with(context).load(mvMusicGroupBean.getIcon()).into(musicIcon);
                }

                musicName.setText(mvMusicGroupBean.getName());
                tab.setCustomView(view);
                tabLayout.addTab(tab);
            }
            pagerView.setAdapter(new MusicPagerAdapter(data));
            pagerView.addOnPageChangeListener(MVMusicFragment.this);
            // The indicator is placed on the current page before the jump below; with two or more
            // groups the pager then opens at index 1, which is the first remote group when a Local
            // group came first.
            tabLayout.setScrollPosition(pagerView.getCurrentItem(), 0f, true);
            if (data.size() > 1) {
                pagerView.setCurrentItem(1);
            }
        }
    }

    /**
     * Rows for one group: data is the group's own conf list, so changes to that list show up on
     * the next bind. With a null group, data stays null and the count is 0.
     */
    public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {

        private MVMusicGroupBean mBean;
        public List<MVMusicBean> data;

        public MusicAdapter(MVMusicGroupBean mvMusicGroupBean) {
            if (mvMusicGroupBean != null) {
                this.mBean = mvMusicGroupBean;
                data = mBean.getConf();
            }
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MVMusicBean bean = data.get(position);
            if (bean == null) return;
            RequestOptions options = new RequestOptions().placeholder(R.drawable.none).error(R.drawable.none);
            // Glide refuses loads for a destroyed activity, so binding stops before the icon load.
            if(holder.itemView.getContext() instanceof Activity){
                Activity activity=(Activity)holder.itemView.getContext();
                if(activity.isDestroyed()){
                    return;
                }
            }
            Glide.with(holder.itemView.getContext())
                    .load(bean.getIconFileName())
                    .apply(options)
                    .into(holder.icon);
            holder.name.setText(bean.getName());
            // The material stores seconds, so it is multiplied by 1000 before formatting.
            holder.time.setText(MVUtils.getTimeString(bean.getMaterial().getTime() * 1000));

            // The returned path is unused here; for a remote track the call creates the store
            // directory as a side effect.
            getStorePath(bean);

            // Clears every play icon this adapter created and reselects the last tapped one, so
            // the selection follows recycled rows; before any play tap imageView is null and the
            // exception is swallowed.
            try {
                for (int i = 0; i < imageViewList.size(); i++) {
                    imageViewList.get(i).setSelected(false);
                }
                imageView.setSelected(true);
            } catch (Exception ex) {
            }
            // Remembers the latest bound row; extraStopMusic clears it.
            currentMusicProgress = holder;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lib_music_item_mv, parent, false));
        }

        /**
         * The last tapped play icon, and every play icon from holders this adapter has created,
         * collected in the Holder constructor.
         */
        private ImageView imageView;
        private List<ImageView> imageViewList = new ArrayList<>();

        public class Holder extends RecyclerView.ViewHolder {

            public MVCircularProgressView progressView;
            public MVCornerImageView icon;
            public TextView name, time, apply;
            public View download;
            public ImageView musicPlay;


            public Holder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.m_item_pan);
                name = itemView.findViewById(R.id.mtv_title);
                time = itemView.findViewById(R.id.mtv_info);
                apply = itemView.findViewById(R.id.ma_txt_apply);

                download = itemView.findViewById(R.id.ma_item_s_i);
                progressView = itemView.findViewById(R.id.ma_item_progress);

                musicPlay = itemView.findViewById(R.id.ma_music_play);

                imageViewList.add(musicPlay);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens MusicCheckActivity by writing the group, position and type into
                        // its static fields before starting it.
                        int position = getAdapterPosition();
                        if (data != null && position >= 0 && position < data.size()) {
                            Context context = getContext();
                            MVMusicGroupBean groupBean = MusicCheckActivity.musicGroupBean = mBean;
                            MusicCheckActivity.musicPosition = position;
                            int size = groupBean.getConf().size();
                            if (position > size) MusicCheckActivity.musicPosition = 1;

                            MVBaseBean mvBaseBean = MusicCheckActivity.musicGroupBean;
                            if (mvBaseBean != null) {
                                // Type 1 for the group named "Local", which is the MediaStore
                                // group, and 2 for remote groups.
                                MusicCheckActivity.musicType = mvBaseBean.getName().equals("Local") ? 1 : 2;
                                Intent intent = new Intent(context, MusicCheckActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    }
                });

                musicPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored so later binds can keep this icon selected.
                        imageView = musicPlay;
                        int position = getAdapterPosition();
                        if (data == null || position < 0 || position >= data.size()) return;
                        MVMusicBean musicBean = data.get(position);
                        if (musicBean == null) return;
                        String url = musicBean.getMusicNetUrl();
                        // The whole icon list is passed so playAudio can clear every other icon's
                        // selected state.
                        playAudio(url, musicBean.getName(), musicBean, musicPlay, imageViewList);
                    }
                });

                apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        if (data != null && position >= 0 && position < data.size()) {
                            MVMusicBean mvMusicBean = data.get(position);
                            musicApply(mvMusicBean);
                        }
                    }
                });
            }

            /**
             * Hooks for a download of this row: start swaps apply and download for the progress
             * ring, progress shows current over total as a fraction, and failed and down rebind
             * the row.
             */
            public TaskCallback taskCallback = new TaskCallback() {
                @Override
                public void start() {
                    if (progressView != null) progressView.setVisibility(View.VISIBLE);
                    if (apply != null) apply.setVisibility(View.GONE);
                    if (download != null) download.setVisibility(View.GONE);
                }

                @Override
                public void progress(int current, int total) {
                    if (progressView != null)
                        progressView.setProgress(current / (float) total);
                }

                @Override
                public void failed() {
                    notifyItemChanged(getAdapterPosition());
                }

                @Override
                public void down() {
                    // The database write is only queued, so the row is rebound before the insert
                    // has finished.
                    int position = saveToDatabase();
                    notifyItemChanged(position);
                }
            };

            private int saveToDatabase() {
                // Position is read now on the calling thread because the executor task runs later,
                // when the holder may show another row.
                final int position = getAdapterPosition();
                AppExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null && position >= 0 && position < data.size()) {
                            MVMusicBean mvMusicBean = data.get(position);
                            if (mvMusicBean != null) {
                                try {
                                    MVMusicEntity musicEntity = new MVMusicEntity();
                                    musicEntity.uid = mvMusicBean.getUniqid();
                                    musicEntity.icon = mvMusicBean.getIconFileName();
                                    musicEntity.path = getStorePath(mvMusicBean);
                                    musicEntity.name = mvMusicBean.getName();
                                    if (mvMusicBean.getMaterial() != null) {
                                        musicEntity.netPath = mvMusicBean.getMaterial().getData_url();
                                    }
                                    // The DAO is reached through the application context rather
                                    // than the activity's.
                                    MVDBInstance.getInstance(itemView.getContext().getApplicationContext()).getDb().musicDao().insertAll(musicEntity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                return position;
            }
        }


    }

    /**
     * One page per group, each a new vertical RecyclerView with its own MusicAdapter; pages are
     * created on demand and removed when the pager drops them.
     */
    public class MusicPagerAdapter extends PagerAdapter {
        private List<MVMusicGroupBean> data;

        public MusicPagerAdapter(List<MVMusicGroupBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the RecyclerView itself as the key, so identity is the test.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            try {
                if (object instanceof View) container.removeView((View) object);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
            MusicAdapter adapter = new MusicAdapter(data.get(position));
            recyclerView.setAdapter(adapter);
            container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return recyclerView;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Switching groups stops any preview; the stop is posted so it runs after the page change has
     * been handled.
     */
    @Override
    public void onPageSelected(int position) {

        if (pagerView != null) pagerView.post(new Runnable() {
            @Override
            public void run() {
                extraStopMusic();
            }
        });
    }

    private MusicStore musicStore;

    /**
     * For a local track, returns its own URL. For a remote track it returns store directory plus
     * name plus ".mp3", creating the directory if needed. It returns null with no context or
     * store, a null bean, an empty name, a directory that cannot be made, or a path that leaves
     * the directory.
     */
    @Override
    public String getStorePath(MVMusicBean bean) {
        if (bean != null && bean.isLocal()) return bean.getMusicNetUrl();
        if (getContext() != null && musicStore != null && bean != null && !TextUtils.isEmpty(bean.getName())) {
            File file = new File(musicStore.getDirStorePath());
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            // mkdirs can fail, so existence is checked again.
            if (!file.exists()) return null;
            String path = file.getAbsolutePath() + File.separator + bean.getName() + ".mp3";
            try {
                // A name like "../x" makes the canonical path fall outside the store folder, so
                // the prefix check rejects it.
                String base = file.getCanonicalPath() + File.separator;
                if (!new File(path).getCanonicalPath().startsWith(base)) return null;
            } catch (IOException e) {
                return null;
            }
            return path;
        }
        return null;
    }

    /**
     * Local tracks count as present; a remote track is present only if a file exists at its store
     * path.
     */
    @Override
    public boolean isMaterialExist(MVMusicBean bean) {
        if (bean != null && bean.isLocal()) {
            return true;
        }
        String storePath = getStorePath(bean);
        if (!TextUtils.isEmpty(storePath)) {
            return new File(storePath).exists();
        }
        return false;
    }


    /**
     * Each visibility change is posted to its own view, so it runs on the UI thread whichever
     * thread calls.
     */
    @Override
    public void showList() {
        if (pagerView != null) pagerView.post(new Runnable() {
            @Override
            public void run() {
                pagerView.setVisibility(View.VISIBLE);
            }
        });
        if (tabLayout != null) tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setVisibility(View.VISIBLE);
            }
        });
        if (musicNoneView != null) musicNoneView.post(new Runnable() {
            @Override
            public void run() {
                musicNoneView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showNone() {
        if (pagerView != null) pagerView.post(new Runnable() {
            @Override
            public void run() {
                pagerView.setVisibility(View.GONE);
            }
        });
        if (tabLayout != null) tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setVisibility(View.GONE);
            }
        });
        if (musicNoneView != null) musicNoneView.post(new Runnable() {
            @Override
            public void run() {
                musicNoneView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One player for the whole fragment; playMusicPath holds the URL it was built for, with the
     * text "null" when nothing is loaded, and playMusicBean is what the confirm button applies.
     */
    private MediaPlayer mediaPlayer;
    private String playMusicPath = "null";
    private MVMusicBean playMusicBean;

    /**
     * Starts or toggles a preview for url: the tapped icon is selected and all others cleared, and
     * any previous player is released before a new one is built.
     */
    private void playAudio(String url, String name, MVMusicBean bean, ImageView musicPlay, List<ImageView> imageViewList) {
        if (TextUtils.isEmpty(url)) return;
        try {
            for (int i = 0; i < imageViewList.size(); i++) {
                imageViewList.get(i).setSelected(false);
            }
            musicPlay.setSelected(true);
            // playing alternates on repeated taps of the same url. While it is set, a tap clears
            // the icon, resets the flag and pauses the current player. The next tap on that url
            // goes on to create a new one.
            if (playMusicPath.equals(url) && playing) {
                musicPlay.setSelected(false);
                playing = false;
                musicPause();
                return;
            }
            playing = true;

            playMusicPath = url;
            // Releasing first keeps at most one MediaPlayer alive.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            // Looping covers the whole file; musicRunnable also seeks back to the window start
            // once playback passes the window end.
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration in milliseconds; range(), musicRunnable and the seek bar all scale
                    // it by lScale and rScale.
                    musicDuration = mp.getDuration();
                    showPlayView(name, bean);
                    musicStart();
                }
            });
            // Preparation is asynchronous. onPrepared takes the duration, shows the play view and
            // calls musicStart, which also starts the window loop.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens ClippingActivity with getStorePath's result as "path", which for a remote track is
     * where its file is saved.
     */
    private void musicApply(MVMusicBean bean) {
        if (bean == null) return;

        Intent intent = new Intent(getContext(), ClippingActivity.class);
        String musicPath = getStorePath(bean);

        intent.putExtra("path", musicPath);

        startActivity(intent);
    }


    /**
     * Row last bound by any adapter; extraStopMusic sets it to null.
     */
    private MusicAdapter.Holder currentMusicProgress;

    /**
     * Stops the preview loop, then tears down the player. If musicPause throws, it tries plain
     * pauses, then releases the player and resets the path and bean so the next tap on any track
     * builds a new player. Finally it hides the play panel.
     */
    private void releasePlay() {
        try {
            musicPause();
        } catch (Exception ex) {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Exception exception) {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = null;
        playMusicPath = "null";
        playMusicBean = null;

        if (playView != null) {
            playView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops and releases playback.
        extraStopMusic();
    }

    /**
     * Common stop path for page changes, search, the cancel button, onStop and
     * onMaterialPageSelect.
     */
    private void extraStopMusic() {
        try {
            if (currentMusicProgress != null) {
                currentMusicProgress = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        releasePlay();
    }

    private void gEvent(int videoSwitch) {
    }

    private MVMusicSearch musicSearch;

    /**
     * Every text, empty included, is queued for the search thread. Empty text hides the search
     * view and stops its thread; other text stops the preview and shows search, starting the
     * thread if needed.
     */
    public void setSearchText(String text) {
        searchTexts.add(text);
        if (TextUtils.isEmpty(text)) {
            setSearchVisibility(false);
        } else {
            extraStopMusic();
            setSearchVisibility(true);
        }
    }

    /**
     * Written on the UI side and read and cleared by the search thread, hence a copy-on-write
     * list.
     */
    private CopyOnWriteArrayList<String> searchTexts = new CopyOnWriteArrayList<>();

    /**
     * Search view and the network list swap visibility; showing starts one polling thread if none
     * runs, and hiding interrupts it and drops the reference so the next show starts a fresh one.
     */
    private void setSearchVisibility(boolean visible) {
        if (musicNet != null) musicNet.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (musicSearch != null) musicSearch.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            if (musicThread == null) {
                musicThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // polls the latest search text until the thread is interrupted
                        while (!Thread.currentThread().isInterrupted()) {
                            if (searchTexts == null || searchTexts.size() == 0) continue;
                            String query = "";
                            try {
                                // Only the newest queued text is searched.
                                query = searchTexts.get(searchTexts.size() - 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (TextUtils.isEmpty(query)) continue;
                            // Clearing drops older texts from a burst of typing, so "l", "lo",
                            // "lov" result in one search for "lov".
                            searchTexts.clear();


                            List<MVMusicBean> results = new ArrayList<>();
                            // Every group is searched, the Local group included.
                            for (MVMusicGroupBean groupBean : musicData) {
                                if (groupBean.getConf() == null) continue;
                                for (MVMusicBean musicBean : groupBean.getConf()) {
                                    // The query is quoted, so it matches literally, and the match
                                    // is case-insensitive over the whole name, so "love" finds
                                    // "Endless Love" and "a.c" does not match "abc".
                                    if (matches(REGULAR_PART + Pattern.quote(query) + REGULAR_PART, musicBean.getName()))
                                        results.add(musicBean);
                                }
                            }


                            // Results are handed to the search view on the UI thread through post.
                            if (musicSearch != null) musicSearch.post(new Runnable() {
                                @Override
                                public void run() {

                                    musicSearch.setMusic(results);
                                }
                            });

                        }
                    }
                });

                musicThread.start();
            }
        } else {
            if (musicThread != null) {
                try {
                    // Interrupting ends the loop at its next check of isInterrupted.
                    musicThread.interrupt();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                musicThread = null;
            }
        }
    }

    private Thread musicThread;

    /**
     * Back press handler: hides search and returns true to consume the press when search is
     * showing, otherwise false.
     */
    public boolean searchBack() {

        if (musicSearch != null && musicSearch.getVisibility() == View.VISIBLE) {
            setSearchVisibility(false);
            return true;
        }

        return false;

    }

    /**
     * Whole-string, case-insensitive match; an empty or null pattern or content, or a pattern that
     * fails to compile, gives false.
     */
    private boolean matches(String regular, String content) {
        try {
            if (TextUtils.isEmpty(regular) || TextUtils.isEmpty(content)) return false;
            Pattern compile = Pattern.compile(regular, Pattern.CASE_INSENSITIVE);
            Matcher matcher = compile.matcher(content);
            return matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Every 100 ms it keeps playback inside the window and updates the seek bar. For a 200000 ms
     * track with lScale 0.25 and rScale 0.75 the window is 50000 to 150000 ms, and at position
     * 100000 the bar shows 50000 / 100000 * 100 = 50.
     */
    private Runnable musicRunnable = new Runnable() {
        public void run() {
            if (mediaPlayer != null && musicDuration > 0) {
                int sTime = (int) (musicDuration * lScale);
                int eTime = (int) (musicDuration * rScale);
                // Passing the window end jumps back to its start, giving a loop over the chosen
                // part.
                if (mediaPlayer.getCurrentPosition() >= eTime) mediaPlayer.seekTo(sTime);

                int cur = mediaPlayer.getCurrentPosition() - sTime;
                int total = eTime - sTime;

                if (musicSeekBar != null && total > 0)
                    musicSeekBar.setProgress((int) (cur / (float) total * 100));
            }
            // Reposts itself unconditionally; only musicPause removes it.
            handler.postDelayed(musicRunnable, 100);
        }
    };

    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    /**
     * Clip view callback: stores the window, writes both times as mm:ss and moves the labels.
     * time1 sits at lScale of the container width and time2 ends at rScale. With width 1000,
     * scales 0.2 and 0.5 and labels 100 wide, time1 goes to 200 and time2 to 400. When dragging,
     * the player seeks to the new start.
     */
    @Override
    public void range(float lScale, float rScale, boolean isMove) {
        this.lScale = lScale;
        this.rScale = rScale;
        int startTime = (int) (musicDuration * lScale);
        int endTime = (int) (musicDuration * rScale);
        if (time1 != null && time2 != null) {
            if (textContainer != null) {
                int realStart = (int) (textContainer.getWidth() * lScale);
                int realEnd = (int) (textContainer.getWidth() * rScale);
                realEnd -= time2.getWidth();
                // Uses time2's position from the previous call: if time1 would reach it, time1 is
                // moved left to leave a 10 px gap.
                if (realStart + time1.getWidth() >= time2.getX()) {
                    realStart = (int) (time2.getX() - time1.getWidth() - 10);
                }
                // Keeps time2 at least 10 px to the right of time1's right edge.
                if (realEnd <= realStart + time1.getWidth()) {
                    realEnd = realStart + time1.getWidth() + 10;
                }
                time1.setX(realStart);
                time2.setX(realEnd);
            }

            time1.setText(formatTime(startTime));
            time2.setText(formatTime(endTime));

        }
        if (isMove) {
            if (mediaPlayer != null) mediaPlayer.seekTo(startTime);
        }
    }

    /**
     * Read by showPlayView, so it affects the clip handles the next time a preview is prepared.
     */
    public void setRhythm(boolean rhythm) {
        this.rhythm = rhythm;
    }


    /**
     * Milliseconds from the prepared player; 0 until the first preview is prepared.
     */
    private float musicDuration;

    /**
     * Shows the play panel for bean. On the first call the panel's views and listeners are looked
     * up inside parentView and wired; later calls reuse them and only update the title, visibility
     * and clip handles. Returns early without a parent view or context.
     */
    private void showPlayView(String name, MVMusicBean bean) {
        this.playMusicBean = bean;
        Context context = getContext();
        if (parentView == null || context == null) return;
        if (playView == null) {
            playView = parentView.findViewById(R.id.music_control);

            musicSeekBar = playView.findViewById(R.id.music_lib_progress);
            clipView = playView.findViewById(R.id.music_lib_clip_view);
            clipView.setListener(this);

            time1 = playView.findViewById(R.id.music_start_time_view);
            time2 = playView.findViewById(R.id.music_end_time_view);
            textContainer = playView.findViewById(R.id.music_time_ccontainer_view);

            musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Maps the bar into the window: progress 50 of max 100 over a 50000 to 150000
                    // ms window seeks to 100000 ms.
                    float fraction = seekBar.getProgress() / (float) seekBar.getMax();
                    if (mediaPlayer != null && musicDuration > 0) {
                        int sTime = (int) (musicDuration * lScale);
                        int eTime = (int) (musicDuration * rScale);
                        mediaPlayer.seekTo((int) (sTime + fraction * (eTime - sTime)));
                    }
                }
            });


            playView.findViewById(R.id.op_bar_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Applies the track now playing; after releasePlay the bean is null and
                    // musicApply returns at once.
                    musicApply(playMusicBean);
                }
            });
            playView.findViewById(R.id.op_bar_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        extraStopMusic();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // After the first lookup the panel gets a generated id, so later code reaches it
            // through the playView field, not R.id.music_control.
            playView.setId(View.generateViewId());

        }

        if (!TextUtils.isEmpty(name)) {
            TextView opTitle = playView.findViewById(R.id.op_bar_title);
            opTitle.setText(name);
        }

        playView.setVisibility(View.VISIBLE);

        if (clipView != null) {
            if (rhythm) {
                // A duration of 0 or less is replaced by 1000 so the ratio below has a positive
                // divisor.
                if (musicDuration <= 0) musicDuration = 1000;
                clipView.setHandlePosition(0, 1, MAX_RHYTHM_DURATION / (float) musicDuration);
            } else {
                clipView.setHandlePosition(0, 1);
            }


        }

    }

    /**
     * Pauses only a playing player and always stops the window loop.
     */
    private void musicPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        handler.removeCallbacks(musicRunnable);
    }

    /**
     * Starts playback and the window loop; called from onPrepared.
     */
    private void musicStart() {
        if (mediaPlayer != null) mediaPlayer.start();
        handler.post(musicRunnable);
    }

    /**
     * Milliseconds to zero-padded mm:ss with seconds truncated: 125999 gives 125 s, so "02:05".
     * Minutes are not capped, so 6000000 gives "100:00".
     */
    private String formatTime(int time) {
        time = time / 1000;
        int minute = time / 60;
        int second = time % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * Toggle state for repeated taps on one URL in playAudio; releasePlay does not reset it.
     */
    private boolean playing = true;

    /**
     * Creates musicStore, which getStorePath needs for remote tracks. The first time the
     * "music_ff" preference is missing, it saves that flag and passes the "song" folder under the
     * store path to deleteFile, so this clean-up happens once per install.
     */
    private void firstEnter() {
        try {
            Context context = getContext();
            musicStore = new MusicStore(context);
            String firstFlag = DMPreferencesUtil.get(context, "videoplus", "music_ff");
            if (TextUtils.isEmpty(firstFlag) && context != null && musicStore != null) {
                DMPreferencesUtil.save(context, "videoplus", "music_ff", "music_ff");

                File file = new File(musicStore.getDirStorePath() + "/song/");
                if (file.exists()) deleteFile(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);

        firstEnter();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caches the panels that the other methods check for null; the root must be a
        // ConstraintLayout because it is cast.
        parentView = (ConstraintLayout) inflater.inflate(R.layout.fragment_music_mv, container, false);
        pagerView = parentView.findViewById(R.id.music_pager);
        tabLayout = parentView.findViewById(R.id.music_tab);
        musicNoneView = parentView.findViewById(R.id.music_none);
        musicNet = parentView.findViewById(R.id.music_net);
        musicSearch = parentView.findViewById(R.id.music_search);
        // The search view receives this fragment.
        musicSearch.setInfo(this);
        return parentView;
    }

    @Override
    public void onMaterialPageSelect() {
        // Selecting a material page stops any preview.
        extraStopMusic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the search thread so it does not outlive the view.
        setSearchVisibility(false);
    }

    /**
     * Delivered on the main thread. A message with a music entity opens ClippingActivity with its
     * URL. A delete or update message rebinds every RecyclerView page the pager currently holds as
     * a child, not pages it has not created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MVMusicMsg event) {
        if (event != null) {
            // A search result's apply: the chosen track opens in the cutter, as a row's apply does.
            if (event.musicEntity != null) {
                Intent intent = new Intent(getContext(), ClippingActivity.class);
                intent.putExtra("path", event.musicEntity.getUrl());
                startActivity(intent);
                return;
            }
            if (event.mode == MVMusicMsg.MODE_DELETE || event.mode == MVMusicMsg.MODE_UPDATE) {
                if (pagerView == null) return;
                final int count = pagerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = pagerView.getChildAt(i);
                    if (view instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        if (recyclerView.getAdapter() != null)
                            recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
