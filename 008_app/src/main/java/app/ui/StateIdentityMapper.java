/*
 * Passes the given State2 value through unchanged as an identity function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateIdentityMapper extends Lambda implements Function1<State2, State2> {
    @Override
    public Object invoke(Object state2) {
        return state2;
    }

    public StateIdentityMapper() {
        super(1);
    }
}
