/*
 * Two two-argument callbacks work over a target and a string, chosen by type. Type 0 casts target
 * to EventLogger28 and, depending on the first argument's boolean, logs success with text or logs
 * the second argument as a failure. Type 1 casts target to PaymentEventSource and builds a JSON
 * payload from text as the session id, the boolean result and the status. It then sends that
 * payload as an event through a new EventCenter5.
 */
package kotlin.jvm.internal;

import app.ui.BindRetainTarget;
import app.ui.EventCenter5;
import app.ui.EventLogger28;
import app.ui.LambdaBase;
import app.ui.PaymentEventSource;
import app.ui.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class PaymentBindRetainLambda extends LambdaBase implements Function2 {
   /**
    * Success label for type 0 and session id for type 1.
    */
   public String text;
   public Object target;
   public final int type;

   public PaymentBindRetainLambda(BindRetainTarget bindTarget, String value, int type) {
      super(2);
      this.type = type;
      this.target = bindTarget;
      this.text = value;
   }

   public PaymentBindRetainLambda(PaymentEventSource source, String value, int type) {
      super(2);
      this.type = type;
      this.target = source;
      this.text = value;
   }

   public static final Object onBindResult(PaymentBindRetainLambda lambda, Object success, Object error) {
      // A null first argument throws NullPointerException on unboxing. The error argument is read
      // only on the failure branch.
      boolean succeeded = ((Boolean)success).booleanValue();
      if (succeeded) {
         ((EventLogger28)lambda.target).logSuccess(lambda.text, null, null);
      } else {
         ((EventLogger28)lambda.target).logFailure(error);
      }

      return Unit.INSTANCE;
   }

   public static final Object reportRetainResult(PaymentBindRetainLambda lambda, Object result, Object status) {
      try {
         boolean succeeded = ((Boolean)result).booleanValue();
         PaymentEventSource source = (PaymentEventSource)lambda.target;
         String sessionId = lambda.text;
         // getClass throws NullPointerException when target is null; nothing else is read from the
         // source.
         source.getClass();
         // A fresh EventCenter5 is created on each call, so no state is kept between calls.
         EventCenter5 eventCenter = new EventCenter5();
         JSONObject params = new JSONObject();
         params.put("action_session_id", sessionId);
         params.put("action_type",       "AFTER_PAYMENT_BIND_RETAIN");
         params.put("result",            succeeded);
         // status is stored as given, so its JSON form depends on the object the caller passes.
         params.put("status",            status);
         eventCenter.send("pipo_post_payment_bind_retain_result", ViewUtils.toMap(params));
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // JSONObject.put declares the checked JSONException. The catch lets that exception, or
         // any other throwable, leave unchanged instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.type) {
      case 0:
         return onBindResult(this, first, second);
      case 1:
         return reportRetainResult(this, first, second);
      default:
         return null;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is. The
      // RuntimeException return type lets callers write throw rethrow(...) so the compiler accepts
      // the method's exit.
      throw (T)thrown;
   }
}
