/*
 * Forwards each emitted boolean to the view model's collector as a LiquefyToggleEvent. It returns
 * the suspension marker if that emit suspends and Unit otherwise.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2;

import kotlin.Unit;

public final class LiquefyToggleCollector<T> implements FlowCollector {
  public final TTLiquefyViewModelV2 viewModel;

  public LiquefyToggleCollector(TTLiquefyViewModelV2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    boolean enabled = (Boolean) value;
    Object result = this.viewModel.collector.emit(new LiquefyToggleEvent(enabled), continuation);
    return result != CoroutineSingletons.coroutineSuspended() ? Unit.INSTANCE : result;
  }
}
