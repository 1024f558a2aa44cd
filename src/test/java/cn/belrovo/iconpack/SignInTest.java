/*
 * Walks the sign-in flow through the launched MainActivity by filling the account and password
 * fields, clicking buttons, then checking which page is shown and the latest toast's text. A
 * successful register returns to the login page, a successful login lands on the pager, and a
 * refusal leaves the current page in place.
 */
package cn.belrovo.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import cn.belrovo.iconpack.ui.page.LoginFragment;
import cn.belrovo.iconpack.ui.page.MainActivity;
import cn.belrovo.iconpack.ui.page.PagerFragment;
import cn.belrovo.iconpack.ui.page.RegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestBase {

    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Device.launch();
        activity = controller.get();
    }

    /**
     * Fills both fields, clicks the given button and returns the page shown afterwards, so one
     * helper serves both register and login.
     */
    private Fragment submit(String account, String password, int buttonId) {
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        click(buttonId);
        return Device.currentPage(activity);
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        // Idles after each click so navigation and toasts have happened before the caller reads
        // the page.
        Device.idle(1000);
    }

    @Test
    public void registerThenLoginThenMineOpensTheTopDialog() {
        click(R.id.btnMine);
        // Mine with nobody signed in leads to the login page first.
        assertTrue(Device.currentPage(activity) instanceof LoginFragment);
        // On the login page this id opens the register page; there the same id submits the form.
        click(R.id.btnRegister);
        assertTrue(submit("lin", "secret", R.id.btnRegister) instanceof LoginFragment);
        assertEquals("Account registered", ShadowToast.getTextOfLatestToast());
        assertTrue(submit("lin", "secret", R.id.btnLogin) instanceof PagerFragment);
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());

        click(R.id.btnMine);
        Fragment pager = Device.currentPage(activity);
        assertTrue(pager instanceof PagerFragment);
        // Once signed in, Mine stays on the pager and shows its MineFragment child.
        assertNotNull(pager.getChildFragmentManager().findFragmentByTag("MineFragment"));
    }

    @Test
    public void refusalsShowTheirReasonAndThePageStays() {
        // straight to the login page, whoever an earlier test signed in
        NavHostFragment.findNavController(Device.currentPage(activity)).navigate(R.id.action_pagerContainerFragment_to_loginFragment);
        Device.idle(1000);
        assertTrue(submit("nobody", "secret", R.id.btnLogin) instanceof LoginFragment);
        assertEquals("Unknown account", ShadowToast.getTextOfLatestToast());

        click(R.id.btnRegister);
        assertTrue(submit("", "secret", R.id.btnRegister) instanceof RegisterFragment);
        assertEquals("The account is empty", ShadowToast.getTextOfLatestToast());
        // This succeeds and returns to login, so btnRegister is clicked again before the duplicate
        // is tried.
        submit("chen", "right", R.id.btnRegister);
        click(R.id.btnRegister);
        assertTrue(submit("chen", "other", R.id.btnRegister) instanceof RegisterFragment);
        assertEquals("The account is taken", ShadowToast.getTextOfLatestToast());
        // Closing the register page returns to login, where "chen" now exists but "wrong" is not
        // its password.
        click(R.id.btnClose);
        assertTrue(submit("chen", "wrong", R.id.btnLogin) instanceof LoginFragment);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }
}
