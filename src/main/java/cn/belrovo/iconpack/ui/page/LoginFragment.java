/*
 * Login page that binds LoginViewModel's account and password fields and a ClickProxy for its
 * buttons. Login passes both fields to SignInService, which returns either a refusal reason or
 * null. On null, a success toast shows and the page is popped off the navigation back stack. The
 * register button navigates to the register page, and close simply pops the page.
 */
package cn.belrovo.iconpack.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.belrovo.arch.utils.toast.ToastUtil;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.LoginViewModel;
import cn.belrovo.iconpack.databinding.FragmentLoginBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

import signin.SignInService;

public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    private LoginViewModel loginViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = getFragmentViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(loginViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    public class ClickProxy {
        public void login() {
            // On a refusal the reason is shown and the page stays.
            String reason = SignInService.login(loginViewModel.account.get(), loginViewModel.password.get());
            if (reason != null) {
                ToastUtil.show(reason, false, ToastUtil.Mode.REPLACE);
                return;
            }
            showShortToast(R.string.tips_login_succeed);
            // Popping returns to the page that opened login.
            nav().popBackStack();
        }

        public void gotoRegister() {
            nav().navigate(R.id.action_loginFragment_to_registerFragment);
        }

        public void close() {
            nav().popBackStack();
        }
    }
}
