/*
 * Brick detach event: reports the name ec_brick_detach and passes its own name up to
 * BrickLifecycleEvent.
 */
package app.ui;

public final class BrickDetachEvent extends BrickLifecycleEvent {

   @Override
   public final String getEventName() {
      return "ec_brick_detach";
   }

   public BrickDetachEvent(String name) {
      super(name);
   }
}
