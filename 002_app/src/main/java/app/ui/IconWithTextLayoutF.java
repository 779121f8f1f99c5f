/*
 * Layout lambda that ignores its argument and returns Unit, so the ItemLayout keeps its existing
 * layoutRes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconWithTextLayoutF extends LambdaBase implements Function1 {
    public IconWithTextLayoutF() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
