/*
 * Returns a copy of the given ComponentState6 with EmptyPreview.INSTANCE as the third copy$default
 * argument, which resets that slot to the empty preview.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearPreviewStateUpdate extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    @Override
    public Object invoke(Object obj) {
        return ComponentState6.copy$default((ComponentState6) obj, null, null, EmptyPreview.INSTANCE, null, null, null, null, null, 2043);
    }

    public ClearPreviewStateUpdate() {
        super(1);
    }
}
