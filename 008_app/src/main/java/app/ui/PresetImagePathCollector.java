/*
 * Flow collector for the preset edit page. Each emitted Pair is logged and dispatched as a
 * PresetPairStateUpdate event. When the pair's second element is a non-null path, that path is
 * also stored on the page's view model and applied to the preview after it is reset.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

public final class PresetImagePathCollector<T> implements FlowCollector {
    public final CoroutineScope scope;

    public final AIEffectPresetEditPageComponent page;

    public PresetImagePathCollector(final CoroutineScope scope, final AIEffectPresetEditPageComponent page) {
        this.page = page;
        this.scope = scope;
    }

    @Override
    public Object emit(T t , Continuation<? super Unit> continuation) {
        Pair pair = (Pair) t;
        Logger.info("AIEffectPresetEditPageComponent", StringBuilderPool.release(StringBuilderPool.acquire().append("set modelImagePath: ").append((String) pair.getSecond())));
        ((BaseEditPresenter)this.page).dispatchEvent(new PresetPairStateUpdate(pair));
        String path = (String)pair.getSecond();
        // A null path still dispatches the event above but leaves the view model and the preview
        // unchanged.
        if (path != null) {
            this.page.getViewModel().modelImagePath = path;
            this.page.resetPreview().applyImage(path);
        }

        return Unit.INSTANCE;
    }
}
