/*
 * State reducer returning a ChatState copy whose argument 1 after the state holds the captured
 * count.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetCountUpdate extends Lambda implements Function1 {
    public final int $count;

    public SetCountUpdate(int i) {
        super(1);
        this.$count = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524285 is 524287 minus 2, so only bit 1 is clear, matching the count's position; a
        // count of 7 lands there.
        return ChatState.copy(setState, 0.0d, this.$count, null, false, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, null, 524285);
    }
}
