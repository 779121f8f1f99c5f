/*
 * Handles a refresh click on the prefab panel by launching one of three refresh blocks in the view
 * model's scope. The block is chosen by a feature gate and by whether the view model is primary.
 * Each block is told whether a refresh is pending and nothing is loading, and the pending flag is
 * then cleared.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelRefreshClickHandler extends Lambda implements Function1<View, Unit> {
    public final PrefabPanelFragment fragment;

    public PanelRefreshClickHandler(PrefabPanelFragment prefabPanelFragment) {
        super(1);
        this.fragment = prefabPanelFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        // Gate on and primary: ForceRefreshBlock. Gate on and not primary: ReloadBlock. Gate off:
        // ResetBlock, whatever isPrimary is.
        if (FeatureGate28.isEnabled()) {
            if (this.fragment.getViewModel().isPrimary) {
                PrefabViewModel model = this.fragment.getViewModel();
                // refresh only when one is pending and nothing is loading
                boolean refreshNow = this.fragment.refreshPending && !this.fragment.loading;
                // launch only schedules the block in the view model's scope; the click handler
                // returns without waiting for it.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null, new ForceRefreshBlock(model, refreshNow, null), 3);
            } else {
                PrefabViewModel model = this.fragment.getViewModel();
                boolean refreshNow = this.fragment.refreshPending && !this.fragment.loading;
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null, new ReloadBlock(model, refreshNow, null), 3);
            }
        } else {
            PrefabViewModel model = this.fragment.getViewModel();
            boolean refreshNow = this.fragment.refreshPending && !this.fragment.loading;
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null, new ResetBlock(model, refreshNow, null), 3);
        }
        // Cleared after every branch. For example, pending true and not loading passes true once;
        // a second click before a new pending refresh passes false.
        this.fragment.refreshPending = false;
        return Unit.INSTANCE;
    }
}
