/*
 * Builds and sends the host's live-room creation request and the request to continue a previous
 * room, along with helpers that send analytics events, set up stream resolution and fill in a room
 * owner. createRoom2 marks the host as broadcasting, cancels any pending continue-live flow and
 * sets the shared CreateRoomGate.creating flag. It then calls doCreateRoom, which builds a
 * parameter map from the request and many settings, subscribes to the create (or replay) call and
 * registers the subscription with the gate and a disposable holder. requestContinueRoomViaStore
 * checks the ContinueLiveStore flags and the time since the last live session, marks the store as
 * loading, then calls sendContinueRoomRequest, whose callbacks receive the result. The static gate
 * and store flags are shared across calls, so repeated triggers are filtered by them.
 */
package app.ui;

import callbacks.CreateRoomRunnable;
import Y.ContinueRoomErrorConsumer;
import Y.AnswerResultCallback;
import Y.CreateRoomErrorHandler;

import android.graphics.Point;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog;
import com.bytedance.android.live.dynamicstrategy.IEPIStrategyService;
import com.bytedance.android.live.network.response.StartLiveResponse;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.setting.TTLHVideoResolutionPortraitSettings;
import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.ContinueLiveValidDurationSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastResourceOptSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCreateRoomRequestOptSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDonationOptSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostAiGeneratedToggleSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostNetControlConfig;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulateAutoStartMessage;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulateRoomId;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulationEnable;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostTrimRoomSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnableInitTimeCostOpt;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveABSettings;
import com.bytedance.android.livesdk.livesetting.game.TtliveGameEnableCategoryGearsSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveAnchorAdaptStrategyAddParamsSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomCreateUserInfo;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostIM;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.android.livesdkapi.host.LiveDispatchConfig;
import com.bytedance.applog.util.BlockHelper;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveRoomCreator {
    /**
     * Single shared instance; the callbacks created in doCreateRoom and sendContinueRoomRequest
     * are handed this object.
     */
    public static final LiveRoomCreator instance = new LiveRoomCreator();

    /**
     * Returns true only when a positive last-living timestamp is stored and less than the
     * configured valid duration has passed since it. Example: last living at 1,000,000 ms and now
     * 1,300,000 ms gives elapsed 300,000; with a duration of 600,000 the result is true, and with
     * 200,000 it is false.
     */
    public static boolean isContinueRequestReasonable() {
        long lastLivingTime = LivingTimestampStore.getLastLivingTime();
        long currentTimeMillis = System.currentTimeMillis();
        long duration = ContinueLiveValidDurationSetting.INSTANCE.getValue();
        // A zero or negative timestamp means no earlier session was recorded, so the elapsed-time
        // check is skipped.
        if (lastLivingTime <= 0L) {
            Logger7.info("ContinueLive", "isContinueRequestReasonable=false, nothing to resume");
            return false;
        }
        long elapsed = currentTimeMillis - lastLivingTime;
        // The comparison is strict, so an elapsed time exactly equal to the duration is not
        // reasonable. If the clock has moved backwards, elapsed is negative and the check passes.
        boolean reasonable = elapsed < duration;
        Logger7.info("ContinueLive", "isContinueRequestReasonable=" + reasonable + ", lastLiving=" + lastLivingTime
                + ", elapsed=" + elapsed + ", validDuration=" + duration);
        return reasonable;
    }

    /**
     * Sends one analytics event for the outcome of a continue-room request, with hasContinueRoom
     * logged as 1 or 0 and the current user id as anchor_id. addParam takes the value first and
     * the key second.
     */
    public static void reportContinueRoomResult(long duration, int statusCode, String result, String trigger,
                                                boolean hasContinueRoom) {
        EventBuilder3 b = EventFactory.create("livesdk_continue_room_request_result");
        b.withCommonParams();
        b.addParam(result, "result");
        b.addParam(statusCode, "status_code");
        b.addParam(duration, "duration");
        b.addParam(trigger, "trigger");
        b.addParam(hasContinueRoom ? 1 : 0, "has_continue_room");
        b.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        b.send();
    }

    /**
     * Sends the room-creation path event, sampled by the configured sample setting; a null
     * liveMode logs an empty live_mode. is_smooth and is_continue are fixed here, so this path is
     * always reported as a normal, non-continued creation.
     */
    public static void reportCreateRoomPath(LiveMode liveMode, boolean enterFromOneTab, int isSuccess, String error) {
        String streamingType = "";
        if (liveMode != null) {
            streamingType = liveMode.logStreamingType;
        }
        EventBuilder3 b = EventFactory.createSampled("livesdk_broadcast_path_get_room_create", LiveLogSampleConfigSetting.getSAMPLE_100());
        b.withCommonParams();
        b.addParam(enterFromOneTab ? "oneTab" : "normal", "enter_from");
        b.addParam(streamingType, "live_mode");
        b.addParam(isSuccess, "is_success");
        b.addParam("normal", "is_smooth");
        b.addParam(0, "is_continue");
        b.addParam(error, "error");
        b.send();
    }

    /**
     * Maps the live mode to a room type, then initializes the shared resolution helper with the
     * screen size, the A/B resolution string and two flags. liveMode must be non-null, because
     * switching on a null enum throws NullPointerException.
     */
    public static void applyRoomResolution(LiveMode liveMode) {
        LiveVideoRoomType roomType;

        switch (liveMode) {
            case VIDEO:
                roomType = LiveVideoRoomType.ROOM_TYPE_VIDEO;
                break;
            case LIVE_VOICE:
            case AUDIO:
                roomType = LiveVideoRoomType.ROOM_TYPE_AUDIO;
                break;
            case SCREEN_RECORD:
                roomType = LiveVideoRoomType.ROOM_TYPE_GAME;
                break;
            // Any mode not listed above, such as THIRD_PARTY, is treated as an unknown room type.
            default:
                roomType = LiveVideoRoomType.ROOM_TYPE_UNKNOWN;
                break;
        }
        VideoResolutionHelper resolutionHelper = FeatureFlags77.resolutionHelper;
        boolean isVideoLive = roomType == LiveVideoRoomType.ROOM_TYPE_VIDEO;
        // Only VIDEO marks the helper state as a video room; audio, game and unknown room types
        // all set false.
        resolutionHelper.state.isVideoRoom = isVideoLive;
        Point screenSize = ScreenUtils6.getScreenSize(ResourceUtils.getAppContext());
        int width = screenSize.x;
        int height = screenSize.y;
        String resolutionStr = TTLHLiveABSettings.INSTANCE.value();
        // The init-time optimization is applied only when the setting is on and the mode also
        // supports it.
        boolean initTimeOpt = M2LEnableInitTimeCostOpt.INSTANCE.enabled() && LiveModeChecker.supportsInitTimeOpt(liveMode);
        resolutionHelper.initResolution(width, height, resolutionStr, initTimeOpt, TTLHVideoResolutionPortraitSettings.anchorEverLinked());
    }

    /**
     * Gives a room that has no owner the current self user as its owner, copying fans-club,
     * subscription and own-room info from roomCreateUserInfo where present. A null room, or one
     * that already has an owner, is left unchanged.
     */
    public static void fillRoomOwner(Room room) {
        if (room == null || room.getOwner() != null) {
            return;
        }
        // The earlier return guarantees the owner is null here, so this branch runs whenever the
        // first check passes, whatever the trim setting says.
        if (LiveHostTrimRoomSetting.INSTANCE.enable() || room.getOwner() == null) {
            User owner = UserService.getInstance().user().getSelfUser();
            RoomCreateUserInfo roomCreateUserInfo = room.roomCreateUserInfo;
            if (roomCreateUserInfo != null) {
                User.FansClubInfo fansClubInfo = roomCreateUserInfo.fansClubInfo;
                if (fansClubInfo != null) {
                    // These setters write into the User object returned by the user service; no
                    // separate copy is made here.
                    owner.fansClubInfo = fansClubInfo;
                }
                SubscribeInfo subscribeInfo = roomCreateUserInfo.subscribeInfo;
                if (subscribeInfo != null) {
                    owner.setSubscribeInfo(subscribeInfo);
                }
                User.OwnRoom ownRoom = room.roomCreateUserInfo.ownRoom;
                if (ownRoom != null) {
                    owner.setOwnRoom(ownRoom);
                }
            }
            room.setOwner(owner);
        }
    }

    /**
     * Entry point for creating a room: marks IM as broadcasting, cancels any continue-live flow
     * with the reason "create_room", and starts doCreateRoom with a retry count of 0.
     */
    public final void createRoom2(LegacyContinueLiveRequest req, String trigger) {
        ServiceLocator3.get(IHostIM.class).setBroadcasting(true);
        ContinueLiveStore cs = ContinueLiveStore.instance;
        cs.cancel("create_room");
        // With the request-opt setting on, a call made while a creation is already in flight is
        // dropped. With the setting off, calls go ahead even when creating is already true.
        if (LiveCreateRoomRequestOptSetting.INSTANCE.isEnable() && CreateRoomGate.creating.get()) {
            return;
        }
        // The flag must be set before doCreateRoom runs, because doCreateRoom releases the gate
        // and returns at once when the flag is false.
        CreateRoomGate.creating.set(true);
        Integer roomCreateDelayForRetryMs = AnalyticsSwitch.roomCreateDelayForRetry.get();
        // A null or zero switch value leaves the existing retry delay unchanged.
        if (roomCreateDelayForRetryMs != null && roomCreateDelayForRetryMs.intValue() != 0) {
            RoomCreateStats.retryDelay = roomCreateDelayForRetryMs;
        }
        doCreateRoom(req, trigger, 0);
    }

    /**
     * Builds the create-room parameter map and subscribes to the request. A positive
     * autoRetryCount is sent as retry_auto, and src is sent as tmp_method_from. The callbacks and
     * the queued runnable receive this instance together with req (and src for the runnable), so
     * they can act on the outcome.
     */
    public final void doCreateRoom(LegacyContinueLiveRequest req, String src, int autoRetryCount) {
        CreateRoomGate gate = CreateRoomGate.instance;
        // Stop when creation is no longer pending or after 30 automatic retries.
        if (!CreateRoomGate.creating.get() || autoRetryCount > 30) {
            gate.release();
            return;
        }
        // When net control is enabled, the create-room scene config is registered with the host
        // network before the request is built. A missing config skips the registration.
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            Logger7.info("HostNetCtrl", "create room");
            LiveDispatchConfig config = LiveHostNetControlConfig.INSTANCE.getConfigByScene("biz_live_broadcast_create_room");
            if (config != null) {
                Logger7.info("HostNetCtrl", "create room: " + GsonProtectorUtils.toJson(GsonProvider4.getGson(), config));
                ServiceLocator3.get(IHostNetwork.class).registerNetworkControl(config.getSceneName(), config);
            }
        }
        Logger7.info("LiveCreateRoomOptHelper", "thread: " + ViewUtils.currentThread().getName());
        LiveBroadcastResourceOptSetting opt = LiveBroadcastResourceOptSetting.INSTANCE;
        // The started flag limits this resource optimization to one run while the flag stays set;
        // later creations skip it even when the setting is still on.
        if (opt.enable() && !BroadcastResourceOpt.started) {
            BroadcastResourceOpt.started = true;
            Logger7.info("BroadcastResOpt", "startOpt");
            BroadcastResourceOpt.prepareOpt();
            BroadcastResourceOpt.applyOpt();
            if (opt.throttleAppLog()) {
                try {
                    // App logging is blocked once, and an unblock task is posted to run after 9000
                    // ms. The blocked flag prevents stacking a second block and timer. Any
                    // throwable is only logged, and completeOpt still runs.
                    if (!AppLogThrottle.blocked) {
                        AppLogThrottle.blocked = true;
                        BlockHelper.beginBlock();
                        ViewUtils.postDelayed(9000L, AppLogThrottle.unblockTask, AppLogThrottle.unblockToken);
                        Logger7.info("BroadcastResOpt", "applog blocked");
                    }
                    Logger7.info("BroadcastResOpt", "applog flush throttled");
                } catch (Throwable t) {
                    Logger7.info("BroadcastResOpt", "throttleAppLog error: " + t.getMessage());
                }
            }
            BroadcastResourceOpt.completeOpt();
        }

        LiveAppBundleUtils.ensurePluginAvailable(PluginName.QUIC);
        String stickersListStr = "";
        // The donation sticker goes into deco_list only when the donation opt setting is off and a
        // sticker is present; otherwise deco_list is sent empty. The sticker becomes a one-element
        // JSON array with x and y set to -1 and the full screen width and height. A JSONException
        // leaves the string empty.
        if (!LiveDonationOptSetting.INSTANCE.enable() && req.donationSticker != null) {
            JSONArray list = new JSONArray();
            JSONObject sticker = new JSONObject();
            try {
                sticker.put("id", String.valueOf(req.donationSticker.id));
                sticker.put("content", req.donationSticker.content);
                sticker.put("type", 3);
                sticker.put("x", -1);
                sticker.put("y", -1);
                sticker.put("w", ViewVisibility.getScreenWidth(ResourceUtils.getAppContext()));
                sticker.put("h", ViewVisibility.getScreenHeight(ResourceUtils.getAppContext()));
                list.put(sticker);
                stickersListStr = list.toString();
            } catch (JSONException e) {
            }
        }
        // Stores the title in the shared cover edit state before the request is sent.
        CoverEditState.lastTitle = req.title;
        RequestParams2 requestParams = new RequestParams2(0);
        requestParams.put("gen_replay", String.valueOf(req.genReplay));
        requestParams.put("gift_auth", String.valueOf(req.giftAuth));
        requestParams.put("chat_auth", String.valueOf(req.chatAuth));
        requestParams.put("optout_gift_gallery", String.valueOf(req.optoutGiftGallery));
        requestParams.put("chat_sub_only_auth", String.valueOf(req.chatSubOnlyAuth));
        requestParams.put("transaction_history", String.valueOf(req.transactionHistory));
        requestParams.put("shopping_ranking", String.valueOf(req.shoppingRanking));
        requestParams.put("friend_rank_switch", String.valueOf(req.friendRankSwitch));
        requestParams.put("title", req.title);
        requestParams.put("cover_uri", req.coverUri);
        requestParams.put("game", "");
        int tagId = req.tagId;
        // A tagId of -1 means no tag and sends an empty string; a tagId of 5 sends "5".
        requestParams.put("tags", tagId != -1 ? String.valueOf(tagId) : "");
        requestParams.put("live_agreement", String.valueOf(0));
        requestParams.put("deco_list", stickersListStr);
        requestParams.put("has_commerce_goods", String.valueOf(false));
        requestParams.put("hashtag_id", String.valueOf(req.hashtagId));
        requestParams.put("live_sub_only", String.valueOf(req.liveSubOnly));
        requestParams.put("disable_preview_sub_only", String.valueOf(req.disablePreviewSubOnly));
        // req.starCommentConfig, and req.commercialContent further down, are read without null
        // checks, so both must be set on the request.
        requestParams.put("star_comment_switch", String.valueOf(req.starCommentConfig.starCommentSwitch));
        requestParams.put("grant_group", String.valueOf(req.starCommentConfig.grantGroup));
        requestParams.put("grant_level", String.valueOf(req.starCommentConfig.grantLevel));
        requestParams.put("star_comment_qualification", String.valueOf(req.starCommentConfig.starCommentQualification));
        requestParams.put("live_sub_only_use_music", String.valueOf(req.liveSubOnlyUseMusic));
        // The remaining parameters are written directly into the map that backs requestParams.
        HashMap<String, String> map = requestParams.params;
        // Sends 0 when long preview is disabled; otherwise sends 1 when preview duration is
        // allowed and 2 when it is not.
        int preview = LiveSubscriptionSubOnlyLongDurationPreviewDolphinSetting.getEnableLongPreview() ?
            ((!req.allowPreviewDuration) ? 2 : 1) : 0;
        map.put("allow_preview_duration_exp", String.valueOf(preview));
        // A negative tier or month leaves its key out of the request.
        if (req.liveSubOnlyTier >= 0) {
            map.put("live_sub_only_tier", String.valueOf(req.liveSubOnlyTier));
        }
        if (req.liveSubOnlyMonth >= 0) {
            map.put("live_sub_only_month", String.valueOf(req.liveSubOnlyMonth));
        }
        // At most one of these mode branches adds its mode-specific keys; modes not listed add
        // none.
        if (req.liveMode == LiveMode.VIDEO) {
            map.put("probe_recommend_resolution", String.valueOf(req.probeRecommendResolution));
            map.put("is_user_select", String.valueOf(req.isUserSelect));
            PushBaseParams pushBaseParams = req.pushBaseParams;
            // The overwrite push-base values are sent only when the request carries
            // pushBaseParams.
            if (pushBaseParams != null) {
                map.put("overwrite_push_base_parameter", String.valueOf(pushBaseParams.overwriteParameter));
                map.put("overwrite_push_base_default_bit_rate", String.valueOf(req.pushBaseParams.defaultBitRate));
                map.put("overwrite_push_base_max_bit_rate", String.valueOf(req.pushBaseParams.maxBitRate));
                map.put("overwrite_push_base_min_bit_rate", String.valueOf(req.pushBaseParams.minBitRate));
                map.put("overwrite_push_base_resolution", String.valueOf(req.pushBaseParams.getResolution()));
            }
        } else if (req.liveMode == LiveMode.AUDIO) {
            map.put("live_audio", String.valueOf(1));
        } else if (req.liveMode == LiveMode.LIVE_VOICE) {
            map.put("live_voice", String.valueOf(1));
        } else if (req.liveMode == LiveMode.THIRD_PARTY) {
            map.put("third_party", String.valueOf(1));
        } else if (req.liveMode == LiveMode.SCREEN_RECORD) {
            map.put("screen_shot", String.valueOf(1));
            map.put("live_room_mode", String.valueOf(4));
            map.put("orientation", String.valueOf(req.orientation));
            if (!TextUtils.isEmpty(req.sdkKey)) {
                map.put("sdk_key", req.sdkKey);
            }
        }
        if (req.gameTagId != 0) {
            map.put("game_tag_id", String.valueOf(req.gameTagId));
        }
        map.put("ecom_bc_toggle", String.valueOf(req.ecomBcToggle));
        map.put("open_commercial_content_toggle", String.valueOf(req.commercialContent.openCommercialContentToggle));
        map.put("commercial_content_promote_myself", String.valueOf(req.commercialContent.promoteMyself));
        map.put("commercial_content_promote_third_party", String.valueOf(req.commercialContent.promoteThirdParty));
        // The flag is inverted: notHoldLivingRoom false sends 1, and true sends 0.
        map.put("hold_living_room", String.valueOf(!req.notHoldLivingRoom ? 1 : 0));
        map.put("event_id", String.valueOf(req.eventId));
        map.put("mobile_binded", String.valueOf(req.mobileBound ? 1 : 0));
        map.put("mobile_validated", String.valueOf(req.mobileValidated ? 1 : 0));
        map.put("screenshot_cover_status", String.valueOf(req.screenshotCoverStatus));
        map.put("age_restricted", String.valueOf(req.ageRestricted));
        map.put("create_source", String.valueOf(req.createSource));
        if (!TextUtils.isEmpty(req.createSourceDetail)) {
            map.put("create_source_detail", String.valueOf(req.createSourceDetail));
        }
        // These toggles are encoded as 1 for on and 2 for off, not 0.
        map.put("spam_comments", String.valueOf(FeatureToggles2.spamComments.value() ? 1 : 2));
        map.put("chat_l_2", String.valueOf(FeatureToggles2.chatL2.value() ? 1 : 2));
        map.put("community_flagged_chat_auth", String.valueOf(FeatureToggles2.communityFlaggedChatAuth.value() ? 1 : 2));
        map.put("community_flagged_chat_review_auth", String.valueOf(FeatureToggles2.communityFlaggedChatReviewAuth.value() ? 1 : 2));
        map.put("enigma_whisper", FeatureToggles2.enigmaWhisper.value() ? "1" : "2");
        map.put("caption", String.valueOf(req.caption));
        map.put("group_chat_id", String.valueOf(req.groupChatId));
        map.put("enable_http_dns", String.valueOf(ServiceLocator3.get(IHostAction.class).liveStrategyIsHttpDnsNotReady(1) ? 1 : 0));
        map.put("mute_duration", String.valueOf(ServiceLocator3.get(IUserManageService.class).getMuteDuration()));
        try {
            CachedPreference<Boolean> commentTraySwitch = FeatureToggles2.commentTraySwitch;
            // A missing stored value counts as on and sends 1; any exception while reading the
            // preference also falls back to 1.
            map.put("comment_tray_switch", String.valueOf(commentTraySwitch.get() == null || commentTraySwitch.get().booleanValue() ? 1 : 2));
        } catch (Exception e) {
            map.put("comment_tray_switch", "1");
        }
        // When enabled, anchor features are gathered by the EPI strategy service into a temporary
        // map, encoded, and sent as epi_features. A null encoding leaves the key out.
        if (LiveAnchorAdaptStrategyAddParamsSetting.INSTANCE.getValue()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_type", "anchor");
            hashMap.put("anchor_anr_opt", "1");
            ServiceLocator3.get(IEPIStrategyService.class).fillUploadFeatures(hashMap, "create_room");
            List<Long> list = EpiFeatureUtils.cachedIds;
            String epiFeatures = EpiFeatureUtils.encodeFeatures(hashMap, null);
            if (epiFeatures != null) {
                map.put("epi_features", epiFeatures);
            }
        }
        // The same timestamp string is sent as the request timestamp and recorded as
        // room_create_start in the broadcast time log, so both refer to the same instant.
        String startTS = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", startTS);
        map.put("tmp_method_from", src);
        if (autoRetryCount > 0) {
            map.put("retry_auto", String.valueOf(autoRetryCount));
        }
        if (LiveHostAiGeneratedToggleSetting.INSTANCE.enable()) {
            CachedPreference<Boolean> aigcSwitch = AnalyticsSwitch.aigcSelfDisclosureSwitch;
            // A null preference value sends "false".
            map.put("aigc_self_disclosure_switch", aigcSwitch.get() != null ? aigcSwitch.get().toString() : Boolean.toString(false));
        }
        // Sends "4" when audience control is active and "0" otherwise.
        if (ServiceLocator3.get(IHostAction.class).getAudienceControlStatus()) {
            map.put("account_level_age_restricted", "4");
        } else {
            map.put("account_level_age_restricted", "0");
        }
        // A visible scope type of -1 leaves the key out.
        if (req.visibleScopeType != -1) {
            map.put("visible_scope_type", String.valueOf(req.visibleScopeType));
        }
        map.put("multi_guest_group_chat_auto_approve", String.valueOf(req.multiGuestGroupChatAutoApprove));
        // Encrypted coordinates are sent only when the location setting is on, while
        // is_gps_enabled is sent every time.
        if (HostAddLocationSetting.INSTANCE.enable()) {
            map.put("encrypted_latitude", req.encryptedLatitude);
            map.put("encrypted_longitude", req.encryptedLongitude);
        }
        map.put("is_gps_enabled", String.valueOf(req.gpsEnabled));
        map.put("enable_stream_translation", String.valueOf(req.enableStreamTranslation));
        map.put("ai_beauty_usage_state", AiBeautyState.activeBeauty != null ? "1" : "0");
        map.put("ai_beauty_agree_state", AnalyticsSwitch.aiBeautyAgreeState.value() ? "1" : "0");
        BroadcastTimeLog.record("room_create_start", startTS);
        // The comment-reply switch is sent only when the user has permission, as 1 for on and 2
        // for off.
        if (CommentReplyController.getInstance().getHasPermission().getValue().booleanValue()) {
            map.put("comment_reply_switch", CommentReplyController.getInstance().getSwitchStateFlow().getValue().booleanValue() ? "1" : "2");
        }
        // The game bitrate type is sent only for screen-record rooms with category gears enabled.
        if (TtliveGameEnableCategoryGearsSetting.INSTANCE.isEnable() && req.liveMode == LiveMode.SCREEN_RECORD) {
            map.put("game_bitrate_type", GameBitrateSetting.getCurrentType().getValue());
        }
        RetrofitProvider.getInstance();
        Object liveApi = RetrofitProvider.create(RoomRetrofitApi.class);
        // This only builds the request; it is issued when subscribed below.
        Observable2<StartLiveResponse<Room>> fetchContinueRoom = ((RoomRetrofitApi) liveApi).createRoom(map);
        // In simulation mode with a non-empty room id (the setting value first, the analytics
        // switch as fallback), the replay call replaces the normal create call. It uses the same
        // map with the two simulation keys added.
        if (LiveHostSimulationEnable.enable()) {
            String simulateRoomId = TextUtils.isEmpty(LiveHostSimulateRoomId.value()) ? AnalyticsSwitch.simulationRoomId.value() : LiveHostSimulateRoomId.value();
            if (!TextUtils.isEmpty(simulateRoomId)) {
                map.put("simulation_room_id", simulateRoomId);
                map.put("simulation_auto_start_message", String.valueOf(LiveHostSimulateAutoStartMessage.value()));
                RetrofitProvider.getInstance();
                Object liveApi2 = RetrofitProvider.create(RoomRetrofitApi.class);
                fetchContinueRoom = ((RoomRetrofitApi) liveApi2).createRoomReplay(map);
            }
        }
        // Errors pass through CreateRoomErrorHandler, and one AnswerResultCallback sees the result
        // before the task transformer and the switch to the main thread. The final success and
        // error consumers then run on the main thread.
        RequestDisposable createRoomDisposable = fetchContinueRoom
                .handleError(new CreateRoomErrorHandler(this, 2))
                .doOnResult(new AnswerResultCallback(this, req, 23))
                .compose(RequestTask.transformer("broadcast_create_room", 65, TaskPriority.CRITICAL, false))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new AnswerResultCallback(this, req, 24),
                      new AnswerResultCallback(this, req, 25));
        // When the opt setting is on, the disposable is stored under the gate's lock as the
        // pending request, so code holding the gate can reach the in-flight call.
        synchronized (gate) {
            if (LiveCreateRoomRequestOptSetting.INSTANCE.isEnable()) {
                CreateRoomGate.pendingRequest.set(createRoomDisposable);
            }
        }
        // The holder also keeps this subscription, so its lifetime is tied to the holder's
        // tracking.
        RoomDisposableHolder.instance.track((Disposable2) createRoomDisposable);
        // A CreateRoomRunnable carrying src and req is queued on the gate after the request has
        // been subscribed.
        gate.enqueue(new CreateRoomRunnable(this, src, req, 4));
    }

    /**
     * Sends the continue-previous-room request with the inner-push and HTTP DNS flags. Results
     * arrive on the main thread at ContinueRoomCallback or ContinueRoomErrorConsumer, which
     * receive the trigger, the listener and the start time, so they can measure the duration.
     */
    public final void sendContinueRoomRequest(LiveMode pipelineMode, String trigger, boolean bundleConsumed, ContinueRoomListener listener) {
        // Only the exact trigger "inner_push" gives 1; a null trigger gives 0, because equals is
        // called on the literal.
        int isInnerPush = "inner_push".equals(trigger) ? 1 : 0;
        long requestStartTime = System.currentTimeMillis();
        String isHttpDnsNotReady = String.valueOf(ServiceLocator3.get(IHostAction.class).liveStrategyIsHttpDnsNotReady(1) ? 1 : 0);
        Logger7.info("ContinueLive", "continue-room request send, trigger=" + trigger);
        RetrofitProvider.getInstance();
        Object liveApi = RetrofitProvider.create(RoomRetrofitApi.class);
        ((RoomRetrofitApi) liveApi).continuePreviousRoom(isHttpDnsNotReady, isInnerPush)
                .compose(RequestTask.transformer("broadcast_resume_room", 65, TaskPriority.CRITICAL, false))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ContinueRoomCallback(this, trigger, requestStartTime, listener, pipelineMode, bundleConsumed),
                      new ContinueRoomErrorConsumer(this, listener, trigger, requestStartTime, 4));
    }

    /**
     * Fires a continue-room request only when the store is not cancelled, has not already
     * requested, and the last session is recent enough. While requested stays true, later calls
     * are skipped.
     */
    public final void requestContinueRoomViaStore(LiveMode pipelineMode, String trigger) {
        Logger7.info("ContinueLive", "requestContinueRoomViaStore start, trigger=" + trigger);

        ContinueLiveStore cs = ContinueLiveStore.instance;
        // The checks run in order: cancellation, then duplicate request, then timing. Any skip
        // leaves the store unchanged.
        if (ContinueLiveStore.cancelled) {
            Logger7.info("ContinueLive", "requestContinueRoomViaStore skip: cancelled, trigger=" + trigger);
            return;
        }

        if (ContinueLiveStore.requested) {
            Logger7.info("ContinueLive", "requestContinueRoomViaStore skip: already requested, trigger=" + trigger);
            return;
        }
        if (!isContinueRequestReasonable()) {
            Logger7.info("ContinueLive", "requestContinueRoomViaStore skip: not reasonable, trigger=" + trigger);
            return;
        }

        Logger7.info("ContinueLive", "requestContinueRoomViaStore fire request, trigger=" + trigger);
        // Under the store's lock, state is cleared, then marked as requested and loading with no
        // result, all before the network call. A trigger that arrives during the request is
        // therefore skipped by the requested check.
        synchronized (cs) {
            ContinueLiveStore.clear();
            ContinueLiveStore.requested = true;
            ContinueLiveStore.status = ContinueLiveStatus.LOADING;
            ContinueLiveStore.result = null;
        }
        // bundleConsumed is passed as true, and a new ContinueLiveListener receives the outcome.
        sendContinueRoomRequest(pipelineMode, trigger, true, new ContinueLiveListener());
    }
}
