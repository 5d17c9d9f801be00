/*
 * Binds the layout_app_dialog_mv view tree and keeps its root, the d_d_l view, the title
 * background and the draft indicator as fields. bind requires six ids, including the no, yes and
 * message text views. The constructor receives those three but does not store them, so callers who
 * need those texts must look them up again from getRoot. The inflate overloads only create the
 * tree, optionally attach it, and delegate to bind.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class LayoutAppDialogMvBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dialogLeft;

    @NonNull
    public final View titleBackground;

    @NonNull
    public final View draftIndicator;

    public LayoutAppDialogMvBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogLeft,
                                     @NonNull TextView dialogNo, @NonNull TextView dialogYes, @NonNull TextView textMsg,
                                     @NonNull View titleBackground, @NonNull View draftIndicator) {
        this.rootView = rootView;
        this.dialogLeft = dialogLeft;

        this.titleBackground = titleBackground;
        this.draftIndicator = draftIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppDialogMvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppDialogMvBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that attaching, when requested, goes through
        // parent.addView before bind runs; parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_app_dialog_mv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppDialogMvBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // d_d_l, d_title_bg and draft_d_indicator are fetched as plain View, so any view type
            // satisfies them. The three text ids must resolve to TextView or a subclass, or the
            // assignment throws ClassCastException.
            id = R.id.d_d_l;
            View dialogLeft = rootView.findViewById(id);
            if (dialogLeft == null) {
                break missingId;
            }

            id = R.id.d_d_no;
            TextView dialogNo = rootView.findViewById(id);
            if (dialogNo == null) {
                break missingId;
            }

            id = R.id.d_d_yes;
            TextView dialogYes = rootView.findViewById(id);
            if (dialogYes == null) {
                break missingId;
            }

            id = R.id.d_text_msg;
            TextView textMsg = rootView.findViewById(id);
            if (textMsg == null) {
                break missingId;
            }

            id = R.id.d_title_bg;
            View titleBackground = rootView.findViewById(id);
            if (titleBackground == null) {
                break missingId;
            }

            id = R.id.draft_d_indicator;
            View draftIndicator = rootView.findViewById(id);
            if (draftIndicator == null) {
                break missingId;
            }

            // The lookup order above decides which missing view is reported: if both d_d_yes and
            // d_text_msg are absent, the exception names d_d_yes.
            return new LayoutAppDialogMvBinding((ConstraintLayout) rootView, dialogLeft, dialogNo,
                    dialogYes, textMsg, titleBackground, draftIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
