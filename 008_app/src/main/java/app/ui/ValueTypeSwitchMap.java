/*
 * Maps ValueType ordinals to case numbers at class load: float is 1, int is 2, string is 3, and
 * all others are 0.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ValueType;

// Ordinal lookup table used by switches over ValueType.
public final class ValueTypeSwitchMap {
   public static final int[] $SwitchMap$com$bytedance$ilasdk$jni$ValueType;

   static {
      int[] valueTypes = new int[ValueType.values().length];
      // Each assignment is guarded on its own, so a constant absent at runtime leaves only its own
      // slot at 0 and the remaining entries are still filled.
      try {
         valueTypes[ValueType.kValueFloat.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         valueTypes[ValueType.kValueInt.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         valueTypes[ValueType.kValueString.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$bytedance$ilasdk$jni$ValueType = valueTypes;
   }
}
