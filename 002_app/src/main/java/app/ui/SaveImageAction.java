/*
 * Handles the save action from a share panel. Given a share package, it shows a non-cancelable
 * progress dialog, launches the long-image save coroutine in the activity's lifecycle scope, and
 * reports a download event and a save click. It returns Unit without doing anything when the
 * activity has no window decor view, isn't a lifecycle owner, or has no lifecycle scope. The
 * coroutine receives the dialog, decor view, start time, parameters, log map and callback to carry
 * out the save.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.tako.share.panel.TakoLongImageSharePackage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveImageAction extends LambdaBase implements Function2 {
   public final Activity activity;
   public final Map<String, String> params;
   public final String messageId;
   public final Function0<Unit> callback;

   public SaveImageAction(Activity activity, Map<String, String> params, String messageId, Function0<Unit> callback) {
      super(2);
      this.activity = activity;
      this.params = params;
      this.messageId = messageId;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scope, Object sharePackage) {
      BaseSharePackage bsp = (BaseSharePackage)sharePackage;
      Activity activity = this.activity;
      Map<String, String> params = this.params;
      String messageId = this.messageId;
      final Function0<Unit> callback = this.callback;
      // A package of any other type is passed on as null. The original package still reaches the
      // coroutine as bsp.
      TakoLongImageSharePackage longImagePackage = bsp instanceof TakoLongImageSharePackage ? (TakoLongImageSharePackage)bsp : null;
      Window window = activity.getWindow();
      View decorView;
      if (window != null) {
         decorView = window.getDecorView();
      } else {
         decorView = null;
      }

      // Without a decor view there is nothing to render, so the action stops before showing any
      // dialog or sending any report.
      if (decorView == null) {
         return Unit.INSTANCE;
      } else {
         final LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner)activity : null;
         if (lifecycleOwner == null) {
            return Unit.INSTANCE;
         } else {
            // Launching in the lifecycle scope ties the save to the activity, so the work is
            // cancelled when the activity is destroyed.
            final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            if (lifecycleScope == null) {
               return Unit.INSTANCE;
            } else {
               FeedbackPanelViewModel dialog = new FeedbackPanelViewModel(activity);
               // The dialog is not cancelable, so a back press can't dismiss it while the save
               // runs.
               dialog.setCancelable(false);
               dialog.setTitle(2131848151);
               ViewUtils.showDialog(dialog);
               // Elapsed realtime is monotonic, so a duration measured from this start isn't
               // affected by wall-clock changes.
               final long start = SystemClock.elapsedRealtime();
               // Copying the map means adding message_id doesn't change the caller's map, which is
               // still passed to the coroutine separately.
               HashMap<String, String> logParams = new LinkedHashMap<>(params);
               logParams.put("message_id", messageId);
               // The default mask 3 marks both the context and start arguments of launch as
               // defaulted.
               CoroutineLauncher.launch$default(lifecycleScope, null, null, new LongImageSaveCoroutine(longImagePackage, activity, dialog, decorView, params, messageId, logParams, start, bsp, callback, (Continuation)null), 3);
               TakoReporter reporter = TakoReporter.INSTANCE;
               String enterFrom = params.get("enter_from");
               if (enterFrom == null) {
                  enterFrom = "";
               }

               String enterMethod = params.get("enter_method");
               if (enterMethod == null) {
                  enterMethod = "";
               }

               String processId = params.get("process_id");
               if (processId == null) {
                  processId = "";
               }

               String sessionId = params.get("tako_session_id");
               if (sessionId == null) {
                  sessionId = "";
               }

               // Reporting happens right after the launch without waiting for the save, so these
               // events are sent even if the save later fails.
               TakoReporter.reportEvent$default(reporter, enterFrom, enterMethod, processId, sessionId, params.get("tako_chat_id"), "share_generate_image_page", "download", null, null, null, null, null, null, null, MapUtils.mapOf(new Pair<>("message_id", messageId)), 49024);
               TakoReporter.reportClick$default(reporter, params, "save", "conversation", "button_click", null, null, 112);
               return Unit.INSTANCE;
            }
         }
      }
   }
}
