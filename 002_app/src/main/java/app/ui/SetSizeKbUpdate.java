/*
 * State reducer returning a ChatState copy whose argument 0 after the state holds the captured
 * size divided by 1024.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetSizeKbUpdate extends Lambda implements Function1 {
    public final double $sizeKb;

    public SetSizeKbUpdate(double d) {
        super(1);
        this.$sizeKb = d;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // For example, 2048.0 becomes 2.0 and 512.0 becomes 0.5; mask 524286 is 524287 minus 1,
        // clearing only bit 0.
        return ChatState.copy(setState, this.$sizeKb / 1024.0d, 0, null, false, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, null, 524286);
    }
}
