/*
 * Shows the wallpapers from the wallpapers_paths string array under a collapsing app bar whose
 * offset drives the status bar mode and the title size. Tapping a wallpaper hands its path to the
 * pager's jump callback, which opens the full-screen wallpaper page.
 */
package cn.belrovo.iconpack.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.ui.page.SimpleBaseBindingAdapter;
import cn.belrovo.arch.utils.BarUtils;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.WallpaperViewModel;
import cn.belrovo.iconpack.databinding.FragmentWallpaperBinding;
import cn.belrovo.iconpack.databinding.ItemWallpaperBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;
import cn.belrovo.iconpack.ui.listener.AppBarStateChangeListener;
import cn.belrovo.iconpack.util.CrossFadeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.Arrays;

public class WallpaperFragment extends BaseFragment<FragmentWallpaperBinding> {

    private WallpaperViewModel wallpaperViewModel;
    private SimpleBaseBindingAdapter<String, ItemWallpaperBinding> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperViewModel = getFragmentViewModelProvider(this).get(WallpaperViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onExpandStateChanged(float percent) {
                // Light mode applies when percent is below 0.2; the status bar is changed only
                // when this differs from the flag kept in the view model.
                boolean lightMode = percent < 0.2f;
                if (lightMode != wallpaperViewModel.toolbarLightMode.get()) {
                    wallpaperViewModel.toolbarLightMode.set(lightMode);
                    BarUtils.setStatusBarLightMode(mActivity, lightMode);
                }
                // The title size changes linearly with percent: 24 sp at 0, 20 sp at 0.5, 16 sp at
                // 1.
                float size = 16 + (8 * (1 - percent));
                mBinding.tvTitle.setTextSize(size);
            }
        });
        adapter = new SimpleBaseBindingAdapter<String, ItemWallpaperBinding>(mActivity, R.layout.item_wallpaper) {
            @Override
            protected void onBindItem(ItemWallpaperBinding binding, String item, RecyclerView.ViewHolder holder) {
                // Paths load centre-cropped and are cached per version name.
                Glide.with(mActivity).load(item)
                        .signature(new ObjectKey(getString(R.string.version_name)))
                        .centerCrop()
                        .transition(DrawableTransitionOptions.with(CrossFadeUtil.getDrawableCrossFadeFactory()))
                        .into(binding.ivWallpaper);
                binding.getRoot().setOnClickListener(v -> {
                    if (mSharedViewModel.iPagerJumpCallback != null) {
                        mSharedViewModel.iPagerJumpCallback.fullscreenWallpaper(item);
                    }
                });
            }
        };
        mBinding.rv.setAdapter(adapter);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.wallpapers_paths)));
        adapter.setList(paths);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Returns the flag kept by the offset listener, so the pager's status bar query for this
        // tab matches the app bar state.
        return wallpaperViewModel.toolbarLightMode.get();
    }

}
