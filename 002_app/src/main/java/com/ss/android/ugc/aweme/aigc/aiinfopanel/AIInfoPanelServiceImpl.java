/*
 * Builds AigcLabelParams from an Aweme and creates a new AIInfoPanelFragment on request.
 * buildLabelParams gathers several values: the video id, the current user id from IUserService, a
 * region from the settings service's country locale, and the AIGC, C2PA and moderation info on the
 * Aweme. Each of these steps falls back to a default when the Aweme or the object it reads is
 * null. It then chooses one creation-source label by a fixed priority and passes all the values to
 * the AigcLabelParams constructor.
 */
package com.ss.android.ugc.aweme.aigc.aiinfopanel;

import app.ui.AigcLabelParams;
import app.ui.JsonParser2;
import app.ui.LocaleCache;
import app.ui.LocaleUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StringUtils4;

import android.util.LruCache;

import com.ss.android.ugc.aweme.aigc.IAIInfoPanelService;
import com.ss.android.ugc.aweme.feed.AIGCInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.C2PAExtraData;
import com.ss.android.ugc.aweme.feed.model.C2PAInfo;
import com.ss.android.ugc.aweme.feed.model.ModerationAigcInfo;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.port.in.IAVSettingService;

import java.util.Locale;

import kotlin.Unit;
import kotlin.text.b0;

public final class AIInfoPanelServiceImpl implements IAIInfoPanelService {
    
    @Override
    public AigcLabelParams buildLabelParams(Aweme aweme) {
        AIGCInfo aIGCInfo;
        ModerationAigcInfo moderationAigcInfo;
        C2PAInfo c2paInfo;
        String value;
        String awemeId = aweme != null ? aweme.getAid() : null;
        String currentUserId = ServiceManager.get().getService(IUserService.class).getCurrentUserID();
        IAVSettingService settingService = ServiceManager.get().getService(IAVSettingService.class);
        Locale countryLocale;
        String region;
        // The region stays an empty string when the settings service or its country locale is
        // missing.
        if (settingService != null && (countryLocale = settingService.getCountryLocale()) != null) {
            LruCache<Integer, String> cache = LocaleCache.CACHE;
            region = LocaleUtils.getRegion(countryLocale);
        } else {
            region = "";
        }
        Integer labelType;
        // labelType stays null, not a number, when there is no aigcInfo, so an absent label can be
        // told apart from any label value.
        if (aweme != null && (aIGCInfo = aweme.aigcInfo) != null) {
            labelType = aIGCInfo.getAIGCLabelType();
        } else {
            labelType = null;
        }
        String aigcSrc = null;
        if (aweme != null && (c2paInfo = aweme.getC2paInfo()) != null) {
            aigcSrc = c2paInfo.aigcSrc;
        }
        // The extra data is parsed only when the C2PA info holds a non-empty c2paExtraData string.
        boolean validC2paExtra = aweme != null && (c2paInfo = aweme.getC2paInfo()) != null
                && (value = c2paInfo.c2paExtraData) != null && StringUtils4.isNotEmpty(value);
        // These defaults hold when there is no extra data or when parsing returns null:
        // percentageType 0, fingerprint status 2 and watermark status 2.
        int percentageType = 0;
        int fingerPrintStatus = 2;
        int hasInvisibleWatermarkStatus = 2;
        if (validC2paExtra) {
            // Anything thrown while parsing is caught here, so malformed JSON keeps the values
            // assigned so far and the method still returns normally.
            try {
                value = null;
                if (aweme != null && (c2paInfo = aweme.getC2paInfo()) != null) {
                    value = c2paInfo.c2paExtraData;
                }
                C2PAExtraData c2PAExtraData = (C2PAExtraData) JsonParser2.fromJson(value, C2PAExtraData.class);
                if (c2PAExtraData != null) {
                    percentageType = c2PAExtraData.aigcPercentageType;
                    String fingerprintID = c2PAExtraData.fingerprintID;
                    // Status 1 means a non-empty fingerprint id and 2 means none; for example,
                    // fingerprintID "" gives 2.
                    fingerPrintStatus = fingerprintID != null && StringUtils4.isNotEmpty(fingerprintID) ? 1 : 2;
                    hasInvisibleWatermarkStatus = c2PAExtraData.hasInvisibleWatermark;
                }
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable throwable) {
                Result2.constructor_impl(new ResultFailure(throwable));
            }
        }
        int moderationAigcLabelType;
        if (aweme != null && (moderationAigcInfo = aweme.getModerationAigcInfo()) != null) {
            moderationAigcLabelType = moderationAigcInfo.moderationAigcLabelType;
        } else {
            // -1 marks missing moderation info; later only values above 0 count as a moderator
            // label.
            moderationAigcLabelType = -1;
        }
        // The branches are tried in order and the first match wins. For example, labelType 1 with
        // moderationAigcLabelType 3 yields creator_self_label, not moderator_labelled_AIGC. If no
        // branch matches, the source stays empty.
        String creationSource = "";
        if (aweme != null && (aIGCInfo = aweme.aigcInfo) != null && aIGCInfo.getAIGCLabelType() == 1) {
            creationSource = "creator_self_label";
        } else if (aweme != null && (c2paInfo = aweme.getC2paInfo()) != null && (value = c2paInfo.aigcSrc) != null
                && b0.LJJIJIIJI(value, "meta_contain_c2pa", false)) {
            // Only percentageType 2 counts as full, so the default 0 from missing extra data gives
            // partial_c2pa_signal.
            if (percentageType == 2) {
                creationSource = "full_c2pa_signal";
            } else {
                creationSource = "partial_c2pa_signal";
            }
        } else if (aweme != null && (c2paInfo = aweme.getC2paInfo()) != null && c2paInfo.isTiktok()) {
            C2PAInfo tiktokInfo = aweme.getC2paInfo();
            // When aigcSrc passes the b0.LJJIJIIJI check against tiktok_ep_ai_create, the result
            // is editor_pro; otherwise, including when aigcSrc is null, it is is_tiktok_effect.
            if (tiktokInfo != null && (value = tiktokInfo.aigcSrc) != null
                    && b0.LJJIJIIJI(value, "tiktok_ep_ai_create", false)) {
                creationSource = "editor_pro";
            } else {
                creationSource = "is_tiktok_effect";
            }
        } else if (aweme != null && (c2paInfo = aweme.getC2paInfo()) != null && c2paInfo.isCapcut()) {
            creationSource = "is_capcut_effect";
        } else if (moderationAigcLabelType > 0) {
            creationSource = "moderator_labelled_AIGC";
        }
        AigcLabelParams aigcLabelParams = new AigcLabelParams(awemeId, currentUserId, region, aigcSrc, labelType,
                moderationAigcLabelType, creationSource, fingerPrintStatus, hasInvisibleWatermarkStatus);
        return aigcLabelParams;
    }

    @Override
    public AIInfoPanelFragment createPanelFragment() {
        return new AIInfoPanelFragment();
    }
}
