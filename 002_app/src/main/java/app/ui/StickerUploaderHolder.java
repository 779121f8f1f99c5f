/*
 * Holds one shared StickerImageUploader, created when this class initializes.
 */
package app.ui;

import com.bytedance.android.livesdk.effect.StickerImageUploader;

public final class StickerUploaderHolder {

    public static final StickerImageUploader uploader = new StickerImageUploader();
}
