package cn.belrovo.iconpack.util;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class CrossFadeUtil {

    /**
     * Cross-fades over the placeholder, so a loaded image never flashes in.
     */
    private static final DrawableCrossFadeFactory FACTORY = new DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build();

    public static DrawableCrossFadeFactory getDrawableCrossFadeFactory() {
        return FACTORY;
    }
}
