/*
 * A Dialog subclass that only passes a context and a theme resource id to Dialog's constructor.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class ThemedDialog extends Dialog {
    public ThemedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
