/*
 * Runnable that forwards one pan gesture, given as five float values, to an effect wrapper on the
 * target object. switching_field 0 treats target as a FilterManager and 1 treats it as an
 * EffectManager3. Both variants skip the call unless isValid returns true, and both pass the
 * values in the order given to the constructor.
 */
package tasks;

import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.FilterManager;
import app.ui.EffectManager3;

import com.ss.ttlivestreamer.core.effect.EffectWrapper;

public class PanEventTask implements Runnable {
  public final int switching_field;
  public Object target;
  /**
   * The five pan values are stored as given and passed to processPanEvent in constructor order.
   */
  public float panParamOne;
  public float panParamTwo;
  public float panParamThree;
  public float panParamFour;
  public float panParamFive;

  public static final void runFilterPan(final PanEventTask bthis) {
    TraceLogger.beginSection("FilterManager@d45d.processPanEvent$1");
    try {
      // Reads effectWrapper directly from the manager once isValid holds. A throwable from the
      // call is rethrown only if ExceptionFilter does not mark it ignorable.
      if (((FilterManager)bthis.target).isValid()) {
        ((FilterManager)bthis.target).effectWrapper.processPanEvent(bthis.panParamOne, bthis.panParamTwo, bthis.panParamThree, bthis.panParamFour, bthis.panParamFive);
      }
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("FilterManager@d45d.processPanEvent$1");
  }

  public static final void runEffectPan(final PanEventTask bthis) {
    // Copies the target and all five values into locals before the trace section opens, then works
    // only from those copies.
    EffectManager3 effectManager = (EffectManager3)bthis.target;
    float panParamOne = bthis.panParamOne;
    float panParamTwo = bthis.panParamTwo;
    float panParamThree = bthis.panParamThree;
    float panParamFour = bthis.panParamFour;
    float panParamFive = bthis.panParamFive;
    TraceLogger.beginSection("EffectManager@a3e3.processPanEvent$1L");
    // This path also checks the wrapper for null. It has no ExceptionFilter guard, so any
    // throwable from processPanEvent reaches the caller of run.
    if (effectManager.isValid()) {
      EffectWrapper wrapper = effectManager.effectWrapper;
      if (wrapper != null) {
        wrapper.processPanEvent(panParamOne, panParamTwo, panParamThree, panParamFour, panParamFive);
      }
    }
    TraceLogger.endSection("EffectManager@a3e3.processPanEvent$1L");
  }

  public PanEventTask(
    Object target, float panParamOne, float panParamTwo,
    float panParamThree, float panParamFour,
    float panParamFive, int switching_field
  ) {
    super();
    this.switching_field = switching_field;
    this.target = target;
    this.panParamOne = panParamOne;
    this.panParamTwo = panParamTwo;
    this.panParamThree = panParamThree;
    this.panParamFour = panParamFour;
    this.panParamFive = panParamFive;
  }

  // Dispatches to the task variant chosen at construction.
  @Override
  public final void run() {
    switch (this.switching_field) {
      case 0:
        PanEventTask.runFilterPan(this);
        break;
      case 1:
        PanEventTask.runEffectPan(this);
      default:
    }
  }

  @Override
  public String toString() {
    return this.switching_field + "_" + super.toString();
  }
}
