/*
 * Runnable that, when run, makes all five star views of the given InfoDialog clickable again and
 * changes nothing else.
 */
package app.rate;

public final class DialogEnabler implements Runnable {

    private final InfoDialog dialog;
    public DialogEnabler(InfoDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        this.dialog.star1.setClickable(true);
        this.dialog.star2.setClickable(true);
        this.dialog.star3.setClickable(true);
        this.dialog.star4.setClickable(true);
        this.dialog.star5.setClickable(true);
    }
}
