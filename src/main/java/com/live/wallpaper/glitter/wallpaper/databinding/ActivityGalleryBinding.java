/*
 * Binds the activity_gallery layout: inflate builds the view tree, and bind checks in a fixed
 * order that twenty-four child views exist by ID before wrapping the RelativeLayout root. The
 * checked children include banner and tip containers, buttons, a RecyclerView, a ViewPager with a
 * TabLayout indicator and a MvIgnoreRecycleImageView. Every lookup must succeed, or bind throws a
 * NullPointerException naming the first missing resource. Only the root is kept on the binding and
 * returned by getRoot.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.gallery.Utils.MvIgnoreRecycleImageView;
import com.live.wallpaper.rington.maker.R;

/**
 * Holds only the root; the constructor's other parameters receive the children that bind verified.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView btnCollageBack,
      @NonNull FrameLayout btnGallery, @NonNull FrameLayout btnGalleryCamera,
      @NonNull ImageView btnGalleryNative, @NonNull TextView btnNext, @NonNull CardView cardView2,
      @NonNull MvIgnoreRecycleImageView coverImg, @NonNull LinearLayout coverLl,
      @NonNull FrameLayout galleryBack, @NonNull FrameLayout galleryBottomBar,
      @NonNull FrameLayout galleryDelete, @NonNull FrameLayout galleryNext,
      @NonNull TextView galleryNum, @NonNull RecyclerView galleryRecyclerView,
      @NonNull TabLayout indicator, @NonNull ImageView ivNext, @NonNull ViewPager pager,
      @NonNull TextView textView4, @NonNull FrameLayout tipsDialog,
      @NonNull RelativeLayout topPanel, @NonNull ConstraintLayout topView,
      @NonNull TextView tvSelected, @NonNull ConstraintLayout xc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, nothing is added and the root gets no parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. When attachToParent is true, addView
    // attaches it afterwards, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; after a failed lookup it still names the view that was missing.
    int id;
    // A lookup returning null leaves the block at once, so later IDs are never checked. The return
    // inside is reached only when all twenty-four lookups succeed.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_collage_back;
      ImageView btnCollageBack = rootView.findViewById(id);
      if (btnCollageBack == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      FrameLayout btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_gallery_camera;
      FrameLayout btnGalleryCamera = rootView.findViewById(id);
      if (btnGalleryCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery_native;
      ImageView btnGalleryNative = rootView.findViewById(id);
      if (btnGalleryNative == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      // findViewById is generic, so a view of the wrong class under this ID surfaces as a
      // ClassCastException at this assignment rather than as the missing-ID error.
      id = R.id.cover_img;
      MvIgnoreRecycleImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_ll;
      LinearLayout coverLl = rootView.findViewById(id);
      if (coverLl == null) {
        break missingId;
      }

      id = R.id.gallery_back;
      FrameLayout galleryBack = rootView.findViewById(id);
      if (galleryBack == null) {
        break missingId;
      }

      id = R.id.gallery_bottom_bar;
      FrameLayout galleryBottomBar = rootView.findViewById(id);
      if (galleryBottomBar == null) {
        break missingId;
      }

      id = R.id.gallery_delete;
      FrameLayout galleryDelete = rootView.findViewById(id);
      if (galleryDelete == null) {
        break missingId;
      }

      id = R.id.gallery_next;
      FrameLayout galleryNext = rootView.findViewById(id);
      if (galleryNext == null) {
        break missingId;
      }

      id = R.id.gallery_num;
      TextView galleryNum = rootView.findViewById(id);
      if (galleryNum == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = rootView.findViewById(id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.pager;
      // pager and indicator are both required, but bind only checks that they are present and does
      // not connect them.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tips_dialog;
      FrameLayout tipsDialog = rootView.findViewById(id);
      if (tipsDialog == null) {
        break missingId;
      }

      id = R.id.topPanel;
      RelativeLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.xc;
      ConstraintLayout xc = rootView.findViewById(id);
      if (xc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of activity_gallery is not a
      // RelativeLayout.
      return new ActivityGalleryBinding((RelativeLayout) rootView, bannerContainer, btnCollageBack,
          btnGallery, btnGalleryCamera, btnGalleryNative, btnNext, cardView2, coverImg, coverLl,
          galleryBack, galleryBottomBar, galleryDelete, galleryNext, galleryNum, galleryRecyclerView,
          indicator, ivNext, pager, textView4, tipsDialog, topPanel, topView, tvSelected, xc);
    }
    // getResourceName turns the numeric ID into a package:type/name string. A missing tips_dialog,
    // for example, is reported by its full resource name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
