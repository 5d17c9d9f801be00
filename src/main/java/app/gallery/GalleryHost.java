/*
 * Contract for a screen that supplies a selected folder string and its FragmentActivity.
 */
package app.gallery;

import androidx.fragment.app.FragmentActivity;

public interface GalleryHost {
    String getSelectFolder();

    FragmentActivity getActivity();
}
