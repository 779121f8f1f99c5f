/*
 * Builds a table indexed by VoiceErrorCode ordinal in which SUCCESS reads 1, NO_VOICE reads 2 and
 * every other constant reads 0; a constant missing at run time leaves 0.
 */
package app.ui;

public final class VoiceResultSwitchMap {
   public static final int[] $SwitchMap$app$ui$VoiceErrorCode;

   static {
      int[] result = new int[VoiceErrorCode.values().length];
      try {
         result[VoiceErrorCode.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         result[VoiceErrorCode.NO_VOICE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$VoiceErrorCode = result;
   }
}
