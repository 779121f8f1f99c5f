/*
 * Task continuation that fills in the author info for an effect item once the effect lookup task
 * ends. It takes the task result on success and the controller's cached effect otherwise. A found
 * effect updates the author display and refreshes the cache; if none is found, the info container
 * is hidden.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;

public final class EffectInfoUpdater<TTaskResult, TContinuationResult>
        implements TaskContinuation {
    public final EpTextStickerController presenter;
    public final EffectItem5 effectItem;

    public EffectInfoUpdater(EpTextStickerController presenter, EffectItem5 effectItem) {
        this.presenter = presenter;
        this.effectItem = effectItem;
    }

    @Override
    public final Object then(TaskExecutor task) {
        EditorEffect editorEffect;
        TraceLogger.beginSection("EPInitLegacyBizController@227b.updateEditorEffectInfoTitle$3");
        // Only a task that is neither cancelled nor faulted supplies its own result; failures read
        // the cache by item id.
        if (task.isCancelled() || task.isFaulted()) {
            // Fall back to the cached effect when the task did not deliver one
            editorEffect = this.presenter.host.effectMap.get(this.effectItem.id);
        } else {
            editorEffect = (EditorEffect) task.getResult();
        }
        // Null here means neither the task nor the cache had the effect, so the info container is
        // collapsed. Visibility 8 is View.GONE.
        if (editorEffect == null) {
            ViewHolderBundle vb = this.presenter.host.panelHolder.viewHolderBundle;
            if (vb != null) {
                View container = vb.container;
                if (container != null) {
                    ViewUtils.setVisibility(8, container);
                }
            }
        } else {
            this.presenter.updateAuthorInfo(editorEffect);
            // Storing the result means a later cancelled or faulted lookup for the same id can
            // still fall back to this effect.
            this.presenter.host.effectMap.put(this.effectItem.id, editorEffect);
        }
        Unit unit = Unit.LIZ;
        TraceLogger.endSection("EPInitLegacyBizController@227b.updateEditorEffectInfoTitle$3");
        return unit;
    }
}
