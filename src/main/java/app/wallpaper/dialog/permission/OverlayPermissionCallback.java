/*
 * Three no-argument callbacks, one for each cancel, confirm and skip action.
 */
package app.wallpaper.dialog.permission;

public interface OverlayPermissionCallback {
    void onCancel();

    void onConfirm();

    void onSkip();
}
