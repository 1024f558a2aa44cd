/*
 * Binding for the splash page. It only looks up its container and arrow views for the fragment to
 * use, and binds nothing.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrovo.iconpack.R;

public class FragmentSplashBinding extends BaseBinding {

    public final LinearLayout llContainer;

    public final ImageView ivArrow;

    public FragmentSplashBinding(View root) {
        super(root, 0);
        llContainer = root.findViewById(R.id.llContainer);
        ivArrow = root.findViewById(R.id.ivArrow);
    }
}
