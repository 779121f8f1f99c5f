/*
 * Continuation for EcpParamSigner.signContinueUrl. It keeps the resume value in result, sets the
 * top bit of label, and calls signContinueUrl again with itself, returning that call's result.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.fallback.EcpParamSigner",
   f = "EcpParamSigner.kt",
   l = {43},
   m = "signContinueUrl"
)
public final class SignContinueUrlCoroutine extends ContinuationImpl {
   // url, auth and extra are public slots that signContinueUrl can reach through this object;
   // nothing here reads them.
   public Object url;
   public Object auth;
   public Object extra;
   public Object result;
   public int label;
   public final EcpParamSigner signer;

   public SignContinueUrlCoroutine(EcpParamSigner signer, Continuation<? super SignContinueUrlCoroutine> completion) {
      super((Continuation) completion);
      this.signer = signer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("EcpParamSigner@e6ca.signContinueUrl$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object signed = this.signer.signContinueUrl(null, null, null, this);
      TraceLogger.endSection("EcpParamSigner@e6ca.signContinueUrl$1");
      return signed;
   }
}
