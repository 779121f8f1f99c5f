/*
 * Reacts to an invite response by reporting an anchor button event for each valid invite result.
 * It reports only when the presenter's entry is an InviteLinkPageInfo whose enabled flag is true.
 * A null response or a null result list reports nothing, and each call returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.controller.InviteResultInfo;

public final class InviteResultHandler extends ArityLambda implements Function1 {
    public final InvitePresenter this$0;

    public InviteResultHandler(InvitePresenter inviteCard) {
        super(1);
        this.this$0 = inviteCard;
    }

    @Override
    public final Object invoke(Object obj) {
        InviteResponse inviteResponse = ((FlagState) obj).response;
        if (inviteResponse != null) {
            List<InviteResultInfo> inviteResultList = inviteResponse.inviteResultList;
            if (inviteResultList != null) {
                InvitePresenter invitePresenter = this.this$0;
                // The entry is read again for each result, so each event uses the presenter's
                // entry as it stands at that moment.
                for (InviteResultInfo inviteResultInfo : inviteResultList) {
                    if (InviteResultUtil.isValid(inviteResultInfo)) {
                        InviteEntry inviteEntry = invitePresenter.entry;
                        InviteLinkPageInfo inviteLinkPageInfo = inviteEntry instanceof InviteLinkPageInfo ? (InviteLinkPageInfo) inviteEntry : null;
                        String str = inviteLinkPageInfo != null ? inviteLinkPageInfo.linkPage : null;
                        if (str == null) {
                            str = "";
                        }
                        InviteLinkPageInfo inviteLinkPageInfo2 = inviteEntry instanceof InviteLinkPageInfo ? (InviteLinkPageInfo) inviteEntry : null;
                        // An entry that is not an InviteLinkPageInfo passes null to
                        // BoolChecks.isTrue.
                        if (BoolChecks.isTrue(inviteLinkPageInfo2 != null ? inviteLinkPageInfo2.enabled : null)) {
                            AnchorBtnEvent anchorBtnEvent = new AnchorBtnEvent("anchorMgrV", "jsbInvite");
                            Player player = inviteResultInfo.player;
                            // A result without a player yields the text "null" as target id,
                            // because String.valueOf gives that for a null Long.
                            anchorBtnEvent.targetUserId = String.valueOf(player != null ? Long.valueOf(player.uid) : null);
                            anchorBtnEvent.fieldMap.put("link_page", str);
                            anchorBtnEvent.reportEvent();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
