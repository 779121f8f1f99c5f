/*
 * State reducer that returns a ChatState copy with a new ValueHolder around Unit at argument 10
 * after the state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearActionUpdate extends Lambda implements Function1 {

    public ClearActionUpdate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 523263 is 524287 (bits 0 to 18 set) minus 1024, so only bit 10 is clear, the one
        // argument not given zero, null or false.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, false, null, null, null, new ValueHolder<>(Unit.INSTANCE), null, null, null, null, null, false, null, null, 523263);
    }
}
