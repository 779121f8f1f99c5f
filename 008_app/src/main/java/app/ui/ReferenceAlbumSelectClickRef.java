/*
 * Wraps onReferenceAlbumSelectClick of a PromptInputComponent as a bound zero-argument callback,
 * and every invoke calls the receiver given at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReferenceAlbumSelectClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public ReferenceAlbumSelectClickRef(Object obj) {
        super(0, obj, PromptInputComponent.class, "onReferenceAlbumSelectClick", "onReferenceAlbumSelectClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((PromptInputComponent) this.receiver).onReferenceAlbumSelectClick();
        return Unit.INSTANCE;
    }
}
