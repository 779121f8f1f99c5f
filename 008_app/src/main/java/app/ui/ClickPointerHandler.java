/*
 * Compose pointer-input handler that waits for each gesture in the scope and runs a
 * ClickHandlerCoroutine holding the onClick callback for it.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickPointerHandler implements PointerInputEventHandler {
   public final Function0<Unit> onClick;

   public ClickPointerHandler(Function0<Unit> onClick) {
      this.onClick = onClick;
   }

   public final Object invoke(PointerInputScope2 scope, Continuation<? super Unit> continuation) {
      Object result = GestureUtils.awaitEachGesture(scope, new ClickHandlerCoroutine(this.onClick, (Continuation)null), continuation);
      // The suspended marker is returned unchanged so the caller suspends; a finished call yields
      // Unit.
      if(result == CoroutineSingletons.getCoroutineSuspended()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
