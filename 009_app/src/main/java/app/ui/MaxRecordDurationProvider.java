/*
 * Returns the maximum record duration manager from the holder's record components, fetched again
 * through that getter each time this supplier runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MaxRecordDurationProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public MaxRecordDurationProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.recordComponents.getMaxRecordDurationManager2();
    }
}
