package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class DegradedSkusCompletion implements CompletionBlock<PaymentDegradeResult> {
   /** The enclosing DegradedSkusQueryHandler instance used by onSuccess/onFailure callbacks. */
   public final DegradedSkusQueryHandler target;
   /** The call ID for matching the bridge response back to the JS caller. */
   public final Number callId;

   public DegradedSkusCompletion(DegradedSkusQueryHandler target, Number callId) {
      this.target = target;
      this.callId = callId;
   }

   // Failures are reported through the success channel as well.
   @Override
   public final void onFailure(int code, String msg, PaymentDegradeResult result) {
      DegradedSkusQueryHandler target = this.target;
      Number callId = this.callId;
      // code and msg are dropped. The caller can spot a failure only from the result's status and
      // error fields.
      target.sendSuccess(callId, DegradedSkusQueryHandler.degradedSkusToJson(result));
   }

   /**
    * Raw results get no reply; only onSuccess and onFailure answer the caller.
    */
   @Override
   public final void onRawSuccess(PaymentDegradeResult result) {
   }

   @Override
   public final void onSuccess(PaymentDegradeResult result, String msg) {
      DegradedSkusQueryHandler target = this.target;
      Number callId = this.callId;
      target.sendSuccess(callId, DegradedSkusQueryHandler.degradedSkusToJson(result));
   }
}
