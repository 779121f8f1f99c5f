/*
 * Lazy initializer that builds a new SceneryEventTracker on each call. The tracker is wired to two
 * actions on the captured assem: re-rendering the scenery and removing it, both with the reason
 * "coordinator".
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.jvm.functions.Function0;

public final class SceneryLayoutProviderFactory extends Lambda implements Function0 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryLayoutProviderFactory(SceneryLayoutSelectorAssem assem) {
    super(0);
    this.assem = assem;
  }

  @Override
  public final Object invoke() {
    return new SceneryEventTracker(new SceneryCoordinatorModeAction(assem), new SceneryCoordinatorDismissAction(assem));
  }
}
