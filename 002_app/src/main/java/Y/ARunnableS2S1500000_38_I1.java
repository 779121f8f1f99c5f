/*
 * Runnable that runs as each bitmap fetch succeeds: it stores the bitmap under its key in a map
 * shared by all fetches and counts down a shared AtomicInteger. The run that brings the count to
 * zero copies every stored bitmap onto the matching frame of the LottieComposition2 and reports
 * success once. Kinds 0 and 1 run identical logic under different TraceLogger labels.
 */
package Y;

import X.FrameEntry;
import X.LottieComposition2;
import X.ResultCallback32;
import X.TraceLogger;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ARunnableS2S1500000_38_I1 implements Runnable {
  // Selects which task run() performs.
  public final int kind;

  /**
   * All runnables of one batch must share the same bitmaps map, pending counter, callback and view
   * for the countdown to work.
   */
  public ARunnableS2S1500000_38_I1(HashMap bitmaps, String key, Bitmap bitmap, AtomicInteger pending, ResultCallback32 callback, LottieComposition2 view, int i) {
    this.kind = i;
    this.bitmaps = bitmaps;
    this.key = key;
    this.bitmap = bitmap;
    this.pending = pending;
    this.listener = callback;
    this.view = view;
  }

  public Object bitmaps;
  public String key;
  public Object bitmap;
  public Object pending;
  public Object listener;
  public Object view;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ARunnableS2S1500000_38_I1.runLynxOnSuccess(this);
        return;
      case 1:
        ARunnableS2S1500000_38_I1.runSduiOnSuccess(this);
        return;
      default:
        return;
    }
  }

  @Override
  public String toString() {
    return this.kind + "_" + super.toString();
  }

  public static final void runLynxOnSuccess(ARunnableS2S1500000_38_I1 t) {
    TraceLogger.begin("LynxBytedLottieView$fetchPolyfillBitmap$1$1$1@b93b.onSuccess$1L");
    HashMap bitmaps = (HashMap) t.bitmaps;
    String key = t.key;
    Bitmap bitmap = (Bitmap) t.bitmap;
    AtomicInteger pending = (AtomicInteger) t.pending;
    ResultCallback32 listener = (ResultCallback32) t.listener;
    LottieComposition2 view = (LottieComposition2) t.view;
    bitmaps.put(key, bitmap);
    // Once every pending bitmap has arrived, attach them to their frames.
    if (pending.decrementAndGet() == 0) {
      for (Map.Entry entry : (Set<Map.Entry>) bitmaps.entrySet()) {
        Object id = entry.getKey();
        Bitmap bitmapEntry = (Bitmap) entry.getValue();
        FrameEntry frameEntry = view.frames.get(id);
        // Keys with no frame in view.frames are skipped without error.
        if (frameEntry != null) frameEntry.bitmap = bitmapEntry;
      }
      listener.onSuccess("");
    }
    TraceLogger.end("LynxBytedLottieView$fetchPolyfillBitmap$1$1$1@b93b.onSuccess$1L");
  }

  public static final void runSduiOnSuccess(ARunnableS2S1500000_38_I1 t) {
    TraceLogger.begin("SDUIBytedLottieView$fetchPolyfillBitmap$1$1$1@129e.onSuccess$1L");
    HashMap bitmaps = (HashMap) t.bitmaps;
    String key = t.key;
    Bitmap bitmap = (Bitmap) t.bitmap;
    AtomicInteger pending = (AtomicInteger) t.pending;
    ResultCallback32 listener = (ResultCallback32) t.listener;
    LottieComposition2 view = (LottieComposition2) t.view;
    bitmaps.put(key, bitmap);
    // Once every pending bitmap has arrived, attach them to their frames.
    if (pending.decrementAndGet() == 0) {
      for (Map.Entry entry : (Set<Map.Entry>) bitmaps.entrySet()) {
        Object id = entry.getKey();
        Bitmap bitmapEntry = (Bitmap) entry.getValue();
        FrameEntry frameEntry = view.frames.get(id);
        if (frameEntry != null) frameEntry.bitmap = bitmapEntry;
      }
      listener.onSuccess("");
    }
    TraceLogger.end("SDUIBytedLottieView$fetchPolyfillBitmap$1$1$1@129e.onSuccess$1L");
  }
}
