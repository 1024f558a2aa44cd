/*
 * Immutable data for one entry in the about page's designer list, as built by
 * AboutViewModel.loadDesigners.
 */
package cn.belrovo.iconpack.bean;

public class Designer {

    /**
     * A drawable resource id for the avatar, passed as an R.drawable value rather than a loaded
     * image.
     */
    private final int avatarDrawableId;
    private final String name;
    private final String job;
    /**
     * Null when the designer has no page to open.
     */
    private final String link;

    public Designer(int avatarDrawableId, String name, String job, String link) {
        this.avatarDrawableId = avatarDrawableId;
        this.name = name;
        this.job = job;
        this.link = link;
    }

    public int getAvatarDrawableId() {
        return avatarDrawableId;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getLink() {
        return link;
    }
}
