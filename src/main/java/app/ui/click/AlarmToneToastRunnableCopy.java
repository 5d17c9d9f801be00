package app.ui.click;

import android.content.Context;
import android.widget.Toast;

public class AlarmToneToastRunnableCopy implements Runnable {
    public final Context context;

    public AlarmToneToastRunnableCopy(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Shows a short toast (0 is LENGTH_SHORT) using the application context.
        Toast.makeText(this.context.getApplicationContext(), "Successfully set the alarm tone!", 0).show();
    }
}
