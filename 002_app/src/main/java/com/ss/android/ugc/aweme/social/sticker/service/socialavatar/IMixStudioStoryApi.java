/*
 * Contract for uploading mix sticker info in the context of a component registry.
 */
package com.ss.android.ugc.aweme.social.sticker.service.socialavatar;

import app.ui.ComponentRegistry3;

import com.ss.android.ugc.aweme.feed.model.im.MixStickerInfo;

public interface IMixStudioStoryApi {
   void uploadMixStickerInfo(ComponentRegistry3 registry, MixStickerInfo mixStickerInfo);
}
