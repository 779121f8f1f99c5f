/*
 * Redraws a countdown progress bar for one moment. From currentTime, startTime and duration it
 * sizes the passed and remaining segments and moves a time label along the track, with movement
 * mirrored in right-to-left layouts. Kind 0 drives an FTCCountdownScene, which shows elapsed
 * seconds to one decimal; kind 1 drives a CountdownScene, which also handles the finished state by
 * pinning the label to the end. Both read measured view widths, which are zero before layout, and
 * the run wrappers swallow throwables that ExceptionFilter marks ignorable.
 */
package Y;

import X.ContextProvider3;
import X.CountdownScene;
import X.ExceptionFilter;
import X.FTCCountdownScene;
import X.MathUtils;
import X.RtlUtils;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils;

import android.widget.TextView;

import java.text.DecimalFormat;

public class TranslateViewsRunnable implements Runnable {
   public final int kind;
   /**
    * Must be an FTCCountdownScene for kind 0 and a CountdownScene for kind 1.
    */
   public Object target;
   public long currentTime;
   public long startTime;
   public long duration;

   public final void translateViewsFtc() {
      FTCCountdownScene scene = (FTCCountdownScene) this.target;
      long current = this.currentTime;
      long start = this.startTime;
      long total = this.duration;
      // Elapsed time scaled to track pixels and clamped at 0 when current precedes start, but not
      // clamped above. Example: 1500 ms of 3000 ms on a 600 px track gives 300. duration must be
      // non-zero for a finite result.
      float offset = Math.max(0.0F, (current - start) * 1.0F * scene.progressView.getMeasuredWidth() / total);
      StringBuilder builder = StringBuilderUtils.obtain();
      // Example: 1500 ms elapsed gives the label 1.5s.
      float seconds = (this.currentTime - this.startTime) / 1000.0F;
      scene.timeLabel.setText(StringBuilderUtils.release(builder.append(new DecimalFormat("0.0").format(Float.valueOf(seconds))).append('s')));
      TextView timeLabel = scene.timeLabel;
      // In RTL layouts the label moves the other way along the track.
      float ratio;
      if (RtlUtils.isRtl(scene.mActivity)) {
         ratio = -offset / scene.progressView.getMeasuredWidth();
      } else {
         ratio = offset / scene.progressView.getMeasuredWidth();
      }
      // The label travels over the track width minus its own, so at ratio 1 its right edge meets
      // the track end. Example: track 600, label 100, offset 300 gives ratio 0.5 and a shift of
      // 250 px.
      int trackWidth = scene.progressView.getMeasuredWidth();
      int labelWidth = scene.timeLabel.getMeasuredWidth();
      ViewUtils.setTranslationX(ratio * (trackWidth - labelWidth), timeLabel);
      // The passed segment takes the offset and the remaining one takes the rest of the track, so
      // before pixel conversion they add up to its width.
      ViewUtils.setWidth(scene.toPixelWidth(offset), scene.passedView);
      ViewUtils.setWidth(scene.toPixelWidth(scene.progressView.getMeasuredWidth() - offset), scene.remainingView);
   }

   public final void translateViewsCountdown() {
      CountdownScene scene = (CountdownScene) this.target;
      long current = this.currentTime;
      long start = this.startTime;
      long total = this.duration;
      // Offset scales to the bar's movable width, while the segments and label placement below use
      // its full measured width.
      float offset = Math.max(0.0F, (current - start) * 1.0F * scene.progressBar.getMovableWidth() / total);
      ViewUtils.setWidth(scene.toPixelWidth(offset), scene.passedView);
      ViewUtils.setWidth(scene.toPixelWidth(scene.progressBar.getMeasuredWidth() - offset), scene.remainingView);
      // At or past the end, the label shows whole seconds by long division, so 2999 ms shows 2s,
      // unless keepTimeLabel keeps the current text. It is then shifted by the track width minus
      // the passed segment's measured width.
      if (this.currentTime - this.startTime >= this.duration) {
         if (!scene.keepTimeLabel) {
            scene.timeLabel.setText(StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.duration / 1000).append('s')));
         }
         TextView timeLabel = scene.timeLabel;
         float translation;
         if (RtlUtils.isRtl(ContextProvider3.getContext(scene))) {
            translation = -(float) (scene.progressBar.getMeasuredWidth() - scene.passedView.getMeasuredWidth());
         } else {
            translation = scene.progressBar.getMeasuredWidth() - scene.passedView.getMeasuredWidth();
         }
         ViewUtils.setTranslationX(translation, timeLabel);
         return;
      }
      // Scaling by ten, rounding and dividing by ten leaves one decimal place of elapsed seconds.
      scene.timeLabel.setText(StringBuilderUtils.release(StringBuilderUtils.obtain()
            .append(String.valueOf(MathUtils.round((this.currentTime - this.startTime) / 1000.0F * 10) / 10.0F)).append('s')));
      TextView timeLabel = scene.timeLabel;
      // Centre the label on the progress head while it fits inside the track,
      // otherwise move it proportionally so it stays within the edges.
      float translation;
      // Same rule as the left-to-right branch with the direction negated.
      if (RtlUtils.isRtl(ContextProvider3.getContext(scene))) {
         if (!(offset - scene.timeLabel.getMeasuredWidth() / 2 < 0.0F)
               && !(scene.progressBar.getMeasuredWidth() - offset < scene.timeLabel.getMeasuredWidth() / 2)) {
            translation = -offset + scene.timeLabel.getMeasuredWidth() / 2;
         } else {
            float ratio = -offset / scene.progressBar.getMovableWidth();
            translation = ratio * (scene.progressBar.getMeasuredWidth() - scene.timeLabel.getMeasuredWidth());
         }
      } else {
         // Half the label width uses integer division. Example: track 600, label 100, offset 300
         // fits, so the shift is 250; offset 30 fails the left check and takes the proportional
         // branch.
         if (!(offset - scene.timeLabel.getMeasuredWidth() / 2 < 0.0F)
               && !(scene.progressBar.getMeasuredWidth() - offset < scene.timeLabel.getMeasuredWidth() / 2)) {
            translation = offset - scene.timeLabel.getMeasuredWidth() / 2;
         } else {
            // Example: offset 30, movable width 500, track 600, label 100 gives ratio 0.06 and a
            // shift of 30 px.
            float ratio = offset / scene.progressBar.getMovableWidth();
            translation = (scene.progressBar.getMeasuredWidth() - scene.timeLabel.getMeasuredWidth()) * ratio;
         }
      }
      ViewUtils.setTranslationX(translation, timeLabel);
   }

   public static final void runTranslateFtc(TranslateViewsRunnable runnable) {
      TraceLogger.begin("FTCCountdownScene@5596.translateViews$1");

      try {
         runnable.translateViewsFtc();
      } catch (Throwable e) {
         // Ignorable throwables are swallowed so the trace end still runs; others are rethrown.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("FTCCountdownScene@5596.translateViews$1");
   }

   public static final void runTranslateCountdown(TranslateViewsRunnable runnable) {
      TraceLogger.begin("CountdownScene@5c50.translateViews$1");

      try {
         runnable.translateViewsCountdown();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("CountdownScene@5c50.translateViews$1");
   }

   public TranslateViewsRunnable(Object target, long currentTime, long startTime, long duration, int kind) {
      this.kind = kind;
      this.target = target;
      this.currentTime = currentTime;
      this.startTime = startTime;
      this.duration = duration;
   }

   @Override
   public final void run() {
      // Unknown kinds do nothing.
      switch (this.kind) {
         case 0:
            runTranslateFtc(this);
            return;
         case 1:
            runTranslateCountdown(this);
            return;
         default:
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
