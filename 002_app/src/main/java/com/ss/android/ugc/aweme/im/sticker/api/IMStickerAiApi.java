/*
 * Declares the accessors for the AI-sticker services: cache, panel, config, repository, entry,
 * social-avatar service and the duo entrance.
 */
package com.ss.android.ugc.aweme.im.sticker.api;

import app.ui.AiMojiFeature;
import app.ui.AiStickerCache;
import app.ui.AiStickerConfig;
import app.ui.AiStickerEntry;
import app.ui.AiStickerPanel;
import app.ui.AiStickerRepository;
import app.ui.AvatarDuoEntrance;

import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;

public interface IMStickerAiApi {

    /**
     * As an interface field it is implicitly public static final, bound once to the singleton
     * instance.
     */
    AiMojiFeature defaultImpl = AiMojiFeature.INSTANCE;

    AvatarDuoEntrance getAiStickerService();
    AiStickerCache getAiStickerCache();
    IIMSocialAvatarService getSocialAvatarService();
    AiStickerPanel getAiStickerPanel();
    AiStickerConfig getAiStickerConfig();
    AiStickerRepository getAiStickerRepository();
    AiStickerEntry getAiStickerEntry();

}
