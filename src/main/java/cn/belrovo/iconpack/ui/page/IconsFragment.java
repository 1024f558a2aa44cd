/*
 * Shows icons in pages, one page per group in Icon.ALL, with a tab row kept in step with the
 * pager. The status bar's light mode follows how far the app bar is collapsed. Each page holds a
 * nested RecyclerView of icons fed by IconAdapter, and tapping an icon opens a popup for it.
 * IconsViewModel keeps the current page index and the toolbar light mode, so both are restored
 * when the view is rebuilt.
 */
package cn.belrovo.iconpack.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.belrovo.arch.ui.page.SimpleBaseBindingAdapter;
import cn.belrovo.arch.utils.BarUtils;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bean.Group;
import cn.belrovo.iconpack.bean.Icon;
import cn.belrovo.iconpack.bridge.state.IconsViewModel;
import cn.belrovo.iconpack.databinding.FragmentIconsBinding;
import cn.belrovo.iconpack.databinding.ItemGroupBinding;
import cn.belrovo.iconpack.databinding.ItemIconBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;
import cn.belrovo.iconpack.ui.listener.AppBarStateChangeListener;
import cn.belrovo.iconpack.util.CrossFadeUtil;
import cn.belrovo.iconpack.util.PopupWindowUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.tabs.TabLayout;

public class IconsFragment extends BaseFragment<FragmentIconsBinding> implements TabLayout.BaseOnTabSelectedListener {

    private IconsViewModel iconsViewModel;

    private SimpleBaseBindingAdapter<Group, ItemGroupBinding> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconsViewModel = getFragmentViewModelProvider(this).get(IconsViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onExpandStateChanged(float percent) {
                // Below 20% expanded, the bar counts as collapsed; for example, a percent of 0.15
                // turns light mode on. The status bar is only changed when the value flips.
                boolean lightMode = percent < 0.2;
                if (lightMode != iconsViewModel.toolbarLightMode.get()) {
                    iconsViewModel.toolbarLightMode.set(lightMode);
                    BarUtils.setStatusBarLightMode(mActivity, lightMode);
                }
            }
        });
        adapter = new SimpleBaseBindingAdapter<Group, ItemGroupBinding>(mActivity, R.layout.item_group) {
            // One pool is shared by every page's inner list, so icon views scrolled off one page
            // can be reused on another.
            private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder vh = super.onCreateViewHolder(parent, viewType);
                ItemGroupBinding itemBinding = DataBindingUtil.getBinding(vh.itemView);
                if (itemBinding != null) {
                    // Each page gets its own IconAdapter once, when its holder is created; binding
                    // only swaps the adapter's list.
                    itemBinding.rv.setRecycledViewPool(viewPool);
                    itemBinding.rv.setAdapter(new IconAdapter(mActivity));
                }
                return vh;
            }

            @Override
            protected void onBindItem(@NonNull ItemGroupBinding itemBinding, Group item, RecyclerView.ViewHolder holder) {
                RecyclerView.Adapter iconAdapter = itemBinding.rv.getAdapter();
                if (iconAdapter instanceof IconAdapter) {
                    ((IconAdapter) iconAdapter).setList(item.getIcons());
                    iconAdapter.notifyDataSetChanged();
                }
            }
        };
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Skipping when the index already matches prevents a loop, because selecting the
                // tab calls onTabSelected, which moves the pager to this same page.
                if (position != iconsViewModel.currentPageIndex.get()) {
                    iconsViewModel.currentPageIndex.set(position);
                    TabLayout.Tab tab = mBinding.tabLayout.getTabAt(position);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        });
        // Tabs are added in Icon.ALL order, so a tab index and a page index refer to the same
        // group.
        for (Group group : Icon.ALL) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(group.getTitle()));
        }
        // The listener is added only after the tabs, so adding them does not move the pager. The
        // saved index is then applied by selecting its tab.
        mBinding.tabLayout.addOnTabSelectedListener(this);
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(iconsViewModel.currentPageIndex.get());
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    protected void initData() {
        adapter.setList(Icon.ALL);
        adapter.notifyDataSetChanged();
        // The saved page is restored only after the adapter has its groups, because the pager
        // cannot move to a page that does not exist yet.
        mBinding.viewPager.setCurrentItem(iconsViewModel.currentPageIndex.get());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icons;
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Read from the view model so the status bar mode matches the app bar's last collapse
        // state.
        return iconsViewModel.toolbarLightMode.get();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The index is stored before the pager moves, so the page callback finds it already
        // current and does nothing.
        int tabIndex = mBinding.tabLayout.getSelectedTabPosition();
        iconsViewModel.currentPageIndex.set(tabIndex);
        mBinding.viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private class IconAdapter extends SimpleBaseBindingAdapter<Icon, ItemIconBinding> {

        public IconAdapter(Context context) {
            super(context, R.layout.item_icon);
        }

        @Override
        protected void onBindItem(@NonNull ItemIconBinding itemBinding, Icon item, RecyclerView.ViewHolder holder) {
            Glide
                    .with(mActivity)
                    .load(item.getDrawableId())
                    .signature(new ObjectKey(getString(R.string.version_name)))
                    .transition(DrawableTransitionOptions.with(CrossFadeUtil.getDrawableCrossFadeFactory()))
                    .into(itemBinding.ivIcon);
            itemBinding.ivIcon.setOnClickListener(v -> {
                PopupWindowUtil.showIconPopupWindow(item.getDrawableId(), item.getName(), itemBinding.ivIcon);
            });
        }
    }
}
