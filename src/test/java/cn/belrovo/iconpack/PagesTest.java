/*
 * Each test starts from a launched app with no extra launcher apps. open switches the bottom
 * navigation to a page and returns its view once it is resumed. The tests cover the icons tabs and
 * popup, the status bar following the app bar, the wallpaper flow through set and close, the about
 * links, and a second activity getting its own pages.
 */
package cn.belrovo.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.belrovo.iconpack.ui.page.AboutFragment;
import cn.belrovo.iconpack.ui.page.IconsFragment;
import cn.belrovo.iconpack.ui.page.MainActivity;
import cn.belrovo.iconpack.ui.page.MainFragment;
import cn.belrovo.iconpack.ui.page.PagerFragment;
import cn.belrovo.iconpack.ui.page.WallpaperFragment;
import cn.belrovo.iconpack.ui.page.WallpaperSetFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The pager's icons, wallpapers and about pages, each opened through the bottom navigation.
 */
public class PagesTest extends AppTestBase {

    /**
     * Set in setUp from the same launch that controller holds, so AppTestBase destroys it after
     * each test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Device.launch();
        activity = controller.get();
    }

    private View open(int menuItemId, Class<? extends Fragment> page) {
        ((BottomNavigationView) activity.findViewById(R.id.bnv)).setSelectedItemId(menuItemId);
        // Waits a fixed second for the page switch; find then returns only a page that has been
        // resumed.
        Device.idle(1000);
        return Device.find(activity, page).requireView();
    }

    private boolean lightStatusBar() {
        // Reads the flag bit the system uses for dark icons on a light status bar, which is what
        // BaseFragment's light mode sets.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void aSecondWindowOfTheAppGetsPagesOfItsOwn() {
        // This controller is not stored in controller, so the test destroys it itself.
        ActivityController<MainActivity> second = Device.launch();
        assertNotNull(Device.find(second.get(), MainFragment.class));
        second.pause().stop().destroy();
    }

    @Test
    public void iconsPageHasATabAndAPagePerCategory() {
        View page = open(R.id.icons, IconsFragment.class);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        ViewPager2 pager = page.findViewById(R.id.viewPager);
        // The three categories of drawable.xml, with Media second.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Media", tabs.getTabAt(1).getText().toString());
        // Selecting a tab must move the pager, and moving the pager must select the tab; both
        // directions are checked.
        tabs.getTabAt(1).select();
        Device.idle(500);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        Device.idle(500);
        assertEquals(2, tabs.getSelectedTabPosition());

        // A ViewPager2's only child is its internal RecyclerView, whose item at position 2 is the
        // Internet category page.
        RecyclerView groups = (RecyclerView) pager.getChildAt(0);
        // Each category page wraps one nested list (ItemGroupBinding.rv), which holds that
        // category's icons.
        RecyclerView icons = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv);
        Device.clickRow(icons, 0, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first Internet icon is browser, so the popup must carry that name.
        assertEquals("browser", ((TextView) popup.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void collapsingTheIconsAppBarTurnsTheLightStatusBarOnAndExpandingTurnsItOff() {
        AppBarLayout appBar = open(R.id.icons, IconsFragment.class).findViewById(R.id.appBarLayout);
        assertFalse(lightStatusBar());
        // The false second argument skips the animation, so half a second of looper time is enough
        // for the offset to settle.
        appBar.setExpanded(false, false);
        Device.idle(500);
        assertTrue(lightStatusBar());
        appBar.setExpanded(true, false);
        Device.idle(500);
        assertFalse(lightStatusBar());
    }

    @Test
    public void tappingAWallpaperOpensItFullScreenAndSetsItAsTheDeviceWallpaper() {
        RecyclerView grid = open(R.id.wallpapers, WallpaperFragment.class).findViewById(R.id.rv);
        String[] paths = activity.getResources().getStringArray(R.array.wallpapers_paths);
        // One grid cell for each entry of the wallpapers_paths array.
        assertEquals(paths.length, grid.getAdapter().getItemCount());
        // Tapping a cell navigates to the full-screen page.
        Device.clickRow(grid, 1, 0);
        assertTrue(Device.currentPage(activity) instanceof WallpaperSetFragment);
        ImageView wallpaper = Device.find(activity, WallpaperSetFragment.class).requireView().findViewById(R.id.ivWallpaper);
        // Glide decodes off the main thread, so the looper is stepped until the image arrives.
        Device.idleUntil(() -> wallpaper.getDrawable() != null);
        assertNotNull(wallpaper.getDrawable());

        // btnSet loads the bitmap again through Glide and then shows a toast, so the wait below
        // waits for that toast.
        activity.findViewById(R.id.btnSet).performClick();
        Device.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.tips_wallpaper_set), ShadowToast.getTextOfLatestToast());
        // The shadow recorded the bitmap handed to WallpaperManager; it must be 320 pixels tall.
        assertEquals(320, WallpaperServiceShadow.wallpaper.getHeight());
        // Close pops the back stack, which returns to the pager.
        activity.findViewById(R.id.btnClose).performClick();
        Device.idle(1000);
        assertTrue(Device.currentPage(activity) instanceof PagerFragment);
    }

    @Test
    public void aboutPageListsDesignersAndOpensTheirLinks() {
        View page = open(R.id.about, AboutFragment.class);
        RecyclerView designers = page.findViewById(R.id.rvDesigners);
        // Two designers are defined in the resources; the first is Lin.
        assertEquals(2, designers.getAdapter().getItemCount());
        // Lets the list lay out, so view holders exist.
        Device.idle(100);
        View row = designers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lin", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Icon designer", ((TextView) row.findViewById(R.id.tvJob)).getText().toString());

        Device.clickRow(designers, 0, R.id.ivLink);
        // Tapping the link icon must start a VIEW intent carrying the designer's link.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/lin", intent.getDataString());
        // the second designer has no link
        Device.clickRow(designers, 1, R.id.ivLink);
        // No intent is recorded, which shows the tap is ignored when the link is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        page.findViewById(R.id.btnOnlinePage).performClick();
        // The online-page button opens the pack's own link from the link_icon_pack string.
        assertEquals(activity.getString(R.string.link_icon_pack), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
