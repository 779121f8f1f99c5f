/*
 * Reducer that returns a copy of SceneryModeOperationState carrying the page mode from the
 * captured params.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SceneryLayoutModeResetter extends Lambda implements Function1 {

  public final SceneryModeParams modeParams;

  public SceneryLayoutModeResetter(SceneryModeParams modeParams) {
    super(1);
    this.modeParams = modeParams;
  }

  @Override
  public final Object invoke(Object o) {
    SceneryModeOperationState sceneryModeOperationState = (SceneryModeOperationState) o;
    SceneryModeParams params = this.modeParams;
    SceneryPageMode pageMode;
    // When params or its pageMode is null, LAYOUT is used instead, so the state is reset to layout
    // mode.
    if (params == null || (pageMode = params.pageMode) == null) {
      pageMode = SceneryPageMode.LAYOUT;
    }

    return SceneryModeOperationState.reduce(sceneryModeOperationState, null, pageMode, 1);
  }
}
