/*
 * Immutable pair of enabled and ready flags; the no-argument constructor sets both to false.
 */
package app.ui;

public final class ChatFlags {
   public final boolean enabled;
   public final boolean ready;

   public ChatFlags() {
      this(false, false);
   }

   public ChatFlags(boolean enabled, boolean ready) {
      this.enabled = enabled;
      this.ready = ready;
   }
}
