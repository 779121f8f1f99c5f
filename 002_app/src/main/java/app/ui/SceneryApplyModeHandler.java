/*
 * Two-argument callback that turns an integer scenery mode into a render or remove call on the
 * apply view model of the captured layout selector; the first argument is ignored and Unit is
 * returned.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryApplyModeHandler extends Lambda implements Function2 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryApplyModeHandler(SceneryLayoutSelectorAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object state, Object sceneryMode) {
    // The mode arrives boxed, so any Number works; a non-numeric value fails the cast.
    int intValue = ((Number) sceneryMode).intValue();
    SceneryApplyViewModel applyVm = assem.getApplyViewModel();

    // 0 removes the scenery through a static call, while 1 and 3 re-render it with a reason label;
    // any other value, such as 2, does nothing.
    switch(intValue) {
      case 0:
        SceneryApplyViewModel.removeScenery("updateSelectedMode:NONE");
        break;

      case 1:
        applyVm.renderScenery("updateSelectedMode:TOP");
        break;

      case 3:
        applyVm.renderScenery("updateSelectedMode:FULLSCREEN");
        break;
    }

    return Unit.INSTANCE;
  }
}
