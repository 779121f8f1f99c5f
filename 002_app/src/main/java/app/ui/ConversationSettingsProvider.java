/*
 * Kotlin Function0 that reads the enabled flag from the parent's IM context settings config on
 * each invoke, so callers always get the current value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationSettingsProvider extends LambdaBase implements Function0 {
    public final ServiceHolder2 parent;

    @Override
    public final Object invoke() {
        return this.parent.imContext.getSettings().config.enabled;
    }

    public ConversationSettingsProvider(ServiceHolder2 parent) {
        super(0);
        this.parent = parent;
    }
}
