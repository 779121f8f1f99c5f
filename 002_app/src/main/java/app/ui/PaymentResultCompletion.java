/*
 * Sends the outcome of a payment-result call back over the bridge under the stored callId. Success
 * goes through sendSuccess and failure through sendFailure. Both paths use the same JSON shape,
 * built by PaymentResultQueryHandler.resultToJson.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PaymentResultCompletion implements CompletionBlock<PaymentResult6> {
   /** The enclosing PaymentResultQueryHandler instance used by onSuccess/onFailure callbacks. */
   public final PaymentResultQueryHandler target;
   /** The call ID for matching the bridge response back to the JS caller. */
   public final Number callId;

   public PaymentResultCompletion(PaymentResultQueryHandler target, Number callId) {
      this.target = target;
      this.callId = callId;
   }

   @Override
   public final void onFailure(int code, String msg, PaymentResult6 result) {
      PaymentResultQueryHandler target = this.target;
      Number callId = this.callId;
      // The failure code and message are not forwarded; only the result object, which may be null,
      // is converted.
      target.sendFailure(callId, PaymentResultQueryHandler.resultToJson(result));
   }

   @Override
   public final void onRawSuccess(PaymentResult6 result) {
   }

   @Override
   public final void onSuccess(PaymentResult6 result, String msg) {
      PaymentResultQueryHandler target = this.target;
      Number callId = this.callId;
      target.sendSuccess(callId, PaymentResultQueryHandler.resultToJson(result));
   }
}
