/*
 * Base for data-bound activities. onCreate makes the status bar transparent, colours the
 * navigation bar, fetches the app-wide SharedViewModel and inflates the subclass layout into
 * mBinding. Back presses are first offered to currentFragment, which subclasses assign. Any
 * configuration change rebuilds the activity.
 */
package cn.belrovo.iconpack.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cn.belrovo.arch.utils.BarUtils;
import cn.belrovo.iconpack.App;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.callback.SharedViewModel;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected SharedViewModel mSharedViewModel;

    protected BaseFragment currentFragment;

    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setNavigationBarColor();
        mSharedViewModel = getAppViewModelProvider().get(SharedViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Setting the lifecycle owner lets LiveData used in layout expressions update the views.
        mBinding.setLifecycleOwner(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreating reruns onCreate, so the bar colours and the dark-mode check follow the new
        // configuration.
        recreate();
    }

    protected abstract int getLayoutId();

    protected ViewModelProvider getAppViewModelProvider() {
        return ((App) getApplicationContext()).getAppViewModelProvider(this);
    }

    protected ViewModelProvider getActivityViewModelProvider(AppCompatActivity activity) {
        return new ViewModelProvider(activity, activity.getDefaultViewModelProviderFactory());
    }

    private void setNavigationBarColor() {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.mainBgColor));
        // Starts from the current flags and changes only the light-navigation-bar bit. That bit
        // exists from API 26, so older versions keep their flags unchanged.
        int decorViewFlags = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDarkMode()) {
                decorViewFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                decorViewFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(decorViewFlags);
    }

    public boolean isDarkMode() {
        // Masks uiMode down to its night bits so that other mode bits do not affect the
        // comparison.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public void onBackPressed() {
        // Only when the fragment returns false does the default back handling run. currentFragment
        // must be non-null by this point.
        if (!currentFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
