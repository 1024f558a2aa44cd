package cn.belrovo.iconpack.bean;

import java.util.ArrayList;
import java.util.List;

public class Icon {

    /**
     * Every category of the pack, filled by SplashViewModel.loadIcons.
     */
    public static final List<Group> ALL = new ArrayList<>();

    /**
     * The icons that are newly updated in this version.
     */
    public static final List<Icon> UPDATE = new ArrayList<>();

    private final String name;
    private final int drawableId;

    public Icon(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public static int getAllCount() {
        int count = 0;
        for (Group group : ALL) {
            count += group.getIcons().size();
        }
        return count;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
