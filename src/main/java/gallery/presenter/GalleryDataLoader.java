/*
 * Holds the gallery's folder list and the user's current selection of image URIs. The constructor
 * queries MediaStore for every external image path and collects each distinct parent folder. It
 * moves the first folder whose name contains dcim or camera to the front, then puts "all" ahead of
 * everything. The view must be a GalleryActivity, because it is cast to one for the content
 * resolver and for the maximum selection count.
 */
package gallery.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import gallery.model.GalleryModel;
import gallery.model.GalleryModelImpl;
import app.gallery.GalleryMarker;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GalleryDataLoader {
    public GalleryModel model;
    public GalleryMarker view;

    public GalleryDataLoader(GalleryMarker marker){
        this.view = marker;
        this.model = new GalleryModelImpl(this);
        selectedUris = new ArrayList<>();

        Context context = (GalleryActivity) marker;
        ArrayList<String> allDirNames = new ArrayList<>();
        // Collects the distinct parent folders of all images
        try {
            Cursor cursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // Paths with no slash after index 0 are skipped. For
                    // /storage/emulated/0/DCIM/a.jpg, the folder is /storage/emulated/0/DCIM.
                    if (path != null && path.lastIndexOf("/") >= 1) {
                        String dir = path.substring(0, path.lastIndexOf("/"));
                        // Folders keep the order in which they first appear, and each row costs a
                        // linear scan of the list.
                        if (!allDirNames.contains(dir)) {
                            allDirNames.add(dir);
                        }
                    }
                }
                cursor.close();
            }
        } catch (Throwable e) {
            // Any Throwable from the query is printed, and the folders gathered before it are
            // kept.
            e.printStackTrace();
        }
        // Moves the first camera folder to the front
        Iterator<String> iterator = allDirNames.iterator();
        int cameraIndex;
        while (true) {
            if (!iterator.hasNext()) {
                cameraIndex = -1;
                break;
            }
            String dir = iterator.next();
            // Matching is case-insensitive because both checks use the lowercased name, so
            // "Camera" and "DCIM" both count.
            if (dir.toLowerCase().contains("dcim") || dir.toLowerCase().contains("camera")) {
                cameraIndex = allDirNames.indexOf(dir);
                break;
            }
        }
        if (cameraIndex != -1) {
            // For example, [/a, /b/DCIM, /c] becomes [/b/DCIM, /a, /c], and the next line turns it
            // into [all, /b/DCIM, /a, /c].
            allDirNames.add(0, allDirNames.remove(cameraIndex));
        }
        allDirNames.add(0, "all");
        folders = allDirNames;
    }


    public final List<String> folders;
    public final List<Uri> selectedUris;

    public int getSelectedCount() {
        return this.selectedUris.size();
    }

    public boolean isSelectionFull() {
        // Full once the count reaches the activity's maximum. For example, 3 selected with a
        // maximum of 3 returns true.
        return this.selectedUris.size() >= ((GalleryActivity)view).maxSelectCount;
    }

}
