/*
 * Immutable pair of an animation duration in milliseconds and a reversed flag.
 */
package app.ui;

public final class AnimationBundle {
   public final long durationMs;
   public final boolean reversed;

   public AnimationBundle(long durationMs, boolean reversed) {
      this.durationMs = durationMs;
      this.reversed = reversed;
   }
}
