/*
 * Builds a new ToolConfig on every invoke, with false, true and a one-element array holding
 * "effecttooldefault".
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class DefaultEffectToolConfigProvider extends _02pH implements Function0<ToolConfig> {
    @Override
    public final Object invoke() {
        return new ToolConfig(false, true, new String[]{"effecttooldefault"});
    }

    public DefaultEffectToolConfigProvider() {
        super(0);
    }
}
