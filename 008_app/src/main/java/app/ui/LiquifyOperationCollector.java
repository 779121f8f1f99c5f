/*
 * Applies liquify operations to the fragment's effect panel. PrefabSelected shows the panel,
 * stores the chosen prefab on the prefab edit view model and runs a PrefabEditAction through the
 * editor context. StatusKind hides the panel, and any other operation throws
 * UnknownStateException.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;

/**
 * Flow collector that shows the effect panel and applies a selected prefab, or hides the panel.
 */
public final class LiquifyOperationCollector<T> implements FlowValueCollector<T> {

    public final LaunchScope scope;

    public final TTLiquifyFragmentV2 fragment;

    public LiquifyOperationCollector(LaunchScope coroutineScope, TTLiquifyFragmentV2 ttLiquefyFragment) {
        this.fragment = ttLiquefyFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T value, SuspendContinuation<? super Unit> continuation) {
        // Because of this cast, a value that is not a LiquifyOperation throws ClassCastException
        // before any branch is reached.
        LiquifyOperation liquifyOperation = (LiquifyOperation) value;
        TTLiquifyFragmentV2 ttLiquefyFragment = this.fragment;
        if (liquifyOperation instanceof PrefabSelected) {
            LiquifyPanelViews liquifyPanelViews = ttLiquefyFragment.panelViews;
            if (liquifyPanelViews != null) {
                EffectPanelView effectPanel = liquifyPanelViews.effectPanel;
                if (effectPanel != null) {
                    ViewUtils.setVisibility(effectPanel, 0);
                }
            }
            // The lazy view model is read even when the panel views are null, so the prefab is
            // still applied without a visible panel.
            PrefabEditViewModel propertyPanelViewModel = (PrefabEditViewModel) ttLiquefyFragment.prefabViewModel.getValue();
            // Set before runEdit so the edit action reads the newly selected prefab.
            propertyPanelViewModel.prefab = ((PrefabSelected) liquifyOperation).prefab;
            CKEffectEditorContext.runEdit(null, new PrefabEditAction(propertyPanelViewModel));
        } else if (liquifyOperation instanceof StatusKind) {
            LiquifyPanelViews liquifyPanelViews2 = ttLiquefyFragment.panelViews;
            if (liquifyPanelViews2 != null) {
                EffectPanelView effectPanel2 = liquifyPanelViews2.effectPanel;
                if (effectPanel2 != null) {
                    // This only hides the panel; the prefab last stored on the view model stays.
                    ViewUtils.setVisibility(effectPanel2, 8);
                }
            }
        } else {
            throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }
}
