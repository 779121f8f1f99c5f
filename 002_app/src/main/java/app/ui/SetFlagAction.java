/*
 * Callback that copies a flag fixed at construction into the shared state object each time it is
 * invoked. The invoke argument is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlagAction extends LambdaBase implements Function1 {
    public final boolean flag;
    public final PublicScreenState2 publicScreenState;

    public SetFlagAction(PublicScreenState2 publicScreenState, boolean flag) {
        super(1);
        this.publicScreenState = publicScreenState;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        this.publicScreenState.flag = flag;
        return Unit.INSTANCE;
    }
}
