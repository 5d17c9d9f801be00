/*
 * Puts a search field and a back button above a child music list fragment, and forwards each edit
 * of the field to that child as its search text. The child is looked up once in initView by its
 * container id. If it is not an MVMusicFragment, musicFragment stays null and the search, back and
 * closeSearch paths do nothing. Back and closeSearch first ask the child to leave search. Only
 * when it agrees do they clear the field, and clearing the field sends an empty search text
 * through afterTextChanged. When the field loses focus, the soft keyboard is hidden.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.ui.StatusUtil;

import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMusicBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.HomeActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicFragment;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicHistoryActivity;
import com.live.wallpaper.rington.maker.R;

public class MusicFragment extends BaseFragment<ActivityMusicBinding> implements TextWatcher {

    private MVMusicFragment musicFragment;

    private HomeActivity homeActivity;

    @Override
    public void initView() {
        StatusUtil.setStatusBarStyle(getActivity(), 0);
        vb.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFragment != null) {
                    // The field is left as it is whenever searchBack returns false.
                    if (musicFragment.searchBack()) {
                        if (vb.editText != null) {
                            vb.editText.clearFocus();
                            // setText("") fires afterTextChanged, so the child gets "" as its
                            // search text right after leaving search.
                            vb.editText.setText("");
                        }
                    }
                }
            }
        });

        vb.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MVMusicHistoryActivity.class);
            }
        });

        FragmentManager manager = getChildFragmentManager();
        if (manager != null) {
            // The child is found through the child fragment manager, so it must be declared in or
            // added to this fragment's layout under R.id.music_fragment.
            Fragment fragment = manager.findFragmentById(R.id.music_fragment);
            if (fragment instanceof MVMusicFragment) {
                musicFragment = (MVMusicFragment) fragment;
                musicFragment.setRhythm(false);
            }
        }

        // The listener is added after the child lookup, but afterTextChanged still checks for null
        // because the lookup can fail.
        vb.editText.addTextChangedListener(this);

        vb.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The keyboard is hidden only when focus is lost. getContext or getActivity can be
                // null once the fragment is detached, and the catch absorbs the resulting
                // exception.
                if (!hasFocus) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Does the same as the back button, so code outside this fragment can end the search.
     */
    public void closeSearch() {
        if (musicFragment != null) {
            if (musicFragment.searchBack()) {
                if (vb.editText != null) {
                    vb.editText.clearFocus();
                    vb.editText.setText("");
                }
            }
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is forwarded on every edit, not just the changed part.
        if (musicFragment != null) {
            if (s != null) {
                musicFragment.setSearchText(s.toString());
            }
        }
    }


    /**
     * Builds an explicit Intent for the given activity class from this fragment's context.
     */
    public void startActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    @NonNull
    @Override
    public ActivityMusicBinding createViewBinding() {
        return ActivityMusicBinding.inflate(getLayoutInflater());
    }

    public void onChangeTouch() {

    }

    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
