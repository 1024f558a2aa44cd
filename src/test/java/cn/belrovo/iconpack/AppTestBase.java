/*
 * Owns the activity a test launched and destroys it after each test, so no activity leaks into the
 * next test run in the same process. Subclasses store what they launch in controller.
 */
package cn.belrovo.iconpack;

import cn.belrovo.iconpack.ui.page.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app a test launched, destroyed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Stays null in tests that never launch, such as RequestTest's toast test.
        if (controller != null) {
            // Follows the lifecycle in order, pausing and stopping before destroying, so the
            // activity's callbacks run as they would on a device.
            controller.pause().stop().destroy();
        }
    }
}
