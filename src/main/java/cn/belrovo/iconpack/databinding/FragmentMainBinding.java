/*
 * Main page binding: exposes the banner, update list and progress views to the fragment and shows
 * MainViewModel's two styled texts. It also sends the request and mine button clicks to the click
 * proxy.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.MainViewModel;
import cn.belrovo.iconpack.generated.callback.OnClickListener;
import cn.belrovo.iconpack.ui.page.MainFragment;

import com.youth.banner.Banner;

public class FragmentMainBinding extends BaseBinding implements OnClickListener.Listener {

    public final Banner banner;

    public final RecyclerView rvIconUpdate;

    public final FrameLayout rcProgress;

    public final ImageView ivProgress;

    private final TextView tvAll;

    private final TextView tvAdapted;

    private MainFragment.ClickProxy mClick;

    private MainViewModel mVm;

    public FragmentMainBinding(View root) {
        // Two local field slots: 0 watches vm.all and 1 watches vm.adapted.
        super(root, 2);
        banner = root.findViewById(R.id.banner);
        rvIconUpdate = root.findViewById(R.id.rvIconUpdate);
        rcProgress = root.findViewById(R.id.rcProgress);
        ivProgress = root.findViewById(R.id.ivProgress);
        tvAll = root.findViewById(R.id.tvAll);
        tvAdapted = root.findViewById(R.id.tvAdapted);
        root.findViewById(R.id.btnRequest).setOnClickListener(new OnClickListener(this, 1));
        root.findViewById(R.id.btnMine).setOnClickListener(new OnClickListener(this, 2));
    }

    public void setClick(MainFragment.ClickProxy click) {
        mClick = click;
        notifyPropertyChanged(BR.click);
    }

    /**
     * Registering both fields makes a later change to either one rebind, and invalidateAll shows
     * the current values now. A second call moves both slots to the new model's fields.
     */
    public void setVm(MainViewModel vm) {
        mVm = vm;
        updateRegistration(0, vm.all);
        updateRegistration(1, vm.adapted);
        notifyPropertyChanged(BR.vm);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Both texts are set on every rebind, whichever field changed. mVm is read without a
        // check, so rebinding expects setVm to have run.
        tvAll.setText(mVm.all.get());
        tvAdapted.setText(mVm.adapted.get());
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mClick == null) {
            return;
        }
        // Id 1 is the request button; any other id, here only 2, is mine.
        if (sourceId == 1) {
            mClick.request();
        } else {
            mClick.mine();
        }
    }
}
