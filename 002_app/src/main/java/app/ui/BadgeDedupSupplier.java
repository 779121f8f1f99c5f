/*
 * Reads the comment_cell_badge_dedup boolean setting, defaulting to true, on each invoke;
 * CommentCellBadgeDedupFlag holds it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BadgeDedupSupplier extends Lambda implements Function0<Object> {
    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getBoolean(31744, "comment_cell_badge_dedup", true, false);
    }

    public BadgeDedupSupplier() {
        super(0);
    }
}
