/*
 * Brick attach event: reports the name ec_brick_attach and passes its own name up to
 * BrickLifecycleEvent.
 */
package app.ui;

public final class BrickAttachEvent extends BrickLifecycleEvent {

   @Override
   public final String getEventName() {
      return "ec_brick_attach";
   }

   public BrickAttachEvent(String name) {
      super(name);
   }
}
