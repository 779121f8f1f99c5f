/*
 * Supplies a boolean read from SettingsManager2 for the search_enable_big_comment_anchor_config
 * key; SafOptFlags wraps it in a lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BigCommentAnchorConfigProvider extends LambdaBase implements Function0 {
    public BigCommentAnchorConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "search_enable_big_comment_anchor_config", true, false);
    }
}
