/*
 * Runnable that logs and then invokes the fragment's stored effect-reapply action, between trace
 * markers, and only while the fragment is attached and still has a view.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigeReapplyRunnable implements Runnable {
   public final TTNewCreatorFragment fragment;

   public AigeReapplyRunnable(TTNewCreatorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      TraceLogger.begin("TTNewCreatorFragment@9077.scheduleAigeEffectReapplyAfterGrant$1");

      try {
         // If the fragment was detached or its view destroyed before this ran, nothing happens, so
         // the action never runs against a missing view.
         if (this.fragment.isAdded() && this.fragment.getView() != null) {
            Logger15.info("TTNewCreatorFragment", "AIGE re-apply effect after camera permission grant");
            Function0<Unit> reapplyAction = this.fragment.aigeEffectReapplyAction;
            // The action field may be unset; in that case only the log line is written.
            if (reapplyAction != null) {
               reapplyAction.invoke();
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("TTNewCreatorFragment@9077.scheduleAigeEffectReapplyAfterGrant$1");
   }
}
