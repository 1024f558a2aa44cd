/*
 * Binding for the icons page. It only looks up its app bar, tab strip and pager for the fragment
 * to wire up, and binds nothing from a view model.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.belrovo.iconpack.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentIconsBinding extends BaseBinding {

    public final AppBarLayout appBarLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FragmentIconsBinding(View root) {
        super(root, 0);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
