/*
 * Binding for the request page: exposes the app list view and sends its single close button's
 * click to the fragment's click proxy.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.generated.callback.OnClickListener;
import cn.belrovo.iconpack.ui.page.RequestFragment;

public class FragmentRequestBinding extends BaseBinding implements OnClickListener.Listener {

    public final RecyclerView rvAppInfo;

    private RequestFragment.ClickProxy mClick;

    public FragmentRequestBinding(View root) {
        super(root, 0);
        rvAppInfo = root.findViewById(R.id.rvAppInfo);
        root.findViewById(R.id.btnClose).setOnClickListener(new OnClickListener(this, 1));
    }

    public void setClick(RequestFragment.ClickProxy click) {
        mClick = click;
        notifyPropertyChanged(BR.click);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source id is not checked because close is the only button. With no proxy set, the
        // click is dropped.
        if (mClick != null) {
            mClick.close();
        }
    }
}
