/*
 * State reducer returning a ChatState copy whose last argument, 18 after the state, holds a pair
 * of the captured key and value.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetPairOptionUpdate extends Lambda implements Function1 {
    public final String $key;
    public final float $value;

    public SetPairOptionUpdate(String str, float f) {
        super(1);
        this.$key = str;
        this.$value = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // The float is boxed into the pair, for example key "scale" with 1.5f gives ("scale",
        // 1.5); mask 262143 is 2 to the 18 minus 1, so only bit 18 is clear.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, new Pair<>(this.$key, this.$value), 262143);
    }
}
