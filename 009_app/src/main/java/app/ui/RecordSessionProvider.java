/*
 * Returns the record session from the holder's record components at invoke time, so the lookup
 * waits until a consumer asks for it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecordSessionProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public RecordSessionProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.recordComponents.getRecordSession();
    }
}
