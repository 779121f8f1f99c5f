/*
 * Turns the search_saf_opt_keyboard integer, read through SafConfigHolder.lazyOptKeyboard, into a
 * boolean that is true for any nonzero value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BigCommentAnchorEnabledProvider extends LambdaBase implements Function0 {
    public BigCommentAnchorEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) SafConfigHolder.lazyOptKeyboard.getValue()).intValue() != 0;
    }
}
