/*
 * A range check between two call statuses that always reports itself valid and has no label.
 * Equality and hashing use only from and to, so two instances with the same pair act as the same
 * key in maps and sets.
 */
package app.ui;

public final class ValidRange extends RangeCheck {
   public final CallStatus from;
   public final CallStatus to;
   public final boolean valid;

   @Override
   public final boolean isValid() {
      return this.valid;
   }

   public ValidRange(CallStatus from, CallStatus to) {
      this.from = from;
      this.to = to;
      this.valid = true;
   }

   @Override
   public final String getLabel() {
      return null;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ValidRange)) {
         return false;
      } else {
         ValidRange other = (ValidRange)o;

         // Reference comparison is enough because both statuses are enum constants, as the casts
         // in hashCode show.
         if (this.from != other.from) {
            return false;
         } else {
            return this.to == other.to;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two enum hashes with multiplier 31, over the same two fields that equals
      // compares.
      return ((Enum)this.from).hashCode() * 31 + ((Enum)this.to).hashCode();
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.release(StringBuilderUtils.acquire().append("Valid(from=").append(this.from).append(", to=").append(this.to).append(')'));
   }
}
