/*
 * Opens the appeal web page for a suggested emote when its cell is clicked, but only while the
 * cell's emote data has status 1 or 4. The appeal URL comes from the SubscriptionDSAUrl setting.
 * Query values come from the emote's audit info and the cell's enterFrom. An appeal click is
 * reported to the subscribe service before the page is opened in the cell view's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.AuditInfo;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;
import com.bytedance.android.livesdk.livesetting.decoration.SubscribeDSAMap;
import com.bytedance.android.livesdk.livesetting.decoration.SubscriptionDSAUrl;

import java.util.HashMap;

public final class SuggestEmoteAppealClickListener implements View.OnClickListener {
    public final SuggestEmoteListEmoteCell cell;

    public SuggestEmoteAppealClickListener(SuggestEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View it) {
        SuggestEmoteData emoteData = this.cell.emoteData;
        // Appeal is only offered for emotes in status 1 or 4
        if (emoteData != null && (emoteData.status == 1 || emoteData.status == 4)) {
            SubscribeDSAMap appealUrlGetter = SubscriptionDSAUrl.INSTANCE.getValue();
            // The map stays empty when the emote or its audit info is null, and the report and
            // page open still happen without violation_id or enter_from.
            HashMap<String, String> map = new HashMap<>();
            SuggestEmoteData emoteData2 = this.cell.emoteData;
            if (emoteData2 != null) {
                UserEmote emote = emoteData2.emote;
                if (emote != null) {
                    AuditInfo auditInfo = emote.auditInfo;
                    if (auditInfo != null) {
                        // The id is sent as its decimal string, so a violationId of 12345 becomes
                        // "12345".
                        map.put("violation_id", String.valueOf(auditInfo.violationId));
                        String enter_from = this.cell.enterFrom;
                        map.put("enter_from", enter_from);
                    }
                }
            }
            // The report is made before openUrl, so it is already sent even if opening the page
            // throws.
            ServiceLocator3.getService(ISubscribeService.class).reportAppealClick();
            UrlOpenHelper.openUrl(this.cell.itemView.getContext(), appealUrlGetter.getAppealUrl(), map);
        }
    }
}
