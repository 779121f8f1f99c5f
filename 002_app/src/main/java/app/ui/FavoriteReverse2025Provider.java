/*
 * Supplies the lazy value in FavoriteReverseFeatureHolder by reading the boolean setting
 * favorite_new_feature_reverse_2025 from the SettingsManager singleton.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FavoriteReverse2025Provider extends LambdaBase implements Function0 {
   public FavoriteReverse2025Provider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getBoolean(31744, "favorite_new_feature_reverse_2025", false, false);
   }
}
