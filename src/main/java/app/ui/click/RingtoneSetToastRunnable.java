/*
 * Shows a short toast, via the application context, confirming that the ringing tone was set.
 */
package app.ui.click;

import android.content.Context;
import android.widget.Toast;

public class RingtoneSetToastRunnable implements Runnable {
    public final Context context;

    public RingtoneSetToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(this.context.getApplicationContext(), "Successfully set the ringing tone !", Toast.LENGTH_SHORT).show();
    }
}
