/*
 * State reducer that copies a SceneryModeOperationState, putting in the captured holder of mode
 * params and passing null for the page mode.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SceneryModeStateUpdater extends Lambda implements Function1 {

  public final ListState3<SceneryModeParams> modeHolder;

  public SceneryModeStateUpdater(ListState3<SceneryModeParams> modeHolder) {
    super(1);
    this.modeHolder = modeHolder;
  }

  @Override
  public final Object invoke(Object o) {
    return SceneryModeOperationState.reduce((SceneryModeOperationState) o, modeHolder, null, 2);
  }
}
