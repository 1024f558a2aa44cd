/*
 * Binding for the pager page. It only looks up its ViewPager2 and bottom navigation bar, and binds
 * no values and handles no clicks.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.belrovo.iconpack.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class FragmentPagerBinding extends BaseBinding {

    public final ViewPager2 viewPager;

    public final BottomNavigationView bnv;

    public FragmentPagerBinding(View root) {
        super(root, 0);
        viewPager = root.findViewById(R.id.viewPager);
        bnv = root.findViewById(R.id.bnv);
    }
}
