/*
 * State reducer that copies a SceneryModeOperationState with a page mode taken from the captured
 * params.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SceneryLayoutModeReducer extends Lambda implements Function1 {

  public final SceneryModeParams modeParams;

  public SceneryLayoutModeReducer(SceneryModeParams modeParams) {
    super(1);
    this.modeParams = modeParams;
  }

  @Override
  public final Object invoke(Object o) {
    SceneryModeOperationState sceneryModeOperationState = (SceneryModeOperationState) o;
    SceneryModeParams params = this.modeParams;
    SceneryPageMode pageMode;
    // Null params or a null pageMode fall back to LAYOUT, so the copy always receives a non-null
    // page mode.
    if (params == null || (pageMode = params.pageMode) == null) {
      pageMode = SceneryPageMode.LAYOUT;
    }

    return SceneryModeOperationState.reduce(sceneryModeOperationState, null, pageMode, 1);
  }
}
