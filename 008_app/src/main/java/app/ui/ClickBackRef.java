/*
 * Lets onClickBack of an AigcArchLoadingComponent be passed around as a Kotlin () -> Unit value
 * bound to that component instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickBackRef extends FunctionReferenceImpl implements Function0<Unit> {
    public ClickBackRef(Object obj) {
        super(0, obj, AigcArchLoadingComponent.class, "onClickBack", "onClickBack()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcArchLoadingComponent) this.receiver).onClickBack();
        return Unit.INSTANCE;
    }
}
