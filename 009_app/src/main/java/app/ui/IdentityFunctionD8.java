/*
 * Identity function on RecordState: it returns its argument unchanged through one stateless shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionD8 implements Function1<RecordState, RecordState> {
    public static final IdentityFunctionD8 INSTANCE = new IdentityFunctionD8();

    @Override
    public final RecordState invoke(RecordState state) {
        return state;
    }
}
