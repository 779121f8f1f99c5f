/*
 * Supplies a new I2IState, built from constructor argument 194, on every invoke, so no two calls
 * share an instance.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class DefaultPreviewStateFactory extends _02pH implements Function0<I2IState> {
    public DefaultPreviewStateFactory() {
        super(0);
    }

    @Override
    public final I2IState invoke() {
        return new I2IState(194);
    }
}
