/*
 * Carries a string and an untyped target, and its dispatch index picks one of seven tasks. These
 * run a task function with failure logging, bind a spark entry, report auto-cut async render
 * metrics, pass the text to a result callback, preload photo control data, or show a toast on a
 * view or an activity. Every branch runs between TraceLogger enter and exit calls and drops any
 * Throwable that ExceptionFilter reports as recoverable. The text serves as a description, id,
 * message or key, and the target is cast to whatever type the chosen branch expects.
 */
package Y;

import X.ActivityHolder;
import X.ActivityResolver2;
import X.ActivityTracker;
import X.AppLogger3;
import X.AutoCutLogger2;
import X.AutoCutPreviewHost;
import X.ContextUtils;
import X.ExceptionFilter;
import X.KProperty;
import X.MainThreadRunner2;
import X.PhotoControlParser;
import X.PhotoControlUtil;
import X.Result2;
import X.ResultFailure;
import X.SparkEntryBinder;
import X.StringBuilderUtils;
import X.StringSource;
import X.TraceLogger;
import X.ToastBuilder;
import X.ViewModelDelegate;
import X.WorkerScheduler;

import android.app.Activity;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.INLEPurePlayer;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutAsyncRenderModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.GeneratingCapsuleMountKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public class TextTaskRunnable implements Runnable {

   /**
    * 0 to 6 select a branch in run(); other values do nothing.
    */
   public final int dispatchIndex;
   public String text;
   public Object target;

   /**
    * Puts the task in target and its description in text, the layout runTaskCatching expects for
    * index 0.
    */
   public TextTaskRunnable(WorkerScheduler scheduler, String description, Function0 task, int index) {
      this.dispatchIndex = index;
      this.text = description;
      this.target = task;
   }

   /**
    * General form: target is the object the chosen branch casts, such as a SparkEntryBinder,
    * AutoCutPreviewHost, MainThreadRunner2, CommentImageModel, View or ActivityHolder.
    */
   public TextTaskRunnable(Object p0, String text, int index) {
      this.dispatchIndex = index;
      this.target = p0;
      this.text = text;
   }

   public static final void runGiftTask(TextTaskRunnable mgr) {
      TraceLogger.enter("GiftMessageScheduling@370d.postToWorkerYield$1");

      try {
         mgr.runTaskCatching();
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("GiftMessageScheduling@370d.postToWorkerYield$1");
   }

   /**
    * Looks up the spark entry for the id in text and binds it through the SparkEntryBinder in
    * target.
    */
   public static final void runSparkEntryMount(TextTaskRunnable mgr) {
      TraceLogger.enter("GeneratingCapsuleMountKt@a8da.ensureDmCanvasSparkEntryMounted$2");

      try {
         ((SparkEntryBinder) mgr.target).bind(GeneratingCapsuleMountKt.getSparkEntry(mgr.text));
         StringBuilderUtils.build(StringBuilderUtils.obtain().append("spark mounted+bound cid=").append(mgr.text));
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("GeneratingCapsuleMountKt@a8da.ensureDmCanvasSparkEntryMounted$2");
   }

   public static final void runAsyncRenderReport(TextTaskRunnable mgr) {
      TraceLogger.enter("AutoCutAsyncRenderService@10d.mobAutoCutAsyncRender$1");

      try {
         mgr.reportAsyncRender();
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("AutoCutAsyncRenderService@10d.mobAutoCutAsyncRender$1");
   }

   /**
    * Passes text straight to the onResult function of the MainThreadRunner2 in target.
    */
   public static final void runCountDownAction(TextTaskRunnable mgr) {
      TraceLogger.enter("AnoleCountDownManager@957f.innerStart$1$2$action$1");

      try {
         ((MainThreadRunner2) mgr.target).onResult.invoke(mgr.text);
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("AnoleCountDownManager@957f.innerStart$1$2$action$1");
   }

   /**
    * Parses the photo control JSON of the image model in target and saves the result under the key
    * in text. A null JSON or a null parse result ends the branch without saving, so any data
    * already stored for that key stays as it was.
    */
   public static final void runPhotoControlPreload(TextTaskRunnable mgr) {
      TraceLogger.enter("CommentPhotoControlUtil@6f34.preloadPhotoControlLocalData$1");

      try {
         int defaultFlags = PhotoControlUtil.DEFAULT_FLAGS;
         CommentImageModel imageModel = (CommentImageModel) mgr.target;
         String controlJson = PhotoControlUtil.getPhotoControlJson(imageModel);
         if (controlJson != null) {
            String localData = PhotoControlParser.parse(new StringSource(controlJson));
            if (localData != null) {
               PhotoControlUtil.saveLocalData(mgr.text, localData);
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("CommentPhotoControlUtil@6f34.preloadPhotoControlLocalData$1");
   }

   public static final void runShowToast(TextTaskRunnable mgr) {
      TraceLogger.enter("ExtsKt@bfa9.showToast$1");

      try {
         mgr.showToast();
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("ExtsKt@bfa9.showToast$1");
   }

   /**
    * Shows text as a toast on the activity behind the holder in target. A null holder, a null
    * activity or an activity that ContextUtils cannot unwrap ends the branch quietly. Unlike the
    * fallback in showToast, this toast is not centered.
    */
   public static final void runGroupCreatedToast(TextTaskRunnable mgr) {
      TraceLogger.enter("DefaultCreateGroupCallback@9456.onSuccessWithInfo$2");

      try {
         ActivityHolder holder = (ActivityHolder) mgr.target;
         if (holder != null) {
            Activity activity = holder.getActivity();
            if (activity != null) {
               Activity destActivity = ContextUtils.unwrapActivity(activity);
               if (destActivity != null) {
                  ToastBuilder toastBuilder = new ToastBuilder(destActivity);
                  toastBuilder.setText(mgr.text);
                  toastBuilder.show();
               }
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("DefaultCreateGroupCallback@9456.onSuccessWithInfo$2");
   }

   @Override
   public String toString() {
      return dispatchIndex + "_" + super.toString();
   }

   @Override
   public final void run() {
      switch (dispatchIndex) {
         case 0:
            runGiftTask(this);
            break;
         case 1:
            runSparkEntryMount(this);
            break;
         case 2:
            runAsyncRenderReport(this);
            break;
         case 3:
            runCountDownAction(this);
            break;
         case 4:
            runPhotoControlPreload(this);
            break;
         case 5:
            runShowToast(this);
            break;
         case 6:
            runGroupCreatedToast(this);
            break;
      }
   }

   /**
    * Invokes the task, keeps either its return value or the thrown error as result, and logs any
    * failure with the description under the GiftMessageScheduling tag. The task's own exceptions
    * are caught here, so runGiftTask's filter only sees errors from the cast or the logging.
    */
   public final void runTaskCatching() {
      String desc = text;
      Function0 task = (Function0) target;
      Object result;
      try {
         result = task.invoke();
         Result2.constructor_impl(result);
      } catch (Throwable failure) {
         result = new ResultFailure(failure);
         Result2.constructor_impl(result);
      }
      // Only the catch path stores a ResultFailure in result; its Throwable is what gets logged
      // together with the description.
      Throwable e = Result2.exceptionOrNull_impl(result);
      if (e != null) {
         StringBuilder builder = StringBuilderUtils.obtain();
         builder.append("task failed: ");
         builder.append(desc);
         String message = StringBuilderUtils.build(builder);
         AppLogger3.error("GiftMessageScheduling", message, e);
      }
   }

   /**
    * Returns at once when the host's cancelled flag is set. Otherwise it reads the auto-cut model
    * through the host's view model delegate and sends one report of timings and counts.
    */
   public final void reportAsyncRender() {
      if (((AutoCutPreviewHost) target).cancelled.get()) {
         return;
      }
      AutoCutPreviewHost host = (AutoCutPreviewHost) target;
      ViewModelDelegate editState = host.modelDelegate;
      KProperty<Object>[] properties = AutoCutPreviewHost.properties;
      AutoCutModel autoCutModel = ((VideoPublishEditModel) editState.getValue(host, properties[0])).creativeModel.autoCutModel;
      AutoCutPreviewHost host1 = (AutoCutPreviewHost) target;
      String modelName = text;
      Collection unnecessaryDownloadSet = autoCutModel.asyncRenderModel.asyncRenderUnnecessaryDownloadSet;
      // Only reported when some downloads turned out to be unnecessary.
      if (unnecessaryDownloadSet != null && !unnecessaryDownloadSet.isEmpty()) {
         INLEPurePlayer player = host1.player;
         // With no player the duration is reported as 0.
         long duration = player != null ? player.getDuration() : 0L;
         long costDuration = autoCutModel.asyncRenderModel.costDuration;
         long renderTimeMs = host1.renderCostMs.get();
         // Wall-clock time since the start time the host recorded.
         long elapsedMs = System.currentTimeMillis() - host1.startTimeMs.get();
         AutoCutAsyncRenderModel model = autoCutModel.asyncRenderModel;
         int necessaryDownloadCount = model.asyncRenderNecessaryDownloadCount;
         int necessaryTotalCount = model.asyncRenderNecessaryTotalCount;
         Set<String> unnecessaryDownloads = model.asyncRenderUnnecessaryDownloadSet;
         // Arguments in order: the name from text, player duration, model cost, render cost and
         // elapsed time, then the necessary download and total counts, the unnecessary set size (0
         // if null) and total, and the start, progress and finish counters. Next come finish minus
         // start (e.g. 5 finishes and 3 starts give 2), the media list and the current template
         // type. Both counters are read again for the difference, so if they change in between it
         // need not match the values reported beside it.
         AutoCutLogger2.reportAsyncRender(
            modelName,
            duration,
            costDuration,
            renderTimeMs,
            elapsedMs,
            necessaryDownloadCount,
            necessaryTotalCount,
            unnecessaryDownloads != null ? unnecessaryDownloads.size() : 0,
            autoCutModel.asyncRenderModel.asyncRenderUnnecessaryTotalCount,
            host1.startCount.get(),
            host1.progressCount.get(),
            host1.finishCount.get(),
            host1.finishCount.get() - host1.startCount.get(),
            autoCutModel.mediaList,
            ((VideoPublishEditModel) host1.modelDelegate.getValue(host1, properties[0])).creativeModel.autoCutModel.curTemplateType
         );
      }
   }

   /**
    * With a view in target the toast is built on that view. With a null target it falls back to
    * the currently tracked activity, resolved through ActivityResolver2, and is shown centered. If
    * there is no holder, activity or resolved activity, nothing is shown and no error is raised.
    */
   public final void showToast() {
      View view = (View) target;
      if (view != null) {
         String message = text;
         ToastBuilder toastBuilder = new ToastBuilder(view);
         toastBuilder.setText(message);
         toastBuilder.show();
      } else {
         String message = text;
         ActivityHolder activityHolder = ActivityTracker.currentHolder();
         if (activityHolder != null) {
            Activity activity = activityHolder.getActivity();
            if (activity != null) {
               Activity destActivity = ActivityResolver2.resolveActivity(activity);
               if (destActivity != null) {
                  ToastBuilder toastBuilder = new ToastBuilder(destActivity);
                  toastBuilder.setText(message);
                  toastBuilder.setCentered(true);
                  toastBuilder.show();
               }
            }
         }
      }
   }
}
