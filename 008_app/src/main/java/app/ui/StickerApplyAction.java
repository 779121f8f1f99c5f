/*
 * Applies a sticker immediately with default extras. It forwards the id, asset path, type and info
 * to ObjectEffectHandler.applySticker with a null payload, empty first and second extras, null
 * third extra, -1 for both indices and null optional value and flag. Unlike AddStickerAction, it
 * runs no compatibility check and resumes no continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerApplyAction extends LambdaBase implements Function0<Unit> {
   public final String assetPath;
   public final String assetType;
   public final long stickerId;
   public final StickerInfo3 stickerInfo;

   @Override
   public final Object invoke() {
      ObjectEffectHandler.applySticker(
         this.stickerId, this.assetPath, this.assetType, this.stickerInfo, null, "", "", null, -1, -1, null, null
      );
      return Unit.INSTANCE;
   }

   public StickerApplyAction(long stickerId, String assetPath, String assetType, StickerInfo stickerInfo) {
      super(0);
      this.stickerId = stickerId;
      this.assetPath = assetPath;
      this.assetType = assetType;
      this.stickerInfo = stickerInfo;
   }
}
