/*
 * Does the same page-mode visibility handling as SceneryLayoutSelectorModeHandler, then reports
 * the new mode to the assem's lazily created event tracker.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryLayoutSelectorModeTracker extends Lambda implements Function2 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryLayoutSelectorModeTracker(SceneryLayoutSelectorAssem assem) {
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
        assem.getHierarchyViewModel().getHierarchyData();
        ViewUtils.setVisibility(0, assem.getContentView());
        break;
    }

    // Tracking runs after the switch for every mode, CROP included.
    SceneryEventTracker tracker = (SceneryEventTracker) assem.eventTrackerLazy.getValue();
    // The label is "mode=" plus the mode's toString, e.g. "mode=LAYOUT" for an enum without its
    // own toString.
    tracker.track(SceneryEventFactory.create(tracker.eventSource, 0, null, sceneryPageMode, 3), StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("mode=").append(sceneryPageMode)));

    return Unit.INSTANCE;
  }
}
