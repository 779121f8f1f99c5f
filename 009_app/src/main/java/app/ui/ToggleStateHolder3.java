/*
 * Holds three boolean state flows, each also exposed through an alias field: enabled and ready
 * start true, and busy starts false.
 */
package app.ui;

public final class ToggleStateHolder3 {
   public final MutableStateFlow2 enabledState = StateFlowFactory.create(true);
   public final MutableStateFlow2 enabledStateAlias;
   public final MutableStateFlow2 busyState = StateFlowFactory.create(false);
   public final MutableStateFlow2 busyStateAlias;
   public final MutableStateFlow2 readyState = StateFlowFactory.create(true);
   public final MutableStateFlow2 readyStateAlias;

   public ToggleStateHolder3() {
      // Each alias is the same object, not a copy, so a value set through either name is seen
      // through the other.
      this.enabledStateAlias = this.enabledState;
      this.busyStateAlias = this.busyState;
      this.readyStateAlias = this.readyState;
   }
}
