/*
 * Two-argument callback run when a bitmap value arrives. For a non-null bitmap it makes sure a
 * layout type is selected, then reports the bitmap to the assem's lazily created event tracker; a
 * null bitmap is ignored.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.SceneryLayoutSelectorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.type.SceneryLayoutTypeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryBitmapSelectedHandler extends Lambda implements Function2 {

  public final SceneryLayoutSelectorAssem assem;

  public SceneryBitmapSelectedHandler(SceneryLayoutSelectorAssem assem) {
    super(2);
    this.assem = assem;
  }

  @Override
  public final Object invoke(Object state, Object valueHolder) {
    Bitmap bitmap = (Bitmap) ((ValueHolder5) valueHolder).value;
    if (bitmap != null) {
      SceneryLayoutSelectorAssem assem = this.assem;
      SceneryLayoutTypeViewModel typeVm = assem.getTypeViewModel();
      // A selection of 0 becomes 1, so a picked bitmap always has a layout; any other selection
      // stays.
      if (((SceneryLayoutState) typeVm.getState()).selectedLayoutType == 0) {
        typeVm.withState(new SceneryLayoutTypeReducer(typeVm, 1));
      }
      SceneryEventTracker tracker = (SceneryEventTracker) assem.eventTrackerLazy.getValue();
      // The event carries the tracker's source, index 0 and the bitmap, and the label gives the
      // size, e.g. "bitmap=1080x1920" for a 1080 by 1920 bitmap.
      tracker.track(SceneryEventFactory.create(tracker.eventSource, 0, bitmap, null, 5), StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("bitmap=").append(bitmap.getWidth()).append('x').append(bitmap.getHeight())));
    }

    return Unit.INSTANCE;
  }
}
