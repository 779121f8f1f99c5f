/*
 * Zero-argument function that returns a list of three string resource ids in a fixed order: save
 * failure, saved successfully, then next step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ToolbarStringIdsProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ListFactory.listOf(Integer.valueOf((int) R.string.general_save_failure), Integer.valueOf((int) R.string.general_saved_successfully), Integer.valueOf((int) R.string.general_nextstep));
    }

    public ToolbarStringIdsProvider() {
        super(0);
    }
}
