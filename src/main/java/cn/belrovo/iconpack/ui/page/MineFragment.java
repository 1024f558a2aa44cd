/*
 * Dialog page anchored to the top of the screen with a top enter and exit style; it binds nothing,
 * so its content comes entirely from its layout.
 */
package cn.belrovo.iconpack.ui.page;

import android.view.Gravity;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.databinding.FragmentMineBinding;
import cn.belrovo.iconpack.ui.base.BaseDialogFragment;

public class MineFragment extends BaseDialogFragment<FragmentMineBinding> {

    @Override
    protected void initBindingAndView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getEnterExitAnimation() {
        return R.style.dialog_enter_exit_top;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.TOP;
    }

}
