/*
 * Supplies the default load-more footer for a SmartRefreshLayout as a ClassicsFooter; INSTANCE is
 * the shared creator.
 */
package com.glitter.app.base.core.setup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * The load-more footer every SmartRefreshLayout of the app gets.
 */
public final class FooterCreator implements DefaultRefreshFooterCreator {
    public static final FooterCreator INSTANCE = new FooterCreator();

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        // A new footer per call, since each layout needs its own view.
        return new ClassicsFooter(context);
    }
}
