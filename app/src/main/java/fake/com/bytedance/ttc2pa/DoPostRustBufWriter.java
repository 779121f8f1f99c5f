/*
 * Encodes a response payload into an output stream for the doPost path. TtC2paNetworkCallerProxy
 * hands an instance to RustBuffer.write along with the payload's encoded size, and the buffer code
 * then calls invoke with its stream. The payload is cast to a Wire Message and encoded, and an
 * IOException leaves unchecked and unchanged.
 */
package fake.com.bytedance.ttc2pa;

import com.squareup.wire.Message;

import fake.core.Unit2;
import fake.functions.Transformer;
import fake.runtime.Intrinsics2;
import fake.internal.Lambda;
import fake.proto.RustBufPayload;

import java.io.IOException;
import java.io.OutputStream;

public final class DoPostRustBufWriter extends Lambda implements Transformer {
   public final RustBufPayload ret;

   public DoPostRustBufWriter(RustBufPayload ret) {
      super(1);
      this.ret = ret;
   }

   public final void invoke(OutputStream it) {
      Intrinsics2.checkNotNullParameter(it, "it");
      RustBufPayload payload = ret;
      try {
         ((Message) payload).encode(it);
      } catch (IOException e) {
         throw rethrow(e);
      }
   }

   @Override
   public Object invoke(Object value) {
      invoke((OutputStream)value);
      // Adapts the typed call to the one-argument Transformer contract, which must return a value,
      // so it returns Unit2.INSTANCE.
      return Unit2.INSTANCE;
   }

   // Rethrows a checked exception unchanged, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
