/*
 * Returns the same fixed integer on every invoke, boxed as an Integer so it fits Function0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeColorProvider extends LambdaBase implements Function0<Integer> {
    public ChatCustomizeColorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return 2131100571;
    }
}
