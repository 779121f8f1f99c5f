/*
 * State reducer returning a ChatState copy with the captured enabled flag at argument 5 after the
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetEnabledUpdate extends Lambda implements Function1 {
    public final boolean $enabled;

    public SetEnabledUpdate(boolean z) {
        super(1);
        this.$enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524255 is 524287 minus 32, leaving only bit 5 clear for the flag; SetActiveUpdate
        // and SetLockedUpdate write the same slot.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, this.$enabled, false, null, null, null, null, null, null, null, null, null, false, null, null, 524255);
    }
}
