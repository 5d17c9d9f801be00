/*
 * Opens a mail app with a feedback message ready to send. It fills a fixed recipient and subject,
 * and a body with the app version, the Android release and the device model, followed by an empty
 * question section.
 */
package app.ui.click;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.SetingActivity;

import java.util.Objects;

public final class FeedbackEmailListener implements View.OnClickListener {
    public final SetingActivity activity;

    public FeedbackEmailListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }

    @Override
    public final void onClick(View view) {
        String versionName;
        Objects.requireNonNull(activity);
        try {
            // SENDTO with a mailto URI limits the choice to apps that handle email.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:support@wallpapers.example"));
            intent.putExtra("android.intent.extra.SUBJECT", "for Black WallPaper");
            StringBuilder builder = new StringBuilder().append("App Name: ").append("Black WallPaper")
                    .append(" android\nApp Version:");
            PackageManager packageManager = activity.getPackageManager();
            try {
                versionName = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package lookup fails, the body reads "App Version:null", because
                // StringBuilder appends null as that text.
                versionName = null;
            }
            builder.append(versionName);
            builder.append("\nSystem Version:");
            builder.append(Build.VERSION.RELEASE);
            builder.append("\nPhone:");
            builder.append(Build.MODEL);
            builder.append("\n\nYour Question:\n");
            intent.putExtra("android.intent.extra.TEXT", builder.toString());
            // Any Throwable, including the case of no mail app, is swallowed, and the click then
            // does nothing.
            activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
