/*
 * Reducer like UnitEventFlagReducer, except that the new ValueHolder2 of Unit goes in the seventh
 * argument, with final argument 383.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitEventReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public UnitEventReducer() {
        super(1);
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, false, false, null, new ValueHolder2(Unit.INSTANCE), null, 383);
    }
}
