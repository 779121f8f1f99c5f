/*
 * Function producing a copy of each ContentState10 through ContentState10.copy, with its percent
 * value passed in as an int.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ProgressPercentTransform extends LambdaBase implements
        Function1<ContentState10, ContentState10> {
    public ProgressPercentTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        ContentState10 state = (ContentState10) item;
        Integer percent = state.percent;
        // A null percent falls back to 80; for example, percent 30 is passed as 30 and null as 80.
        return ContentState10.copy(state, 0.0f, null, false, percent != null ? percent.intValue() : 80, true, 0, 0, 207);
    }
}
