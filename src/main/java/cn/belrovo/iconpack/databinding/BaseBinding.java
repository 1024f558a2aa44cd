package cn.belrovo.iconpack.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding classes, which are written by hand here as the data-binding compiler would
 * generate them: the overrides that a layout without bound values leaves empty, and one dirty flag
 * for the layouts that bind observable fields (registered with updateRegistration).
 */
public abstract class BaseBinding extends ViewDataBinding {

    private boolean mDirty;

    protected BaseBinding(View root, int localFieldCount) {
        super((Object) null, root, localFieldCount);
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }
}
