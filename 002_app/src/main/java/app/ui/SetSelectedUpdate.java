/*
 * State reducer returning a ChatState copy with the captured selected flag at argument 16 after
 * the state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetSelectedUpdate extends Lambda implements Function1 {
    public final boolean $selected;

    public SetSelectedUpdate(boolean z) {
        super(1);
        this.$selected = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 458751 is 524287 minus 65536, clearing only bit 16, the same position that carries
        // the selected flag.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, false, null, null, null, null, null, null, null, null, null, this.$selected, null, null, 458751);
    }
}
