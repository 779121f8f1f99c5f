/*
 * Builds, once at class initialization, an array indexed by AssetMediaType ordinal that holds
 * switch case numbers: video 1, GIF 2, live photo 3, image 4, and any other constant 0.
 */
package app.ui;

import com.bytedance.ilasdk.jni.AssetMediaType;

// Ordinal lookup table used by switches over AssetMediaType.
public final class AssetMediaTypeSwitchMap {
   public static final int[] $SwitchMap$com$bytedance$ilasdk$jni$AssetMediaType;

   static {
      int[] mediaTypes = new int[AssetMediaType.values().length];
      try {
         // Each constant has its own try, so one missing from the runtime enum leaves only its
         // slot at 0, the default branch, instead of failing class initialization.
         mediaTypes[AssetMediaType.kAssetTypeVideo.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mediaTypes[AssetMediaType.kAssetTypeGif.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mediaTypes[AssetMediaType.kAssetTypeLivePhoto.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mediaTypes[AssetMediaType.kAssetTypeImage.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$bytedance$ilasdk$jni$AssetMediaType = mediaTypes;
   }
}
