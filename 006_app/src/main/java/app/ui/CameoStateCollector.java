/*
 * Collects a flow of AnchorState values: each one is logged, mapped through the component's
 * toUiState and posted to stateLiveData. Returning Unit lets the suspend call finish without
 * suspending.
 */
package app.ui;

import kotlin.Unit;

public final class CameoStateCollector<T> implements FlowValueCollector {

  public final AiTheaterCameoControlComponent component2;

  public CameoStateCollector(AiTheaterCameoControlComponent component) {
    this.component2 = component;
  }

  @Override
  public final Object emit(Object obj, CoroutineContinuation continuation2) {

    AnchorState anchorState = (AnchorState) obj;
    AITheaterLogger.INSTANCE.debug("AITheaterCameoControlComponent", "observeCameoState " + anchorState);
    this.component2.stateLiveData.postValue(this.component2.toUiState(anchorState));
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
