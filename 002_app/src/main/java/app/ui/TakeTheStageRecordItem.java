/*
 * A rival list item that carries one take-the-stage record on top of the shared record item
 * fields.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;

import java.util.Map;

public final class TakeTheStageRecordItem extends HostRecordItem {
    public final CohostHistoryResponse.TakeTheStageRecord takeTheStageRecord;

    public TakeTheStageRecordItem(CohostHistoryResponse.TakeTheStageRecord takeTheStageRecord2, Map<Long, CohostHistoryResponse.UserInfo> map, int i, String str, long j, boolean z) {
        // The arguments are reordered for the base: channel id, time text, group index, first
        // flag, then the user info map.
        super(j, str, i, z, map);
        this.takeTheStageRecord = takeTheStageRecord2;
    }
}
