/*
 * Shows the wallpaper at SharedViewModel.wallpaperUrl full screen and handles the binding's two
 * buttons through ClickProxy. Set wallpaper reloads the same URL as a bitmap through Glide and
 * hands it to WallpaperManager, then reports the outcome by toast. Close pops this page off the
 * navigation back stack, which returns to the page it was opened from.
 */
package cn.belrovo.iconpack.ui.page;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.databinding.FragmentWallpaperSetBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

/**
 * The wallpaper chosen on the wallpapers page, full screen, with controls to set it as the
 * device wallpaper and to close.
 */
public class WallpaperSetFragment extends BaseFragment<FragmentWallpaperSetBinding> {

    @Override
    protected void initBindingAndView() {
        // Set before setVm, so the buttons already have a target when setVm triggers the first
        // rebind.
        mBinding.setClick(new ClickProxy());
        // The image follows SharedViewModel.wallpaperUrl through AdapterBinding.loadUrl.
        mBinding.setVm(mSharedViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper_set;
    }

    /**
     * An inner class, so its handlers reach the fragment's mActivity, mSharedViewModel, nav() and
     * showShortToast.
     */
    public class ClickProxy {

        public void setWallpaper() {
            // A CustomTarget built without a size asks Glide for the image at its original size.
            // PagesTest checks that the bitmap WallpaperManager receives is 320 pixels tall.
            Glide.with(mActivity).asBitmap().load(mSharedViewModel.wallpaperUrl.get()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        // Runs on the main thread, where Glide delivers results, so the toast
                        // calls that follow need no thread switch.
                        WallpaperManager.getInstance(mActivity).setBitmap(resource);
                        showShortToast(R.string.tips_wallpaper_set);
                    } catch (IOException e) {
                        // A failed set only shows the error toast; the page stays open.
                        showShortToast(R.string.tips_wallpaper_set_error);
                    }
                }

                // Nothing keeps the bitmap after onResourceReady, so there is nothing to release
                // when Glide clears the load.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        public void close() {
            // Returns to the previous destination; in PagesTest that is the pager.
            nav().popBackStack();
        }
    }
}
