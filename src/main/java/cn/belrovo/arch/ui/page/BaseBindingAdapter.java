/*
 * A RecyclerView adapter that inflates each row through data binding, using the layout the
 * subclass chooses, and hands the row's binding, its list item and the holder to the subclass.
 * onCreateViewHolder inflates the layout from getLayoutId and wraps its root view in a holder.
 * onBindViewHolder gets the binding back from the item view, calls onBindItem, and then applies
 * the bindings at once. setList replaces the whole list and does not call any notify method, so
 * callers must notify the RecyclerView themselves.
 */
package cn.belrovo.arch.ui.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {
    protected final Context mContext;
    protected List<M> mList = new ArrayList<>();

    protected abstract int getLayoutId(int viewType);

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BaseBindingAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<M> data) {
        this.mList = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setList(null) shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.mContext), getLayoutId(viewType), parent, false);
        return new BaseBindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The cast is unchecked, so B must match the binding class generated for the layout that
        // getLayoutId returns.
        onBindItem((B) binding, this.mList.get(position), holder);
        if (binding != null) {
            // Flushing here applies the values set in onBindItem right away rather than on the
            // next frame, so a recycled row does not briefly show its old item.
            binding.executePendingBindings();
        }
    }
}
