/*
 * Base class for fragments that list MVBaseBean items. It inflates a layout that holds a vertical
 * RecyclerView and an empty-state view, and switches between the two. It also offers a recursive
 * file delete. The adapter field is not set here.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVBaseBean;
import com.live.wallpaper.rington.maker.R;

import java.io.File;

public abstract class MVBaseFragment<T extends MVBaseBean> extends Fragment implements MVIMaterialItemInfo<T> {

    public RecyclerView listView;

    private View noneView;

    public MVDownloadedAdapter<T> adapter;

    /**
     * Files are deleted directly. A directory is emptied through recursion first, because
     * File.delete does not remove a non-empty directory. If list() returns null, the loop throws
     * and the catch ends the delete for that directory. Any exception is logged and swallowed.
     */
    public void deleteFile(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                File f = new File(path);
                if (f != null && f.exists()) {
                    if (f.isFile()) {
                        f.delete();
                    } else if (f.isDirectory()) {
                        String[] fList = f.list();
                        for (String fi : fList) {
                            deleteFile(f.getAbsolutePath() + File.separator + fi);
                        }
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back from the inflater's context to the fragment's context and then to its
        // activity.
        Context context = inflater.getContext();
        if (context == null) {
            context = getContext();
        }

        if (context == null) {
            context = getActivity();
        }

        if (context != null) {
            View mainView = inflater.inflate(R.layout.fragment_base_mv, container, false);
            noneView = mainView.findViewById(R.id.base_none);

            listView = mainView.findViewById(R.id.base_list);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(manager);
            return mainView;
        } else {
            // When no context is found, listView and noneView stay null, so showList and showNone
            // do nothing.
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    /**
     * Changes are posted to each view's queue, so these methods can be called from any thread. The
     * two views update in separate posts.
     */
    public void showList() {
        if (noneView != null) {
            noneView.post(new Runnable() {
                @Override
                public void run() {
                    noneView.setVisibility(View.GONE);
                }
            });
        }

        if (listView != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void showNone() {
        if (noneView != null) {
            noneView.post(new Runnable() {
                @Override
                public void run() {
                    noneView.setVisibility(View.VISIBLE);
                }
            });
        }

        if (listView != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setVisibility(View.GONE);
                }
            });
        }
    }
}
