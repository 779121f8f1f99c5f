/*
 * Returns a new ToolbarState whose first flag is false while keeping the given state's enabled
 * flag. The input object is left as it was.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StackSizeCopier extends Lambda implements Function1<ToolbarState, ToolbarState> {

    public StackSizeCopier() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ToolbarState invoke(ToolbarState toolbarState) {
        boolean enabled = toolbarState.enabled;
        return new ToolbarState(false, enabled);
    }
}
