/*
 * Holds one cutout job. The context, key and callback are fixed at construction; size, path, error
 * message and response stay mutable and start null. The constructor takes a StickerCutoutCallback
 * and stores it in the CutoutCallback2 field.
 */
package app.ui;

import android.content.Context;
import android.util.Size;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.autocutout.CutoutResponse;

public final class CutoutRequest {
    public final Context context;
    public final String key;
    public final CutoutCallback2 callback;

    public Size size;
    public String path;
    public String errorMessage;
    public CutoutResponse response;

    public CutoutRequest(Context context, String key, StickerCutoutCallback callback) {
        this.context = context;
        this.key = key;
        this.callback = callback;
    }
}
