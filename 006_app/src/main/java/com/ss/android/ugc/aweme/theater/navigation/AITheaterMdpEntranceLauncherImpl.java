/*
 * Opens AI theater creation from a cameo entrance. It builds enter params from the clicked cameo,
 * the aweme's consumption model and caller overrides, logs an entrance event, optionally plays
 * haptic feedback on the activity's decor view, and hands the params to the creation launcher. Any
 * missing piece before that point ends the call silently, with nothing tracked or launched.
 */
package com.ss.android.ugc.aweme.theater.navigation;

import app.ui.AwemeTheaterHelper;
import app.ui.AIGCEntranceParamsBuilder;
import app.ui.AITheaterServiceLocator;
import app.ui.ContextUtils;
import app.ui.CreationEventType;
import app.ui.CreationParamsBuilder;
import helpers.EntranceTrackingParams;
import helpers.EventTracker10;
import helpers.SettingsManager2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;
import com.ss.android.ugc.aweme.theater.service.IAITheaterMdpEntranceLauncher;

public final class AITheaterMdpEntranceLauncherImpl implements IAITheaterMdpEntranceLauncher {
    public void launch(Context context, AIGC.AICreationSceneName creationSceneName, Aweme aweme,
                       String clickCameoId, String trendCoverUrl, String originVideoUrl, String fromUid, String fromGroupId, String refPageNameStr) {
        String refPageName = refPageNameStr;
        // An empty clickCameoId aborts before any service lookup.
        if (clickCameoId.length() == 0) return ;

        IAITheaterFeatureService featureService = AITheaterServiceLocator.getFeatureService();

        if (featureService == null) return ;
        
        IAITheaterCreationLauncher launcher = featureService.getCreationLauncher();
        if (launcher == null) return ;
        
        AITheaterConsumptionModel consumptionModel = aweme != null ? AwemeTheaterHelper.getConsumptionModel(aweme) : null;
        
        // Without an aweme, or when it has no consumption model, a fresh model is built that
        // carries clickCameoId and otherwise only null or false values.
        if (consumptionModel == null) {
            consumptionModel = new AITheaterConsumptionModel(null, null, null, clickCameoId,null,null,
                    null, null, null, null, null, null, false, null, null);
        }
        // Non-empty caller URLs win, and null or empty falls back to the model; for example,
        // trendCoverUrl "" uses initialTrendCoverUrl.
        String referenceImageCoverUrl = (trendCoverUrl != null && trendCoverUrl.length() > 0) ? trendCoverUrl : consumptionModel.initialTrendCoverUrl;
        String trendVideoUrl = (originVideoUrl != null && originVideoUrl.length() > 0) ? originVideoUrl : consumptionModel.videoUrl;

        // Passes the model's own values through copyWith, except the video URL and reference cover
        // slots, which get the two resolved URLs.
        AITheaterConsumptionModel consumptionModel1 = AITheaterConsumptionModel.copyWith(consumptionModel.cameoInfos, consumptionModel.serverTaskId, trendVideoUrl, consumptionModel.remixVideoId, consumptionModel.playId, consumptionModel.firstFollowGid, consumptionModel.authorId, consumptionModel.remixAuthorInfo, consumptionModel.followStatus, consumptionModel.prompt, consumptionModel.actorsShipList, consumptionModel.isRefImage, consumptionModel.videoNeedToken, consumptionModel.originActorsSelectList, referenceImageCoverUrl);
        
        // A non-empty refPageNameStr becomes a Custom page name; null or empty maps to NoNeed.
        AIGC.RefPageName refPageNameVal = (refPageName != null && refPageName.length() > 0) ? ((AIGC.RefPageName) (new AIGC.RefPageName.Custom(refPageName))) : AIGC.RefPageName.NoNeed.INSTANCE;

        // Tags the entrance as ai_theater_follow_up with fromUid and sets single_song in the
        // defaults copy; the trailing integer is passed to copyWithDefaults unchanged.
        AIGCEntranceInfo entranceInfo = AIGCEntranceInfo.copyWithDefaults(AIGCEntranceParamsBuilder.build("ai_theater_follow_up", creationSceneName, refPageNameVal, false, fromUid, 40),null, null, 0,null, null, false, false, false, null,null, null, "single_song", null, null, null, false, false, null, 8384511);
        
        IAITheaterCreationLauncher.EnterParams params = new IAITheaterCreationLauncher.EnterParams(new CreativeInfo(null, 0, null, 7, null), null, consumptionModel1, null, entranceInfo, null);
        
        // The entrance event is tracked before haptics and before enter, so it is logged even if
        // enter throws afterwards.
        EventTracker10.track(CreationEventType.THEATER_ENTRANCE, CreationParamsBuilder.build(params), new EntranceTrackingParams(clickCameoId, fromUid, fromGroupId));

        // Haptics stay on unless the setting is turned off. peekDecorView returns null instead of
        // creating a decor view, so a window without one gets no feedback.
        if (SettingsManager2.getInstance().getBoolean(31744, "ai_theater_entrance_haptics_enabled", true, true)) {
            Activity activity = ContextUtils.getActivity(context);
            Window window = activity != null ? activity.getWindow() : null;
            View view;
            if (window != null && (view = window.peekDecorView()) != null) { view.performHapticFeedback(4); }
        }

        launcher.enter(params, context, false);
    }
}
