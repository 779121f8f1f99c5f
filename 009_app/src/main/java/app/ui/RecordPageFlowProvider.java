/*
 * Hands out the ToggleStateHolder that the module's flowHolder builds through
 * createToggleStateHolder, delegating on each invoke and holding no state beyond the module.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageFlowProvider extends _02pH implements Function0<ToggleStateHolder> {
    public final ExtendedRecordPageModule module;

    @Override
    public final ToggleStateHolder invoke() {
        return module.flowHolder.createToggleStateHolder();
    }

    public RecordPageFlowProvider(ExtendedRecordPageModule module) {
        super(0);
        this.module = module;
    }
}
