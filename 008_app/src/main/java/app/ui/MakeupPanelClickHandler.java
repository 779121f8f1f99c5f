/*
 * Click handler for the makeup panel. It starts one of three loading coroutines in the view
 * model's scope and then clears the fragment's pending refresh flag. The coroutine is chosen by
 * the feature gate and, when the gate is on, by the view model's useLoadFlow setting.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MakeupPanelClickHandler extends Lambda implements Function1<View, Unit> {
  public final MakeupPanelFragment fragment;

  public MakeupPanelClickHandler(final MakeupPanelFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(View view) {
    if (FeatureGate.isEnabled()) {
      if (fragment.getViewModel().useLoadFlow) {
        MakeupViewModel viewModel = fragment.getViewModel();
        // A refresh is requested only when one is pending and no load is running. Pending true
        // with isLoading false gives true; any other combination gives false.
        boolean refresh = fragment.pendingRefresh && !fragment.isLoading;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PanelLoadCoroutine(viewModel, refresh, null), 3);
      } else {
        MakeupViewModel viewModel = fragment.getViewModel();
        boolean refresh = fragment.pendingRefresh && !fragment.isLoading;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PanelRefreshCoroutine(viewModel, refresh, null), 3);
      }
    } else {
      MakeupViewModel viewModel = fragment.getViewModel();
      boolean refresh = fragment.pendingRefresh && !fragment.isLoading;
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadEffectListOuter(viewModel, refresh, null), 3);
    }
    // The flag is cleared after every click, so a second click made before a new refresh is
    // requested passes false.
    fragment.pendingRefresh = false;
    return Unit.INSTANCE;
  }
}
