/*
 * Reports analytics for the group creation flow: panel lifecycle stages, the panel-show event and
 * the final create result. All state is static and shared: the panel type, an insertion-ordered
 * map of stage timestamps, and the inherited current CreateGroupData. onReadyToCreatePanel sets
 * the panel type and clears the stages, and the other stage callbacks then add theirs through
 * StageHelper. trackPanelShow and sendCreateResultEvent read that state, and a result that is not
 * an auto retry can reset it for the next flow.
 */
package app.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class GroupCreateTracker extends GroupCreateTrackerBase implements GroupMemberTrackerListener {
    public static final GroupCreateTracker instance;
    public static CreatePanelType panelType;
    /**
     * LinkedHashMap keeps stages in the order they were marked. The map is cleared on each new
     * panel and on a result that resets the flow.
     */
    public static final Map<StageType, Long> stageTimestamps;

    static {
        instance = new GroupCreateTracker();
        // Private until onReadyToCreatePanel supplies the real type.
        panelType = CreatePanelType.PRIVATE;
        stageTimestamps = new LinkedHashMap();
    }

    @Override
    public final void markCreateSuccess() {
        // Only sets the flag on the current data; nothing is sent here.
        GroupCreateTrackerBase.current.createSuccess = true;
    }

    @Override
    public final void onReadyToCreatePanel(SelectorProtocol selectorType, CreatePanelType panelType) {
        GroupCreateTracker.panelType = panelType;
        ((LinkedHashMap) this.getStageTimestamps()).clear();
        StageHelper.markStage(this, StageType.READY_TO_CREATE_PANEL);
    }

    @Override
    public final void onFinishLoadData() {
        StageHelper.markStage(this, StageType.FINISH_LOAD_DATA);
    }

    @Override
    public final void onFinishCreatePanel() {
        StageHelper.markStage(this, StageType.FINISH_CREATE_PANEL);
    }

    @Override
    public final void onReadyToRenderData() {
        StageHelper.markStage(this, StageType.READY_TO_RENDER_DATA);
    }

    @Override
    public final void onFinishRenderData() {
        StageHelper.markStage(this, StageType.FINISH_RENDER_DATA);
    }

    @Override
    public final void onReadyToLoadData() {
        StageHelper.markStage(this, StageType.READY_TO_LOAD_DATA);
    }

    @Override
    public final void trackPanelShow() {
        // Sends nothing unless both biz line and biz scene are non-empty; startCreate fills both
        // from its arguments.
        if ((GroupCreateTrackerBase.current.bizLine.length() != 0) && (GroupCreateTrackerBase.current.bizScene.length() != 0)) {
            // current and createData are the same object, and the opened status is set on it
            // before the event is sent.
            CreateGroupData current = GroupCreateTrackerBase.current;
            GroupCreateStatus openedStatus = GroupCreateStatus.CREATE_PANEL_OPENED;
            CreateGroupData createData = GroupCreateTrackerBase.current;
            createData.status = openedStatus;
            Map<String, String> stageParams = StageHelper.getStageParams(instance);
            // Extra params stored under this event's name override stage params that have the same
            // keys.
            Map<String, String> extraParams = (Map) current.eventExtraParamsMap.get("group_chat_create_panel_show");
            if (extraParams != null) {
                stageParams.putAll(extraParams);
            }

            // Put last, so the panel type wins over any extra param of the same name.
            stageParams.put("create_group_panel_type", panelType.getMobValue());
            String eventName = "group_chat_create_panel_show";
            GroupCreateTrackerBase.sendEvent3(eventName, createData, stageParams);
        }
    }

    @Override
    public final Map<StageType, Long> getStageTimestamps() {
        return stageTimestamps;
    }

    public static void sendCreateGroupEvent(EventParams eventParams, Integer errorCode, String chatType, String groupType) {
        if (eventParams == null) {
            return;
        }
        Map basicMap = new LinkedHashMap();
        basicMap.putAll(eventParams.getMap());
        // String.valueOf on a null Integer gives the text null, so the key is always present.
        basicMap.put("error_code", String.valueOf(errorCode));
        basicMap.put("chat_type", chatType);
        basicMap.put("group_type", groupType);
        Map eventParamsMap = basicMap;
        EventSender3 sender = AccountService2.getEventSender();
        String eventName = "imsdk_group_chat_create";
        Map eventMap = eventParamsMap;
        sender.sendEvent(eventName, eventMap);
    }

    public static void sendCreateResultEvent(CreateResultParams resultParams, CreateGroupData createGroupData, boolean isAutoRetry) {
        if (createGroupData == null) {
            createGroupData = GroupCreateTrackerBase.current;
        }
        CreateGroupData createData = createGroupData;
        String resultStatus = String.valueOf(resultParams.resultStatus.getValue());
        String memberNum = String.valueOf(resultParams.memberNum);
        String networkDuration = String.valueOf(resultParams.networkDuration);
        String processDuration = String.valueOf(resultParams.processDuration);
        // Read before isFirstRequestInPanel is cleared below, so only the first result after the
        // flag is set reports it.
        String isFirst = BooleanStringKt.toFlagString(createData.isFirstRequestInPanel);
        String autoRetry = BooleanStringKt.toFlagString(isAutoRetry);
        String conversationId = String.valueOf(resultParams.convId);
        Map params = MapUtils2.toMap(
                new Pair<>("from_contact_panel", BooleanStringKt.toFlagString(createData.fromContactPanel)),
                new Pair<>("chat_type", resultParams.chatType),
                new Pair<>("group_type", resultParams.groupType),
                new Pair<>("member_num", memberNum),
                new Pair<>("network_duration", networkDuration),
                new Pair<>("process_duration", processDuration),
                new Pair<>("result_status", resultStatus),
                new Pair<>("is_first", isFirst),
                new Pair<>("is_auto_retry", autoRetry),
                new Pair<>("conversation_id", conversationId)
        );
        GroupCreateStatus status;
        // Any status other than SUCCESS counts as FAIL.
        if (resultParams.resultStatus == ResultStatus5.SUCCESS) {
            status = GroupCreateStatus.SUCCESS;
        } else {
            status = GroupCreateStatus.FAIL;
        }

        // Optional keys are added only when they carry data: a positive success count, a started
        // timer, a non-zero error code, a non-empty message.
        if (resultParams.successMemberNum > 0) {
            params.put("success_member_num", String.valueOf(resultParams.successMemberNum));
        }

        if (createData.createTotalDurationStart > 0L) {
            // Milliseconds from the recorded start until now.
            params.put("total_duration", String.valueOf(System.currentTimeMillis() - createData.createTotalDurationStart));
        }

        if (resultParams.errorCode != null && resultParams.errorCode != 0) {
            params.put("error_code", String.valueOf(resultParams.errorCode));
        }

        String errorMsg = resultParams.errorMsg;
        if (errorMsg.length() > 0) {
            params.put("error_msg", resultParams.errorMsg);
        }

        final long fakeWriteTime = createData.fakeWriteSuccessTimeStamp;
        if (fakeWriteTime != 0L) {
            // Days are counted from the last millisecond of the fake-write day
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTime(new Date(fakeWriteTime));
            // Fields 11, 13, 12 and 14 are Calendar's HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND,
            // so this moves the time to 23:59:59.999 of the fake-write day in the default time
            // zone.
            endOfDay.set(11, 23);
            endOfDay.set(13, 59);
            endOfDay.set(12, 59);
            endOfDay.set(14, 999);
            long endOfDayMillis = endOfDay.getTimeInMillis();
            long now = System.currentTimeMillis();
            long sinceFakeWrite = now - createData.fakeWriteSuccessTimeStamp;
            long sinceEndOfDay = now - endOfDayMillis;
            int days;
            // A result on the same day gives 0; otherwise the count is whole days past that end of
            // day plus one. For example, 1 ms later gives 0 + 1 = 1, and 30 hours later gives 1 +
            // 1 = 2.
            if (sinceEndOfDay > 0L) {
                TimeUnit timeUnit = TimeUnit.DAYS;
                days = (int) (sinceEndOfDay / timeUnit.toMillis(1L)) + 1;
            } else {
                days = 0;
            }

            params.put("days_from_group_fake_write", String.valueOf(days));
            // This duration is raw milliseconds since the fake write, not rounded to days.
            params.put("duration_from_group_fake_write", String.valueOf(sinceFakeWrite));
        }

        createData.isFirstRequestInPanel = false;
        String chatLoadEventName = "group_chat_create_result";
        Map chatLoadParams = params;
        // Sent before the reset below, so the event still carries this flow's biz line and scene.
        sendEvent3(chatLoadEventName, createData, chatLoadParams);
        // Auto retries leave status and stage state untouched so the same flow can continue.
        if (!isAutoRetry) {
            // Writes to current, which is a different object from createData when the caller
            // passed its own data.
            GroupCreateTrackerBase.current.status = status;
            // A failure from the contact panel keeps current and the stage timings. Any success,
            // or a failure from elsewhere, starts a fresh CreateGroupData.
            if (!createData.fromContactPanel || status == GroupCreateStatus.SUCCESS) {
                current = new CreateGroupData(null);
                ((LinkedHashMap) stageTimestamps).clear();
            }
        }
    }
}
