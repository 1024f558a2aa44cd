package cn.belrovo.iconpack.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the icon pack with its icons in file order.
 */
public class Group {

    private final String title;
    private final List<Icon> icons = new ArrayList<>();

    public Group(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<Icon> getIcons() {
        return icons;
    }
}
