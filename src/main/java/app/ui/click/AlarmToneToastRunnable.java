/*
 * Shows a short toast, using the application context, that reports the alarm tone was set; run it
 * on a thread that can show toasts.
 */
package app.ui.click;

import android.content.Context;
import android.widget.Toast;

public class AlarmToneToastRunnable implements Runnable {
    public final Context context;

    public AlarmToneToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(this.context.getApplicationContext(), "Successfully set the alarm tone!", Toast.LENGTH_SHORT).show();
    }
}
