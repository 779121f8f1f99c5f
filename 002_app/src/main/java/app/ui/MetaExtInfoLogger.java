/*
 * Sends a message to the app logger at the level matching the given LogLevel, with
 * "MetaExtInfoHelper " put in front of the message.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;

public final class MetaExtInfoLogger {

    public static final MetaExtInfoLogger INSTANCE = new MetaExtInfoLogger();

    public static void log(LogLevel level, String message) {
        // This switch on an enum calls ordinal(), so a null level throws NullPointerException.
        // Verbose and any other unlisted level go to the default branch and are logged at debug.
        switch (level) {
            case LEVEL_ERROR:
                // For example, LEVEL_ERROR with "bad meta" logs "MetaExtInfoHelper bad meta"
                // through Logger11.error under the default tag.
                Logger11.error(LogTag2.DEFAULT, StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MetaExtInfoHelper ")
                        .append(message)));
                return;
            case LEVEL_WARNING:
                Logger11.warn(LogTag2.DEFAULT, StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MetaExtInfoHelper ")
                        .append(message)));
                return;
            case LEVEL_INFO:
                Logger11.info(LogTag2.DEFAULT, StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MetaExtInfoHelper ")
                        .append(message)));
                return;
            case LEVEL_DEBUG:
                Logger11.debug(LogTag2.DEFAULT, StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MetaExtInfoHelper ")
                        .append(message)));
                return;
            // The default branch is the same as the debug branch, so an unknown level is never
            // dropped.
            default:
                Logger11.debug(LogTag2.DEFAULT, StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MetaExtInfoHelper ")
                        .append(message)));
        }
    }
}
