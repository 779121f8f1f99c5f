/*
 * Immutable value holding a single play flag. Equality, hash code and string form all depend only
 * on that flag.
 */
package app.ui;

public final class Video2StickerControllerState {
   public final boolean play;

   @Override public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Video2StickerControllerState)) {
         return false;
      } else {
         Video2StickerControllerState state = (Video2StickerControllerState)other;
         return this.play == state.play;
      }
   }

   @Override public final int hashCode() {
      // Hash comes from the flag alone, matching equals, which compares only play.
      return ViewUtils.booleanHash(this.play);
   }

   @Override public final String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("Video2StickerControllerStates(play=");
      builder.append(this.play);
      builder.append(')');
      return StringBuilderUtils.release(builder);
   }

   public Video2StickerControllerState() {
      // A state built without arguments has play set to true.
      this(true);
   }

   public Video2StickerControllerState(boolean play) {
      this.play = play;
   }
}
