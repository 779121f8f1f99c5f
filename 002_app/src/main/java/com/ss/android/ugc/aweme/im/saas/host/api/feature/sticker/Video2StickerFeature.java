/*
 * Declares the "video_2_sticker" feature with two entry points: one takes an Aweme and reports
 * through a StickerCallback, and the other takes a source string and an id.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker;

import app.StickerCallback;
import app.Video2StickerCompanion;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "video_2_sticker", name = "Video to Sticker")
public interface Video2StickerFeature {
    void openStickerFromVideo(Activity activity, Aweme aweme, StickerCallback callback);
    void openVideoToSticker(Activity activity, String from, String id);

    /**
     * Implicitly static and final, so one shared constant for all implementations.
     */
    Video2StickerCompanion companion = Video2StickerCompanion.INSTANCE;
}
