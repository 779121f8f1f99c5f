/*
 * Returns one fixed integer constant on every call, the same one FragmentColorProvider uses as its
 * fallback.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultColorProvider extends LambdaBase implements Function0<Integer> {

    @Override
    public final Object invoke() {
        return 2131100571;
    }

    public DefaultColorProvider() {
        super(0);
    }

}
