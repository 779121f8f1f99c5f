/*
 * Function0 that returns a new RecordHolder each time invoke runs, never a shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecordHolderProvider extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RecordHolder();
    }

    public RecordHolderProvider() {
        super(0);
    }
}
