/*
 * Builds the home page: a rotating banner of two preview drawables, a list of recently updated
 * icons, two count captions and a bar that grows to the share of adapted apps. initData uses the
 * adapter created in initBindingAndView, so it must run after it. Buttons in the layout go through
 * ClickProxy, which forwards to the pager's jump callback kept in the shared view model.
 */
package cn.belrovo.iconpack.ui.page;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.arch.ui.page.SimpleBaseBindingAdapter;
import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bean.AppInfo;
import cn.belrovo.iconpack.bean.Icon;
import cn.belrovo.iconpack.bridge.state.MainViewModel;
import cn.belrovo.iconpack.databinding.FragmentMainBinding;
import cn.belrovo.iconpack.databinding.ItemIconUpdateBinding;
import cn.belrovo.iconpack.ui.adapter.ImageBannerAdapter;
import cn.belrovo.iconpack.ui.base.BaseFragment;
import cn.belrovo.iconpack.util.PopupWindowUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.RotateDownPageTransformer;

import java.util.ArrayList;

public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Banner images in display order, handed to the banner adapter.
     */
    private static final ArrayList<Integer> DESIGN_PREVIEW = new ArrayList<Integer>() {
        {
            add(R.drawable.banner1);
            add(R.drawable.banner2);
        }
    };

    private MainViewModel mainViewModel;
    private SimpleBaseBindingAdapter<Icon, ItemIconUpdateBinding> adapterUpdate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = getFragmentViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void initBindingAndView() {
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mainViewModel);
        // Each row loads its icon through Glide with the version name as signature, so a cached
        // image is reused only while the version name stays the same; tapping the icon opens a
        // popup with its drawable and name.
        adapterUpdate = new SimpleBaseBindingAdapter<Icon, ItemIconUpdateBinding>(mActivity, R.layout.item_icon_update) {
            @Override
            protected void onBindItem(ItemIconUpdateBinding binding, Icon item, RecyclerView.ViewHolder holder) {
                Glide.with(mActivity).load(item.getDrawableId())
                        .signature(new ObjectKey(getString(R.string.version_name))).into(binding.ivIcon);
                binding.ivIcon.setOnClickListener(v -> PopupWindowUtil.showIconPopupWindow(item.getDrawableId(), item.getName(), binding.ivIcon));
            }
        };
        mBinding.rvIconUpdate.setAdapter(adapterUpdate);
        mBinding.banner
                .addBannerLifecycleObserver(this)
                .setAdapter(new ImageBannerAdapter(DESIGN_PREVIEW))
                .setIndicator(new CircleIndicator(mActivity), false)
                .setPageTransformer(new RotateDownPageTransformer())
                .start();

        // getSpannableString shrinks the first place the suffix string appears, so the suffix must
        // occur inside the formatted caption; the adapted suffix below is built with the same
        // total for that reason.
        String allStr = String.format(
                getString(R.string.format_all_icons),
                String.valueOf(Icon.getAllCount())
        );
        String suffix = getString(R.string.format_all_icons_suffix);
        mainViewModel.all.set(getSpannableString(allStr, suffix));

        String adaptedStr = String.format(
                getString(R.string.format_adapted_icons),
                String.valueOf(AppInfo.ADAPTED.size()),
                String.valueOf(AppInfo.ALL.size())
        );
        String adaptedSuffix = String.format(
                getString(R.string.format_adapted_icons_suffix),
                String.valueOf(AppInfo.ALL.size())
        );
        mainViewModel.adapted.set(getSpannableString(adaptedStr, adaptedSuffix));
    }

    @Override
    protected void initData() {
        adapterUpdate.setList(Icon.UPDATE);
        adapterUpdate.notifyDataSetChanged();
        // Share of apps with an adapted icon, e.g. 150 of 600 gives 0.25; the float cast avoids
        // integer division, which would give 0.
        float percent = (float) AppInfo.ADAPTED.size() / AppInfo.ALL.size();
        // Waiting the slow transition duration makes the bar grow after the page transition and
        // read a width from a finished layout pass.
        mBinding.getRoot().postDelayed(() -> setProgressView(percent),
                getResources().getInteger(R.integer.duration_fragment_transition_slow));
    }

    private void setProgressView(float percent) {
        int maxWidth = mBinding.rcProgress.getMeasuredWidth();
        // the progress bar never gets narrower than the minimum width
        int endWidth = getResources().getDimensionPixelSize(R.dimen.adapted_progress_min_width);
        // Example with maxWidth 1000 px and a 40 px minimum: percent 0.25 exceeds 0.04, so the bar
        // ends at 250 px; percent 0.02 does not, so it stays at 40 px.
        if (!(percent <= (float) endWidth / maxWidth)) {
            endWidth = (int) (percent * maxWidth);
        }
        final int beginWidth = 0;
        // Duration scales with the end width, a full bar taking 600 ms: 250 px of 1000 gives 150
        // ms.
        final long duration = (long) ((float) (endWidth + beginWidth) / maxWidth * 600);

        runProgressAnimation(beginWidth, endWidth, duration);
    }

    private void runProgressAnimation(int beginWidth, int endWidth, long duration) {
        // The same LayoutParams object is changed on each frame and reapplied, so setLayoutParams
        // requests a new layout with the current width.
        final ViewGroup.LayoutParams layoutParams = mBinding.ivProgress.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(beginWidth, endWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            layoutParams.width = (int) animation.getAnimatedValue();
            mBinding.ivProgress.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    /**
     * Sets the first occurrence of suffix to an absolute 16 dp size; e.g. string "120 icons" with
     * suffix "icons" puts the span on characters 4 to 9.
     */
    private static SpannableString getSpannableString(String string, String suffix) {
        SpannableString str = new SpannableString(string);
        int length = suffix.length();
        int index = string.indexOf(suffix);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        str.setSpan(span, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Each handler does nothing until a jump callback is registered; mine asks it to log in, which
     * PagerFragment answers with the mine dialog or the login page.
     */
    public class ClickProxy {

        public void mine() {
            if (mSharedViewModel.iPagerJumpCallback != null) {
                mSharedViewModel.iPagerJumpCallback.login();
            }
        }

        public void request() {
            if (mSharedViewModel.iPagerJumpCallback != null) {
                mSharedViewModel.iPagerJumpCallback.request();
            }
        }

    }

}
