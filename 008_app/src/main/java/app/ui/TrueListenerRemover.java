/*
 * Ends a wait on a TrueMessageListener with a positive result. If a callback is still stored, it
 * is called with true; then the shared reference is cleared and the listener is removed from
 * MessageCenter.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrueListenerRemover extends LambdaBase implements Function0<Unit> {
   public final ObjectRef<Function1<Boolean, Unit>> callbackRef;
   public final TrueMessageListener listener;

    public TrueListenerRemover(TrueMessageListener listener, ObjectRef callbackRef) {
        super(0);
        this.callbackRef = callbackRef;
        this.listener = listener;
    }

    @Override
   public final Unit invoke() {
      Function1 callback = (Function1)this.callbackRef.element;
      if (callback != null) {
         callback.invoke(true);
      }

      // Clearing and removal happen whether or not a callback was present, so running this twice
      // calls the callback at most once.
      this.callbackRef.element = null;
      MessageCenter.removeListener(this.listener);
      return Unit.INSTANCE;
   }
}
