/*
 * Six deferred actions share one Runnable class, and the final kind field picks which one runs.
 * run() dispatches to a static wrapper that opens a TraceLogger section, does the work, and closes
 * the section. The closing call happens only when the work succeeds or ExceptionFilter suppresses
 * its Throwable; a rethrown error skips it. The mutable fields target, argument and timestamp
 * carry each kind's payload. timestamp doubles as a screenshot time, build id, countdown start,
 * scroll token or fade duration depending on kind.
 */
package Y;

import X.AnchorInfoEntry;
import X.BuildStep;
import X.CardContext;
import X.DualStreamInitCoordinator;
import X.ExceptionFilter;
import X.InterpolatorFactory;
import X.PowerListView;
import X.RecyclerAdapter;
import X.ScrollGate;
import X.StreamPreparer;
import X.TraceLogger;
import X.ViewUtils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.ecommercebase.view.coupon.FlashSaleModel;
import com.ss.android.ugc.aweme.shortvideo.model.PageType;
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireAssem;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;
import com.ss.android.vesdk.VERecorder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class KindRunnable implements Runnable {
   public Object argument;
   public Object target;
   public long timestamp;
   /**
    * Values 0 to 5 select an action in run(); any other value makes run() do nothing.
    */
   public final int kind;

   /**
    * Kind 0 casts target to EcTakePhotoActivity and argument to Bitmap. It calls LJJJ on the
    * recorder only when one exists, then passes the bitmap and timestamp to handleScreenShot with
    * the TAKE_PHOTO page type.
    */
   public static final void runShotScreenSettings1(final KindRunnable runnable1) {
      TraceLogger.begin("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$1");

      try {
         VERecorder recorder = ((EcTakePhotoActivity)runnable1.target).recorder;
         if (recorder != null) {
            recorder.LJJJ();
         }

         ((EcTakePhotoActivity)runnable1.target).handleScreenShot(null, PageType.TAKE_PHOTO, null, null, (Bitmap)runnable1.argument, runnable1.timestamp);
      } catch (Throwable error) {
         // A suppressed error falls through to the end trace below, so the section is still
         // closed.
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$1");
   }

   /**
    * Kind 1 runs the same body as kind 0; only the trace label differs.
    */
   public static final void runShotScreenSettings2(final KindRunnable runnable2) {
      TraceLogger.begin("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$2");

      try {
         VERecorder recorder = ((EcTakePhotoActivity)runnable2.target).recorder;
         if (recorder != null) {
            recorder.LJJJ();
         }

         ((EcTakePhotoActivity)runnable2.target).handleScreenShot(null, PageType.TAKE_PHOTO, null, null, (Bitmap)runnable2.argument, runnable2.timestamp);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$2");
   }

   /**
    * Kind 2 wraps doBuild, whose own failures are reported to the coordinator rather than thrown.
    */
   public static final void runDoBuild(final KindRunnable runnable3) {
      TraceLogger.begin("DualStreamInitCoordinator@79f2.startBuild$1");

      try {
         runnable3.doBuild();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("DualStreamInitCoordinator@79f2.startBuild$1");
   }

   public static final void runStartCountDownInMainThread(final KindRunnable runnable4) {
      TraceLogger.begin("FlashSaleCountDownNewService@3fd0.startCountDownInMainThread$1");

      try {
         // For kind 3, target is the entry that owns the handler and tick, argument is the sale
         // model, and timestamp is stored as startTimestamp.
         AnchorInfoEntry entry = (AnchorInfoEntry)runnable4.target;
         FlashSaleModel model = (FlashSaleModel)runnable4.argument;
         long startTimestamp = runnable4.timestamp;
         Handler handler = entry.handler;
         TickRunnable tick = entry.tickRunnable;
         // The queued tick is removed first so a restart never leaves two ticks pending on the
         // handler.
         handler.removeCallbacks(tick);
         entry.startTimestamp = startTimestamp;

         // Any Exception in this block is swallowed, which leaves the old tick removed,
         // startTimestamp already updated and no new tick posted.
         try {
            String countdown = model.countdown;
            // Countdown is given in seconds; a missing value counts as zero.
            long remaining = (countdown != null ? CastLongProtector.parseLong(countdown) : 0L) * 1000L;
            // A negative countdown is clamped so endTime is never earlier than startTime; a
            // countdown of "30" gives 30000 ms and endTime = now + 30000.
            if (remaining < 0L) {
               remaining = 0L;
            }

            // elapsedRealtime is monotonic, so wall-clock changes do not shift the countdown
            // window.
            long now = SystemClock.elapsedRealtime();
            entry.startTime = now;
            entry.lastTickTime = now;
            entry.endTime = now + remaining;
            BPEAHandler bpeaHandler = entry.handler;
            tick = entry.tickRunnable;

            ViewUtils.postToHandler(bpeaHandler, tick);
         } catch (Exception ignored) {
         }
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("FlashSaleCountDownNewService@3fd0.startCountDownInMainThread$1");
   }

   public static final void runScrollToBottom(final KindRunnable runnable5) {
      TraceLogger.begin("TakoContentAssem@bd9.maybeScrollToBottomAfterHistorySwitch$scrollRunnable$1");

      try {
         runnable5.scrollToBottom();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("TakoContentAssem@bd9.maybeScrollToBottomAfterHistorySwitch$scrollRunnable$1");
   }

   public static final void runDismissQuestionnaire(final KindRunnable runnable6) {
      TraceLogger.begin("TakoQuestionnaireAssem@b499.dismissQuestionnaire$1");

      try {
         runnable6.animateQuestionnaireOut();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("TakoQuestionnaireAssem@b499.dismissQuestionnaire$1");
   }

   /**
    * Arguments come in the order timestamp, target, argument, kind, which differs from the field
    * order.
    */
   public KindRunnable(long timestamp, Object target, Object argument, int kind) {
      this.kind = kind;
      this.timestamp = timestamp;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Prepares the stream before draining the coordinator's queued steps; a preparation failure
    * reports onBuildFailed with this build id and stops. timestamp is the build id and argument is
    * the CardContext.
    */
   public final void doBuild() {
      DualStreamInitCoordinator coordinator = (DualStreamInitCoordinator)this.target;
      long buildId = this.timestamp;
      CardContext context = (CardContext)this.argument;
      coordinator.getClass();

      try {
         StreamPreparer.prepare(context, coordinator.streamConfig);
      } catch (Exception e) {
         coordinator.onBuildFailed(buildId);
         return;
      }

      // Hand queued steps over one by one while this build is still the current one.
      while (true) {
         Function1<CardContext, Unit> step;
         // The currency check and the poll happen under one lock, so a superseded build cannot
         // take a step that a newer build should receive.
         synchronized (coordinator.lock) {
            if (!coordinator.isCurrentBuild(buildId)) {
               return;
            }
            step = coordinator.pendingSteps.pollFirst();
         }

         // When the queue is empty and the build is still current, onReady runs and
         // onBuildFinished follows, unless onReady throws and onBuildFailed is reported instead.
         // If the build was superseded after the lock was released, the loop ends quietly.
         if (step == null) {
            if (coordinator.isCurrentBuild(buildId)) {
               try {
                  coordinator.onReady.invoke(context);
               } catch (Exception e) {
                  coordinator.onBuildFailed(buildId);
                  return;
               }

               coordinator.onBuildFinished(buildId, context);
               return;
            }
            break;
         }

         // A step that cannot be enqueued is skipped.
         try {
            // Each step is wrapped with the coordinator and build id and handed to the context's
            // queue rather than run here.
            context.enqueue(new BuildStep(coordinator, buildId, step, context));
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Acts only while timestamp equals ScrollGate.latestToken, so an older request is ignored once
    * a newer token is stored, and only while anyPreviewPlaying is set.
    */
   public final void scrollToBottom() {
      ScrollGate gate = ScrollGate.INSTANCE;
      AtomicLong latestToken = ScrollGate.latestToken;
      if (latestToken.get() == this.timestamp) {
         AtomicBoolean previewPlaying = ScrollGate.anyPreviewPlaying;
         if (previewPlaying.get()) {
            TakoContentAssem owner = (TakoContentAssem)this.target;
            PowerListView listView = (PowerListView)this.argument;
            owner.getClass();
            RecyclerAdapter adapter = listView.getAdapter();
            int itemCount;
            if (adapter != null) {
               itemCount = adapter.getItemCount();
            } else {
               itemCount = 0;
            }

            // With 10 items the list stops its current scroll, jumps to position 9, and then posts
            // a kind-58 DeferredRunnable to the view. A null adapter or an empty list skips all
            // three steps.
            if (itemCount > 0) {
               --itemCount;
               listView.stopScroll();
               listView.scrollToPosition(itemCount);
               HandlerHook.viewPost((View)listView, new DeferredRunnable(owner, listView, 58));
            }

            Long token;
            // If creationVmLazy is set or the token has changed, the preview flag is left as it
            // is; otherwise the flag is cleared. Both branches drop pendingFlushTask only when it
            // still refers to this runnable.
            if (((TakoContentAssem)this.target).getMessageViewModel().creationVmLazy || (token = this.timestamp) != null && latestToken.get() != token) {
               owner = (TakoContentAssem)this.target;
               if (owner.pendingFlushTask == this) {
                  owner.pendingFlushTask = null;
               }

            } else {
               previewPlaying.getAndSet(false);
               TakoContentAssem current = (TakoContentAssem)this.target;
               if (current.pendingFlushTask == this) {
                  current.pendingFlushTask = null;
               }

            }
         }
      }
   }

   /**
    * Fades the editModel view to alpha 0 over timestamp milliseconds and then runs a kind-33
    * DeferredRunnable holding the argument callback and the assem. Nothing happens when the view
    * is null, and a null at any step of the builder chain stops the animation from starting.
    */
   public final void animateQuestionnaireOut() {
      TakoQuestionnaireAssem assem = (TakoQuestionnaireAssem)this.target;
      View view = assem.editModel;
      if (view != null) {
         ViewPropertyAnimator animator = view.animate();
         if (animator != null) {
            animator = animator.alpha(0.0F);
            if (animator != null) {
               animator = animator.setDuration(this.timestamp);
               if (animator != null) {
                  animator = animator.setInterpolator(InterpolatorFactory.defaultInterpolator());
                  if (animator != null) {
                     animator = animator.withEndAction(new DeferredRunnable((Function0)this.argument, (TakoQuestionnaireAssem)this.target, 33));
                     if (animator != null) {
                        animator.start();
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public final void run() {
      // Kinds outside 0 to 5 fall through without effect.
      switch(this.kind) {
      case 0:
         runShotScreenSettings1(this);
         break;
      case 1:
         runShotScreenSettings2(this);
         break;
      case 2:
         runDoBuild(this);
         break;
      case 3:
         runStartCountDownInMainThread(this);
         break;
      case 4:
         runScrollToBottom(this);
         break;
      case 5:
         runDismissQuestionnaire(this);
      }

   }

   @Override
   public String toString() {
      // Prefixing the kind makes instances that share this class distinguishable in logs.
      return this.kind + "_" + super.toString();
   }
}
