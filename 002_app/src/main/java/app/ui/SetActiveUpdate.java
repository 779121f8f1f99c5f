/*
 * State reducer returning a ChatState copy with true at argument 5 after the state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetActiveUpdate extends Lambda implements Function1 {

    public SetActiveUpdate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524255 is 524287 minus 32, so only bit 5 is clear, the same slot SetEnabledUpdate,
        // SetLockedUpdate and SetVisibleUpdate write.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, true, false, null, null, null, null, null, null, null, null, null, false, null, null, 524255);
    }
}
