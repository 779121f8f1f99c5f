/*
 * Runs one of twenty-four show callbacks for the broadcast preview screen. A task holds an untyped
 * target and an integer kind. onShow switches on the kind and hands the task to a static handler,
 * which casts target to the type that handler expects. The handlers set stored keys and widget
 * fields to record a prompt as shown, send event logs, run slot actions or invoke a callback.
 * Kinds outside 0 to 23 do nothing.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.LiveGroupChatManageSettingHighLightEvent;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingRevisionWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.FestRoundConfig;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import live.AnchorIdProvider;

public class PreviewShowTask implements ShowListener {

    // Selects which of the handlers below runs on show.
    public final int kind;
    /**
     * Its runtime type must match the kind: kind 1 needs a FestRoundConfig and kind 18 a
     * Function0, for example. A mismatch fails with ClassCastException when onShow runs.
     */
    public Object target;

    public PreviewShowTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void markInteractBubbleShown(PreviewShowTask task) {
        ((PreviewInteractWidget) task.target).hasBubble = true;
        PreviewInteractKeys.SHOW_INTERACT_BUBBLE.setValue(Boolean.FALSE);
    }

    /**
     * Appends the config's key to the stored list of shown keys, starting a new list when none is
     * stored. The key is added even if already present, so showing the same round twice stores it
     * twice.
     */
    public static final void recordFestRoundShown(PreviewShowTask task) {
        String key = ((FestRoundConfig) task.target).key;
        LocalProperty<ArrayList<String>> shownFestKeys = AnchorKeys.SHOWN_FEST_KEYS;
        ArrayList<String> displayedFestList = shownFestKeys.get();
        if (displayedFestList == null) {
            displayedFestList = new ArrayList<>();
        }
        displayedFestList.add(key);
        shownFestKeys.set(displayedFestList);
    }

    public static final void markLiveCenterBubbleShown(PreviewShowTask task) {
        PreviewSettingKeys.LIVE_CENTER_BUBBLE_SHOWN.setValue(Boolean.TRUE);
        ((PreviewLiveCenterWidget) task.target).bubbleShown = true;
    }

    /**
     * Changes the target list itself by appending the current user id as a string, then stores
     * that list. Each repeat show appends the id again.
     */
    public static final void recordBubbleShownForUser(PreviewShowTask task) {
        ((List) task.target).add(String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        PreviewUserKeys.BUBBLE_SHOWN_USER_IDS.setValue((List) task.target);
    }

    public static final void runSlotModelAction(PreviewShowTask task) {
        SlotAction action = ((IIconSlot.SlotViewModel) task.target).action;
        if (action != null) {
            action.execute();
        }
    }

    /**
     * Puts TRUE for LiveGroupChatManageSettingHighLightEvent on the widget's data channel. Nothing
     * happens when the widget has no channel.
     */
    public static final void highlightGroupChatSetting(PreviewShowTask task) {
        DataChannel dataChannel = ((PreviewSettingWidget) task.target).dataChannel;
        if (dataChannel != null) {
            dataChannel.put(LiveGroupChatManageSettingHighLightEvent.class, Boolean.TRUE);
        }
    }

    public static final void markSettingBubbleShown(PreviewShowTask task) {
        PreviewSettingKeys.SETTING_BUBBLE_SHOWN.setValue(Boolean.TRUE);
        ((PreviewSettingWidget) task.target).settingBubbleShown = true;
    }

    /**
     * Records a bubble-style guide show only when a host activity can be found from the widget's
     * context; otherwise the show is not recorded.
     */
    public static final void recordSettingGuideBubble(PreviewShowTask task) {
        HostActivity host = ContextUtils.findHost(((PreviewSettingWidget) task.target).context);
        if (host != null) {
            GuideRecorder.recordShow(host, GuideStyle.BUBBLE);
        }
    }

    /**
     * Sends the same event and sets the same stored key as kind 22's logBoardsBubbleShown, but
     * takes the data channel from the revision setting widget.
     */
    public static final void logRevisionBoardBubbleShown(PreviewShowTask task) {
        EventLog log = EventLogs.create("livesdk_board_entrance_bubble_show");
        log.param(2, "board_source");
        log.withDataChannel(((PreviewSettingRevisionWidget) task.target).dataChannel);
        log.send();
        PreviewBubbleKeys.BOARD_BUBBLE_SHOWN.setValue(Boolean.TRUE);
    }

    /**
     * Turns the stored SHOW_SETTING_GUIDE key off and marks the guide as pending on the widget
     * through pendingGuidePractice.
     */
    public static final void markSettingGuidePending(PreviewShowTask task) {
        ((PreviewSettingWidget) task.target).pendingGuidePractice = true;
        PreviewSettingKeys.SHOW_SETTING_GUIDE.setValue(Boolean.FALSE);
    }

    /**
     * The target must be a Kotlin Function0, and its return value is discarded.
     */
    public static final void invokeCallback(PreviewShowTask task) {
        ((Function0) task.target).invoke();
    }

    /**
     * The stored AUTO_POST_GUIDE_SHOWN key is always set to TRUE. The widget's own flag is filled
     * only while it is null, so a value the widget already holds, TRUE or FALSE, is kept.
     */
    public static final void onAutoPostTooltipShown(PreviewShowTask task) {
        Logger.info("PreviewSettingWidget", "real show auto post guide tooltip");
        LocalProperty<Boolean> guideShown = AutoPostSettings.AUTO_POST_GUIDE_SHOWN;
        Boolean shown = Boolean.TRUE;
        guideShown.set(shown);
        PreviewSettingWidget previewSettingWidget = (PreviewSettingWidget) task.target;
        if (previewSettingWidget.autoPostGuideShownFlag == null) {
            previewSettingWidget.autoPostGuideShownFlag = shown;
        }
        previewSettingWidget.autoPostTooltipShown = true;
    }

    /**
     * Follows widget to slot model to action and stops without error if either is null.
     * runSlotIconAction does the same for a SlotIconView.
     */
    public static final void runIconSlotAction(PreviewShowTask task) {
        IIconSlot.SlotViewModel slotModel = ((IconSlotWidget) task.target).slotModel;
        if (slotModel != null) {
            SlotAction action = slotModel.action;
            if (action != null) {
                action.execute();
            }
        }
    }

    public static final void markHighlightItemPending(PreviewShowTask task) {
        PreviewSettingKeys.HIGHLIGHT_ITEM_SHOWN.set(Boolean.TRUE);
        ((PreviewSettingWidget) task.target).highlightItemPending = true;
    }

    /**
     * Kinds 21 and 4 send the same event and clear the same key. They differ only in the widget
     * type and the position param, "interact" versus "more".
     */
    public static final void logInteractIconGuideShown(PreviewShowTask task) {
        CohostKeys.SHOW_ICON_CHANGE_GUIDE.setValue(Boolean.FALSE);
        EventLog log = EventLogs.create("livesdk_cohost_icon_change_guide_show");
        log.withDataChannel(((InteractEntryWidget) task.target).dataChannel);
        log.param("interact", "position");
        log.send();
    }

    public static final void logBoardsBubbleShown(PreviewShowTask task) {
        EventLog log = EventLogs.create("livesdk_board_entrance_bubble_show");
        log.param(2, "board_source");
        log.withDataChannel(((LiveBoardsWidget) task.target).dataChannel);
        log.send();
        PreviewBubbleKeys.BOARD_BUBBLE_SHOWN.setValue(Boolean.TRUE);
    }

    /**
     * Stamps showTime with System.currentTimeMillis before logging. The event is then sent with
     * the common params taken from the bubble's data channel.
     */
    public static final void onAiGuideBubbleShown(PreviewShowTask task) {
        PreviewBubbleKeys.AI_GUIDE_BUBBLE_SHOWN.set(Boolean.TRUE);
        ((AiGuideBubble) task.target).showTime = System.currentTimeMillis();
        DataChannel dataChannel = ((AiGuideBubble) task.target).dataChannel;
        EventLog log = EventLogs.create("livesdk_ai_guide_bubble_show");
        EventParamsHelper.addCommonParams(log, dataChannel);
        log.send();
    }

    /**
     * Kinds 3 and 7 both end with the bubble's onShown and differ only in calling recordShow or
     * recordRepeatShow. Kinds 5 and 8 pair the same way for AvModeBubbleV2.
     */
    public static final void recordBubbleShow(PreviewShowTask task) {
        AvModeShowRecorder.recordShow();
        ((AvModeBubble) task.target).onShown();
    }

    public static final void logMoreIconGuideShown(PreviewShowTask task) {
        CohostKeys.SHOW_ICON_CHANGE_GUIDE.setValue(Boolean.FALSE);
        EventLog log = EventLogs.create("livesdk_cohost_icon_change_guide_show");
        log.withDataChannel(((MoreEntryWidget) task.target).dataChannel);
        log.param("more", "position");
        log.send();
    }

    public static final void recordBubbleV2Show(PreviewShowTask task) {
        AvModeShowRecorder.recordShow();
        ((AvModeBubbleV2) task.target).onShown();
    }

    /**
     * The widget's hideBubbleRunnable is posted to run 5000 ms after the show. The per-user map is
     * read, changed and written back, so entries for other users stay in it.
     */
    public static final void onSmallWindowBubbleShown(PreviewShowTask task) {
        EventLog log = EventLogs.create("livesdk_anchor_small_window_bubble");
        log.param(String.valueOf(AnchorIdProvider.getAnchorId()), "anchor_id");
        log.param(String.valueOf(AnchorIdProvider.getRoomId()), "room_id");
        log.send();
        MoreEntryWidget widget = (MoreEntryWidget) task.target;
        widget.smallWindowBubbleShown = true;
        MainHandler.postDelayed(widget.hideBubbleRunnable, 5000L);
        String userId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
        StoredProperty<Map<String, Boolean>> shownByUser = AnchorKeys.SMALL_WINDOW_BUBBLE_SHOWN;
        Map<String, Boolean> map = shownByUser.getValue();
        map.put(userId, Boolean.TRUE);
        shownByUser.setValue(map);
        SmallWindowBubbleState.shown = true;
    }

    public static final void recordRepeatBubbleShow(PreviewShowTask task) {
        AvModeShowRecorder.recordRepeatShow();
        ((AvModeBubble) task.target).onShown();
    }

    public static final void recordRepeatBubbleV2Show(PreviewShowTask task) {
        AvModeShowRecorder.recordRepeatShow();
        ((AvModeBubbleV2) task.target).onShown();
    }

    public static final void runSlotIconAction(PreviewShowTask task) {
        IIconSlot.SlotViewModel slotModel = ((SlotIconView) task.target).slotModel;
        if (slotModel != null) {
            SlotAction action = slotModel.action;
            if (action != null) {
                action.execute();
            }
        }
    }

    @Override
    public final void onShow() {
        // Each case calls exactly one handler. Adding a kind needs both a new case here and a task
        // built with that number and a target of the matching type.
        switch (this.kind) {
            case 0:
                markInteractBubbleShown(this);
                break;
            case 1:
                recordFestRoundShown(this);
                break;
            case 2:
                runIconSlotAction(this);
                break;
            case 3:
                recordBubbleShow(this);
                break;
            case 4:
                logMoreIconGuideShown(this);
                break;
            case 5:
                recordBubbleV2Show(this);
                break;
            case 6:
                onSmallWindowBubbleShown(this);
                break;
            case 7:
                recordRepeatBubbleShow(this);
                break;
            case 8:
                recordRepeatBubbleV2Show(this);
                break;
            case 9:
                runSlotIconAction(this);
                break;
            case 10:
                markLiveCenterBubbleShown(this);
                break;
            case 11:
                recordBubbleShownForUser(this);
                break;
            case 12:
                runSlotModelAction(this);
                break;
            case 13:
                highlightGroupChatSetting(this);
                break;
            case 14:
                markSettingBubbleShown(this);
                break;
            case 15:
                recordSettingGuideBubble(this);
                break;
            case 16:
                logRevisionBoardBubbleShown(this);
                break;
            case 17:
                markSettingGuidePending(this);
                break;
            case 18:
                invokeCallback(this);
                break;
            case 19:
                onAutoPostTooltipShown(this);
                break;
            case 20:
                markHighlightItemPending(this);
                break;
            case 21:
                logInteractIconGuideShown(this);
                break;
            case 22:
                logBoardsBubbleShown(this);
                break;
            case 23:
                onAiGuideBubbleShown(this);
                break;
            // Unknown kinds are ignored without error, so a wrong kind leaves the prompt
            // unrecorded.
            default:
                break;
        }
    }
}
