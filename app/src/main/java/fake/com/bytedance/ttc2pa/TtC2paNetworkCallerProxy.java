/*
 * Adapts a TtC2paNetworkCaller to MoltenFFICallback so it can be reached through RustBuffers.
 * Companion.obtain wraps the caller and registers it with CallbackInstance, which returns a
 * handle. Each call arrives in onInvoke and is sent to a handler chosen by argsId. The handler
 * consumes the buffer, decodes a Wire protobuf request and calls the wrapped caller. It then
 * encodes the HttpResponseData reply into a new buffer wrapped in a success status.
 */
package fake.com.bytedance.ttc2pa;

import com.squareup.wire.ProtoAdapter;

import fake.core.Flags;
import fake.runtime.DefaultConstructorMarker2;
import fake.runtime.Intrinsics2;
import fake.model.HttpResponseData;
import fake.proto.AigcSlotHelper;
import fake.proto.RemoteSignAdapters;

import java.io.IOException;
import java.util.Map;

public final class TtC2paNetworkCallerProxy implements TtC2paNetworkCaller, MoltenFFICallback {
   public final TtC2paNetworkCaller callbackObj;
   public static final Companion Companion = new Companion();

   public TtC2paNetworkCallerProxy(TtC2paNetworkCaller callbackObj) {
      this.callbackObj = callbackObj;
   }

   public TtC2paNetworkCallerProxy(TtC2paNetworkCaller callbackObj, DefaultConstructorMarker2 marker) {
      this(callbackObj);
   }

   public final TtC2paNetworkCaller getCallbackObj() {
      return callbackObj;
   }

   /**
    * Decodes an AigcSlotHelper and passes its url, headers, body, timeout and isJson to doPost. A
    * decode IOException escapes unchanged, because it sits outside the try. Any Exception from the
    * call or from encoding instead gives an error status holding an empty buffer.
    */
   private BufferCallStatus invokeDoPost(RustBuffer.ByValue params) {
      byte[] bytes = RustBuffer.Companion.destroyToByteArray$ttc2pa_release(params);

      ProtoAdapter adapter = AigcSlotHelper.ADAPTER;
      Intrinsics2.checkNotNull(bytes);
      Object data;
      try {
         data = adapter.decode(bytes);
      } catch (IOException e) {
         throw rethrow(e);
      }
      BufferCallStatus returnValue = new BufferCallStatus(0, null, 3, null);

      try {
         AigcSlotHelper p = (AigcSlotHelper) data;
         Intrinsics2.checkNotNullExpressionValue(p.url, "p.url");
         HttpResponseData ret = doPost(p.url, p.headers, p.body.toByteArray(), p.timeout, p.isJson).into();
         // The buffer is sized by encodedSize and filled by DoPostRustBufWriter, which encodes ret
         // into the buffer's stream.
         returnValue = BufferCallStatus.Companion.success(RustBuffer.Companion.write$ttc2pa_release(HttpResponseData.ADAPTER.encodedSize(ret), new DoPostRustBufWriter(ret)));
      } catch (Exception e) {
         return BufferCallStatus.Companion.error(RustBuffer.Companion.create$ttc2pa_release(0));
      }

      return returnValue;
   }

   /**
    * Same flow for remote signing: the decoded message's request bytes go to onRemoteSign, and the
    * reply is encoded through RemoteSignRustBufWriter.
    */
   private BufferCallStatus invokeOnRemoteSign(RustBuffer.ByValue params) {
      byte[] bytes = RustBuffer.Companion.destroyToByteArray$ttc2pa_release(params);

      ProtoAdapter adapter = RemoteSignAdapters.ADAPTER;
      Intrinsics2.checkNotNull(bytes);
      Object data;
      try {
         data = adapter.decode(bytes);
      } catch (IOException e) {
         throw rethrow(e);
      }
      BufferCallStatus returnValue = new BufferCallStatus(0, null, 3, null);

      try {
         HttpResponseData ret = onRemoteSign(((RemoteSignAdapters) data).request.toByteArray()).into();
         returnValue = BufferCallStatus.Companion.success(RustBuffer.Companion.write$ttc2pa_release(HttpResponseData.ADAPTER.encodedSize(ret), new RemoteSignRustBufWriter(ret)));
      } catch (Exception e) {
         return BufferCallStatus.Companion.error(RustBuffer.Companion.create$ttc2pa_release(0));
      }
      return returnValue;
   }

   @Override
   public BufferCallStatus onInvoke(long methodId, long argsId, RustBuffer.ByValue params) {
      Intrinsics2.checkNotNullParameter(params, "params");

      // methodId must equal a fixed type id. A mismatch throws AssertionError only when
      // Flags.ASSERTIONS_ENABLED is set; otherwise dispatch goes ahead.
      boolean typeMatches = methodId == -3223723316326955298L;
      if (Flags.ASSERTIONS_ENABLED && !typeMatches) {
         String message = "Unmatched typeId: " + methodId + " in TtC2paNetworkCaller";
         throw new AssertionError(message);
      } else {
    BufferCallStatus status;
         // argsId selects the handler. An unrecognized id returns a BufferCallStatus built from 0,
         // null, 3, null without reading params.
         if (argsId == -6067208637716435419L) {
            status = invokeDoPost(params);
            return status;
         } else if (argsId == -3788389689611190189L) {
            status = invokeOnRemoteSign(params);
            return status;
         } else {
            status = new BufferCallStatus(0, null, 3, null);
            return status;
         }
      }

   }

   @Override
   public TtC2paNetworkResponse onRemoteSign(byte[] requestBody) {
      Intrinsics2.checkNotNullParameter(requestBody, "requestBody");
      return callbackObj.onRemoteSign(requestBody);
   }

   @Override
   public TtC2paNetworkResponse doPost(String url, Map headers, byte[] body, long timeout, boolean isJson) {
      Intrinsics2.checkNotNullParameter(url, "url");
      Intrinsics2.checkNotNullParameter(headers, "headers");
      Intrinsics2.checkNotNullParameter(body, "body");
      return callbackObj.doPost(url, headers, body, timeout, isJson);
   }

   // Rethrows a checked exception unchanged, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Wraps the callback in a new proxy and returns the long handle that CallbackInstance
       * assigns to it. The other side of onInvoke uses that handle to refer to this caller.
       */
      public final long obtain(TtC2paNetworkCaller callback) {
         Intrinsics2.checkNotNullParameter(callback, "callback");
         TtC2paNetworkCallerProxy proxy = new TtC2paNetworkCallerProxy(callback);
         //noinspection UnnecessaryLocalVariable
         long result = CallbackInstance.INSTANCE.registerInstance(proxy);
         return result;
      }

      public Companion(DefaultConstructorMarker2 marker) {
         this();
      }
   }
}
