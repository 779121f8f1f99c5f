/*
 * Re-emits the current liquefy toggle into the view model's collector when the state is ready and
 * enabled and the view model's enabled result is a success. Any other state, a disabled ready
 * state or a failed result emits nothing and returns Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2;

import kotlin.Unit;

public final class LiquefyStateCollector<T> implements FlowCollector {
  public final TTLiquefyViewModelV2 viewModel;

  public LiquefyStateCollector(TTLiquefyViewModelV2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    LiquefyState state = (LiquefyState) value;
    Object result;
    if (!(state instanceof LiquefyStateReady)) {
      result = Unit.INSTANCE;
    } else {
      if (!((LiquefyStateReady) state).enabled) {
        return Unit.INSTANCE;
      }
      if (ResultWrapper.isFailure_impl(((ResultWrapper) this.viewModel.liquefyEnabledResult.getValue()).unbox_impl())) {
        return Unit.INSTANCE;
      }
      TTLiquefyViewModelV2 model = this.viewModel;
      // The toggle is read from the view model at the moment of emission, not from the state.
      result = model.collector.emit(new LiquefyToggleEvent((Boolean) model.toggleState.getValue()), continuation);
      // Only a suspension marker is passed back to the caller; a completed emit becomes Unit.
      if (result != CoroutineSingletons.coroutineSuspended()) {
        return Unit.INSTANCE;
      }
    }
    return result;
  }
}
