/*
 * State reducer returning a ChatState copy with the captured hidden flag at argument 6 after the
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetHiddenUpdate extends Lambda implements Function1 {
    public final boolean $hidden;

    public SetHiddenUpdate(boolean z) {
        super(1);
        this.$hidden = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524223 is 524287 minus 64, clearing only bit 6, where the hidden flag sits among
        // zero, null and false fillers.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, this.$hidden, null, null, null, null, null, null, null, null, null, false, null, null, 524223);
    }
}
