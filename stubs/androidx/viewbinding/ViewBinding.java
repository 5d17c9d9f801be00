/*
 * Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's viewbinding artifact,
 * which no Maven registry serves): the one-method interface the generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
