/*
 * Zero-argument function that returns LogicCenterProvider.obtain's result on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider extends ArityLambda implements Function0 {
    @Override
    public Object invoke() {
        return LogicCenterProvider.obtain();
    }

    public DefaultProvider() {
        super(0);
    }
}
