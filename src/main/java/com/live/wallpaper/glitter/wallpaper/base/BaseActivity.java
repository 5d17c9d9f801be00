package com.live.wallpaper.glitter.wallpaper.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's screens. onCreate sets the binding's root as content, then calls
 * {@link #initView()} and {@link #initData()}; onDestroy calls {@link #releaseListeners()}.
 * The binding is typed, so a subclass declared as {@code BaseActivity<XBinding>} hands out
 * {@code binding.x} (and the same object as {@code vb}) without a cast.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;
    public VB vb;
    /** True between onResume and onPause. */
    public boolean isForeground;

    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public abstract VB createViewBinding();

    public void initView() {
    }

    public void initData() {
    }

    public void releaseListeners() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public Activity getActivity() {
        return this;
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        delayHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        vb = binding;
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        delayHandler.removeCallbacksAndMessages(null);
        releaseListeners();
        super.onDestroy();
    }
}
