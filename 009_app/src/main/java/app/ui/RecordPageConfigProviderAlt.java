/*
 * The ExtendedRecordPageModule counterpart of RecordPageConfigProvider: each invoke returns what
 * module.dataHolder.createConfig yields for that call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageConfigProviderAlt extends _02pH implements Function0<RecordPageConfig> {
    public final ExtendedRecordPageModule module;

    @Override
    public final RecordPageConfig invoke() {
        return module.dataHolder.createConfig();
    }

    public RecordPageConfigProviderAlt(ExtendedRecordPageModule module) {
        super(0);
        this.module = module;
    }
}
