/*
 * Flow collector that ignores each emitted value. For every emission it logs once and dispatches a
 * CopyPresetIdentity event built from its page, then completes without suspending.
 */
package app.ui;

import kotlin.Unit;

public final class ReGenerateCollector<T> implements FlowCollector {
    public final AIEffectPresetEditPageComponent page;

    public ReGenerateCollector(final AIEffectPresetEditPageComponent page) {
        this.page = page;
    }

    @Override
    public Object emit(Object t, Continuation continuation) {
        Logger.info("AIEffectPresetEditPageComponent","onReGenerateEffect invoke");
        ((BaseEditPresenter)this.page).dispatchEvent(new CopyPresetIdentity(this.page));
        return Unit.INSTANCE;
    }
}
