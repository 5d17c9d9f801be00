/*
 * Supplies the default pull-to-refresh header for a SmartRefreshLayout as a ClassicsHeader;
 * INSTANCE is the shared creator.
 */
package com.glitter.app.base.core.setup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * The pull-to-refresh header every SmartRefreshLayout of the app gets.
 */
public final class HeaderCreator implements DefaultRefreshHeaderCreator {
    public static final HeaderCreator INSTANCE = new HeaderCreator();

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        // A new header per call, since each layout needs its own view.
        return new ClassicsHeader(context);
    }
}
