/*
 * Lets onSaveDraft of an AigcArchLoadingComponent be passed as a bound zero-argument function
 * value that returns Unit after forwarding.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SaveDraftRef extends FunctionReferenceImpl implements Function0<Unit> {
    public SaveDraftRef(Object obj) {
        super(0, obj, AigcArchLoadingComponent.class, "onSaveDraft", "onSaveDraft()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcArchLoadingComponent) this.receiver).onSaveDraft();
        return Unit.INSTANCE;
    }
}
