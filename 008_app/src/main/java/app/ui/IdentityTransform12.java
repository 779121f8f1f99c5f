/*
 * Single-argument state transform that returns the State2 it receives unchanged, so applying it
 * leaves the state exactly as it was.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform12 extends Lambda implements Function1<State2, State2> {
    @Override // kotlin.jvm.functions.Function1
    public State2 invoke(State2 state) {
        return state;
    }

    public IdentityTransform12() {
        super(1);
    }
}
