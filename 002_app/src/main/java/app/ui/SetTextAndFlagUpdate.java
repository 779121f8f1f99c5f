/*
 * State reducer returning a ChatState copy whose argument 14 after the state holds a new
 * ValueHolder around a TextAndFlag built from the captured text and flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetTextAndFlagUpdate extends Lambda implements Function1 {
    public final String $text;
    public final boolean $flag;

    public SetTextAndFlagUpdate(String str, boolean z) {
        super(1);
        this.$text = str;
        this.$flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 507903 is 524287 minus 16384, clearing only bit 14; the text and the flag always
        // travel together in one holder.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, false, null, null, null, null, null, null, null, new ValueHolder<>(new TextAndFlag(this.$text, this.$flag)), null, false, null, null, 507903);
    }
}
