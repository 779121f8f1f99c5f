/*
 * Immutable value holding the start and end timestamps of receiving a raw message, with
 * value-based equality, hashing and a readable toString.
 */
package app.ui;

public final class StageContext {

   public final long receiveRawMsgStartAt;

   public final long receiveRawMsgEndAt;

   public StageContext(long startAt, long endAt) {
      this.receiveRawMsgStartAt = startAt;
      this.receiveRawMsgEndAt = endAt;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only when the other object is a StageContext with both the same start and the same
      // end.
      if (this == other) {
         return true;
      } else if (!(other instanceof StageContext)) {
         return false;
      } else {
         StageContext that = (StageContext)other;
         if (this.receiveRawMsgStartAt != that.receiveRawMsgStartAt) {
            return false;
         } else {
            return this.receiveRawMsgEndAt == that.receiveRawMsgEndAt;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two timestamp hashes with the usual 31 multiplier, so equal instances produce
      // equal hash codes, as equals requires.
      return ViewUtils.hashLong(this.receiveRawMsgStartAt)
              * 31 + ViewUtils.hashLong(this.receiveRawMsgEndAt);
   }

   @Override
   public final String toString() {
      StringBuilder sb = StringBuilderUtils.obtain();
      sb.append("StageContext(receiveRawMsgStartAt=");
      sb.append(this.receiveRawMsgStartAt);
      sb.append(", receiveRawMsgEndAt=");
      sb.append(this.receiveRawMsgEndAt);
      sb.append(')');
      return StringBuilderUtils.build(sb);
   }
}
