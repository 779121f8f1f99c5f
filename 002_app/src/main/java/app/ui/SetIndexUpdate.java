/*
 * State reducer returning a ChatState copy with the captured index at argument 4 after the state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetIndexUpdate extends Lambda implements Function1 {
    public final int $index;

    public SetIndexUpdate(int i) {
        super(1);
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524239 is 524287 minus 48, which clears bits 4 and 5, so both the index and the
        // false at position 5 have clear bits; SetLevelUpdate clears bit 4 alone.
        return ChatState.copy(setState, 0.0d, 0, null, false, this.$index, false, false, null, null, null, null, null, null, null, null, null, false, null, null, 524239);
    }
}
