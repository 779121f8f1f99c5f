/*
 * Identity function on RecordState: it returns its argument unchanged through one stateless shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionC9 implements Function1<RecordState, RecordState> {
    public static final IdentityFunctionC9 INSTANCE = new IdentityFunctionC9();

    @Override
    public final RecordState invoke(RecordState state) {
        return state;
    }
}
