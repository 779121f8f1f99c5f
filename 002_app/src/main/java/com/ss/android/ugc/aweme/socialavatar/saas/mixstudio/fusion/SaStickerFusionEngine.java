/*
 * Declares engine setup (init, listener, callback), binding, starting, removal and lookup of
 * stickers by string id, and fusion of two sticker ids against a template. The template's id and
 * URL together also key getFusionResult.
 */
package com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.fusion;

import app.ui.FusionListener;
import app.ui.FusionSticker;
import app.ui.FusionResult;
import app.ui.FusionSource;
import app.ui.StickerBinding;
import app.ui.FusionCallback;

public interface SaStickerFusionEngine {
    void init();
    void setListener(FusionListener listener);
    void setCallback(FusionCallback callback);

    void bindSticker(String stickerId, StickerBinding binding);
    void startFusion(FusionSource source, String stickerId);
    void removeSticker(String stickerId);
    FusionSticker getSticker(String stickerId);

    void fuse(String stickerAId, String stickerBId, String templateId, String templateUrl);
    void startFusionPair(FusionSource source, String templateId, String templateUrl);
    FusionResult getFusionResult(String templateId, String templateUrl);
}
