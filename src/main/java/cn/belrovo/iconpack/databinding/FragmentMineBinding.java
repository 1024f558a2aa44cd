/*
 * Binding for fragment_mine; it looks up no views and binds nothing.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

public class FragmentMineBinding extends BaseBinding {

    public FragmentMineBinding(View root) {
        super(root, 0);
    }
}
