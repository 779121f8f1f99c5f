/*
 * Continuation for EcpParamSigner.resolveEcpAuth. It stores the value it is resumed with, sets the
 * sign bit of label, and calls resolveEcpAuth again with itself as the continuation, returning
 * whatever that call yields.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.fallback.EcpParamSigner",
   f = "EcpParamSigner.kt",
   l = {55},
   m = "resolveEcpAuth"
)
public final class ResolveEcpAuthCoroutine extends ContinuationImpl {
   public Object result;
   public int label;
   public final EcpParamSigner signer;

   public ResolveEcpAuthCoroutine(EcpParamSigner signer, Continuation<? super ResolveEcpAuthCoroutine> completion) {
      super((Continuation) completion);
      this.signer = signer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("EcpParamSigner@e6ca.resolveEcpAuth$1");
      this.result = result;
      // OR-ing with MIN_VALUE sets only the top bit, so the lower bits of label are kept.
      this.label |= Integer.MIN_VALUE;
      Object auth = this.signer.resolveEcpAuth(null, this);
      TraceLogger.endSection("EcpParamSigner@e6ca.resolveEcpAuth$1");
      return auth;
   }
}
