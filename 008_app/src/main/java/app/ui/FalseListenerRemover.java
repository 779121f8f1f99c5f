/*
 * Ends a pending message wait. It reports false to the callback held in the shared reference, if
 * one is there, then clears that reference and unregisters the listener from MessageCenter.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseListenerRemover extends LambdaBase implements Function0<Unit> {
   public final ObjectRef<Function1<Boolean, Unit>> callbackRef;
   public final FalseMessageListener listener;

    public FalseListenerRemover(FalseMessageListener listener, ObjectRef callbackRef) {
        super(0);
        this.callbackRef = callbackRef;
        this.listener = listener;
    }

    @Override
   public final Unit invoke() {
      Function1 callback = (Function1)this.callbackRef.element;
      if (callback != null) {
         callback.invoke(false);
      }

      // Once the shared slot is cleared, any later run of a remover sharing this ObjectRef finds
      // null and skips the callback call.
      this.callbackRef.element = null;
      MessageCenter.removeListener(this.listener);
      return Unit.INSTANCE;
   }
}
