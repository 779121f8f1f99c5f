/*
 * Forwards the tag and message to Logger with the default tag, but only when FeatureFlags is
 * disabled.
 */
package app.ui;

public final class DefaultLogger {
    public static final int LEVEL =  0;

    
public static void logIfEnabled(String tag, String message) {
    if (!FeatureFlags.isEnabled()) {
        Logger.log(LogTags.defaultTag, tag, message);
    }
}

}
