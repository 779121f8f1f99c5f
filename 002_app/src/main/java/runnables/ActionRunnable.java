/*
 * Defers one of three actions on a target with a long value: run switches on kind, casts the
 * target to the type that branch expects, and brackets the work in a named trace section. Kinds 0
 * and 1 clear a cover fragment's pending flag, publish the value as cover position data, then
 * restart cover cycle playback; kind 2 passes the value to a record control's progress segment
 * update. Only kinds 1 and 2 route thrown errors through ExceptionFilter.
 */
package runnables;

import app.ui.AiLiveEmptyState;
import core.ExceptionFilter;
import app.ui.RecordControl;
import core.TraceLogger;

import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverFragment;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment;

// Runs one of several deferred actions on a target with a long value, selected by kind.
public class ActionRunnable implements Runnable {
  /**
   * Values other than 0, 1 or 2 make run do nothing.
   */
  public final int kind;
  public Object target;
  public long value;

  public ActionRunnable(Object target, long value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch(kind) {
      case 0:
        {
          VEChooseVideoCoverFragment target = (VEChooseVideoCoverFragment)this.target;
          long value = this.value;
          final String eventName = "VEChooseVideoCoverFragment@ea5.startCyclePlay$1L";
          TraceLogger.beginSection(eventName);
          target.cyclePlayPending = false;
          // The position is set before playCoverCycle runs; kind 1 also passes the value to its
          // playback call, kind 0 does not.
          AiLiveEmptyState img2ImgPreviewState = AiLiveEmptyState.of(value);
          target.coverViewModel.getCoverPositionData().setValue(img2ImgPreviewState);
          target.playCoverCycle();
          TraceLogger.endSection(eventName);
          return;
        }
      case 1:
        {
          final String eventName = "FTCChooseCoverFragment@b1ed.startCyclePlay$1";
          TraceLogger.beginSection(eventName);
          try {
            ((FTCChooseCoverFragment)this.target).FLAG_BITS = false;
            AiLiveEmptyState it = AiLiveEmptyState.of(this.value);
            ((FTCChooseCoverFragment)this.target).creationVmLazy.getCoverPositionData().setValue(it);
            ((FTCChooseCoverFragment)this.target).playCoverCycle(this.value);
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
      case 2:
        {
          final String eventName = "RecordControlCoreComponent$OnRecordInfoListener@22a1.onCallback$1";
          TraceLogger.beginSection(eventName);
          try {
            ((RecordControl)this.target).updateProgressSegment(this.value);
          } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
              throw e;
            }
          }
          TraceLogger.endSection(eventName);
          return;
        }
    }
  }

  @Override
  public String toString() {
    // Prefixes the kind, e.g. kind 2 gives "2_" plus the default class-and-hash string.
    return kind + "_" + super.toString();
  }
}
