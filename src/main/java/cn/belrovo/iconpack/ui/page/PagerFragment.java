/*
 * Hosts the main tabs: a ViewPager2 with swiping disabled whose pages change only through the
 * bottom navigation view, with the selected index kept in PagerViewModel so it survives view
 * re-creation. It registers itself in the shared view model as the jump callback through which
 * child pages ask for the request, wallpaper, login or mine screens. The status bar mode comes
 * from the page currently shown.
 */
package cn.belrovo.iconpack.ui.page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.callback.IPagerJumpCallback;
import cn.belrovo.iconpack.bridge.state.PagerViewModel;
import cn.belrovo.iconpack.databinding.FragmentPagerBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

import com.orhanobut.logger.Logger;

import signin.SignInService;

import java.util.ArrayList;

public class PagerFragment extends BaseFragment<FragmentPagerBinding> implements IPagerJumpCallback {

    private PagerViewModel pagerViewModel;
    private ViewPagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerViewModel = getFragmentViewModelProvider(this).get(PagerViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        // Child pages skip their jumps while this callback is null, so it is registered before the
        // pager creates them.
        mSharedViewModel.setIPagerJumpCallback(this);
        adapter = new ViewPagerAdapter(mActivity);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.bnv.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            int currentPageIndex = getMenuItemPosition(itemId);
            // Only a change of tab moves the pager; reselecting the current tab does nothing.
            // Returning true keeps the item shown as selected.
            if (currentPageIndex != pagerViewModel.currentPageIndex.get()) {
                pagerViewModel.currentPageIndex.set(currentPageIndex);
                mBinding.viewPager.setCurrentItem(currentPageIndex, false);
            }
            return true;
        });
        // Restores the stored tab; selecting the menu item calls the listener above, which sees
        // the same index and skips the pager move.
        int currentPageIndex = pagerViewModel.currentPageIndex.get();
        mBinding.viewPager.setCurrentItem(currentPageIndex, false);
        mBinding.bnv.setSelectedItemId(getMenuItemId(currentPageIndex));
    }

    @Override
    protected void initData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Position must be within the menu size; adapter order matches menu order, so page and menu
     * indexes are interchangeable.
     */
    private int getMenuItemId(int position) {
        return mBinding.bnv.getMenu().getItem(position).getItemId();
    }

    /**
     * Linear search over the menu; an id not found maps to position 0, the first page.
     */
    private int getMenuItemPosition(int itemId) {
        for (int i = 0; i < mBinding.bnv.getMenu().size(); i++) {
            if (itemId == mBinding.bnv.getMenu().getItem(i).getItemId()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    public void request() {
        nav().navigate(R.id.action_pagerContainerFragment_to_requestFragment);
    }

    @Override
    public void fullscreenWallpaper(String wallpaperPath) {
        // The path is stored before navigating so the wallpaper page can read it from the shared
        // view model.
        mSharedViewModel.wallpaperUrl.set(wallpaperPath);
        nav().navigate(R.id.action_pagerContainerFragment_to_wallpaperSetFragment);
    }

    @Override
    public void login() {
        // A signed-in account gets the mine dialog instead of the login page.
        if (SignInService.getSignedInAccount() != null) {
            new MineFragment().show(getChildFragmentManager());
            return;
        }
        nav().navigate(R.id.action_pagerContainerFragment_to_loginFragment);
    }

    private static class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * Positions double as menu indexes, so this order must match the bottom menu order. Each
         * adapter makes its own pages, as a fragment can be added to one activity only.
         */
        private final ArrayList<BaseFragment> pages = new ArrayList<BaseFragment>() {
            {
                add(new MainFragment());
                add(new IconsFragment());
                add(new WallpaperFragment());
                add(new AboutFragment());
            }
        };

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return pages.get(position);
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Takes the mode from the visible page once it is attached, otherwise falls back to the
        // base default.
        BaseFragment baseFragment = adapter.pages.get(mBinding.viewPager.getCurrentItem());
        boolean isLightMode;
        if (baseFragment.isAdded()) {
            isLightMode = baseFragment.isStatusBarLightMode();
            Logger.d(baseFragment.getClass().getSimpleName() + " is added.");
        } else {
            isLightMode = super.isStatusBarLightMode();
        }
        Logger.d("isLightMode -> " + isLightMode);
        return isLightMode;
    }

}
