/*
 * Fills two static arrays at class initialization that turn enum ordinals into switch case
 * numbers: the seven InputSourceType constants listed map to 1 through 7 in the order written, and
 * only AssetType_Video maps to 1.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.AssetType;

// Ordinal lookup tables used by switches over InputSourceType and AssetType.
public final class AssetTypeSwitchMap {
   public static final int[] $SwitchMap$app$ui$InputSourceType;
   public static final int[] $SwitchMap$com$bytedance$ies$effectcreator$swig$AssetType;

   static {
      // The array length equals the enum's constant count, so indexing by any ordinal stays in
      // bounds, and any constant not listed keeps 0 and falls to the default branch.
      int[] sourceTypes = new int[InputSourceType.values().length];
      try {
         sourceTypes[InputSourceType.Text.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[InputSourceType.Album.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[InputSourceType.Camera.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[InputSourceType.DRAW.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[InputSourceType.THIRD_PARTY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[InputSourceType.ResourcePackage.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[InputSourceType.UnKnow.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$InputSourceType = sourceTypes;
      // Every AssetType constant other than video reads 0 in this table, so a switch over it has
      // only one non-default case.
      int[] assetTypes = new int[AssetType.values().length];
      try {
         assetTypes[AssetType.AssetType_Video.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$bytedance$ies$effectcreator$swig$AssetType = assetTypes;
   }
}
