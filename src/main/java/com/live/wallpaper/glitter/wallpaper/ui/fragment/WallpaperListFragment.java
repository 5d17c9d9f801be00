/*
 * Shows one group of wallpaper materials in a three-column grid and opens the matching detail
 * screen when an item is picked. initView reads the type, group index and favourite flag from the
 * arguments and builds the view model, adapter and grid. initData then observes the material list,
 * a boolean state and a refresh signal, so it needs initView's view model. The adapter's click
 * listener leads to handleMaterialClick, which reads the material and itemPosition fields, so
 * these must be set before it runs. Lifecycle hooks pause and resume the adapter's delayed refresh
 * and redraw the first item when a stored crop-path flag is set.
 */
package com.live.wallpaper.glitter.wallpaper.ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;
import app.wallpaper.fragment.observer.AdapterRefreshObserver;
import app.wallpaper.fragment.observer.BooleanStateObserver;
import app.wallpaper.fragment.observer.MaterialSelectListener;
import app.wallpaper.fragment.observer.WallpaperListObserver;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.FragmentWallpaperListBinding;
import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.Crop_Activity;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WallpaperListFragment extends BaseFragment<FragmentWallpaperListBinding> {

    /**
     * Group index used when the arguments lack one.
     */
    public static final int DEFAULT_INDEX = 0;
    public int groupIndex;
    public int materialType;
    public AppSettings config;
    public WallPaperListAdapter adapter;
    public WallPaperMaterial material;
    /**
     * Item position passed to the detail screen; in type 1 lists it is shifted by one depending on
     * whether a custom wallpaper exists.
     */
    public int itemPosition;
    public ProgressDialog progressDialog;
    public WallPaperListViewModel viewModel;
    public boolean isFavorite;

    /**
     * Values go into arguments so they survive fragment recreation and are read back in initView.
     */
    public static WallpaperListFragment newInstance(int type, int groupIndex, boolean isFavorite) {
        Bundle args = new Bundle();
        WallpaperListFragment fragment = new WallpaperListFragment();
        args.putInt("material_type", type);
        args.putInt("material_group_index", groupIndex);
        args.putBoolean("is_favorite", isFavorite);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Types 1, 2 and 3 get their own event names; any other value, including the default 0, gets
     * the generic one.
     */
    public String getClickEventName() {
        String result;
        switch (materialType) {
            case 1:
                result = "wallpaper_list_4k_click";
                break;
            case 2:
                result = "wallpaper_list_4d_click";
                break;
            case 3:
                result = "wallpaper_list_live_click";
                break;
            default:
                result = "wallpaper_list_click";
        }
        return result;
    }

    /**
     * Does nothing without a material, when its type is -1, or when the fragment is detached and
     * getContext is null. Type 1 has three paths: favourites, the Add_Wallpaper entry and ordinary
     * items; other types open the detail screen at itemPosition as is.
     */
    public final void handleMaterialClick() {
        if (material != null && material.getType() != -1 && getContext() != null) {
            if (materialType == 1) { // wallpaper_type = 1 (4K)
                if (isFavorite) {
                    AppSettings settings = AppSettings.SettingsHolder.INSTANCE;
                    // Without a custom wallpaper the field is raised by one and then itemPosition
                    // - 1 is passed. For example, 3 becomes 4 in the field and the detail screen
                    // still receives 3.
                    if (settings.getCustomWallpaper() == null) {
                        itemPosition++;
                    }
                    if (settings.getCustomWallpaper() != null) {
                        WallpaperDetailActivity.startDetailActivity(getContext(), materialType, groupIndex, itemPosition, isFavorite);
                    } else {
                        WallpaperDetailActivity.startDetailActivity(getContext(), materialType, groupIndex, itemPosition - 1, isFavorite);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("name", material.getName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("map", (Serializable) map);
                } else if (material.getName().equals("Add_Wallpaper")) {
                    // entry for the user's own picture: needs storage access first
                    PermissionUtils permissionUtils = PermissionUtils.permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : PermissionConstants.STORAGE);

                    permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // When a custom wallpaper is already stored, the detail screen opens
                            // with fixed arguments (type 1, group 0, position -100, not favourite)
                            // instead of this group's values.
                            if (config.getCustomWallpaper() != null) {
                                WallpaperDetailActivity.startDetailActivity(
                                        getContext(),
                                        1, 0, -100, false
                                );
                                Map<String, String> map = new HashMap<>();
                                map.put("name", material.getName());
                                getClickEventName();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("map", (Serializable) map);
                            } else {
                                // Otherwise the gallery picks a single image and carries the crop
                                // intent, with type "uri" and materialType 1, as the screen to
                                // open next.
                                Intent cropActivity = new Intent(getActivity(), Crop_Activity.class);
                                cropActivity.putExtra("type", "uri");
                                cropActivity.putExtra("materialType", 1);

                                Intent intent = new Intent(getContext(), GalleryActivity.class);
                                intent.putExtra("max_select_pic_number_key", 1);
                                intent.putExtra("show_people_tip_key", true);
                                intent.putExtra("next_activity_intent", cropActivity);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });

                    // Starts the request; onGranted runs only once access is granted, and a denial
                    // does nothing.
                    permissionUtils.request();
                } else {
                    // Ordinary type 1 item: without a custom wallpaper the position is lowered by
                    // one, so 4 opens index 3; with one, the position is used unchanged.
                    if (AppSettings.SettingsHolder.INSTANCE.getCustomWallpaper() != null) {
                        WallpaperDetailActivity.startDetailActivity(getContext(), materialType, groupIndex, itemPosition, isFavorite);
                    } else {
                        WallpaperDetailActivity.startDetailActivity(getContext(), materialType, groupIndex, itemPosition - 1, isFavorite);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("name", material.getName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("map", (Serializable) map);
                }
            } else { // Default wallpaper_type (e.g., 4D, Live)
                WallpaperDetailActivity.startDetailActivity(getContext(), materialType, groupIndex, itemPosition, isFavorite);

                Map<String, String> map = new HashMap<>();
                map.put("name", material.getName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", (Serializable) map);
            }
        }
    }

    @Override
    @NonNull
    public FragmentWallpaperListBinding createViewBinding() {
        return FragmentWallpaperListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // All three observers need the view model that initView creates.
        viewModel.materials.observe(this, new WallpaperListObserver(this));
        viewModel.config.stateLive.observe(this, new BooleanStateObserver(this));
        viewModel.config.refreshLive.observe(this, new AdapterRefreshObserver(this));
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // Taken before the argument check so onResume can use config even when there are no
        // arguments.
        config = AppSettings.SettingsHolder.INSTANCE;
        if (args != null) {
            groupIndex = args.getInt("material_group_index", DEFAULT_INDEX);
            materialType = args.getInt("material_type");
            isFavorite = args.getBoolean("is_favorite", false);
        }
        viewModel = new ViewModelProvider(this).get(WallPaperListViewModel.class);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Processing...");
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        // Items of view type 1 span all three columns, and every other item takes one cell. The
        // lookup reads adapter, which is assigned before setAdapter, so layout never runs first.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        vb.recyclerView.setLayoutManager(layoutManager);
        adapter = new WallPaperListAdapter(requireContext(), materialType, true);
        // The list's left padding is reused as item spacing.
        int left = vb.recyclerView.getPaddingLeft();
        vb.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                // Full-width items get only horizontal insets, and grid cells get the inset on all
                // four sides. With a padding of 8, two neighbouring cells end up 16 apart.
                if ((adapter.getItemViewType(position)) == 1) {
                    outRect.set(left, 0, left, 0);
                } else {
                    outRect.set(left, left, left, left);
                }
            }
        });
        // No item animator, so notifyItemChanged redraws without a change animation.
        vb.recyclerView.setItemAnimator(null);
        vb.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MaterialSelectListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request or result code, re-runs click handling with the stored
        // material and itemPosition.
        handleMaterialClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Drops the listener so the adapter keeps no reference to this fragment once its view
            // is gone.
            adapter.itemClickListener = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // The adapter's delayed refresh is switched off while paused and back on in onResume.
            adapter.postDelayedRefresh(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.postDelayedRefresh(true);
        }
        // The flag is read straight from prefs; item 0 is redrawn and the flag is then cleared
        // through config, so the redraw follows each change once.
        if (config.prefs.getBoolean("wallpaper_crop_path__change_key", false)) {
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
            config.setCropPathChanged(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
