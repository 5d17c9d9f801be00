/*
 * Binds the activity_music layout to a back button, a text field and a history button. The inflate
 * overloads build the tree from the layout and pass its root to bind. bind checks the three ids in
 * order and returns a holder only when all are present. Otherwise it throws with the name of the
 * first absent id, so callers never receive a partly filled binding.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.rington.maker.R;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView historyButton;

  public ActivityMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText editText, @NonNull ImageView historyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editText = editText;
    this.historyButton = historyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params.
    // attachToParent then decides attachment, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.music_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.music_edit_et;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.music_history;
      ImageView historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      return new ActivityMusicBinding((ConstraintLayout) rootView, backButton, editText,
          historyButton);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as
    // package:id/music_edit_et when the text field is the one absent, and that name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
