/*
 * State reducer returning a ChatState copy with the captured locked flag at argument 5 after the
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetLockedUpdate extends Lambda implements Function1 {
    public final boolean $locked;

    public SetLockedUpdate(boolean z) {
        super(1);
        this.$locked = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524255 is 524287 minus 32, leaving only bit 5 clear, the slot also written by
        // SetActiveUpdate and SetVisibleUpdate.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, this.$locked, false, null, null, null, null, null, null, null, null, null, false, null, null, 524255);
    }
}
