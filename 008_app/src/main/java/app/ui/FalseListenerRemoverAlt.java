/*
 * Ends a pending wait on a TrueMessageListener. If the shared reference holds a callback, false is
 * reported to it; the reference is then cleared and the listener is removed from MessageCenter.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseListenerRemoverAlt extends LambdaBase implements Function0<Unit> {
   public final ObjectRef<Function1<Boolean, Unit>> callbackRef;
   public final TrueMessageListener listener;

    public FalseListenerRemoverAlt(TrueMessageListener listener, ObjectRef callbackRef) {
        super(0);
        this.callbackRef = callbackRef;
        this.listener = listener;
    }

    @Override
   public final Unit invoke() {
      Function1 callback = (Function1)this.callbackRef.element;
      if (callback != null) {
         // The value sent is fixed at false, whatever the type of listener.
         callback.invoke(false);
      }

      // The reference is cleared even when no callback was stored, so a second run never calls a
      // callback.
      this.callbackRef.element = null;
      MessageCenter.removeListener(this.listener);
      return Unit.INSTANCE;
   }
}
