/*
 * Identity function on RecordState: it returns its argument unchanged through one stateless shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionE3 implements Function1<RecordState, RecordState> {
    public static final IdentityFunctionE3 INSTANCE = new IdentityFunctionE3();

    @Override
    public final RecordState invoke(RecordState state) {
        return state;
    }
}
