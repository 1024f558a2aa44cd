/*
 * Configures the Logger library once at startup: it registers an Android log adapter with a pretty
 * format tagged "ICON_PACK", but that adapter accepts no messages.
 */
package cn.belrovo.logger;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class SimpleLogger {
    public static void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("ICON_PACK")
                .build();
        // Each call to initLogger registers another adapter alongside any already added.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Output is suppressed for every priority and tag
                return false;
            }
        });
    }
}
