/*
 * Maps the checked feedback radio button to a reason suffix on the InfoDialog, so the dialog holds
 * the latest choice.
 */
package app.rate;

import android.widget.RadioGroup;

import com.live.wallpaper.rington.maker.R;

public class RateRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final InfoDialog rateDialog;

    public RateRadioListener(InfoDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioBtn1) {
            rateDialog.feedbackReason = "_noteasy";
        } else if (checkedId == R.id.radioBtn2) {
            rateDialog.feedbackReason = "_manyads";
        } else if (checkedId == R.id.radioBtn3) {
            // Any other id, including -1 when the group is cleared, leaves the previous reason
            // unchanged.
            rateDialog.feedbackReason = "_havebugs";
        }
    }
}
