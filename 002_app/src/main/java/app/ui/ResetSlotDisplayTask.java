/*
 * Runnable that drops a slot's view from the manager, clears the slot, then resets the view's
 * display, all between trace begin and end markers.
 */
package app.ui;

import android.view.View;

public final class ResetSlotDisplayTask implements Runnable {
  public final TransitionManager2 manager;
  public final String slotName;
  public final View view;

  public ResetSlotDisplayTask(TransitionManager2 transitionManager2, String str, View view) {
    this.manager = transitionManager2;
    this.slotName = str;
    this.view = view;
  }

  @Override
  public void run() {
    TraceLogger.begin("SlotRuntimeManager@76cd.resetSlotDisplayState$$inlined$runOnMain$1");
    try {
      manager.slotViews.remove(slotName);
      manager.clearSlot(slotName);
      TransitionManager2.resetDisplay(view);
    } catch (Throwable th) {
      // Errors the filter accepts are dropped; others propagate and skip the end marker.
      if (!ExceptionFilter.isHandled(th)) {
        throw th;
      }
    }
    TraceLogger.end("SlotRuntimeManager@76cd.resetSlotDisplayState$$inlined$runOnMain$1");
  }
}
