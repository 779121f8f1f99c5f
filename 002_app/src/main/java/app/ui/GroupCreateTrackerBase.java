/*
 * Holds the static CreateGroupData for the group creation flow in progress and sends events tagged
 * with its biz line and scene. startCreate replaces that data, sends the start event and then
 * marks the flow started. GroupCreateTracker shares sendEvent3 and reads and resets current.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public class GroupCreateTrackerBase {
    public static CreateGroupData current;

    static {
        current = new CreateGroupData(null);
    }

    public static final void sendEvent3(String eventName, CreateGroupData createData, Map<String, String> eventParams) {
        EventSender3 sender = AccountService2.getEventSender();
        Map bizParams = new LinkedHashMap();
        // Caller params go in first, so biz_line and biz_scene from createData overwrite any
        // entries with the same keys.
        bizParams.putAll(eventParams);
        bizParams.putAll(MapUtils2.toMapOf(
                new Pair<>("biz_line", createData.bizLine),
                new Pair<>("biz_scene", createData.bizScene)
        ));
        sender.sendEvent(eventName, bizParams);
    }

    public static final void startCreate(String bizLine, String bizScene, boolean fromContactPanel) {
        CreateGroupData createData = new CreateGroupData(null);
        // current is replaced before the event is sent, so data from an earlier flow is dropped.
        current = createData;
        createData.fromContactPanel = fromContactPanel;
        createData.bizLine = bizLine;
        createData.bizScene = bizScene;
        String fromContactFlag = BooleanStringKt.toFlagString(fromContactPanel);
        Map extraParamsMap = MapUtils.toMap(
                new Pair<>("from_contact_panel", fromContactFlag)
        );
        sendEvent3("group_chat_create_start", createData, extraParamsMap);
        GroupCreateStatus startedStatus = GroupCreateStatus.STARTED;
        // The status becomes STARTED only after the start event has been sent.
        current.status = startedStatus;
    }

}
