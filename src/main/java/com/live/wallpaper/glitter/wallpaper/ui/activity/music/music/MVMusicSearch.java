/*
 * Shows a vertical list of downloadable music rows and lets the user fetch or pick a track.
 * setMusic refills the shared dataList and redraws it, while setInfo supplies the lookups for a
 * row's storage path and whether its file already exists; without info, no row can download and
 * apply sends an empty url. A row click starts a download through the MultipleTaskUtil singleton
 * with the holder's taskCallback, whose down() stores an MVMusicEntity on the AppExecutor and
 * posts an update message. Binding picks which of progress, apply and download to show, and
 * re-attaches a running download to the holder that now shows its bean.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.path.FilePathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVCircularProgressView;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicEntity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;
import com.live.wallpaper.rington.maker.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MVMusicSearch extends FrameLayout {
    private Adapter adapter;
    private MVIMaterialItemInfo<MVMusicBean> info;
    /**
     * Shared with the adapter and the holders' click handlers; setMusic clears and refills this
     * same list instead of replacing the reference, so all of them read the current rows.
     */
    private List<MVMusicBean> dataList = new ArrayList<>();

    public MVMusicSearch(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    public void setInfo(MVIMaterialItemInfo<MVMusicBean> info) {
        this.info = info;
    }

    public void setMusic(List<MVMusicBean> list) {
        dataList.clear();
        // A null or empty list leaves the view empty rather than keeping the old rows, because the
        // clear above runs first.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        // A whole-list refresh, so every visible row rebinds and re-attaches any download still
        // running for its bean.
        adapter.notifyDataSetChanged();
    }

    public MVMusicSearch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MVMusicSearch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads dataList and info straight from the enclosing view; each bound row renders one bean.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        public class Holder extends RecyclerView.ViewHolder {
            public MVCornerImageView icon;
            public TextView name, time, apply;
            public View download, musicPlay;
            public MVCircularProgressView progressView;
            /**
             * The row whose download taskCallback follows; the holder may show another row by the
             * time the download ends.
             */
            private MVMusicBean taskBean;

            public Holder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.m_item_pan);
                name = itemView.findViewById(R.id.mtv_title);
                time = itemView.findViewById(R.id.mtv_info);
                apply = itemView.findViewById(R.id.ma_txt_apply);
                download = itemView.findViewById(R.id.ma_item_s_i);
                progressView = itemView.findViewById(R.id.ma_item_progress);
                musicPlay = itemView.findViewById(R.id.ma_music_play);

                // A click on the row itself starts the download. It is ignored while a download
                // for the bean's net url is marked downloading, when the file already exists, when
                // the bean has no material, or when no store path was found.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        if (dataList != null && pos >= 0 && pos < dataList.size()) {
                            MVMusicBean musicBean = dataList.get(pos);
                            if (musicBean == null) {
                                return;
                            }
                            // With info null the path stays empty, so the emptiness check before
                            // startTask stops the click.
                            String path = "";
                            if (info != null) {
                                path = info.getStorePath(musicBean);
                            }
                            if (MultipleTaskUtil.getInstance().isTaskDownloading(musicBean.getMusicNetUrl())) {
                                // 正在下载中
                                return;
                            }
                            // 当前素材已经下载，此时本按钮应该被隐藏
                            if (info != null && info.isMaterialExist(musicBean)) {
                                return;
                            }
                            if (musicBean.getMaterial() == null) {
                                return;
                            }
                            if (!TextUtils.isEmpty(path)) {
                                // Set before starting, so saveToDatabase looks up this bean's row
                                // in dataList rather than relying on the holder's current
                                // position.
                                taskBean = musicBean;
                                // The file is fetched from the material's data url into the path
                                // plus ".tmp", with path as the final location; startTask tags
                                // taskCallback with the key of that url, so only that task's
                                // events reach it.
                                MultipleTaskUtil.getInstance().startTask(true,
                                        itemView.getContext(),
                                        musicBean.getMaterial().getData_url(),
                                        FilePathUtils.appendSuffix(path, ".tmp"),
                                        path,
                                        taskCallback);
                            }
                        }
                    }
                });
                // Apply hands the chosen track to EventBus listeners as a MusicEntity whose url is
                // the stored file path.
                apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        if (dataList != null && pos >= 0 && pos < dataList.size()) {
                            MVMusicBean musicBean = dataList.get(pos);
                            MusicEntity entity = new MusicEntity();
                            entity.setName(musicBean.getName());
                            entity.setTime(musicBean.getTime());
                            entity.setAlbum(musicBean.getIconFileName());
                            entity.setUrl(info != null ? info.getStorePath(musicBean) : "");
                            entity.setType(35);
                            // The bean's time is scaled by 1000 for the message's duration, so 95
                            // becomes 95000.
                            int duration = musicBean.getTime() * 1000;
                            MVMusicMsg msg = new MVMusicMsg(0, duration, entity);
                            // MVMusicFragment opens the chosen track in the cutter. The pane lives in
                            // the home screen, so nothing is finished here.
                            EventBus.getDefault().post(msg);
                        }
                    }
                });
            }

            /**
             * Returns the index of taskBean in dataList, or -1 when the list no longer holds it,
             * and queues the database insert on the AppExecutor. Position and bean are read before
             * the task is queued, so a later rebind that changes taskBean does not change what
             * gets saved.
             */
            private int saveToDatabase() {
                int pos = dataList.indexOf(taskBean);
                MVMusicBean musicBean = taskBean;
                AppExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (musicBean != null) {
                            if (info != null) {
                                try {
                                    MVMusicEntity entity = new MVMusicEntity();
                                    entity.uid = musicBean.getUniqid();
                                    entity.icon = musicBean.getIconFileName();
                                    entity.path = info.getStorePath(musicBean);
                                    entity.name = musicBean.getName();
                                    if (musicBean.getMaterial() != null) {
                                        entity.netPath = musicBean.getMaterial().getData_url();
                                    }
                                    MVDBInstance.getInstance(itemView.getContext().getApplicationContext())
                                            .getDb().musicDao().insertAll(entity);
                                    // Posted only after insertAll returns; a failing insert is
                                    // printed and no update message is posted.
                                    EventBus.getDefault().post(new MVMusicMsg(MVMusicMsg.MODE_UPDATE, entity.path));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                return pos;
            }

            /**
             * Gets events only through the MultiTaskCallback wrapper set by startTask or
             * configCallback, and only while its tag matches that task's key.
             */
            public TaskCallback taskCallback = new TaskCallback() {
                @Override
                public void start() {
                    // Hides apply and download and shows the progress ring before any progress
                    // arrives.
                    if (progressView != null) {
                        progressView.setVisibility(View.VISIBLE);
                    }
                    if (apply != null) {
                        apply.setVisibility(View.GONE);
                    }
                    if (download != null) {
                        download.setVisibility(View.GONE);
                    }
                }

                @Override
                public void progress(int curr, int total) {
                    if (progressView != null) {
                        // The fraction done, e.g. curr 50 of total 200 gives 0.25; multiplying by
                        // 1.0f keeps integer division from rounding it to 0.
                        progressView.setProgress(curr * 1.0f / total);
                    }
                }

                @Override
                public void down() {
                    // Saves the entry, then redraws the bean's row by its list index so the row
                    // can show its new state; with index -1 nothing is redrawn.
                    int pos = saveToDatabase();
                    if (pos >= 0) Adapter.this.notifyItemChanged(pos);
                }

                @Override
                public void failed() {
                    // On failure the holder's own position is redrawn, so onBindViewHolder picks
                    // the buttons again from the file and task state.
                    notifyItemChanged(getAdapterPosition());
                }
            };
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_lib_music_item_mv, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // A null bean returns early and leaves the holder showing whatever it last bound.
            MVMusicBean musicBean = dataList.get(position);
            if (musicBean == null) {
                return;
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_auido_i_s_1)
                    .error(R.drawable.icon_auido_i_s_1);

            Context context = holder.itemView.getContext();
            // Glide refuses to start a load for a destroyed Activity, so binding stops here and
            // the row keeps its previous contents.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            Glide.with(holder.itemView.getContext())
                    .load(musicBean.getIconFileName())
                    .apply(options)
                    .into(holder.icon);

            holder.name.setText(musicBean.getName());
            holder.time.setText(MVUtils.getTimeString(musicBean.getMaterial().getTime() * 1000));

            String path = "";
            if (info != null) {
                path = info.getStorePath(musicBean);
            }
            // 已经下载好
            if (info != null && info.isMaterialExist(musicBean)) {
                // Four cases: the file present or missing, crossed with a download for the bean's
                // net url running or not. In both running cases only the progress ring shows, and
                // configCallback gives the task this holder's callback, replacing whichever holder
                // it reported to before.
                if (MultipleTaskUtil.getInstance().isTaskDownloading(musicBean.getMusicNetUrl())) {
                    // 隐藏应用和下载，只显示进度条
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.apply.setVisibility(View.GONE);
                    holder.download.setVisibility(View.GONE);
                    // 可能原来的委托已经结束，这里回填新的委托
                    holder.taskBean = musicBean;
                    MultipleTaskUtil.getInstance().configCallback(holder.taskCallback, musicBean.getMusicNetUrl());
                } else {
                    // 进度条隐藏，只显示应用，下载隐藏
                    holder.progressView.setVisibility(View.GONE);
                    holder.apply.setVisibility(View.VISIBLE);
                    holder.download.setVisibility(View.GONE);
                }
            } else {
                if (MultipleTaskUtil.getInstance().isTaskDownloading(musicBean.getMusicNetUrl())) {
                    // 显示进度条， 隐藏应用，隐藏下载
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.apply.setVisibility(View.GONE);
                    holder.download.setVisibility(View.GONE);
                    // 回填
                    holder.taskBean = musicBean;
                    MultipleTaskUtil.getInstance().configCallback(holder.taskCallback, musicBean.getMusicNetUrl());
                } else {
                    holder.progressView.setVisibility(View.GONE);
                    holder.apply.setVisibility(View.GONE);
                    // The download button shows only when the file is missing and no download is
                    // running.
                    holder.download.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts null beans as well; onBindViewHolder skips them.
            return dataList.size();
        }
    }
}
