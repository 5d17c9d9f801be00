/*
 * Shows previously saved music as a list the user can delete from. On view creation it reads every
 * stored MVMusicEntity on a background executor, turns each row into an MVMusicBean and installs
 * an MVDownloadedAdapter on the UI thread. It calls showNone instead when nothing is found or the
 * read fails. Deleting goes through a confirmation dialog: the row leaves the list at once, while
 * the database row, the .mp3 file and an EventBus delete message are handled in the background.
 * getStorePath builds the file path used by both the existence check and deletion.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MVAppDialog;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicStore;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicMaterial;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MVMusicFragmentHistory extends MVBaseFragment<MVMusicBean> implements MVDownloadedAdapter.Listener<MVMusicBean> {

    /**
     * Set in onViewCreated; until then getStorePath returns null.
     */
    private MusicStore musicStore;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        musicStore = new MusicStore(getContext());

        AppExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<MVMusicEntity> list = null;
                try {
                    // Any exception here, including one from a null database when getContext was
                    // null, is caught and leaves list null, which leads to showNone.
                    list = MVDBInstance.getInstance(getContext()).getDb().musicDao().getAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // listView is checked because the view may already be gone when the background
                // read finishes.
                if (list != null && list.size() > 0 && listView != null) { // 有效数据
                    final List<MVMusicBean> items = new ArrayList<>();
                    MVMusicBean info;
                    MVMusicMaterial mat;
                    for (MVMusicEntity entity : list) {
                        info = new MVMusicBean();
                        mat = new MVMusicMaterial();
                        // Only the name, the icon (stored as the album) and the uid are copied;
                        // the entity's path and netPath are not carried into the bean.
                        mat.setName(entity.name);
                        mat.setAlbum(entity.icon);
                        info.setMaterial(mat);
                        info.setUniqid(entity.uid);
                        items.add(info);
                    }
                    Runnable showItems = new Runnable() {
                        @Override
                        public void run() {
                            showList();

                            adapter = new MVDownloadedAdapter<>(items);
                            adapter.setListener(MVMusicFragmentHistory.this);
                            listView.setAdapter(adapter);
                        }
                    };
                    // Posting on listView is the fallback when the fragment has no activity; both
                    // paths run showItems on the UI thread.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(showItems);
                    } else {
                        listView.post(showItems);
                    }
                } else {
                    showNone();
                }
            }
        });
    }

    @Override
    public String getStorePath(MVMusicBean info) {
        if (null == getContext() || null == musicStore) {
            return null;
        }
        // The item name plus ".mp3" is the file name inside the store directory. An empty name returns
        // null rather than the directory path.
        if (null == info || TextUtils.isEmpty(info.getName())) {
            return null;
        }
        // Example: a store directory "/s/music" and the name "Beat" give "/s/music/Beat.mp3".
        File file = new File(musicStore.getDirStorePath());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // Checked again because mkdirs can fail, and then null is returned.
        if (file.exists()) {
            return file.getAbsolutePath() + File.separator + info.getName() + ".mp3";
        }
        return null;
    }

    @Override
    public boolean isMaterialExist(MVMusicBean info) {
        // An empty or null path gives false, so an item without a name never counts as stored.
        String path = getStorePath(info);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

    @Override
    public void onItemDelete(final MVMusicBean info) {
        final Context context = getContext();
        if (null == context || null == info) {
            return;
        }
        new MVAppDialog(new MVAppDialog.IDialog() {
            @Override
            public void confirm() {
                // 删除本地音乐
                AppExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The entity is rebuilt from the bean and carries the uid, which is
                            // the table's primary key. Its path comes from getStorePath, not from
                            // the stored row.
                            MVMusicEntity entity = new MVMusicEntity();
                            entity.uid = info.getUniqid();
                            entity.icon = info.getIconFileName();
                            entity.path = getStorePath(info);
                            entity.name = info.getName();
                            // 从数据库移除
                            MVDBInstance.getInstance(context).getDb().musicDao().delete(entity);
                            // The path is recomputed, so the file removed is the one at the
                            // current store location under the item's name.
                            deleteFile(entity.path);
                            // Other subscribers receive the deleted file's path through EventBus.
                            EventBus.getDefault().post(new MVMusicMsg(MVMusicMsg.MODE_DELETE, entity.path));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // 从列表移除不显示
                if (adapter != null) {
                    // Runs right after the background work is scheduled, without waiting for it,
                    // so the row disappears even if the database or file deletion later fails.
                    adapter.removeItem(info);
                }
                if (adapter != null && adapter.getItemCount() <= 0) {
                    showNone();
                }
            }
        }, context, "sure to delete?").show();

    }
}
