/*
 * A dialog with no title whose window is made transparent, sized to its content and centred when
 * Builder.create() runs. The Builder holds the dialog, null until create(), so a content view set
 * earlier is stored and applied then, while one set later goes straight to the live dialog.
 * Builder is typed by its own subclass, so chained setters keep the subclass type.
 */
package com.live.wallpaper.glitter.wallpaper.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog with a transparent, centred window; built and shown through {@link Builder}.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is added, so this runs here, ahead
        // of every setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Holds the content view and the window animation until the dialog is created; show()
     * creates it on first use.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        private final Context context;
        public BaseDialog dialog;
        public View contentView;
        /** Window animation style of the dialog, 0 for none. */
        protected int animStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            // The unchecked cast holds when a subclass declares itself as B, e.g. class X extends
            // Builder<X>.
            return (B) this;
        }

        public boolean isCreated() {
            return dialog != null;
        }

        /**
         * Each call builds a new BaseDialog and replaces the one held; show() calls this only
         * while none exists.
         */
        public BaseDialog create() {
            dialog = new BaseDialog(context);
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after the content, so the window wraps the content view rather than filling the
            // screen.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // 0 leaves the platform's default window animation.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            return dialog;
        }

        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        /**
         * Before the first show() there is nothing to dismiss; the dialog is kept afterwards, so a
         * later show() reuses it.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
