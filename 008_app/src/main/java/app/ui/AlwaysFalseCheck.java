/*
 * A predicate lambda that answers false on every call and holds no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseCheck extends LambdaBase implements Function0<Boolean> {
    public AlwaysFalseCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
