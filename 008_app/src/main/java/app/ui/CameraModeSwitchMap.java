/*
 * Maps CameraMode ordinals to case numbers at class load: the two edit-material modes get 1 and 2,
 * and the three preview modes get 3 to 5; any other mode stays 0.
 */
package app.ui;

// Ordinal lookup table used by switches over CameraMode.
public final class CameraModeSwitchMap {
   public static final int[] $SwitchMap$app$ui$CameraMode;

   static {
      int[] modes = new int[CameraMode.values().length];
      // NoSuchFieldError is caught per constant, so a mode absent at runtime zeroes only its own
      // slot and the rest of the table is still filled.
      try {
         modes[CameraMode.CAMERA_EDIT_MATERIAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CameraMode.MODEL_PHOTOS_EDIT_MATERIAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CameraMode.CAMERA_PREVIEW_MATERIAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CameraMode.CAMERA_PREVIEW_MATERIAL_NO_PUBLISH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CameraMode.CAMERA_PREVIEW_TEMPLATE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$CameraMode = modes;
   }
}
