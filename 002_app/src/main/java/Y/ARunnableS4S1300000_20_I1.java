/*
 * Runnable that holds a target, tag, payload and callback whose meaning depends on the type code,
 * and runs one of four tasks. These are finishing a start-record request, sending an edited video
 * through SendToDMComponent, applying an effect found by a ranking search on EffectSearchPanel,
 * and passing a downloaded effect list to its handler. Types 1 to 3 sit between TraceLogger begin
 * and end calls and pass any throwable to ExceptionFilter, rethrowing it if it is not handled.
 * Type 0 has no catch, so an exception from its body goes straight to the caller of run(). Callers
 * must match each field to the casts of the chosen task.
 */
package Y;

import X.ActivityHost;
import X.ContextUtil;
import X.DMPublishEventWrapper;
import X.EffectResponseHandler;
import X.EffectSearchConstants;
import X.EffectSearchPanel;
import X.EventBus4;
import X.ExceptionFilter;
import X.Logger11;
import X.SelectionEvent4;
import X.StartRecordFailed;
import X.StartRecordingHandler;
import X.StickerSaveParams;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ToastMaker;
import X.ToastMakerCompanion;
import X.ViewUtils;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.creative.model.DMMediaModel;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class ARunnableS4S1300000_20_I1 implements Runnable {
   public final int type;
   public Object target;
   public String tag;
   public Object payload;
   public Object callback;

   /**
    * Type 0: the target is the StartRecordingHandler, the tag is the output file path, the payload
    * is the record state, and the callback is the Integer result code, where 0 takes the started
    * path and anything else the failure path.
    */
   public static final void actualStartRecordTask(ARunnableS4S1300000_20_I1 task) {
      StartRecordingHandler handler = (StartRecordingHandler)task.target;
      String outputFile = task.tag;
      SelectionEvent4 recordState = (SelectionEvent4)task.payload;
      Integer rst = (Integer)task.callback;
      handler.getClass();
      TraceLogger.begin("StartRecordingCommandEventHandlerFactory@d1fb.lambda$actualStartRecord$1$1L");
      // The output path is stored only when a file name was given; TextUtils.isEmpty treats null
      // and "" alike.
      if (!TextUtils.isEmpty(outputFile)) {
         ViewUtils.putParam("mp4_file_path", outputFile, recordState.outputPath);
      }

      ContextUtil.logger()
            .d(StringBuilderUtils.finish(StringBuilderUtils.builder().append("StartRecordingCommandEventHandlerFactory:startRecordWithResult:")
            .append(rst)));
      if (rst.intValue() == 0) {
         // When the settings flag is on, the success path stops here without calling
         // onRecordStarted, and the trace is ended first.
         if ((Boolean)handler.presenter.getSettings().isEnabled()) {
            TraceLogger.end("StartRecordingCommandEventHandlerFactory@d1fb.lambda$actualStartRecord$1$1L");
            return;
         }

         handler.presenter.onRecordStarted(recordState);
      } else {
         int errorCode = rst;
         ContextUtil.logger()
               .d(StringBuilderUtils.finish(StringBuilderUtils.builder().append("StartRecordingCommandEventHandlerFactory:onStartRecordFailed ")
               .append(errorCode)));
         // A non-zero code, for example -3, is reported three ways: onStartFailed with the code, a
         // toast made from a resource id for the activity, and notifyRecordFailure with the
         // message "start record failed, error code: -3" and errorType 1.
         handler.presenter.onStartFailed(new StartRecordFailed(errorCode));
         ActivityHost activity = handler.activity;
         ToastMaker.Companion.getClass();
         ToastMakerCompanion.make(2131848066, 0, activity).show();
         StickerSaveParams params = new StickerSaveParams(StringBuilderUtils.finish(StringBuilderUtils.builder().append("start record failed, error code: ").append(errorCode)));
         params.errorType = 1;
         handler.presenter.notifyRecordFailure(params);
      }

      TraceLogger.end("StartRecordingCommandEventHandlerFactory@d1fb.lambda$actualStartRecord$1$1L");
   }

   public static final void sendToDmTask(ARunnableS4S1300000_20_I1 task) {
      TraceLogger.begin("SendToDMComponent@496a.tryCreateStickyMessageEvent$4");

      try {
         task.sendVideoToDm();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("SendToDMComponent@496a.tryCreateStickyMessageEvent$4");
   }

   public static final void applyRankingTask(ARunnableS4S1300000_20_I1 task) {
      TraceLogger.begin("EffectSearchPanelComponent@2d8d.handleRankingShoot$1$onSuccess$1");

      try {
         task.applyRankingEffect();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("EffectSearchPanelComponent@2d8d.handleRankingShoot$1$onSuccess$1");
   }

   public static final void downloadSuccessTask(ARunnableS4S1300000_20_I1 task) {
      TraceLogger.begin("RecordStickerChallengeAndReuseResolver@626c.onDownloadSuccess$1");

      // Type 3: the target handles the EffectListResponse in the payload, receiving the tag and
      // the Effect held in the callback field as extra arguments.
      try {
         ((EffectResponseHandler)task.target).handleDownloaded((EffectListResponse)task.payload, task.tag, (Effect)task.callback);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("RecordStickerChallengeAndReuseResolver@626c.onDownloadSuccess$1");
   }

   public final void sendVideoToDm() {
      // The media model is set on the value returned by clone(), not on the model that is read
      // again from the component below.
      VideoPublishEditModel model = ((SendToDMComponent)this.target).getEditModel().clone();
      model.creativeModel.dmMediaModel = new DMMediaModel(3, "", "", "", false, true, true, null);
      SendToDMComponent component = (SendToDMComponent)this.target;
      // True when the component's current model has at least one text sticker model.
      boolean hasTextStickers = !component.getEditModel().creativeModel.stickerModel.textStickerModels.isEmpty();
      // The tag and the payload Map go into the new event. buildPublishEvent receives both that
      // event and the model, and its result is what gets posted.
      IMMediaPublishEvent.DMRecordMediaPublishEvent event = component.buildPublishEvent(new IMMediaPublishEvent.DMRecordMediaPublishEvent("",
            model, true, true, null, null, false, hasTextStickers, this.tag, null, null, false, false, false, (Map)this.payload), model);
      ((SendToDMComponent)this.target).updateStatus("update video publish event");
      // The event is posted before updateStatus, onSendComplete and the optional callback have all
      // run in this order, with the callback receiving the same payload Map.
      EventBus4.post(new DMPublishEventWrapper(event));
      ((SendToDMComponent)this.target).onSendComplete();
      Function1 onSent = (Function1)this.callback;
      // The callback may be null for this type; it is invoked only when present.
      if (onSent != null) {
         onSent.invoke((Map)this.payload);
      }
   }

   /**
    * Type 2: the effect is stored as pending and the callback is given TRUE before the lifecycle
    * is checked, so the caller is told true even when applying waits.
    */
   public final void applyRankingEffect() {
      ((EffectSearchPanel)this.target).pendingRankingEffect = (Effect)this.payload;
      Logger11.logInfo(EffectSearchConstants.tag,
            StringBuilderUtils.finish(StringBuilderUtils.builder().append("[ES][panel] ranking shoot resolved id=").append(this.tag)
            .append(", apply deferred to resume")));
      ((Function1)this.callback).invoke(Boolean.TRUE);
      // handleRankingShoot runs now only if the lifecycle is at least RESUMED; otherwise only
      // pendingRankingEffect is left set.
      if (((EffectSearchPanel)this.target).getLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
         ((EffectSearchPanel)this.target).handleRankingShoot();
      }
   }

   public ARunnableS4S1300000_20_I1(Object target, String tag, Object payload, Object callback, int type) {
      this.type = type;
      this.target = target;
      this.tag = tag;
      this.payload = payload;
      this.callback = callback;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            actualStartRecordTask(this);
            return;
         case 1:
            sendToDmTask(this);
            return;
         case 2:
            applyRankingTask(this);
            return;
         case 3:
            downloadSuccessTask(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.type + "_" + super.toString();
   }
}
