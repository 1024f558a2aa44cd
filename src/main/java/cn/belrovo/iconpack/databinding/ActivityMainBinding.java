/*
 * Binding for activity_main; it looks up no views and observes no fields.
 */
package cn.belrovo.iconpack.databinding;

import android.view.View;

public class ActivityMainBinding extends BaseBinding {

    public ActivityMainBinding(View root) {
        super(root, 0);
    }
}
