package cn.belrovo.iconpack.bridge.callback;

/**
 * Lets the pages inside the pager open pages that the pager's own navigation reaches.
 */
public interface IPagerJumpCallback {

    void request();

    void fullscreenWallpaper(String wallpaperPath);

    void login();
}
