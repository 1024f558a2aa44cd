/*
 * Holds the single list inside one icon-category page; the icons of that category are shown in
 * this nested RecyclerView.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovo.iconpack.R;

public class ItemGroupBinding extends BaseBinding {

    public final RecyclerView rv;

    public ItemGroupBinding(View root) {
        super(root, 0);
        rv = root.findViewById(R.id.rv);
    }
}
