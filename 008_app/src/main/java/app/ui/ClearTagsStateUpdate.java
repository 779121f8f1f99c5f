/*
 * Returns a copy of the given ComponentState6 with PresetMode.INSTANCE as the eighth copy$default
 * argument. PromptLoadingStateUpdate fills this same slot with a loading status.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearTagsStateUpdate extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    @Override
    public Object invoke(Object obj) {
        return ComponentState6.copy$default((ComponentState6) obj, null, null, null, null, null, null, null, PresetMode.INSTANCE, 1023);
    }

    public ClearTagsStateUpdate() {
        super(1);
    }
}
