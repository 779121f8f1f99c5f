/*
 * Forwards a Boolean from a callback to the host presenter by wrapping it in
 * SetBooleanStateReducer and dispatching it.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateDispatcher extends _02pH implements Function1<Boolean, Unit> {
    public final PromptInputComponent host;

    public BooleanStateDispatcher(PromptInputComponent host) {
        super(1);
        this.host = host;
    }

    /**
     * Casts host to BaseEditPresenter, so a host that is not one throws ClassCastException.
     */
    @Override
    public final Unit invoke(Boolean b) {
        ((BaseEditPresenter) host).dispatch(new SetBooleanStateReducer(b));
        return Unit.INSTANCE;
    }
}
