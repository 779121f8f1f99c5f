/*
 * Reads the reply auto-scroll config from settings under tt_comment_reply_autoscroll_exp_v1, using
 * the holder's default config as both the lookup default and the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.CommentReplyAutoScrollConfig;

import kotlin.jvm.functions.Function0;

public final class CommentReplyAutoScrollConfigSupplier extends Lambda implements Function0<Object> {
    @Override
    public final Object invoke() {
        // Any Throwable from the lookup or the cast, and a null result, all end in the same
        // default, so invoke returns null only if the default is null.
        try {
            CommentReplyAutoScrollConfig value = (CommentReplyAutoScrollConfig) SettingsManager.getInstance().getValue(CommentReplyAutoScrollConfig.class, CommentReplyAutoScrollConfigHolder.defaultConfig, "tt_comment_reply_autoscroll_exp_v1", true);
            if (value != null) {
                return value;
            }
        } catch (Throwable th) {
            // fall through
        }
        return CommentReplyAutoScrollConfigHolder.defaultConfig;
    }

    public CommentReplyAutoScrollConfigSupplier() {
        super(0);
    }
}
