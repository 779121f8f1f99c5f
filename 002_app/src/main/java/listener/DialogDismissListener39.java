/*
 * Routes a dialog dismissal to one of three static handlers, chosen by the kind given at
 * construction. Kind 0 treats target as a Context and posts an event describing the state of that
 * context, its SAF fragment and its activity. Kind 1 runs an optional Function0. Kind 2 marks a
 * loading dialog as hidden and disposes its three pending requests.
 */
package listener;

import app.ui.ContextUtils;
import app.ui.CreativeToolHolder;
import app.ui.Disposable3;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.LoadingDialogHost;
import app.ui.SafFragment;
import app.ui.SubscriptionHolder;
import common.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import kotlin.jvm.functions.Function0;

public class DialogDismissListener39 implements DialogInterface.OnDismissListener {
   // Selects which of the handlers below runs on dismiss.
   public final int kind;
   public Object target;

   public DialogDismissListener39(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void handleDismiss0(DialogDismissListener39 listener, DialogInterface dialog) {
      EventBuilder3 event = EventFactory.create("livesdk_wallet_loading_dialog_dismiss");
      event.withCommonParams();
      // For kind 0 the target must be a Context; every lookup below casts it again.
      event.appendParam(CreativeToolHolder.isContextValid((Context)listener.target), "context_valid");
      SafFragment safFragment = SAFExtensionKt.findSafFragment((Context)listener.target);
      String destroyed;
      // The fragment state is sent as the string "true" or "false", or as null when no SAF
      // fragment is found. Each field does its own lookup.
      if (safFragment != null) {
         destroyed = Boolean.valueOf(SAFExtensionKt.isDestroyed(safFragment)).toString();
      } else {
         destroyed = null;
      }

      event.appendParam(destroyed, "saf_fragment_destroyed");
      SafFragment releasedFragment = SAFExtensionKt.findSafFragment((Context)listener.target);
      String released;
      if (releasedFragment != null) {
         released = Boolean.valueOf(SAFExtensionKt.isReleased(releasedFragment)).toString();
      } else {
         released = null;
      }

      event.appendParam(released, "saf_fragment_released");
      // Records which thread the dismissal ran on.
      event.appendParam(ViewUtils.currentThread().toString(), "current_thread");
      Activity activity = ContextUtils.findActivity((Context)listener.target);
      String activityName;
      // Each activity field repeats the lookup and becomes null when the context resolves to no
      // activity. The two flags below are sent as Boolean objects rather than strings.
      if (activity != null) {
         activityName = activity.toString();
      } else {
         activityName = null;
      }

      event.appendParam(activityName, "current_activity");
      Activity finishingActivity = ContextUtils.findActivity((Context)listener.target);
      Boolean finishing;
      if (finishingActivity != null) {
         finishing = Boolean.valueOf(finishingActivity.isFinishing());
      } else {
         finishing = null;
      }

      event.appendParam(finishing, "activity_finishing");
      Activity destroyedActivity = ContextUtils.findActivity((Context)listener.target);
      Boolean activityDestroyed;
      if (destroyedActivity != null) {
         activityDestroyed = Boolean.valueOf(destroyedActivity.isDestroyed());
      } else {
         activityDestroyed = null;
      }

      event.appendParam(activityDestroyed, "activity_destroyed");
      // Posted only after all seven parameters are appended.
      event.post();
   }

   public static final void handleDismiss1(DialogDismissListener39 listener, DialogInterface dialog) {
      Function0 callback = (Function0)listener.target;
      // Unlike the Function0 handlers elsewhere, a null target is tolerated here.
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void handleDismiss2(DialogDismissListener39 listener, DialogInterface dialog) {
      LoadingDialogHost host = (LoadingDialogHost)listener.target;
      host.dialogShowing = false;
      // subscriptions is dereferenced without a check, so the host must always hold one.
      SubscriptionHolder subscriptions = host.subscriptions;
      Disposable3 loadRequest = subscriptions.loadRequest;
      if (loadRequest != null) {
         loadRequest.dispose();
      }

      // Each request is disposed if present and its field set to null, so a second dismissal finds
      // nothing to dispose.
      subscriptions.loadRequest = null;
      Disposable3 checkRequest = subscriptions.checkRequest;
      if (checkRequest != null) {
         checkRequest.dispose();
      }

      subscriptions.checkRequest = null;
      Disposable3 refreshRequest = subscriptions.refreshRequest;
      if (refreshRequest != null) {
         refreshRequest.dispose();
      }

      subscriptions.refreshRequest = null;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // An unknown kind matches no case and the dismissal is ignored.
      switch (this.kind) {
         case 0:
            handleDismiss0(this, dialog);
            return;
         case 1:
            handleDismiss1(this, dialog);
            return;
         case 2:
            handleDismiss2(this, dialog);
            return;
         default:
      }
   }
}
