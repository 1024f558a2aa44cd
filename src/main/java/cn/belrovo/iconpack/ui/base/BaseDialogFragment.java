/*
 * Base for data-bound dialog fragments. onCreateView inflates the subclass layout into mBinding
 * and calls initBindingAndView. onStart then styles the dialog window through overridable hooks
 * for cancelling, gravity, size, dim amount and animation. The defaults give a full-width,
 * content-height dialog at the bottom with no dim. mActivity is set in onAttach and is used by the
 * toast helpers and the app view-model provider, so those helpers must run after attach.
 */
package cn.belrovo.iconpack.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import cn.belrovo.iconpack.App;
import cn.belrovo.iconpack.R;

import java.util.Objects;

public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {

    protected B mBinding;

    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the window settings below are reapplied each time the
        // fragment returns to the foreground.
        setCancelable(cancelable());
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutSide());
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(getEnterExitAnimation());
        WindowManager.LayoutParams params = window.getAttributes();
        // adds the keep-screen-on flag and keeps the others, dim-behind among them, so the dim
        // amount below applies
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.dimAmount = getDimAmount();
        params.gravity = getDialogGravity();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The size hooks receive the screen size in pixels. For example, on a 1080x2340 screen the
        // defaults give width 1080 and height WRAP_CONTENT.
        params.width = getDialogWidth(dm.widthPixels);
        params.height = getDialogHeight(dm.heightPixels);
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. initBindingAndView runs
        // only after mBinding is set, so subclasses can use mBinding there.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initBindingAndView();
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initBindingAndView();

    public void showLongToast(String msg) {
        Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(int strId) {
        showLongToast(mActivity.getApplicationContext().getString(strId));
    }

    public void showShortToast(int strId) {
        showShortToast(mActivity.getApplicationContext().getString(strId));
    }

    public void show(@NonNull FragmentManager manager) {
        // Uses the class's simple name as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    protected ViewModelProvider getFragmentViewModelProvider(Fragment fragment) {
        return new ViewModelProvider(fragment, fragment.getDefaultViewModelProviderFactory());
    }

    protected ViewModelProvider getAppViewModelProvider() {
        return ((App) mActivity.getApplicationContext()).getAppViewModelProvider(mActivity);
    }

    protected boolean cancelable() {
        return true;
    }

    protected boolean canceledOnTouchOutSide() {
        return true;
    }

    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * @param width screen width in pixels
     */
    protected int getDialogWidth(int width) {
        return width;
    }

    /**
     * @param height screen height in pixels
     */
    protected int getDialogHeight(int height) {
        // Ignores the given height and wraps the content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected float getDimAmount() {
        return 0f;
    }

    protected int getEnterExitAnimation() {
        return R.style.dialog_enter_exit_bottom;
    }
}
