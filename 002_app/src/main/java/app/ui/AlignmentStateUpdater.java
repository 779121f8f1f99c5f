/*
 * Reducer for the text style state that returns the result of TextStyleState.copy with the
 * alignment chosen by the alignment click handler.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AlignmentStateUpdater extends LambdaBase implements Function1 {
    public final int alignment;

    public AlignmentStateUpdater(int i) {
        super(1);
        this.alignment = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return TextStyleState.copy((TextStyleState) obj, null, 0, 0, this.alignment, null, null, null, 503);
    }
}
