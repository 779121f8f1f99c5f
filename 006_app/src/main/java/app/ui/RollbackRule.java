/*
 * Pairs a RollbackMode with a target StepId that may be null, as an immutable value with equality,
 * hashing and a readable dump.
 */
package app.ui;

public final class RollbackRule {
   public final RollbackMode mode;
   public final StepId target;

   public RollbackRule(RollbackMode mode, StepId target) {
      this.mode = mode;
      this.target = target;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RollbackRule)) {
         return false;
      } else {
         RollbackRule rule = (RollbackRule)other;
         // Both fields are compared by reference, so equal rules must hold the same mode and
         // target instances.
         if (this.mode != rule.mode) {
            return false;
         } else {
            return this.target == rule.target;
         }
      }
   }

   public int hashCode() {
      // Mode is dereferenced directly, while a null target hashes to 0. For example, mode hash 5
      // and a null target give 5 * 31 + 0 = 155.
      int modeHash = this.mode.hashCode();
      StepId target = this.target;
      int targetHash;
      if (target == null) {
         targetHash = 0;
      } else {
         targetHash = target.hashCode();
      }

      return modeHash * 31 + targetHash;
   }

   public String toString() {
      StringBuilder sb = StringBuilderUtils.acquire();
      sb.append("RollbackRule(mode=");
      sb.append(this.mode);
      sb.append(", target=");
      sb.append(this.target);
      sb.append(')');
      return StringBuilderUtils.release(sb);
   }
}
