/*
 * Coroutine body that reports one protobuf decode as the rd_tiktokec_protobuf_decode event. It
 * captures the request path, business scene, decode time, outcome, content type, decoder and error
 * text. create copies these into a fresh instance bound to the given completion, and invoke runs
 * that copy at once. invokeSuspend turns the captured values into the event map without
 * suspending.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.network.ProtobufUtilKt$rdProtobufDecodeEvent$1",
   f = "ProtobufUtil.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ProtobufDecodeEventCoroutine extends SuspendLambda implements Function2 {
   public final String path;
   public final String bizScene;
   public final long costMillis;
   public final boolean success;
   public final String contentType;
   public final ProtobufDecodeType<?> decoder;
   public final String errorMsg;

   public ProtobufDecodeEventCoroutine(String path, String bizScene, long costMillis, boolean success, String contentType, ProtobufDecodeType<?> decoder, String errorMsg, Continuation<? super ProtobufDecodeEventCoroutine> completion) {
      super(2, (Continuation) completion);
      this.path = path;
      this.bizScene = bizScene;
      this.costMillis = costMillis;
      this.success = success;
      this.contentType = contentType;
      this.decoder = decoder;
      this.errorMsg = errorMsg;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ProtobufDecodeEventCoroutine(this.path, this.bizScene, this.costMillis, this.success, this.contentType, this.decoder, this.errorMsg, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke always starts from a new instance, so the same captured values can be launched more
      // than once.
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("ProtobufUtilKt@aa56.rdProtobufDecodeEvent$1");
      CoroutineSingletons.getSuspended();
      // A failed result passed in is rethrown before any event is built.
      ResultUtils.throwOnFailure(result);
      // LinkedHashMap keeps the keys in the order they are added.
      HashMap map = new LinkedHashMap<>();
      String path = this.path;
      String bizScene = this.bizScene;
      long costMillis = this.costMillis;
      boolean success = this.success;
      String contentType = this.contentType;
      ProtobufDecodeType<?> decoder = this.decoder;
      String errorMsg = this.errorMsg;
      // Path, scene and error text are sent only when present; content type falls back to unknown.
      if (path != null) {
         map.put("path", path);
      }

      if (bizScene != null) {
         map.put("ec_biz_scene", bizScene);
      }

      map.put("decode_cost", IntBoxer.boxLong(costMillis));
      map.put("is_success", success);
      map.put("content_type", contentType == null ? "unknown" : contentType);
      String decodeType;
      // Example: MapDecodeType reports map and TranscodeDecodeType reports transcode; no decoder,
      // or a decoder with a null name, reports fallback.
      if (decoder == null || (decodeType = decoder.getName()) == null) {
         decodeType = "fallback";
      }

      map.put("decode_type", decodeType);
      if (errorMsg != null) {
         map.put("error_msg", errorMsg);
      }

      EventTracker4.onEvent("rd_tiktokec_protobuf_decode", map);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endSection("ProtobufUtilKt@aa56.rdProtobufDecodeEvent$1");
      return unit;
   }
}
