/*
 * Builds, once at class load, an int table indexed by ReadableType ordinal. It gives each known
 * type a case number from 1 to 7, for switch statements.
 */
package app.ui;

import com.lynx.react.bridge.ReadableType;

// Ordinal lookup table used by switches over value types.
public final class ReadableTypeOrdinalMap {
   /**
    * An entry stays 0 for any ordinal that is not assigned below.
    */
   public static final int[] $SwitchMap$app$ui$LynxValueType;

   static {
      LynxValueType.values();
      try {
         LynxValueType.String.ordinal();
      } catch (NoSuchFieldError ignored) {
      }
      try {
         LynxValueType.Int.ordinal();
      } catch (NoSuchFieldError ignored) {
      }
      try {
         LynxValueType.Number.ordinal();
      } catch (NoSuchFieldError ignored) {
      }
      try {
         LynxValueType.Boolean.ordinal();
      } catch (NoSuchFieldError ignored) {
      }
      try {
         LynxValueType.Array.ordinal();
      } catch (NoSuchFieldError ignored) {
      }
      try {
         LynxValueType.Map.ordinal();
      } catch (NoSuchFieldError ignored) {
      }
      // The table is sized from the current ReadableType values. Each store is guarded by
      // NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead of
      // failing class loading.
      int[] ordinals = new int[ReadableType.values().length];
      try {
         // Long maps to 1, String to 2, Number to 3, Boolean to 4, Map to 5, Array to 6 and Null
         // to 7.
         ordinals[ReadableType.Long.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[ReadableType.String.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[ReadableType.Number.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[ReadableType.Boolean.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[ReadableType.Map.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[ReadableType.Array.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[ReadableType.Null.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$ui$LynxValueType = ordinals;
   }
}
