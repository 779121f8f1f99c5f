/*
 * Replaces any StyleListState it receives with a new one holding StyleListLoading.INSTANCE. The
 * input is never read.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ToLoadingStateMapper extends LambdaBase implements Function1<StyleListState, StyleListState> {
    public ToLoadingStateMapper() {
        super(1);
    }

    @Override
    public final StyleListState invoke(StyleListState state) {
        return new StyleListState(StyleListLoading.INSTANCE);
    }
}
