/*
 * Wraps the fragment_music_mv layout. bind looks up six ids in a fixed order, hands the
 * music_control view to ViewMusicLibPlayControlBinding.bind, and throws with the resource name of
 * the first id it cannot find. Only the root and music_none become fields, but all six views must
 * be present for binding to succeed.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicSearch;
import com.live.wallpaper.rington.maker.R;

public final class FragmentMusicMvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup below accepts any view class under the music_none id.
   */
  @NonNull
  public final View musicNone;

  public FragmentMusicMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMusicLibPlayControlBinding musicControl, @NonNull ConstraintLayout musicNet,
      @NonNull View musicNone, @NonNull ViewPager musicPager, @NonNull MVMusicSearch musicSearch,
      @NonNull TabLayout musicTab) {
    this.rootView = rootView;
    this.musicNone = musicNone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicMvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_mv, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicMvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.music_control;
      View musicControl = rootView.findViewById(id);
      if (musicControl == null) {
        break missingId;
      }
      // Runs only after music_control was found, so the nested bind always gets a non-null view,
      // and it is bound before music_net is checked.
      ViewMusicLibPlayControlBinding binding_musicControl = ViewMusicLibPlayControlBinding.bind(musicControl);

      id = R.id.music_net;
      ConstraintLayout musicNet = rootView.findViewById(id);
      if (musicNet == null) {
        break missingId;
      }

      id = R.id.music_none;
      View musicNone = rootView.findViewById(id);
      if (musicNone == null) {
        break missingId;
      }

      id = R.id.music_pager;
      ViewPager musicPager = rootView.findViewById(id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.music_search;
      MVMusicSearch musicSearch = rootView.findViewById(id);
      if (musicSearch == null) {
        break missingId;
      }

      id = R.id.music_tab;
      TabLayout musicTab = rootView.findViewById(id);
      if (musicTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentMusicMvBinding((ConstraintLayout) rootView, binding_musicControl,
          musicNet, musicNone, musicPager, musicSearch, musicTab);
    }
    // id still holds the lookup that broke out, so the message names that view, e.g. one ending in
    // id/music_tab if only the tab was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
