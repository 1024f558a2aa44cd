/*
 * Uses one layout for every row: getLayoutId ignores viewType and returns the constructor's id, so
 * subclasses only implement onBindItem.
 */
package cn.belrovo.arch.ui.page;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends BaseBindingAdapter<M, B> {
    private final int layoutId;

    public SimpleBaseBindingAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return this.layoutId;
    }
}
