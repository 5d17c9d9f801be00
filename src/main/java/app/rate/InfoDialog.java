/*
 * A rate prompt shown over the host activity. Star taps set a score, fill the stars up to it and
 * pick the route. Submit and high scores both go through rated, which stores the
 * "rate_dont_show_again" pref in "rate_prefs" before dismissing. Close only dismisses, so the
 * prompt stays eligible to appear again.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.live.wallpaper.rington.maker.R;

/**
 * The rate-us dialog: five stars that become clickable after a short intro. Four or five stars
 * open the app's store page; fewer show the reasons to choose from and a submit button. Either
 * way the automatic rate prompt is not shown again.
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    public final RateInfo rateInfo;
    public View star1;
    public View star2;
    public View star3;
    public View star4;
    public View star5;
    public View feedbackGroup;
    public String feedbackReason;
    public int score;

    public InfoDialog(Activity activity, RateInfo rateInfo) {
        super(activity);
        this.activity = activity;
        this.rateInfo = rateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        // A transparent window background lets only the layout's own drawing show, not the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.IOSAnimStyle);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        feedbackGroup = findViewById(R.id.rate_feedback);
        for (View star : new View[]{star1, star2, star3, star4, star5}) {
            star.setOnClickListener(this);
            // Stars start unclickable, so a tap during the intro cannot set a score.
            star.setClickable(false);
        }
        // The stars take clicks once the intro has shown them.
        star5.postDelayed(new DialogEnabler(this), 300);
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RateRadioListener(this));
        findViewById(R.id.rate_submit).setOnClickListener(this);
        findViewById(R.id.rate_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rate_close) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.rate_submit) {
            Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
            rated();
            return;
        }
        // Score is the 1-based index of the tapped star: tapping star3 gives 3.
        View[] stars = {star1, star2, star3, star4, star5};
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == v) {
                score = i + 1;
            }
        }
        // Stars up to the score are selected and the rest cleared: score 3 selects star1 to star3
        // and deselects star4 and star5.
        for (int i = 0; i < stars.length; i++) {
            stars[i].setSelected(i < score);
        }
        // Four or five stars open the store and close the dialog. One to three reveal the feedback
        // group and leave the dialog open, so a reason can be picked and submitted.
        if (score >= 4) {
            openStore();
            rated();
        } else {
            feedbackGroup.setVisibility(View.VISIBLE);
        }
    }

    private void openStore() {
        String pkg = activity.getPackageName();
        // The market: uri opens the store app. When no activity handles it, the same page opens as
        // a web link instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * This is shared by submit and the high-score path. The pref is written before dismissing, so
     * the prompt is suppressed even if the dialog is dismissed.
     */
    private void rated() {
        PrefStore.putPref(activity, "rate_prefs", "rate_dont_show_again", "1");
        dismiss();
    }
}
