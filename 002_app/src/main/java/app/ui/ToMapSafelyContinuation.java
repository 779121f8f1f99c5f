/*
 * Continuation for ProtobufConverter.toMapByProtobufOrJsonSafely. It records the resume value,
 * sets the sign bit of label, and calls that function again with itself as the third argument,
 * returning its result.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.network.ProtobufUtilKt",
   f = "ProtobufUtil.kt",
   l = {61},
   m = "toMapByProtobufOrJsonSafely"
)
public final class ToMapSafelyContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public ToMapSafelyContinuation(Continuation<? super ToMapSafelyContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("ProtobufUtilKt@aa56.toMapByProtobufOrJsonSafely$1");
      this.result = result;
      // Only the top bit changes; the lower bits of label stay as they were.
      this.label |= Integer.MIN_VALUE;
      Object mapped = ProtobufConverter.toMapByProtobufOrJsonSafely(null, null, this, null);
      TraceLogger.endSection("ProtobufUtilKt@aa56.toMapByProtobufOrJsonSafely$1");
      return mapped;
   }
}
