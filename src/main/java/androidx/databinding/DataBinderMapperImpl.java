/*
 * Maps a layout resource id to the hand-written binding class for that layout, and builds the
 * binding over the root view inflated from it. Each binding's constructor finds its own views and
 * tags the root, so the returned object is ready for setters such as setVm and setClick.
 * Multi-root layouts and tag lookups get an empty answer. convertBrIdToString turns the three BR
 * ids used by these bindings back into their names.
 */
package androidx.databinding;

import android.view.View;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.databinding.ActivityMainBinding;
import cn.belrovo.iconpack.databinding.FragmentAboutBinding;
import cn.belrovo.iconpack.databinding.FragmentIconsBinding;
import cn.belrovo.iconpack.databinding.FragmentLoginBinding;
import cn.belrovo.iconpack.databinding.FragmentMainBinding;
import cn.belrovo.iconpack.databinding.FragmentMineBinding;
import cn.belrovo.iconpack.databinding.FragmentPagerBinding;
import cn.belrovo.iconpack.databinding.FragmentRegisterBinding;
import cn.belrovo.iconpack.databinding.FragmentRequestBinding;
import cn.belrovo.iconpack.databinding.FragmentSplashBinding;
import cn.belrovo.iconpack.databinding.FragmentWallpaperBinding;
import cn.belrovo.iconpack.databinding.FragmentWallpaperSetBinding;
import cn.belrovo.iconpack.databinding.ItemDesignerBinding;
import cn.belrovo.iconpack.databinding.ItemGroupBinding;
import cn.belrovo.iconpack.databinding.ItemIconBinding;
import cn.belrovo.iconpack.databinding.ItemIconUpdateBinding;
import cn.belrovo.iconpack.databinding.ItemRequestInfoBinding;
import cn.belrovo.iconpack.databinding.ItemWallpaperBinding;

/**
 * The mapper that DataBindingUtil creates, written by hand here as the data-binding compiler
 * would generate it: it gives each layout inflated through DataBindingUtil its binding class.
 * R ids are not constants in this build, so it compares instead of switching.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Tests the id against each layout in turn and returns on the first match. An id that matches
     * none of the eighteen layouts returns null. A new layout therefore needs its own branch here,
     * or this method gives no binding for it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            // No branch uses the component argument; each binding takes only the root view.
            return new ActivityMainBinding(view);
        }
        if (layoutId == R.layout.fragment_about) {
            return new FragmentAboutBinding(view);
        }
        if (layoutId == R.layout.fragment_icons) {
            return new FragmentIconsBinding(view);
        }
        if (layoutId == R.layout.fragment_login) {
            return new FragmentLoginBinding(view);
        }
        if (layoutId == R.layout.fragment_main) {
            return new FragmentMainBinding(view);
        }
        if (layoutId == R.layout.fragment_mine) {
            return new FragmentMineBinding(view);
        }
        if (layoutId == R.layout.fragment_pager) {
            return new FragmentPagerBinding(view);
        }
        if (layoutId == R.layout.fragment_register) {
            return new FragmentRegisterBinding(view);
        }
        if (layoutId == R.layout.fragment_request) {
            return new FragmentRequestBinding(view);
        }
        if (layoutId == R.layout.fragment_splash) {
            return new FragmentSplashBinding(view);
        }
        if (layoutId == R.layout.fragment_wallpaper) {
            return new FragmentWallpaperBinding(view);
        }
        if (layoutId == R.layout.fragment_wallpaper_set) {
            return new FragmentWallpaperSetBinding(view);
        }
        if (layoutId == R.layout.item_designer) {
            return new ItemDesignerBinding(view);
        }
        if (layoutId == R.layout.item_group) {
            return new ItemGroupBinding(view);
        }
        if (layoutId == R.layout.item_icon) {
            return new ItemIconBinding(view);
        }
        if (layoutId == R.layout.item_icon_update) {
            return new ItemIconUpdateBinding(view);
        }
        if (layoutId == R.layout.item_request_info) {
            return new ItemRequestInfoBinding(view);
        }
        if (layoutId == R.layout.item_wallpaper) {
            return new ItemWallpaperBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    /**
     * Returns 0 for every tag, so no layout is ever found by tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // Layouts carry no binding tags.
        return 0;
    }

    /**
     * Reverses the BR constants: _all, click and vm map to their own names, and any other id gives
     * null. A new BR variable needs its case added here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        if (localId == BR._all) {
            return "_all";
        }
        if (localId == BR.click) {
            return "click";
        }
        return localId == BR.vm ? "vm" : null;
    }
}
