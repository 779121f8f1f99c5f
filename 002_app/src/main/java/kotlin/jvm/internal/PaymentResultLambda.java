/*
 * Four three-argument callbacks serve payment and product-page flows, chosen by type, and each
 * reads a string and a target set at construction. Type 0 needs a PaymentViewModel target: it
 * reports a bind result, then sets a failure state or launches a PaymentCoroutine. Type 1 needs a
 * PdpPurchaseMethodVH target: it logs a tracker event and opens a route from the given link or the
 * stored default. Types 2 and 3 need a HashMap target: they report the time elapsed since a start
 * timestamp under the stored event name.
 */
package kotlin.jvm.internal;

import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;

import app.ui.BindUrlManager;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.LambdaBase;
import app.ui.PaymentCoroutine;
import app.ui.PdpTracker;
import app.ui.SchemeRouter;
import app.ui.ThreeArgFunction;
import app.ui.TrackingEvent;
import app.ui.TrackingHelper;
import app.ui.TrackingReporter;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.purchasemethod.PdpPurchaseMethodVH;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

public class PaymentResultLambda extends LambdaBase implements ThreeArgFunction {
   public String text;
   public Object target;
   public final int type;

   /**
    * Constructor for type 1, whose text is the route used when no link is given.
    */
   public PaymentResultLambda(PdpPurchaseMethodVH holder, String value, int type) {
      super(3);
      this.type = type;
      this.target = holder;
      this.text = value;
   }

   public PaymentResultLambda(String value, PaymentViewModel viewModel, int type) {
      super(3);
      this.type = type;
      this.text = value;
      this.target = viewModel;
   }

   /**
    * Constructor for types 2 and 3; params is passed on to ElapsedTrackingLambda without being
    * read here.
    */
   public PaymentResultLambda(String value, HashMap params, int type) {
      super(3);
      this.type = type;
      this.target = params;
      this.text = value;
   }

   public static final Object onBindResult(PaymentResultLambda lambda, Object success, Object info, Object cancelled) {
      Boolean successValue = (Boolean)success;
      PaymentInfo paymentInfo = (PaymentInfo)info;
      boolean succeeded = successValue.booleanValue();
      String errorCode;
      // Success gives a null code. A failure with cancelled equal to true gives
      // client_user_cancel. A failure with cancelled false, null or any other object gives
      // client_bind_sdk_failed, because areEqual also accepts null.
      if (!succeeded) {
         if (Intrinsics.areEqual(cancelled, true)) {
            errorCode = "client_user_cancel";
         } else {
            errorCode = "client_bind_sdk_failed";
         }
      } else {
         errorCode = null;
      }

      BindUrlManager manager = BindUrlManager.INSTANCE;
      // Reported on every call, whether the bind succeeded or failed, with text passed through
      // unchanged.
      BindUrlManager.reportBind(manager, lambda.text, null, succeeded, errorCode, null, "native_sdk", 18);
      if (!succeeded) {
         Boolean result = false;
         // The failure path reports a second time with false and the same code, then picks one of
         // two states using the same cancel test.
         manager.reportFailure(result, errorCode, lambda.text, null, null);
         if (Intrinsics.areEqual(cancelled, true)) {
            ((PaymentViewModel)lambda.target).setState(PaymentStateReducers.lookupArray(206));
         } else {
            ((PaymentViewModel)lambda.target).setState(PaymentStateReducers.lookupArray(209));
         }
      } else {
         PaymentViewModel viewModel = (PaymentViewModel)lambda.target;
         // Success starts a PaymentCoroutine on the BACKGROUND dispatcher inside the view model's
         // scope, which ends when the view model is cleared. paymentInfo is only cast, so it may
         // be null.
         CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers2.BACKGROUND, null, new PaymentCoroutine(viewModel.enterParams, paymentInfo, viewModel, null), 2);
      }

      // Returns before the launched coroutine finishes.
      return Unit.INSTANCE;
   }

   /**
    * Only the second argument is read; the first and third are ignored.
    */
   public static final Object openPurchaseLink(PaymentResultLambda lambda, Object first, Object url, Object third) {
      String link = (String)url;
      PdpTracker tracker = ((PdpPurchaseMethodVH)lambda.target).getViewModel().cashierRefreshRequested;
      // A null tracker skips the sns_period log, but the link still opens.
      if (tracker != null) {
         PdpTracker.logEvent$default(tracker, "sns_period", null, null, 6);
      }

      PdpPurchaseMethodVH holder = (PdpPurchaseMethodVH)lambda.target;
      // Falls back to the default link when none is given.
      String route = link == null || StringsKt.isBlank(link) ? lambda.text : link;
      holder.getClass();
      // The route is built from the item view's context with an empty extra map, then opened at
      // once.
      SchemeRouter.buildRoute(holder.itemView.getContext(), route, new LinkedHashMap(), false).open();
      return Unit.INSTANCE;
   }

   /**
    * success is only unboxed, so null throws NullPointerException; start must be a Number and
    * message a String.
    */
   public static final Object reportDuration(PaymentResultLambda lambda, Object success, Object startTime, Object message) {
      ((Boolean)success).booleanValue();
      long start = ((Number)startTime).longValue();
      String messageText = (String)message;
      TrackingHelper helper = TrackingHelper.INSTANCE;
      HashMap params = (HashMap)lambda.target;
      // start must come from elapsedRealtime too, which counts from boot including deep sleep. For
      // example, start 10000 with a current reading of 10450 gives 450 ms.
      long elapsed = SystemClock.elapsedRealtime() - start;
      String eventName = lambda.text;
      helper.getClass();
      // A fresh TrackingEvent goes to the reporter along with an ElapsedTrackingLambda holding the
      // elapsed time, the message and params.
      TrackingReporter.report(eventName, new TrackingEvent(), new ElapsedTrackingLambda(elapsed, messageText, params, 5));
      return Unit.INSTANCE;
   }

   /**
    * Performs the same steps with the same arguments as reportDuration, including the 5 passed to
    * ElapsedTrackingLambda.
    */
   public static final Object reportDurationAlt(PaymentResultLambda lambda, Object success, Object startTime, Object message) {
      ((Boolean)success).booleanValue();
      long start = ((Number)startTime).longValue();
      String messageText = (String)message;
      TrackingHelper helper = TrackingHelper.INSTANCE;
      HashMap params = (HashMap)lambda.target;
      long elapsed = SystemClock.elapsedRealtime() - start;
      String eventName = lambda.text;
      helper.getClass();
      TrackingReporter.report(eventName, new TrackingEvent(), new ElapsedTrackingLambda(elapsed, messageText, params, 5));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Any type outside 0 to 3 returns null, with no reporting and no navigation.
      switch(this.type) {
      case 0:
         return onBindResult(this, first, second, third);
      case 1:
         return openPurchaseLink(this, first, second, third);
      case 2:
         return reportDuration(this, first, second, third);
      case 3:
         return reportDurationAlt(this, first, second, third);
      default:
         return null;
      }
   }
}
