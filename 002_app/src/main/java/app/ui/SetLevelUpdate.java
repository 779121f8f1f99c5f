/*
 * State reducer returning a ChatState copy with the captured level at argument 4 after the state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetLevelUpdate extends Lambda implements Function1 {
    public final int $level;

    public SetLevelUpdate(int i) {
        super(1);
        this.$level = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524271 is 524287 minus 16, so bit 4 alone is clear, the level's position; a level
        // of 3 lands there.
        return ChatState.copy(setState, 0.0d, 0, null, false, this.$level, false, false, null, null, null, null, null, null, null, null, null, false, null, null, 524271);
    }
}
