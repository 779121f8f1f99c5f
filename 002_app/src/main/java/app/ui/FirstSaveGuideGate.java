/*
 * Disables the first save guide when either reverse setting is true or ExperimentGate is off, so
 * both reverse flags false with the gate on gives false. The && chain short-circuits, so a true
 * 2025 flag skips the other two checks.
 */
package app.ui;

public final class FirstSaveGuideGate {
   public static final boolean isFirstSaveGuideDisabled() {
      boolean disabled;
      if (!FavoriteReverseFeatureHolder.isReverse2025Enabled() && !((Boolean)FavoriteReverse202606Holder.reverse202606Lazy.getValue()).booleanValue() && ExperimentGate.isEnabled()) {
         disabled = false;
      } else {
         disabled = true;
      }

      return disabled;
   }
}
