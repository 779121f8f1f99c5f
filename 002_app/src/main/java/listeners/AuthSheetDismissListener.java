/*
 * Dispatches nine dismiss cases for auth, onboarding, age-graduation and push sheets, chosen by
 * branch. Some cases run a follow-up only when the panel closed in a certain way, judged by which
 * panel fields are set. Others send close analytics, or pass the dialog's recorded action to a
 * sheet controller and an optional callback. Cases 4 to 7 run the same body, restoring a view
 * through a ViewExposureHandler. The caller must pair each branch with the two objects that
 * handler casts.
 */
package listeners;

import app.ui.AgeGraduationSheetView;
import app.ui.AgeGraduationState;
import app.ui.AgeGraduationStateBuilder;
import common.AnalyticsProvider;
import app.ui.AuthPopupHolder;
import app.ui.AuthPopupReporter;
import app.ui.Dismissable;
import common.EventSender;
import common.LambdaBase;
import common.LogConfig;
import common.MapUtils;
import common.ObjectRef;
import app.ui.OnboardingState;
import app.ui.PushLogger;
import app.ui.PushSheetCallback;
import app.ui.PushSheetCallbackAlt;
import common.PushSheetHolder;
import common.PushSheetHolderAlt;
import common.StringBuilderUtils;
import common.ViewBinder2;
import common.ViewExposureHandler;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.tux.sheet.intro.TuxPanel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class AuthSheetDismissListener implements DialogInterface.OnDismissListener {
   public final int branch;
   /**
    * First context: an OnboardingState, AgeGraduationStateBuilder, push sheet holder,
    * AuthPopupHolder or ViewExposureHandler, depending on branch.
    */
   public Object field;
   /**
    * Second context: an ObjectRef to a TuxPanel, the sheet view, a Dismissable, or the View to
    * restore.
    */
   public Object field2;

   public static final void runBackgroundDismissAction(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      OnboardingState state = (OnboardingState)listener.field;
      // Once the state is marked handled, the dismissal does nothing.
      if (!state.isHandled) {
         TuxPanel panel = (TuxPanel)((ObjectRef)listener.field2).element;
         // The background action runs only when the panel exists and has a dismissSource or a
         // debugScoreView; if the action is null, nothing runs.
         if (panel != null && (panel.dismissSource != null || panel != null && panel.debugScoreView != null)) {
            LambdaBase action = state.onBackgroundDismiss;
            if (action != null) {
               ((Function0)action).invoke();
            }

         }
      }
   }

   public static final void reportAgeGraduationClose(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      // Log text is built but not written anywhere.
      StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("AgeGraduationSheet onDismiss state = ").append(((AgeGraduationStateBuilder)listener.field).state));
      ((AgeGraduationSheetView)listener.field2).onSheetDismissed();
      // The state is read again after the sheet view has been told of the dismissal, so the events
      // report the state as it stands after onSheetDismissed.
      AgeGraduationState state = ((AgeGraduationStateBuilder)listener.field).state;
      StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("AgeGraduationSheet reportCloseEvent, state = ").append(state));
      boolean readReceiptOn = state.readReceiptOn;
      EventSender readReceiptSender = AnalyticsProvider.get();
      StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("AgeGraduationAnalytics read_receipt_pop_up_close statusIsOn = ").append(readReceiptOn));
      // Each event sends enter_method graduation_notification and to_status from its own state
      // flag; for example, readReceiptOn true gives to_status on.
      Pair[] readReceiptParams = new Pair[2];
      readReceiptParams[0] = new Pair<>("enter_method", "graduation_notification");
      String readReceiptStatus = readReceiptOn ? "on" : "off";
      readReceiptParams[1] = new Pair<>("to_status", readReceiptStatus);
      readReceiptSender.sendEvent("read_receipt_pop_up_close", MapUtils.mapOf(readReceiptParams));
      // Same shape as the read-receipt event, but built from the activity status flag.
      boolean activityStatusOn = state.activityStatusOn;
      EventSender activityStatusSender = AnalyticsProvider.get();
      StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("AgeGraduationAnalytics activity_status_pop_up_close statusIsOn = ").append(activityStatusOn));
      Pair[] activityStatusParams = new Pair[2];
      activityStatusParams[0] = new Pair<>("enter_method", "graduation_notification");
      String activityStatus = !activityStatusOn ? "off" : "on";
      activityStatusParams[1] = new Pair<>("to_status", activityStatus);
      activityStatusSender.sendEvent("activity_status_pop_up_close", MapUtils.mapOf(activityStatusParams));
   }

   public static final void onPushSheetDismiss(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("TuxSheet.onDismiss(");
      String pageId = TuxSheet._pnsPageId;
      StringBuilderUtils.release(builder.append(ViewBinder2.getDialogAction(dialogInterface)).append(')'));
      PushLogger.tag("[Push]");
      ((PushSheetHolder)listener.field).sheetController.onSheetDismissed(dialogInterface);
      ((Dismissable)listener.field2).onDismissed();
      // The controller and the Dismissable are notified before the optional callback, which
      // receives the dialog's action read again.
      PushSheetCallback callback = ((PushSheetHolder)listener.field).callback;
      if (callback != null) {
         callback.onDismiss(ViewBinder2.getDialogAction(dialogInterface));
      }

   }

   public static final void reportAuthPopupBackgroundClose(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      // The popup manager is told of every dismissal by the holder's class, whether or not a close
      // is reported.
      PopupManager.onPopupDismissed(((AuthPopupHolder)listener.field).getClass());
      TuxPanel panel = (TuxPanel)((ObjectRef)listener.field2).element;
      // Only a panel with a debugScoreView reports a click_background close, using the popup
      // config's enterFrom, subSceneId and trigger.
      if (panel != null && panel.debugScoreView != null) {
         UnifiedAuthPopupConfig config = ((AuthPopupHolder)listener.field).popupConfig;
         String enterFrom = config.enterFrom;
         String subSceneId = config.subSceneId;
         String trigger = config.trigger;
         AuthPopupReporter.reportClose(enterFrom, subSceneId, trigger, "click_background", null);
      }

   }

   /**
    * Cases 4 to 7 share this body: the handler restores the View held in field2.
    */
   public static final void restoreViewOnSheetDismiss(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      ((ViewExposureHandler)listener.field).restore((View)listener.field2);
   }

   public static final void restoreViewOnPanelDismiss(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      ((ViewExposureHandler)listener.field).restore((View)listener.field2);
   }

   public static final void restoreViewOnPopupDismiss(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      ((ViewExposureHandler)listener.field).restore((View)listener.field2);
   }

   public static final void restoreViewOnDialogDismiss(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      ((ViewExposureHandler)listener.field).restore((View)listener.field2);
   }

   /**
    * Mirrors onPushSheetDismiss for the alternate holder types, but calls the controller's
    * handleDismiss and sets no push logger tag.
    */
   public static final void onPushSheetAltDismiss(AuthSheetDismissListener listener, DialogInterface dialogInterface) {
      int logLevel = LogConfig.level;
      StringBuilder builder = StringBuilderUtils.newBuilder().append("TuxSheet.onDismiss(");
      String pageId = TuxSheet._pnsPageId;
      StringBuilderUtils.release(builder.append(ViewBinder2.getDialogAction(dialogInterface)).append(')'));
      ((PushSheetHolderAlt)listener.field).sheetController.handleDismiss(dialogInterface);
      ((Dismissable)listener.field2).onDismissed();
      PushSheetCallbackAlt callback = ((PushSheetHolderAlt)listener.field).callback;
      if (callback != null) {
         callback.onDismiss(ViewBinder2.getDialogAction(dialogInterface));
      }

   }

   public AuthSheetDismissListener(Object first, Object second, int branch) {
      this.branch = branch;
      this.field = first;
      this.field2 = second;
   }

   // Each instance handles one dismiss case, chosen by branch.
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.branch) {
      case 0:
         runBackgroundDismissAction(this, dialogInterface);
         break;
      case 1:
         reportAgeGraduationClose(this, dialogInterface);
         break;
      case 2:
         onPushSheetDismiss(this, dialogInterface);
         break;
      case 3:
         reportAuthPopupBackgroundClose(this, dialogInterface);
         break;
      case 4:
         restoreViewOnSheetDismiss(this, dialogInterface);
         break;
      case 5:
         restoreViewOnPanelDismiss(this, dialogInterface);
         break;
      case 6:
         restoreViewOnPopupDismiss(this, dialogInterface);
         break;
      case 7:
         restoreViewOnDialogDismiss(this, dialogInterface);
         break;
      case 8:
         onPushSheetAltDismiss(this, dialogInterface);
      }

   }
}
