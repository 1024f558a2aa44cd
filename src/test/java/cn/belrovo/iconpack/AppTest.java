/*
 * Checks start-up from end to end with Robolectric. The first test checks that the splash loads
 * the icon pack and the launcher apps, then hands over to the pager. The second checks that a
 * failing app load leaves the splash showing with the error toast. The third checks that the back
 * key pops the request page. Each test installs the launcher apps it needs through Device before
 * launching, because loading reads them at start-up.
 */
package cn.belrovo.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ResolveInfo;
import android.view.View;

import cn.belrovo.iconpack.bean.AppInfo;
import cn.belrovo.iconpack.bean.Group;
import cn.belrovo.iconpack.bean.Icon;
import cn.belrovo.iconpack.ui.page.MainActivity;
import cn.belrovo.iconpack.ui.page.PagerFragment;
import cn.belrovo.iconpack.ui.page.RequestFragment;
import cn.belrovo.iconpack.ui.page.SplashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestBase {

    @Test
    public void splashLoadsThePackAndHandsOverToThePager() {
        Device.addLauncherApps();
        // Returns only once the pager is the current page, so the loaded lists below are complete.
        controller = Device.launch();
        MainActivity activity = controller.get();
        assertTrue(Device.currentPage(activity) instanceof PagerFragment);
        // Zero is Color.TRANSPARENT, so this checks that the status bar is drawn transparent.
        assertEquals(0, activity.getWindow().getStatusBarColor());

        // drawable.xml: three categories in file order, six icons
        assertEquals(3, Icon.ALL.size());
        assertEquals("System", Icon.ALL.get(0).getTitle());
        assertEquals("Internet", Icon.ALL.get(2).getTitle());
        Icon phone = Icon.ALL.get(0).getIcons().get(0);
        assertEquals("phone", phone.getName());
        assertEquals(R.drawable.phone, phone.getDrawableId());
        // Sums the group sizes by hand, so getAllCount is checked against the categories rather
        // than trusted.
        int count = 0;
        for (Group group : Icon.ALL) {
            count += group.getIcons().size();
        }
        assertEquals(count, Icon.getAllCount());
        assertEquals("camera", Icon.UPDATE.get(0).getName());

        // the four apps given plus this app's own launcher activity; two are in appfilter.xml
        assertEquals(5, AppInfo.ALL.size());
        // Settings and Camera are the two matched apps; ADAPTED keeps Settings first.
        assertEquals(2, AppInfo.ADAPTED.size());
        AppInfo settings = AppInfo.ADAPTED.get(0);
        assertEquals("Settings", settings.getAppName());
        assertEquals("com.android.settings.Settings", settings.getStartActivity());
        assertEquals(R.drawable.settings, settings.getDrawable());
        assertNotNull(settings.getIcon());
    }

    @Test
    public void aLoadThatThrowsEndsInTheErrorToastAndTheSplashStays() {
        // This ResolveInfo has no activity, which makes reading the launcher apps throw.
        Device.addLauncherApp(new ResolveInfo());
        // Built directly rather than through Device.launch, which would wait for a pager that
        // never appears here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The load fails off the main thread, so the test steps the looper until the toast is
        // posted.
        Device.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(Device.currentPage(controller.get()) instanceof SplashFragment);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_load_icons_error),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyReturnsToThePageBefore() {
        // No launcher apps are added; this test only needs the navigation.
        controller = Device.launch();
        MainActivity activity = controller.get();
        View request = activity.findViewById(R.id.btnRequest);
        request.performClick();
        // The extra time lets the navigation transition finish before the current page is read.
        Device.idle(1000);
        assertTrue(Device.currentPage(activity) instanceof RequestFragment);
        activity.onBackPressed();
        Device.idle(1000);
        assertTrue(Device.currentPage(activity) instanceof PagerFragment);
    }
}
