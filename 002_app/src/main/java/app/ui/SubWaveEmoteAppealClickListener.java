/*
 * Runs the same appeal flow for sub-wave emote cells: on click, when the cell's data has status 1
 * or 4, it builds query values from the EmoteModel's audit info and the cell's enterFrom. It then
 * reports the appeal click to the subscribe service and opens the appeal URL from the
 * SubscriptionDSAUrl setting.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.AuditInfo;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdk.livesetting.decoration.SubscribeDSAMap;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;

import java.util.HashMap;

public final class SubWaveEmoteAppealClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteAppealClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SubWaveEmoteData data = cell.emoteData;
        // Appeal is only offered for emotes in status 1 or 4
        if (data != null && (data.status == 1 || data.status == 4)) {
            SubscribeDSAMap url = SubscriptionDSAUrl.INSTANCE.getValue();
            // Both values are added together or not at all; a null emote or auditInfo leaves the
            // map empty, and the page still opens.
            HashMap<String, String> map = new HashMap<>();
            SubWaveEmoteData emoteData = cell.emoteData;
            if (emoteData != null) {
                EmoteModel emote = emoteData.emote;
                if (emote != null) {
                    AuditInfo audit = emote.auditInfo;
                    if (audit != null) {
                        map.put("violation_id", String.valueOf(audit.violationId));
                        map.put("enter_from", cell.enterFrom);
                    }
                }
            }
            // Reporting comes first, so the click is counted even if openUrl fails.
            ServiceLocator3.getService(ISubscribeService.class).reportAppealClick();
            UrlOpenHelper.openUrl(cell.itemView.getContext(), url.getAppealUrl(), map);
        }
    }
}
