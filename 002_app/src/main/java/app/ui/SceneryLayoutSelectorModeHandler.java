/*
 * Two-argument callback that updates the layout selector when the page mode changes. CROP sets the
 * content view's visibility to 8 and every other mode sets it to 0. LAYOUT also requests the
 * hierarchy data.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryLayoutSelectorModeHandler extends Lambda implements Function2 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryLayoutSelectorModeHandler(SceneryLayoutSelectorAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public Object invoke(Object state, Object mode) {
    SceneryPageMode sceneryPageMode = (SceneryPageMode) mode;
    switch(sceneryPageMode) {
      default:
        ViewUtils.setVisibility(0, assem.getContentView());
        break;

      case CROP:
        ViewUtils.setVisibility(8, assem.getContentView());
        break;

      case LAYOUT:
        // The hierarchy data is requested before the view is shown, and its return value is not
        // kept here.
        assem.getHierarchyViewModel().getHierarchyData();
        ViewUtils.setVisibility(0, assem.getContentView());
        break;
    }

    return Unit.INSTANCE;
  }
}
