/*
 * Gives every page a fixed start-up order. onAttach stores the host activity and the shared view
 * model. onCreateView inflates getLayoutId through data binding and calls initBindingAndView.
 * onViewCreated then calls initData. Because of this order, both subclass hooks can rely on
 * mActivity, mSharedViewModel and mBinding already being set. onResume records the page as the
 * activity's current fragment, which is how the back key and status bar mode follow the visible
 * page. The helpers provide navigation, fragment-scoped view models and short toasts.
 */
package cn.belrovo.iconpack.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import cn.belrovo.arch.utils.BarUtils;
import cn.belrovo.arch.utils.toast.ToastUtil;
import cn.belrovo.iconpack.bridge.callback.SharedViewModel;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Set in onCreateView, so it is null before that callback and must not be touched from
     * onAttach.
     */
    protected B mBinding;

    protected BaseActivity mActivity;

    protected SharedViewModel mSharedViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, otherwise this cast throws.
        mActivity = (BaseActivity) context;
        // Fetched before any view exists, so initBindingAndView can hand it straight to the
        // binding, as WallpaperSetFragment does.
        mSharedViewModel = mActivity.getAppViewModelProvider().get(SharedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToParent leaves adding the root to the container to the fragment
        // machinery, which takes the returned view.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Ties LiveData-driven bindings to the view's lifecycle rather than the fragment's, so
        // they stop updating once the view is destroyed even if the fragment stays on the back
        // stack.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Runs after the lifecycle owner is set, so any observables the subclass binds here are
        // already lifecycle-aware.
        initBindingAndView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the root view has been returned and attached, after initBindingAndView.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page being shown takes the back key and sets the status bar mode.
        mActivity.currentFragment = this;
        BarUtils.setStatusBarLightMode(mActivity, isStatusBarLightMode());
    }

    protected abstract int getLayoutId();

    protected abstract void initBindingAndView();

    protected void initData() {
    }

    protected NavController nav() {
        // Resolves the NavController from this fragment's NavHostFragment ancestor.
        return NavHostFragment.findNavController(this);
    }

    protected ViewModelProvider getFragmentViewModelProvider(Fragment fragment) {
        // Scopes view models to the given fragment, so they live and die with it instead of with
        // the activity.
        return new ViewModelProvider(fragment, fragment.getDefaultViewModelProviderFactory());
    }

    public void showShortToast(int strId) {
        // REPLACE mode: in RequestTest, the newest text is the one left showing.
        ToastUtil.show(strId, false, ToastUtil.Mode.REPLACE);
    }

    public boolean isStatusBarLightMode() {
        // The default is light mode (dark status bar icons) unless the activity is in dark mode;
        // pages override this to choose their own.
        return !mActivity.isDarkMode();
    }

    /**
     * @return true when the page has consumed the back key
     */
    public boolean onBackPressed() {
        return false;
    }
}
