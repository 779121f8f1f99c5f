/*
 * Identity function on RecordState: it returns its argument unchanged through one stateless shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionB11 implements Function1<RecordState, RecordState> {
    public static final IdentityFunctionB11 INSTANCE = new IdentityFunctionB11();

    @Override
    public final RecordState invoke(RecordState state) {
        return state;
    }
}
