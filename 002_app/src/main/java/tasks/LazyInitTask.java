/*
 * Runnable with two jobs chosen by switching_field. Variant 0 seeks the owner, used as a
 * PropsUpdatable, to duration truncated to a long. Variant 1 reports a lazy-init event for the
 * owner, used as a ViewConfig3. Both run inside a named TraceLogger section and let only
 * non-ignorable throwables escape.
 */
package tasks;

import app.ui.TraceLogger;
import app.ui.MapUtils2;
import app.ui.ExceptionFilter;
import app.ui.ForestEventBuilder;
import app.ui.ForestEventBuilderImpl;
import app.ui.ForestEventType;
import app.ui.ViewConfig3;
import app.ui.PropsUpdatable;

import kotlin.Pair;

public class LazyInitTask implements Runnable {
  public final int switching_field;
  public Object owner;
  /**
   * Shared by both variants: a seek position for variant 0 and the reported value for variant 1.
   */
  public double duration;

  /**
   * The cast to long drops the fraction, so a duration of 1234.9 seeks to 1234.
   */
  public static final void runPropsUpdate(final LazyInitTask bthis) {
    TraceLogger.beginSection("EcVideoView@8143.onPropsUpdateOnce$1$1");
    try {
      ((PropsUpdatable)bthis.owner).seekTo((long)bthis.duration);
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("EcVideoView@8143.onPropsUpdateOnce$1$1");
  }

  public static final void runLazyInitMyna(final LazyInitTask bthis) {
    TraceLogger.beginSection("MynaView@ca96.lazyInitMynaGlobalServiceIfNeed$1");
    try {
      bthis.reportLazyInitEvent();
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("MynaView@ca96.lazyInitMynaGlobalServiceIfNeed$1");
  }

  public LazyInitTask(Object owner, double duration, int switching_field) {
    super();
    this.switching_field = switching_field;
    this.owner = owner;
    this.duration = duration;
  }

  public final void reportLazyInitEvent() {
    // The event is keyed by the id of the owner's config and typed FOREST_X_INIT.
    ForestEventBuilder event = new ForestEventBuilderImpl(((ViewConfig3)this.owner).config.getId(), ForestEventType.FOREST_X_INIT);
    // The payload has two entries: type set to lazy, and duration as the raw double, which the
    // seek path truncates instead.
    Pair[] pairs = new Pair[2];
    pairs[0] = new Pair<>("type", "lazy");
    pairs[1] = new Pair<>("duration", this.duration);
    event.report(MapUtils2.mapOf(pairs));
  }

  // Dispatches to the task variant chosen at construction.
  @Override
  public final void run() {
    switch (this.switching_field) {
      case 0:
        LazyInitTask.runPropsUpdate(this);
        break;
      case 1:
        LazyInitTask.runLazyInitMyna(this);
      default:
    }
  }

  @Override
  public String toString() {
    return this.switching_field + "_" + super.toString();
  }
}
