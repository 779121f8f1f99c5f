/*
 * Immutable pair of a numeric result code and a VoiceResult, serving as a tracking output, with
 * value equality, hashing and a readable string.
 */
package app.ui;

public final class VoiceBoxTrackOutput {
   public final int resultCode;
   public final VoiceResult transResult;

   public VoiceBoxTrackOutput(int resultCode, VoiceResult transResult) {
      this.resultCode = resultCode;
      this.transResult = transResult;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VoiceBoxTrackOutput)) {
         return false;
      } else {
         VoiceBoxTrackOutput output = (VoiceBoxTrackOutput)other;
         if (this.resultCode != output.resultCode) {
            return false;
         } else {
            // transResult is compared by reference, not with equals.
            return this.transResult == output.transResult;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: code 3 with a transResult hash of h gives 93 + h.
      return this.resultCode * 31 + this.transResult.hashCode();
   }

   @Override
   public final String toString() {
      // The builder comes from StringBuilderUtils and is handed back by recycleAndToString; the
      // output reads VoiceBoxTrackOutput(resultCode=3, transResult=...).
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("VoiceBoxTrackOutput(resultCode=");
      builder.append(this.resultCode);
      builder.append(", transResult=");
      builder.append(this.transResult);
      builder.append(')');
      return StringBuilderUtils.recycleAndToString(builder);
   }
}
