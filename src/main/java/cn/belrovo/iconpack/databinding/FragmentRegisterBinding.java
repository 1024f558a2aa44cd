/*
 * Register form binding. FormBinding handles the account and password fields, and this class sends
 * the register and close buttons to the fragment's click proxy.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import cn.belrovo.arch.BR;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.RegisterViewModel;
import cn.belrovo.iconpack.generated.callback.OnClickListener;
import cn.belrovo.iconpack.ui.page.RegisterFragment;

public class FragmentRegisterBinding extends FormBinding implements OnClickListener.Listener {

    private RegisterFragment.ClickProxy mClick;

    public FragmentRegisterBinding(View root) {
        super(root);
        root.findViewById(R.id.btnRegister).setOnClickListener(new OnClickListener(this, 1));
        root.findViewById(R.id.btnClose).setOnClickListener(new OnClickListener(this, 2));
    }

    public void setClick(RegisterFragment.ClickProxy click) {
        mClick = click;
        notifyPropertyChanged(BR.click);
    }

    /**
     * Binds the model's account and password both ways through FormBinding.setFields.
     */
    public void setVm(RegisterViewModel vm) {
        setFields(vm.account, vm.password);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mClick == null) {
            return;
        }
        // Id 1 is the register button; any other id, here only 2, closes. With no proxy set,
        // clicks are dropped.
        if (sourceId == 1) {
            mClick.register();
        } else {
            mClick.close();
        }
    }
}
