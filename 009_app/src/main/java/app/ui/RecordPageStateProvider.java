/*
 * Supplies a RecordPageState from module.serviceHolder.createState, the same serviceHolder that
 * RecordPageServiceProvider uses for the repository holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageStateProvider extends _02pH implements Function0<RecordPageState> {
    public final RecordPageModule module;

    @Override
    public final RecordPageState invoke() {
        return module.serviceHolder.createState();
    }

    public RecordPageStateProvider(RecordPageModule module) {
        super(0);
        this.module = module;
    }
}
