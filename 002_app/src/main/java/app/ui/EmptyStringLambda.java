/*
 * One-argument function that ignores its input and always returns the empty string.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function1;

public final class EmptyStringLambda extends _02pH implements Function1 {
    @Override
    public Object invoke(Object input) {
        return "";
    }

    public EmptyStringLambda() {
        super(1);
    }
}
