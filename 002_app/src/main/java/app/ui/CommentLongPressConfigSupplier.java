/*
 * Fetches the CommentLongPressConfig stored under comment_new_long_press_panel from
 * SettingsManager2, with null as the default, so callers must handle a null config.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.experiment.CommentLongPressConfig;

import kotlin.jvm.functions.Function0;

public final class CommentLongPressConfigSupplier extends LambdaBase implements Function0<CommentLongPressConfig> {
    public CommentLongPressConfigSupplier() {
        super(0);
    }

    @Override
    public final CommentLongPressConfig invoke() {
        Class<CommentLongPressConfig> cls = CommentLongPressConfig.class;
        String key = "comment_new_long_press_panel";
        return SettingsManager2.getInstance().getConfig(cls, (Object) null, key, true);
    }
}
