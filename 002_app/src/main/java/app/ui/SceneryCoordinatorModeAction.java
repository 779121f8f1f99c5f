/*
 * No-argument action that re-renders the scenery through the apply view model of the captured
 * layout selector, tagging the call "coordinator"; SceneryLayoutProviderFactory passes it to
 * SceneryEventTracker.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneryCoordinatorModeAction extends Lambda implements Function0 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryCoordinatorModeAction(SceneryLayoutSelectorAssem assem) {
    super(0);
    this.assem = assem;
  }

  @Override
  public final Object invoke() {
    assem.getApplyViewModel().renderScenery("coordinator");

    return Unit.INSTANCE;
  }
}
