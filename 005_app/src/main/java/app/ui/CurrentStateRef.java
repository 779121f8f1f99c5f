/*
 * Shared property reference to currentState on CurrentStateHolder; get reads that field straight
 * from the holder passed in.
 */
package app.ui;

public final class CurrentStateRef extends PropertyReference {
   public static final CurrentStateRef instance = new CurrentStateRef();

   public CurrentStateRef() {
      super(CurrentStateHolder.class, "currentState", "getCurrentState()I", 0);
   }

   public final Object get(Object holder) {
      return ((CurrentStateHolder)holder).currentState;
   }
}
