/*
 * No-argument action that removes the scenery with the reason "coordinator".
 * SceneryLayoutProviderFactory pairs it with SceneryCoordinatorModeAction when it builds the event
 * tracker. The removal goes through a static method of SceneryApplyViewModel, and the action
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneryCoordinatorDismissAction extends Lambda implements Function0 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryCoordinatorDismissAction(SceneryLayoutSelectorAssem assem) {
    super(0);
    this.assem = assem;
  }

  @Override
  public final Object invoke() {
    assem.getApplyViewModel();
    SceneryApplyViewModel.removeScenery("coordinator");

    return Unit.INSTANCE;
  }
}
