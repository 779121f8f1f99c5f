/*
 * Builds the game-live bottom banner: it configures icon and arrow interaction, fills the title
 * and click handling from the item's related live tag, and records the tag. The banner shows only
 * when GameLiveHelper.isGameLive passes. bindParams needs the tag's content, relatedTag and
 * tagName all non-empty, and otherwise hides the slot. Outside test mode it records the related
 * tag against the item's aid in GameLiveStore. openLivePage routes through the live outer
 * service's navigator, passing actionBarView along. logDoubleColumnJump sends a tracking event
 * built from a map of route values.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AssemLogger;
import app.ui.EventTracker;
import app.ui.FeatureFlags;
import app.ui.GameLiveActionBar;
import app.ui.GameLiveErrorCallback;
import app.ui.GameLiveHelper;
import app.ui.GameLiveInitFactory;
import app.ui.GameLiveLogHost;
import app.ui.GameLiveRouteParams;
import app.ui.GameLiveStore;
import app.ui.GameLiveTagCallback;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LiveNavigator;
import app.ui.ParamBuilder;
import app.ui.ViewUtils;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig$Builder$setInteractionWithArrow$1;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerUIProps;
import com.ss.android.ugc.aweme.feed.model.live.RelatedLiveTagStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.InteractBottomBannerAssem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import online.lihon.tiktok.R;

public final class GameLiveBottomBarAssemV2 extends InteractBottomBannerAssem<GameLiveBottomBarAssemV2> {
    public Long rotationAnimator;

    public GameLiveActionBar actionBarView;

    public final int featureFlag = FeatureFlags.lookupMode;

    /**
     * Null unless featureFlag, fixed at construction, is negative; field order guarantees
     * featureFlag is set before this test.
     */
    public final LazyValue lazyLookup = featureFlag < 0 ? LazyFactory.create(new GameLiveInitFactory()) : null;

    @Override
    public final FeedBottomBannerConfig configure(FeedBottomBannerConfig.Builder builder) {
        builder.setIconWithLocalRes(R.raw.icon_live_tv_fill);
        // The title is not updated synchronously; bindParams sets it afterwards through setTitles.
        builder.setUpdateTitleSync(false);
        builder.setInteractionWithArrow(new FeedBottomBannerConfig$Builder$setInteractionWithArrow$1());
        return builder.build();
    }

    @Override
    public final String getBannerType() {
        return "bottom_banner_game_live";
    }

    @Override
    public final boolean shouldShow(VideoItemParams params) {
        return GameLiveHelper.isGameLive(params);
    }

    @Override
    public final void bindParams(VideoItemParams params) {
        super.bindParams(params);
        // Precondition: params.getAweme() must be non-null here, since it is dereferenced before
        // any check.
        RelatedLiveTagStruct interactLiveStruct = params.getAweme().getRelatedLiveTag();
        String recordedTag = null;
        if (interactLiveStruct != null) {
            String content = interactLiveStruct.content;
            String relatedTag = interactLiveStruct.relatedTag;
            String tagName = interactLiveStruct.tagName;
            // Example: content "x", tagName "y" and an empty relatedTag fail this test and reach
            // the hide at the end. All three must be non-null and non-empty to configure the
            // banner.
            if (relatedTag != null && relatedTag.length() != 0 && content != null && content.length() != 0 && tagName != null && tagName.length() != 0) {
                try {
                    // A single title is built from content alone; relatedTag and tagName are used
                    // only for the gate above and by the click callback.
                    setTitles(Collections.singletonList(new FeedBottomBannerUIProps.Title(content)));
                    setClickListener(new GameLiveTagCallback(params, this, interactLiveStruct));
                    // In test mode nothing is recorded and control falls through to the return
                    // below, so the banner keeps its title and click listener.
                    if (!GameLiveStore.isTestMode()) {
                        Aweme aweme = params.getAweme();
                        if (aweme != null) {
                            RelatedLiveTagStruct awemeLiveTag = aweme.getRelatedLiveTag();
                            if (awemeLiveTag != null) {
                                recordedTag = awemeLiveTag.relatedTag;
                            }
                        }
                        GameLiveStore.record(recordedTag, params.getAweme().getAid());
                        return;
                    }
                } catch (Exception callback) {
                    AssemLogger.logError(GameLiveLogHost.tag, "GameLiveBottomBarAssemTest", new GameLiveErrorCallback(callback, this));
                }
                return;
            }
        }
        // Reached only when the live tag is null or one of its three fields is empty.
        ViewUtils.setVisibility(8, getSlotView());
    }

    public static void logDoubleColumnJump(String str, Map map) {
        ParamBuilder jsonParam = new ParamBuilder();
        jsonParam.putString("page_type", str);
        // The map must be a HashMap, otherwise this cast throws ClassCastException.
        HashMap hashMap = (HashMap) map;
        String value = (String) hashMap.get("related_from_video_id");
        // A missing related_from_video_id becomes an empty string, so the event always carries
        // that key.
        jsonParam.putString("related_from_video_id", value == null ? "" : value);
        String value2 = (String) hashMap.get("bottombar_content_type");
        // The bottombar_content_type entry is sent under the name bottom_bar_type, also defaulting
        // to an empty string.
        jsonParam.putString("bottom_bar_type", value2 != null ? value2 : "");
        EventTracker.track("livesdk_bottombar_jump_double_column_page", jsonParam.values);
    }

    public final void openLivePage(GameLiveRouteParams f, Map<String, String> map, String str, Context context) {
        ServiceManager serviceManager = ServiceManager.get();
        // Each link of the service, service instance and navigator chain is null-checked; if any
        // is missing, the navigation is silently skipped.
        if (serviceManager != null) {
            ILiveOuterService iLiveOuterService = serviceManager.getService(ILiveOuterService.class);
            if (iLiveOuterService != null) {
                LiveNavigator navigator = iLiveOuterService.getLiveNavigator();
                if (navigator != null) {
                    // Index is shifted to one-based, for example f.index 2 is sent as 3. With no
                    // route params the target is null and the index 0.
                    navigator.navigate(context, map, str, f != null ? f.target : null, f != null ? f.index + 1 : 0, actionBarView);
                }
            }
        }
    }
}
