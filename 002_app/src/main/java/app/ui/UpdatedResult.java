/*
 * Refresh event for the updated case that carries a duration in milliseconds; two results are
 * equal exactly when their durations match.
 */
package app.ui;

public final class UpdatedResult extends ScriptRefreshEvent {
   public final long durationMs;

   public UpdatedResult(long durationMs) {
      this.durationMs = durationMs;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdatedResult)) {
         return false;
      } else {
         UpdatedResult result = (UpdatedResult)other;
         return this.durationMs == result.durationMs;
      }
   }

   public int hashCode() {
      // Only durationMs feeds the hash, the same field equals compares, which keeps hash-based
      // collections consistent.
      return ViewUtils.longHashCode(this.durationMs);
   }

   public String toString() {
      // The text built here goes back through release, which returns it; for example, a durationMs
      // of 1200 prints Updated(durationMs=1200).
      StringBuilder builder = StringBuilderUtils.acquire();
      builder.append("Updated(durationMs=");
      builder.append(this.durationMs);
      builder.append(')');
      return StringBuilderUtils.release(builder);
   }
}
