/*
 * A zero-argument callback that sets the shared ObjectRef's element to null, so later readers of
 * that same ref see no PlayElement.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearQueueElementRef extends Lambda implements Function0 {
    public final ObjectRef<PlayElement> elementRef;

    public ClearQueueElementRef(ObjectRef<PlayElement> ref) {
        super(0);
        this.elementRef = ref;
    }

    @Override
    public Object invoke() {
        this.elementRef.element = null;
        return Unit.INSTANCE;
    }
}
