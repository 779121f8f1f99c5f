/*
 * Produces a RecordPageConfig by asking the module's dataHolder to create one on every invoke; the
 * result is not cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageConfigProvider extends _02pH implements Function0<RecordPageConfig> {
    public final RecordPageModule module;

    @Override
    public final RecordPageConfig invoke() {
        return module.dataHolder.createConfig();
    }

    public RecordPageConfigProvider(RecordPageModule module) {
        super(0);
        this.module = module;
    }
}
