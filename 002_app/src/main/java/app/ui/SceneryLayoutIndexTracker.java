/*
 * Two-argument callback that reports a layout index to the assem's lazily created event tracker,
 * ignoring the first argument.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryLayoutIndexTracker extends Lambda implements Function2 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryLayoutIndexTracker(SceneryLayoutSelectorAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object state, Object layoutIndex) {
    int intValue = ((Number) layoutIndex).intValue();
    SceneryEventTracker tracker = (SceneryEventTracker) assem.eventTrackerLazy.getValue();
    // The index goes into both the event and the label, so index 2 is tracked with the label
    // "layout=2".
    tracker.track(SceneryEventFactory.create(tracker.eventSource, intValue, null, null, 6), StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("layout=").append(intValue)));

    return Unit.INSTANCE;
  }
}
