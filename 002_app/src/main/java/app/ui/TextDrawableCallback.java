/*
 * Ties a drawable's redraws and scheduled frames to a TextView. Invalidation off the main thread
 * is reposted to the view. On the main thread, changed bounds re-queue the refresh task and are
 * recorded; unchanged bounds only invalidate the view.
 */
package app.ui;

import app.lambda.PairRunnable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class TextDrawableCallback implements Drawable.Callback {
  public final TextView textView;
  public final TextRefreshMarker refreshMarker;
  public Rect bounds;

  public TextDrawableCallback(TextView textView, TextRefreshTask2 textRefreshTask, Rect rect) {
    this.textView = textView;
    this.refreshMarker = textRefreshTask;
    // A copy, so later changes to the caller's rect don't alter the stored bounds.
    this.bounds = new Rect(rect);
  }

  @Override
  public void invalidateDrawable(Drawable drawable) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      HandlerHook.viewPost(this.textView, new PairRunnable(this, drawable, 90));
    } else if (!this.bounds.equals(drawable.getBounds())) {
      // Bounds changed: re-post the text refresh so the layout picks up the new size.
      final TextRefreshTask2 textRefreshTask = (TextRefreshTask2) this.refreshMarker;
      // Removing before posting leaves at most one pending run of this task from these calls.
      HandlerHook.viewRemoveCallbacks(textRefreshTask.textView, textRefreshTask);
      HandlerHook.viewPost(textRefreshTask.textView, textRefreshTask);
      this.bounds = new Rect(drawable.getBounds());
    } else {
      this.textView.invalidate();
    }
  }

  @Override
  public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
    // The drawable passes an uptime timestamp, converted here to a delay: a time of 1500 with now
    // at 1000 posts after 500 ms.
    HandlerHook.viewPostDelay(this.textView, runnable, j - SystemClock.uptimeMillis());
  }

  @Override
  public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    HandlerHook.viewRemoveCallbacks(this.textView, runnable);
  }
}
