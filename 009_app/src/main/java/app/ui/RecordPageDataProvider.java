/*
 * Returns the RecordPageData from ExtendedRecordPageModule.createPageData, calling it again on
 * every invoke rather than keeping the first result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageDataProvider extends _02pH implements Function0<RecordPageData> {
    public final ExtendedRecordPageModule module;

    @Override
    public final RecordPageData invoke() {
        return module.createPageData();
    }

    public RecordPageDataProvider(ExtendedRecordPageModule module) {
        super(0);
        this.module = module;
    }
}
