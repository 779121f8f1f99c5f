/*
 * Each call creates a new DefaultStateHolder, so callers that obtain one this way never share an
 * instance.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class DefaultStateProvider4 extends _02pH implements Function0<DefaultStateHolder> {
    public DefaultStateProvider4() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultStateHolder invoke() {
        return new DefaultStateHolder();
    }
}
