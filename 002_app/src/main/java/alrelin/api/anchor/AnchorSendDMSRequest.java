/*
 * Carries a list of user ids, a message text and an int source task type, each under its own
 * annotated key.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class AnchorSendDMSRequest {
    @_02u2("send_to_uid_list")
    public List<Long> sendToUidList = new ArrayList<>();

    @_02u2("dm_text")
    public String dmText = "";

    @_02u2("source_task_type")
    public int sourceTaskType;
}
