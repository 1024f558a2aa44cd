/*
 * Binds the full-screen wallpaper layout. It routes taps on its set and close buttons to a
 * WallpaperSetFragment.ClickProxy, and redraws the image from SharedViewModel.wallpaperUrl. The
 * fragment calls setClick and then setVm. setVm subscribes to the URL field and invalidates the
 * binding, which leads to executeBindings loading the current URL into ivWallpaper.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.ImageView;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.callback.SharedViewModel;
import cn.belrovo.iconpack.generated.callback.OnClickListener;
import cn.belrovo.iconpack.ui.base.AdapterBinding;
import cn.belrovo.iconpack.ui.page.WallpaperSetFragment;

public class FragmentWallpaperSetBinding extends BaseBinding implements OnClickListener.Listener {

    public final ImageView ivWallpaper;

    private WallpaperSetFragment.ClickProxy mClick;

    private SharedViewModel mVm;

    public FragmentWallpaperSetBinding(View root) {
        // Passes 1 where the bindings without observed fields pass 0; setVm uses slot 0 for its
        // single registration.
        super(root, 1);
        ivWallpaper = root.findViewById(R.id.ivWallpaper);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick, which is how the
        // one callback tells the two buttons apart.
        root.findViewById(R.id.btnSet).setOnClickListener(new OnClickListener(this, 1));
        root.findViewById(R.id.btnClose).setOnClickListener(new OnClickListener(this, 2));
    }

    public void setClick(WallpaperSetFragment.ClickProxy click) {
        mClick = click;
        notifyPropertyChanged(BR.click);
    }

    public void setVm(SharedViewModel vm) {
        mVm = vm;
        // Slot 0 follows the wallpaperUrl observable, so a new URL set on the shared view model
        // marks this binding dirty again.
        updateRegistration(0, vm.wallpaperUrl);
        notifyPropertyChanged(BR.vm);
        // Forces a full rebind, so the image loads for the URL already in the view model, not only
        // for later changes.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reads mVm, so bindings may only run once setVm has been called.
        super.executeBindings();
        // app:url="@{vm.wallpaperUrl}"
        AdapterBinding.loadUrl(ivWallpaper, mVm.wallpaperUrl.get());
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Until setClick has run, taps on both buttons are dropped.
        if (mClick == null) {
            return;
        }
        // Id 1 is btnSet; any other id, which here means 2 for btnClose, closes the page.
        if (sourceId == 1) {
            mClick.setWallpaper();
        } else {
            mClick.close();
        }
    }
}
