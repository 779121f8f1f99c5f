/*
 * Function reference bound to a GeoblockPopupState receiver that records whether the app moved to
 * the background. It unboxes the Boolean argument and initialises GeoblockPopupState if it is not
 * yet set up. It then writes the flag under "is_background" in the lazily created key-value store.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSwitchBackgroundFunction extends FunctionReferenceBase implements Function1 {
   public AppSwitchBackgroundFunction(GeoblockPopupState state) {
      super(1, state, GeoblockPopupState.class, "onAppSwitchBackground", "onAppSwitchBackground(Z)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      // Unboxing throws NullPointerException if the argument is null, so callers must pass a
      // non-null Boolean.
      boolean isBackground = (Boolean) value;
      Object receiver = this.receiver;
      receiver.getClass();
      // Load the popup state before its store is used
      if (GeoblockPopupState.initStamp < 0 || GeoblockPopupState.cache == null) {
         synchronized (receiver) {
            GeoblockPopupState.INSTANCE.getClass();
            GeoblockPopupState.init();
         }
      }
      ((KeyValueStore) GeoblockPopupState.storeLazy.getValue()).putBoolean("is_background", isBackground);
      return Unit.INSTANCE;
   }
}
