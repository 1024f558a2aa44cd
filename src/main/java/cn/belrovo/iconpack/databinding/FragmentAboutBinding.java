/*
 * Binding for the about page: exposes the designer list and sends the online-page button's click
 * to the fragment's click proxy.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.generated.callback.OnClickListener;
import cn.belrovo.iconpack.ui.page.AboutFragment;

public class FragmentAboutBinding extends BaseBinding implements OnClickListener.Listener {

    public final RecyclerView rvDesigners;

    private AboutFragment.ClickProxy mClick;

    public FragmentAboutBinding(View root) {
        super(root, 0);
        rvDesigners = root.findViewById(R.id.rvDesigners);
        // This is the only button, so the handler below ignores its source id 1.
        root.findViewById(R.id.btnOnlinePage).setOnClickListener(new OnClickListener(this, 1));
    }

    public void setClick(AboutFragment.ClickProxy click) {
        mClick = click;
        notifyPropertyChanged(BR.click);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks before setClick, or after it is given null, do nothing.
        if (mClick != null) {
            mClick.openOnlinePage();
        }
    }
}
