/*
 * Holds a view state that carries a BlockReason. Two instances are equal when they hold the same
 * reason instance, and the hash and string form come from that reason.
 */
package app.ui;

public final class BlockedState implements ViewState {
   public final BlockReason reason;

   public BlockedState(BlockReason reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof BlockedState)) {
            return false;
         }

         BlockedState state = (BlockedState)other;
         // Compares the reasons with != (reference identity), not with equals.
         if(this.reason != state.reason) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      // The pooled builder is handed back by toStringAndRelease, so it must not be used after that
      // call.
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("Blocked(reason=");
      builder.append(this.reason);
      builder.append(')');
      return StringBuilderUtils.toStringAndRelease(builder);
   }
}
