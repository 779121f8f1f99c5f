/*
 * Immutable value pairing a game state with a gift id and end time, with value equality over all
 * three fields.
 */
package app.ui;

public final class GameGiftStateSnapshot {
   public final GameState state;
   public final long giftId;
   public final long endTime;

   @Override
   public final String toString() {
      // Borrows a pooled builder and hands it back through release, which yields the finished
      // string.
      return StringBuilderPool.release(StringBuilderPool.acquire().append("ViewerGameGiftStateSnapshot(state=").append(this.state)
            .append(", giftId=").append(this.giftId).append(", endTime=").append(this.endTime).append(')'));
   }

   @Override
   public final int hashCode() {
      // Folds three fields with multiplier 31; with a state hash of 7 and both long hashes 0, the
      // result is (7*31+0)*31+0 = 6727.
      return (this.state.hashCode() * 31 + ViewUtils.hashLong(this.giftId)) * 31 + ViewUtils.hashLong(this.endTime);
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise the type, state, giftId and endTime must
      // all match.
      if (this != other) {
         if (other instanceof GameGiftStateSnapshot) {
            GameGiftStateSnapshot snapshot = (GameGiftStateSnapshot)other;
            // state is compared by reference, which suits enum constants such as
            // GameState.STARTED.
            if (this.state == snapshot.state) {
               if (this.giftId == snapshot.giftId) {
                  return this.endTime == snapshot.endTime;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public GameGiftStateSnapshot(GameState state, long giftId, long endTime) {
      this.state = state;
      this.giftId = giftId;
      this.endTime = endTime;
   }
}
