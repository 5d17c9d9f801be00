package app.ui.click;

import android.content.Context;
import android.widget.Toast;

public class RingtoneSetToastRunnableCopy implements Runnable {
    public final Context context;

    public RingtoneSetToastRunnableCopy(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Shows a short toast (0 is LENGTH_SHORT) using the application context.
        Toast.makeText(this.context.getApplicationContext(), "Successfully set the ringing tone !", 0).show();
    }
}
