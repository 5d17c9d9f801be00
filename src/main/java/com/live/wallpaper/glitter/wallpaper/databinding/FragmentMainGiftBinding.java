/*
 * Inflates or wraps the fragment_main_gift layout and gives callers typed references to its views,
 * so they need no id lookups of their own. Both inflate overloads end in bind, which looks up
 * twenty-five ids in a fixed order inside a labelled block, leaves the block at the first null,
 * and throws with that id's resource name. The constructor is reached only when every lookup
 * succeeds, so a built object never holds a missing view. Eighteen of the views plus the root are
 * kept as public final fields, and getRoot hands the root back for the caller to place on screen.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.live.wallpaper.rington.maker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainGiftBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so one call
   * on this field shows or hides that whole set together.
   */
  @NonNull
  public final Group emptyLayer;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView giftBg;

  @NonNull
  public final ConstraintLayout giftBtn;

  @NonNull
  public final TextView giftBtnAd;

  @NonNull
  public final TextView giftBtnText;

  /**
   * Another Group, so it toggles its referenced views as one unit, as emptyLayer does.
   */
  @NonNull
  public final Group giftCountDown;

  @NonNull
  public final TextView giftCountDownH;

  @NonNull
  public final TextView giftCountDownM;

  @NonNull
  public final TextView giftCountDownS;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final View giftTitleL;

  @NonNull
  public final View giftTitleR;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Takes every view that bind looked up, including ones that get no field here; bind is the usual
   * caller and checks each argument for null before this runs.
   */
  public FragmentMainGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull Group emptyLayer, @NonNull TextView emptyText1, @NonNull TextView emptyText2,
      @NonNull View fakeStatusBar, @NonNull ImageView giftBg, @NonNull ConstraintLayout giftBtn,
      @NonNull TextView giftBtnAd, @NonNull TextView giftBtnText, @NonNull Group giftCountDown,
      @NonNull TextView giftCountDownDot1, @NonNull TextView giftCountDownDot2,
      @NonNull TextView giftCountDownH, @NonNull TextView giftCountDownM,
      @NonNull TextView giftCountDownS, @NonNull ImageView giftImg,
      @NonNull MaterialCardView giftImgBg, @NonNull MaterialCardView giftImgCard,
      @NonNull TextView giftTitle, @NonNull View giftTitleL, @NonNull View giftTitleR,
      @NonNull Group groupGift, @NonNull TextView historyTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyLayer = emptyLayer;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.fakeStatusBar = fakeStatusBar;
    this.giftBg = giftBg;
    this.giftBtn = giftBtn;
    this.giftBtnAd = giftBtnAd;
    this.giftBtnText = giftBtnText;
    this.giftCountDown = giftCountDown;
    this.giftCountDownH = giftCountDownH;
    this.giftCountDownM = giftCountDownM;
    this.giftCountDownS = giftCountDownS;
    this.giftImg = giftImg;
    this.giftTitleL = giftTitleL;
    this.giftTitleR = giftTitleR;
    this.groupGift = groupGift;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it, so attaching stays under the control of attachToParent below.
    View root = inflater.inflate(R.layout.fragment_main_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path: with attachToParent true and a null parent, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Each break leaves this labelled block at once and skips the constructor call; lookup order
    // decides which id is reported when several are missing, e.g. with both gift_img and
    // recycler_view absent the message names gift_img.
    missingId: {
      id = R.id.emptyImg;
      // findViewById searches rootView and its descendants and returns null when the id is absent,
      // which is the only condition that breaks out.
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyLayer;
      Group emptyLayer = rootView.findViewById(id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.emptyText1;
      TextView emptyText1 = rootView.findViewById(id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = rootView.findViewById(id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.gift_bg;
      ImageView giftBg = rootView.findViewById(id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      ConstraintLayout giftBtn = rootView.findViewById(id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.gift_btn_ad;
      TextView giftBtnAd = rootView.findViewById(id);
      if (giftBtnAd == null) {
        break missingId;
      }

      id = R.id.gift_btn_text;
      TextView giftBtnText = rootView.findViewById(id);
      if (giftBtnText == null) {
        break missingId;
      }

      id = R.id.gift_count_down;
      Group giftCountDown = rootView.findViewById(id);
      if (giftCountDown == null) {
        break missingId;
      }

      id = R.id.gift_count_down_dot1;
      TextView giftCountDownDot1 = rootView.findViewById(id);
      if (giftCountDownDot1 == null) {
        break missingId;
      }

      id = R.id.gift_count_down_dot2;
      TextView giftCountDownDot2 = rootView.findViewById(id);
      if (giftCountDownDot2 == null) {
        break missingId;
      }

      id = R.id.gift_count_down_h;
      TextView giftCountDownH = rootView.findViewById(id);
      if (giftCountDownH == null) {
        break missingId;
      }

      id = R.id.gift_count_down_m;
      TextView giftCountDownM = rootView.findViewById(id);
      if (giftCountDownM == null) {
        break missingId;
      }

      id = R.id.gift_count_down_s;
      TextView giftCountDownS = rootView.findViewById(id);
      if (giftCountDownS == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_img_bg;
      MaterialCardView giftImgBg = rootView.findViewById(id);
      if (giftImgBg == null) {
        break missingId;
      }

      id = R.id.gift_img_card;
      MaterialCardView giftImgCard = rootView.findViewById(id);
      if (giftImgCard == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gift_title_l;
      View giftTitleL = rootView.findViewById(id);
      if (giftTitleL == null) {
        break missingId;
      }

      id = R.id.gift_title_r;
      View giftTitleR = rootView.findViewById(id);
      if (giftTitleR == null) {
        break missingId;
      }

      id = R.id.group_gift;
      Group groupGift = rootView.findViewById(id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every id was found.
      return new FragmentMainGiftBinding((ConstraintLayout) rootView, emptyImg, emptyLayer,
          emptyText1, emptyText2, fakeStatusBar, giftBg, giftBtn, giftBtnAd, giftBtnText,
          giftCountDown, giftCountDownDot1, giftCountDownDot2, giftCountDownH, giftCountDownM,
          giftCountDownS, giftImg, giftImgBg, giftImgCard, giftTitle, giftTitleL, giftTitleR,
          groupGift, historyTitle, recyclerView, smartRefresh);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in,
    // for example, id/gift_btn when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
