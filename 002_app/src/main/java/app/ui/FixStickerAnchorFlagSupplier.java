/*
 * Reads the fix_sticker_anchor_remove_crash boolean from SettingsManager2 and returns it boxed.
 * Unlike its sibling suppliers, it passes true as the final argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FixStickerAnchorFlagSupplier extends LambdaBase implements Function0 {
    public FixStickerAnchorFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, "fix_sticker_anchor_remove_crash", true, true));
    }
}
