/*
 * Runs the launch sequence: icon views spring into place, then icons load while an arrow bobs,
 * then the app moves to the pager page once loading has succeeded. Steps pass through LiveData in
 * SplashViewModel: startSpring starts the springs, the last spring's end posts springEnd, which
 * starts loading and the arrow, and each arrow cycle posts arrowEnd, which checks the load status.
 * Observers use the view lifecycle owner, so they stop with the view.
 */
package cn.belrovo.iconpack.ui.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bridge.state.SplashViewModel;
import cn.belrovo.iconpack.databinding.FragmentSplashBinding;
import cn.belrovo.iconpack.ui.base.BaseFragment;

import java.util.ArrayList;

public class SplashFragment extends BaseFragment<FragmentSplashBinding> implements DynamicAnimation.OnAnimationEndListener {

    private SplashViewModel splashViewModel;
    private ArrayList<ArrayList<SpringAnimation>> iconViewAnimations;
    private ValueAnimator arrowAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashViewModel = getFragmentViewModelProvider(this).get(SplashViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        initAnimation();
        // initAnimation runs first because startAnimation iterates the list it builds.
        splashViewModel.startSpring.observe(getViewLifecycleOwner(), o -> startAnimation());
        splashViewModel.springEnd.observe(getViewLifecycleOwner(), o -> onSpringAnimationEnd());
        splashViewModel.arrowEnd.observe(getViewLifecycleOwner(), o -> {
            // While loading has neither succeeded nor failed the arrow runs again, so it keeps
            // bouncing until a result arrives; a failure shows a toast and leaves the arrow still.
            SplashViewModel.LoadStatus loadStatus = splashViewModel.loadStatus.get();
            if (loadStatus == SplashViewModel.LoadStatus.SUCCEED) {
                startMain();
            } else if (loadStatus == SplashViewModel.LoadStatus.FAILED) {
                showShortToast(R.string.tips_load_icons_error);
            } else {
                arrowAnimator.start();
            }
        });
    }

    private void onSpringAnimationEnd() {
        splashViewModel.loadIcons(mActivity);
        // The animator is built once and later calls only restart it. It moves the arrow up by
        // half its height and back over 2 s, e.g. a 48 px arrow goes to -24 px and returns.
        if (arrowAnimator == null) {
            arrowAnimator = ValueAnimator.ofFloat(0, -mBinding.ivArrow.getHeight() / 2, 0);
            arrowAnimator.setDuration(2000);
            arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            arrowAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mBinding.ivArrow.setTranslationY(value);
            });
            arrowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    splashViewModel.arrowEnd.setValue(true);
                }
            });
        }
        arrowAnimator.start();
    }

    private void startAnimation() {
        for (ArrayList<SpringAnimation> animations : iconViewAnimations) {
            // Each icon view's pair of springs starts 20 ms after the previous one's, e.g. the
            // fourth view at 60 ms, giving a staggered wave.
            mBinding.llContainer.postDelayed(() -> {
                for (SpringAnimation sa : animations) {
                    sa.start();
                }
            }, iconViewAnimations.indexOf(animations) * 20);
        }
    }

    private void initAnimation() {
        iconViewAnimations = new ArrayList<>();
        // Walks two levels: each child of llContainer is a group whose children are the icon
        // views.
        for (int i = 0; i < mBinding.llContainer.getChildCount(); i++) {
            ViewGroup iconGroup = (ViewGroup) mBinding.llContainer.getChildAt(i);
            for (int j = 0; j < iconGroup.getChildCount(); j++) {
                View iconView = iconGroup.getChildAt(j);

                // Each view starts lowered and transparent; both springs pull it to translation 0
                // and alpha 1 with the same stiffness and damping.
                iconView.setTranslationY(getResources().getDimensionPixelSize(R.dimen.loading_transition_y));
                iconView.setAlpha(0f);

                SpringAnimation yAnimation = new SpringAnimation(iconView, DynamicAnimation.TRANSLATION_Y, 0f);
                yAnimation.getSpring().setStiffness(100);
                yAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);

                SpringAnimation alphaAnimation = new SpringAnimation(iconView, DynamicAnimation.ALPHA, 1f);
                alphaAnimation.getSpring().setStiffness(100);
                alphaAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);

                ArrayList<SpringAnimation> animations = new ArrayList<>();
                animations.add(alphaAnimation);
                animations.add(yAnimation);
                iconViewAnimations.add(animations);
            }
        }
        // Only the y spring of the last icon view, the last to start, reports its end; this needs
        // at least one icon view, otherwise get(-1) throws.
        ArrayList<SpringAnimation> lastAnimations = iconViewAnimations.get(iconViewAnimations.size() - 1);
        SpringAnimation animation = lastAnimations.get(lastAnimations.size() - 1);
        animation.addEndListener(this);
    }

    private void startMain() {
        nav().navigate(R.id.action_splashFragment_to_pagerContainerFragment);
    }

    @Override
    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        splashViewModel.springEnd.setValue(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

}
