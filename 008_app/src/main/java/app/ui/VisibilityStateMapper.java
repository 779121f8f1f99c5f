/*
 * Maps any IconState to a copy made by copy$default from the input, the visible flag fixed at
 * construction, null and mask 11, so every state it maps gets the same flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class VisibilityStateMapper extends LambdaBase implements Function1<IconState, IconState> {
    public final boolean visible;

    public VisibilityStateMapper(boolean z) {
        super(1);
        this.visible = z;
    }

    @Override
    public final IconState invoke(IconState iconState) {
        return IconState.copy$default(iconState, this.visible, null, 11);
    }
}
