/*
 * Bound function reference that calls showOriginal on its receiver, which must be a
 * NewVideoDescDelegate, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOriginalRefBinding extends FunctionReferenceBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((NewVideoDescDelegate) this.receiver).showOriginal();
        return Unit.INSTANCE;
    }

    public ShowOriginalRefBinding(Object obj) {
        super(0, obj, NewVideoDescDelegate.class, "showOriginal", "showOriginal()V", 0);
    }
}
