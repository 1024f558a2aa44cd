package cn.belrovo.iconpack;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper service on this host (robolectric.properties registers it). Robolectric
 * 4.18.1's own ShadowWallpaperManager can't load on SDK 35, as it names an SDK 36 class; this one
 * keeps the bitmap that was set.
 */
@Implements(WallpaperManager.class)
public class WallpaperServiceShadow {

    static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = fullImage;
        return 1;
    }
}
