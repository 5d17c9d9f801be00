/*
 * Holds the camera and external-storage write permissions as one array.
 */
package app.gallery;

import android.Manifest;

public class PermissionConstants {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
