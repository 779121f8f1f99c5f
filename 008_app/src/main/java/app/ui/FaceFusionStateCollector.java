/*
 * Applies a searched animation record to the prefab editor and then sets seek bar visibility from
 * whether a record was found. The record is applied only while searching, with an index in
 * 1..threshold and a parameter list whose size is in 1..threshold; both limits come from
 * ConfigThreshold. The seek bar update runs on every emission, in the view model scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import java.util.List;

import kotlin.Unit;

public final class FaceFusionStateCollector<T> implements FlowCollector<T> {
  public final GanPanelFragment fragment;
  public final CoroutineScope scope;

  public FaceFusionStateCollector(CoroutineScope scope, GanPanelFragment fragment) {
    this.fragment = fragment;
    this.scope = scope;
  }

  @Override
  public final Object emit(T value, Continuation<? super Unit> continuation) {
    AnimationSearchState state = (AnimationSearchState) value;
    boolean searching = state.isSearching;
    // Stays false unless the state is searching, its index is in range and its record is non-null.
    // A record whose params are out of range still counts, so the seek bar shows even though
    // nothing is applied.
    boolean hasRecord = false;
    if (searching) {
      int maxCount = ConfigThreshold.getValue();
      int index = state.index;
      // The index is one-based against the threshold: with a threshold of 5, indices 1 to 5 pass,
      // while 0 or 6 skip all record handling.
      if (1 <= index && index <= maxCount) {
        HslEditRecord record = state.record;
        if (record != null) {
          hasRecord = true;
          List<FeatureParam> params = FeatureUtils.getParams(record);
          if (params != null) {
            int limit = ConfigThreshold.getValue();
            int size = params.size();
            if (1 <= size && size <= limit) {
              PrefabEditViewModel prefabViewModel = (PrefabEditViewModel) this.fragment.prefabState.getValue();
              // The converted record is stored on the prefab view model before the callback
              // applies it through the editor context.
              prefabViewModel.params = FeatureUtils.toRecord(state.record);
              PrefabEditCallback callback = new PrefabEditCallback(prefabViewModel);
              CKEffectEditorContext.apply(null, callback);
            }
          }
        } else {
          hasRecord = false;
        }
      }
    }

    GanViewModel viewModel = this.fragment.getViewModel();
    // Launched as a coroutine, so visibility may change after this emit returns.
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SetSeekBarVisibleAction(viewModel, hasRecord, null), 3);
    return Unit.INSTANCE;
  }
}
