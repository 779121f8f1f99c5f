/*
 * Function1 that encodes its ReturnMessage to the OutputStream it is given and returns Unit.
 */
package app.ui;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnMessageWriter extends LambdaBase implements Function1 {
   public final ReturnMessage message;

   @Override
   public final Object invoke(Object stream) {
      OutputStream output = (OutputStream) stream;
      try {
         this.message.encode(output);
      } catch (IOException e) {
         // An IOException from encode leaves invoke as the same exception, even though invoke
         // declares no checked exceptions.
         throw ReturnMessageWriter.<RuntimeException>rethrow(e);
      }
      return Unit.INSTANCE;
   }

   public ReturnMessageWriter(ReturnMessage message) {
      super(1);
      this.message = message;
   }

   // Rethrows a checked exception unchanged, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
