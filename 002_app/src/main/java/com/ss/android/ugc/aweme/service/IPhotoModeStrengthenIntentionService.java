/*
 * Contract for a photo-mode strengthen banner. It loads display info through an argument bounded
 * by BannerDisplayInfo, marks the banner read with optional values, shows it, and reads its flags
 * and text.
 */
package com.ss.android.ugc.aweme.service;

import X._03X3;

import com.ss.android.ugc.aweme.model.BannerDisplayInfo;
import com.ss.android.ugc.aweme.model.PhotoTopicBannerReadStatus;

public interface IPhotoModeStrengthenIntentionService {
    Object loadStrengthenBanner(_03X3<? super BannerDisplayInfo> message);

    /**
     * count and status are boxed Integer and Long values, so either may be null.
     */
    void markBannerRead(PhotoTopicBannerReadStatus banner, String conversationId, Integer count, String errorMsg, Long status);

    void showStrengthenBanner();

    boolean isStrengthenEnabled();

    boolean isStrengthenShown();

    String getStrengthenText();
}
