package com.live.wallpaper.glitter.wallpaper.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's fragments: the view is the root of {@link #createViewBinding()}, then
 * {@link #initView()} and {@link #initData()} run once it is created. {@code vb} is typed by the
 * subclass ({@code BaseFragment<XBinding>}).
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB vb;
    public Context mContext;

    @NonNull
    public abstract VB createViewBinding();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        vb = createViewBinding();
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
