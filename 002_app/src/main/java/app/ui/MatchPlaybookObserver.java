/*
 * Manages the match gift-panel and effect state tied to a playbook, and reports playbook
 * analytics. Static helpers build or clear a designated gift mode, read and write the current
 * selection, and match playbook ids against setting values. The selection source is the match
 * service or the gift panel controller, chosen by the repository setting. onPlaybookRemoved uses
 * the instance state to undo what the removed playbook set up, then sends a game-over event.
 * reportPlaybookChange sends a change-popup event. The constructor builds both listener fields
 * with this object.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFunnyEffectPlaybookIdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFunnyEffectPlaybookIdV2Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashPlaybookIdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashPlaybookIdV2Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingRepositorySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSpecificGiftPlaybookIdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSpecificGiftPlaybookIdV2Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class MatchPlaybookObserver {
    public final LifecycleOwner lifecycleOwner;
    public final DataChannel dataChannel;
    public final IEffectService effectService;
    public final String funnyEffectKey;
    public final PlaybookCache playbookStore;
    /**
     * Drives the config-key scan in the removal branch and the game-over report, and when it is
     * null neither of them happens.
     */
    public ActivePlaybook activePlaybook;
    /**
     * Set false after a funny-effect playbook is removed. removeCurrentFunnyEffect removes effects
     * only while this and the match state service both report a victory lap.
     */
    public boolean inVictoryLap;
    /**
     * When non-null, removal takes the ownership-check path instead of the per-playbook-type path,
     * and that path always clears it.
     */
    public PendingSelection pendingSelection;
    /**
     * Incremented once for each removal that takes the ownership-check path.
     */
    public long removalCount;
    public long playbookId;
    public Map<String, String> playbookOptions;
    public Map<String, String> gameFeatureValue;
    /**
     * Reported as start_live_status in the game-over event, and starts empty.
     */
    public String startLiveStatus;
    public long startTimeMillis;
    public final PlaybookRemovalListener removalListener;
    public final MatchPlaybookUpdateObserver matchRemovalListener;

    public MatchPlaybookObserver(LifecycleOwner lifecycleOwner, DataChannel dataChannel) {
        this.lifecycleOwner = lifecycleOwner;
        this.dataChannel = dataChannel;
        this.effectService = ServiceLocator7.getService(IEffectService.class);
        // Read once at construction; removeCurrentFunnyEffect looks up and removes effects under
        // this key.
        this.funnyEffectKey = LiveMatchVictoryLapFunnyEffectApplySetting.INSTANCE.getValue();
        this.playbookStore = new PlaybookCache();
        this.playbookOptions = new LinkedHashMap<>();
        this.gameFeatureValue = new LinkedHashMap<>();
        this.startLiveStatus = "";
        this.startTimeMillis = System.currentTimeMillis();
        this.removalListener = new PlaybookRemovalListener(this);
        this.matchRemovalListener = new MatchPlaybookUpdateObserver(this);
    }

    /**
     * Returns null without touching the panel when the normalized gift id is 0. Otherwise it
     * builds a GiftMode from the id, name and icon URLs, pushes it to the gift panel controller if
     * one exists, and stores it in GiftModeManager.
     */
    public static GiftMode createDesignatedGiftMode(DesignatedGiftConfig config) {
        DesignatedGiftConfig normalized = DesignatedGiftConfigNormalizer.normalize(config);
        if (normalized.giftId == 0L) {
            return null;
        }
        GiftMode mode = new GiftMode();
        mode.giftId = normalized.giftId;
        mode.giftName = normalized.giftName;
        ImageModel image = new ImageModel();
        image.setUrls(normalized.giftImageUrls);
        mode.giftIconImage = image;
        GiftPanelController giftPanelController = ServiceLocator18.getInstance().getGiftPanelController();
        if (giftPanelController != null) {
            giftPanelController.updateGiftPanel(mode, false, true);
        }
        GiftModeManager.setGiftMode(mode);
        return mode;
    }

    /**
     * Undoes createDesignatedGiftMode by giving the panel null and setting the stored gift mode to
     * null.
     */
    public static void clearDesignatedGiftMode() {
        GiftPanelController giftPanelController = ServiceLocator18.getInstance().getGiftPanelController();
        if (giftPanelController != null) {
            giftPanelController.updateGiftPanel(null, false, true);
        }
        GiftModeManager.setGiftMode(null);
    }

    /**
     * Only the first map in the list is read. An empty list returns the default config, which has
     * id 0, an empty name and the two default image URLs.
     */
    public static DesignatedGiftConfig parseDesignatedGiftConfig(List<Map<String, Object>> list) {
        List<String> listOf = ListUtils.listOf("https://p16-cdn.example/img/gift_only_all_gifts.png", "https://p19-cdn.example/img/gift_only_all_gifts.png");
        DesignatedGiftConfig designatedGiftConfig = new DesignatedGiftConfig(0L, "", listOf);
        Iterator<Map<String, Object>> it = list.iterator();
        if (!it.hasNext()) {
            return designatedGiftConfig;
        }
        Map<String, Object> map2 = it.next();
        Object obj = map2.get("gift_id");
        // gift_id is used only when it is a Double, and any other type, Long included, falls back
        // to 0. For example, 12.0 gives id 12, while 12L gives 0.
        Number giftId = obj instanceof Double ? (Number) obj : Long.valueOf(designatedGiftConfig.giftId);
        Object nameObj = map2.get("gift_name");
        String giftName = nameObj instanceof String ? (String) nameObj : "";
        Object urlsObj = map2.get("gift_image_urls");
        // A missing or non-list gift_image_urls gives an empty list here, not the default URLs
        // used when the input list is empty.
        List giftImageUrls = urlsObj instanceof List ? (List) urlsObj : Collections.emptyList();
        return new DesignatedGiftConfig(giftId.longValue(), giftName, giftImageUrls);
    }

    /**
     * With the repository setting on, the match service's selection LiveData is read, and
     * otherwise the gift panel controller's. A missing controller, missing LiveData or null value
     * each read as 0.
     */
    public static int getCurrentSelection() {
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            Integer num = (Integer) ServiceLocator18.getInstance().getMatchService().getSelectionLiveData().getValue();
            if (num != null) {
                return num.intValue();
            }
            return 0;
        }
        GiftPanelController giftPanelController = ServiceLocator18.getInstance().getGiftPanelController();
        if (giftPanelController != null) {
            LiveData<Integer> selectionLiveData = giftPanelController.getSelectionLiveData();
            if (selectionLiveData != null) {
                Integer value = selectionLiveData.getValue();
                if (value != null) {
                    return value.intValue();
                }
                return 0;
            }
            return 0;
        }
        return 0;
    }

    /**
     * A start time of 0 from the active source means no match is running, so the designated gift
     * is cleared and the selection is set to 0. A missing panel controller counts as 0.
     */
    public static void clearIfInactive() {
        long startTimeMillis;
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            startTimeMillis = ServiceLocator18.getInstance().getMatchService().getStartTimeMillis();
        } else {
            GiftPanelController giftPanelController = ServiceLocator18.getInstance().getGiftPanelController();
            startTimeMillis = giftPanelController != null ? giftPanelController.getStartTimeMillis() : 0L;
        }
        if (startTimeMillis == 0) {
            clearDesignatedGiftMode();
            setCurrentSelection(0);
        }
    }

    /**
     * Writes to the panel controller whenever one exists, and also to the match service when the
     * repository setting is on, so both sources get the same value.
     */
    public static void setCurrentSelection(int i) {
        GiftPanelController giftPanelController = ServiceLocator18.getInstance().getGiftPanelController();
        if (giftPanelController != null) {
            giftPanelController.setSelection(i, true);
        }
        if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
            ServiceLocator18.getInstance().getMatchService().setSelectionValue(i);
        }
    }

    /**
     * True when the id matches either of the two funny-effect playbook id settings.
     */
    public static boolean isFunnyEffectPlaybook(long j) {
        return PlaybookIdChecker.matchesEither(j, LiveMatchFunnyEffectPlaybookIdSetting.INSTANCE.getValue(), LiveMatchFunnyEffectPlaybookIdV2Setting.INSTANCE.getValue());
    }

    /**
     * Reads gameplay_option from the first entry of the "match" list. A Double is truncated, so
     * 3.9 becomes 3, a Long is returned unchanged and an Integer is widened. A missing key, empty
     * list, null entry or any other type gives null.
     */
    public static Long parseGameplayOption(Map<String, ? extends List<? extends Map<String, ? extends Object>>> map) {
        Object value;
        List<? extends Map<String, ? extends Object>> list = (List) map.get("match");
        if (list != null) {
            Map map2 = (Map) ListUtils3.firstOrNull(list);
            if (map2 != null && (value = map2.get("gameplay_option")) != null) {
                if (value instanceof Double) {
                    return Long.valueOf((long) ((Number) value).doubleValue());
                }
                if (value instanceof Long) {
                    return (Long) value;
                }
                if (value instanceof Integer) {
                    return Long.valueOf(((Number) value).intValue());
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * First undoes the selection or effect state, then always clears the match effect holder's
     * playbook event. It reports game-over only when match is enabled and the active playbook is a
     * match playbook.
     */
    public final void onPlaybookRemoved(ActivePlaybookEvent removalEvent) {
        Map<String, List<Map<String, Object>>> gameplayConfigs;
        Logger13.info("MatchPlaybookUpdateObserver", "handlePlaybookRemoval, playbook " + this.playbookId + " removed");
        PendingSelection pendingSelection = this.pendingSelection;
        boolean z = false;
        // The ownership path runs when a pending selection exists or playbookId passes isValid.
        // Otherwise the playbook-type branches below decide what to undo.
        if (pendingSelection != null || PlaybookIdChecker.isValid(this.playbookId)) {
            // The selection is reset only when isSame reports that the pending selection id, the
            // match room id and the current selection still agree. Without a pending selection, -1
            // is passed as the id.
            boolean isSame = EntityEquality.isSame(pendingSelection, pendingSelection != null ? pendingSelection.selectionId : -1L, GiftModeManager.getMatchRoomId(), getCurrentSelection());
            this.removalCount++;
            // Cleared whether or not the selection is reset, so a later removal does not reuse it.
            this.pendingSelection = null;
            if (isSame) {
                // Replaces the interact state with a newly built default before the selection is
                // set to 0.
                GiftModeManager.setInteractState(new InteractState(0L, null, false, null, null, null, null, null, 255));
                // Only one selection source is reset here, chosen by the setting, whereas
                // setCurrentSelection writes to the panel whenever a panel exists.
                if (LiveMatchSettingRepositorySetting.INSTANCE.isEnable()) {
                    ServiceLocator18.getInstance().getMatchService().setSelectionValue(0);
                } else {
                    GiftPanelController giftPanelController = ServiceLocator18.getInstance().getGiftPanelController();
                    if (giftPanelController != null) {
                        giftPanelController.setSelection(0, true);
                    }
                }
            } else {
                Logger13.info("MatchPlaybookUpdateObserver", "removeGoofyEffectPlaybook, Match selection ownership changed");
            }
        } else {
            ActivePlaybook activePlaybook = this.activePlaybook;
            boolean z2 = false;
            if (!(activePlaybook == null || (gameplayConfigs = PlaybookUtilKt.getGameplayConfigs(activePlaybook)) == null)) {
                for (String key : gameplayConfigs.keySet()) {
                    // A gameplay config key found in either FunnyEffectKeys set sends the removal
                    // down the specific-gift branch, even when playbookId matches no setting.
                    if (FunnyEffectKeys.primaryKeys.contains(key) || FunnyEffectKeys.secondaryKeys.contains(key)) {
                        z2 = true;
                        break;
                    }
                }
            }
            // Branch order decides precedence, so an id that also matches the funny-effect
            // settings is handled only here. The designated gift is cleared only when the current
            // selection is 1.
            if (z2 || PlaybookIdChecker.matchesEither(this.playbookId, LiveMatchSpecificGiftPlaybookIdSetting.INSTANCE.getValue(), LiveMatchSpecificGiftPlaybookIdV2Setting.INSTANCE.getValue())) {
                Logger13.info("MatchPlaybookUpdateObserver", "handlePlaybookRemoval, deactivating specific-gift gameplay");
                if (getCurrentSelection() == 1) {
                    clearDesignatedGiftMode();
                    setCurrentSelection(0);
                }
            } else if (isFunnyEffectPlaybook(this.playbookId)) {
                Logger13.info("MatchPlaybookUpdateObserver", "handlePlaybookRemoval, removing currently set funny effect");
                removeCurrentFunnyEffect();
                this.inVictoryLap = false;
            } else if (PlaybookIdChecker.matchesEither(this.playbookId, LiveMatchIcyClashPlaybookIdSetting.INSTANCE.getValue(), LiveMatchIcyClashPlaybookIdV2Setting.INSTANCE.getValue())) {
                GiftPanelController giftPanelController2 = ServiceLocator18.getInstance().getGiftPanelController();
                if (giftPanelController2 != null) {
                    giftPanelController2.setSelection(0, true);
                }
                ServiceLocator18.getInstance().getMatchService().setSelectionValue(0);
            }
        }
        // Runs for every removal, whichever branch above was taken.
        ServiceLocator18.getInstance().getMatchEffectHolder().setPlaybookEvent(null);
        // When isMatchEnabled is false, the method only logs and sends no event.
        if (RoomIdProvider.isMatchEnabled()) {
            ActivePlaybook activePlaybook2 = this.activePlaybook;
            if (activePlaybook2 != null) {
                Playbook playbook = activePlaybook2.playbook;
                if (playbook != null) {
                    z = PlaybookUtilKt.isMatchPlaybook(playbook);
                }
            }
            if (!z) {
                Logger13.info("MatchPlaybookUpdateObserver", "reportOver, don't report for non-match playbook");
                return;
            }
            // With no change action, use_duration is 0 and end_reason is REMOVE_REFERENCE, and a
            // null or empty end reason also keeps REMOVE_REFERENCE.
            long j = 0;
            String str = "REMOVE_REFERENCE";
            PlaybookChangeAction playbookChangeAction = removalEvent.changeAction;
            if (playbookChangeAction != null) {
                j = playbookChangeAction.useDuration;
                String str2 = playbookChangeAction.endReason;
                if (str2 != null && str2.length() != 0) {
                    str = str2;
                }
            }
            ActivePlaybook activePlaybook3 = this.activePlaybook;
            if (activePlaybook3 != null) {
                Map<String, String> featureValues = this.gameFeatureValue;
                String startStatus = this.startLiveStatus;
                DataChannel channel = this.dataChannel;
                // Parameters are written in order, so a later put replaces an earlier value for
                // the same key.
                HashMap<String, String> params = new LinkedHashMap<>();
                PlaybookEventReporter.addCommonParams(params);
                PlaybookEventReporter.addPlaybookParams(params, activePlaybook3, false);
                PlaybookEventReporter.addActivePlaybookParams(params, activePlaybook3);
                params.put("start_live_status", startStatus);
                params.put("game_feature_value", featureValues.toString());
                params.put("end_live_status", ServiceLocator18.getLiveStatusService().getLiveStatus(channel));
                params.put("use_duration", String.valueOf(j));
                params.put("end_reason", str);
                PlaybookEventReporter.addMatchReminderParams(params, false, MatchReminderHelper.getReminderStatus(PlaybookUtilKt.getGameplayConfigs(activePlaybook3)));
                PlaybookEventReporter.addGameFeatureParams(params, featureValues);
                // The reminder flag is added only if the helper above did not add it, and a null
                // status is written as the string "null".
                if (!params.containsKey("is_match_reminder_on")) {
                    String reminderStatus = MatchReminderHelper.getReminderStatus(PlaybookUtilKt.getGameplayConfigs(activePlaybook3));
                    params.put("is_match_reminder_on", reminderStatus == null ? "null" : reminderStatus);
                }
                PlaybookEventReporter.sendEvent("livesdk_pk_playbook_game_over", params);
                return;
            }
            return;
        }
        Logger13.info("MatchPlaybookUpdateObserver", "reportOver, don't report for audience");
    }

    /**
     * Effects are removed only when both the match state service and inVictoryLap report a victory
     * lap. Every effect under funnyEffectKey is then removed, and a null effect list removes
     * nothing.
     */
    public final void removeCurrentFunnyEffect() {
        if (ServiceLocator18.getMatchStateService().isInVictoryLap() && this.inVictoryLap) {
            BeautyPanelState composerManagerB = this.effectService.composerManagerB();
            List<LiveEffect> effectsByKey = composerManagerB.getEffectsByKey(this.funnyEffectKey);
            if (effectsByKey != null) {
                for (LiveEffect liveEffect : effectsByKey) {
                    Logger13.info("MatchPlaybookUpdateObserver", "removeCurrentFunnyEffect, removing " + liveEffect.getName() + " effect, id " + liveEffect.getEffectId());
                    composerManagerB.removeEffect(liveEffect, this.funnyEffectKey);
                }
                return;
            }
            return;
        }
        Logger13.info("MatchPlaybookUpdateObserver", "removeCurrentFunnyEffect, currently not in victory lap, no removal");
    }

    /**
     * str and str2 become action_type and click_action, and the active playbook comes from the
     * data channel. A null playbook or null biz name leaves new_playbook_id or new_playbook_biz
     * empty. The event goes to the data channel when that channel is non-null, and it is always
     * sent through PlaybookEventReporter.
     */
    public final void reportPlaybookChange(String str, String str2, Playbook playbook) {
        String bizName;
        ActivePlaybook activePlaybook = ScoreFormatter3.getActivePlaybook(this.dataChannel);
        DataChannel dataChannel = this.dataChannel;
        HashMap<String, String> params = new LinkedHashMap<>();
        PlaybookEventReporter.addCommonParams(params);
        PlaybookEventReporter.addActivePlaybookParams(params, activePlaybook);
        params.put("action_type", str);
        params.put("click_action", str2);
        String str3 = "";
        if (playbook == null || (bizName = Long.valueOf(playbook.playbookId).toString()) == null) {
            bizName = "";
        }
        params.put("new_playbook_id", bizName);
        if (playbook != null) {
            String bizName2 = ScoreFormatter3.getBizName(playbook);
            if (bizName2 != null) {
                str3 = bizName2;
            }
        }
        params.put("new_playbook_biz", str3);
        if (dataChannel != null) {
            ChannelEventReporter.reportToChannel(dataChannel, "livesdk_pk_playbook_change_game_popup", params);
        }
        PlaybookEventReporter.sendEvent("livesdk_pk_playbook_change_game_popup", params);
    }
}
