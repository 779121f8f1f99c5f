/*
 * Reports a livesdk_penalty_detail_page event for each punish dialog action. The event is tagged
 * with the violation entry's punish id and type, plus the action and tab passed in.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PunishEventInfo;

import alrelin.api.perception.MultiViolationStatusResponse;

public final class PunishDialogCallback implements ViolationActionListener {
    public final MultiViolationStatusResponse.ViolationData violationData;

    public PunishDialogCallback(MultiViolationStatusResponse.ViolationData violationData) {
        this.violationData = violationData;
    }

    @Override
    public final void onPunishAction(String actionType, String clickTab) {
        PunishEventInfo punishEvent = this.violationData.punishEvent;
        EventBuilder3 builder = EventFactory.create("livesdk_penalty_detail_page");
        builder.begin();
        // If the entry has no punish event, record_id and violation_type are put as null. source
        // is always banner.
        builder.put(punishEvent != null ? punishEvent.punishId : null, "record_id");
        builder.put(punishEvent != null ? punishEvent.punishType : null, "violation_type");
        builder.put(actionType, "action_type");
        builder.put(clickTab, "click_tab");
        builder.put("banner", "source");
        builder.report();
    }
}
