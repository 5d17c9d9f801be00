/*
 * Opens a fixed web document with ACTION_VIEW. If starting it throws, for example when no app can
 * handle the link, a short "no browser" toast is shown instead.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;

import java.util.Objects;

public final class OpenDocumentListener implements View.OnClickListener {
    public final SetingActivity activity;

    public OpenDocumentListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException before any intent is built if the activity is null.
        Objects.requireNonNull(activity);
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing")));
        } catch (Exception e) {
            Toast.makeText(activity, "no browser", Toast.LENGTH_SHORT).show();
        }
    }
}
