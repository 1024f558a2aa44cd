/*
 * Supplies the about page's designer list through LiveData once loadDesigners is called.
 */
package cn.belrovo.iconpack.bridge.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.belrovo.iconpack.R;
import cn.belrovo.iconpack.bean.Designer;

import java.util.Arrays;
import java.util.List;

public class AboutViewModel extends ViewModel {

    public final MutableLiveData<List<Designer>> designers = new MutableLiveData<>();

    public void loadDesigners() {
        // setValue must run on the main thread. Arrays.asList gives a fixed-size list. The second
        // designer's null link means there is no page to open.
        designers.setValue(Arrays.asList(
                new Designer(R.drawable.avatar_designer, "Lin", "Icon designer", "https://example.com/lin"),
                new Designer(R.drawable.avatar_developer, "Chen", "Developer", null)
        ));
    }
}
