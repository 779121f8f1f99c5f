/*
 * Receives a loaded avatar bitmap and makes an ARGB_8888 copy of it. It then launches
 * AvatarCropCoroutine on a main-dispatcher scope with the copy, the avatar view and the sticker
 * state. Exceptions thrown while copying or launching are logged rather than passed on.
 */
package app.ui;

import android.graphics.Bitmap;

public final class AvatarLoadCallback implements BitmapCallback2 {
    public final AvatarView targetSize;
    public final LiveShareStickerState sticker;

    public AvatarLoadCallback(final AvatarView avatarView, final LiveShareStickerState sticker) {
        this.targetSize = avatarView;
        this.sticker = sticker;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // This runs before the null check, so a null bitmap still logs success.
        Logger13.info("LiveShareSticker", "load avatar success");
        if (bitmap == null) return;
        try {
            // The copy is immutable (false) and replaces the bitmap that is handed on; a null copy
            // ends the callback.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            if (bitmap == null) return;
            // Without an avatar view, nothing is launched.
            if (this.targetSize != null) {
                DispatcherProvider dispatchers = DispatcherHolder.INSTANCE;
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.createScope(Dispatchers2.main), 
                    null, null, 
                    new AvatarCropCoroutine(bitmap, this.targetSize, this.sticker, null), 
                    3
                );
            }
        } catch (Exception e) {
            Logger13.error("LiveShareSticker", StringBuilderUtils.release(StringBuilderUtils.acquire().append("load avatar failed ").append(e)));
        }
    }
}
