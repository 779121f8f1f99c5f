/*
 * Supplies one fixed color resource id on every call, taking no input and holding no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultTitleResIdProvider extends Lambda implements Function0<Integer> {

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return 2131100571;
    }

    public DefaultTitleResIdProvider() {
        super(0);
    }
}
