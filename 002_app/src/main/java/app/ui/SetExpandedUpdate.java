/*
 * State reducer returning a ChatState copy with the captured expanded flag at argument 3 after the
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetExpandedUpdate extends Lambda implements Function1 {
    public final boolean $expanded;

    public SetExpandedUpdate(boolean z) {
        super(1);
        this.$expanded = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524279 is 524287 minus 8, so bit 3 alone is clear, the flag's position; other
        // positions pass zero, null or false.
        return ChatState.copy(setState, 0.0d, 0, null, this.$expanded, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, null, 524279);
    }
}
