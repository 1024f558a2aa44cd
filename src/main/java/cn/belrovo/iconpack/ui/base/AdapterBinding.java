/*
 * Adds a data-binding adapter so a layout can set a "url" attribute on an ImageView, which Glide
 * then loads into that view with a cross-fade transition.
 */
package cn.belrovo.iconpack.ui.base;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import cn.belrovo.iconpack.util.CrossFadeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class AdapterBinding {

    @BindingAdapter("url")
    public static void loadUrl(ImageView iv, String url) {
        Glide.with(iv)
                .load(url)
                .transition(DrawableTransitionOptions.with(CrossFadeUtil.getDrawableCrossFadeFactory()))
                .into(iv);
    }
}
