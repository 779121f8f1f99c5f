/*
 * Reducer returning AigcState2.copy with a new ValueHolder2 of Unit as the eighth argument and
 * final argument 255; each run makes a fresh holder.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitEventFlagReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public UnitEventFlagReducer() {
        super(1);
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, false, false, null, null, new ValueHolder2(Unit.INSTANCE), 255);
    }
}
