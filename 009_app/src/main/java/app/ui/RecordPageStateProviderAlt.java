/*
 * For an ExtendedRecordPageModule, returns the RecordPageState that
 * module.serviceHolder.createState yields on each invoke, as RecordPageStateProvider does for
 * RecordPageModule.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageStateProviderAlt extends _02pH implements Function0<RecordPageState> {
    public final ExtendedRecordPageModule module;

    @Override
    public final RecordPageState invoke() {
        return module.serviceHolder.createState();
    }

    public RecordPageStateProviderAlt(ExtendedRecordPageModule module) {
        super(0);
        this.module = module;
    }
}
