/*
 * Runs when an invite completes. It forwards the boolean result to an optional caller callback,
 * then always reports an anchor button event for the invited user, whatever the result.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteCompleteHandler extends ArityLambda implements Function1 {
    public final Function1<Boolean, Unit> $onResult;
    public final InvitePresenter this$0;

    public InviteCompleteHandler(InvitePresenter inviteCard, InviteResultCallback resultCallback) {
        super(1);
        this.$onResult = resultCallback;
        this.this$0 = inviteCard;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws here, before the callback or the report runs.
        boolean result = (Boolean) obj;
        Function1<Boolean, Unit> function1 = this.$onResult;
        if (function1 != null) {
            function1.invoke(result);
        }
        AnchorBtnEvent anchorBtnEvent = new AnchorBtnEvent("anchorMgrV", "jsbInvite");
        anchorBtnEvent.targetUserId = String.valueOf(this.this$0.model.getState().userId);
        InvitePresenter invitePresenter = this.this$0;
        Map<String, String> fieldMap = anchorBtnEvent.fieldMap;
        InviteEntry inviteEntry = invitePresenter.entry;
        // The link page is known only when the presenter's entry is an InviteLinkPageInfo; any
        // other entry, or a null page, reports an empty string.
        InviteLinkPageInfo inviteLinkPageInfo = inviteEntry instanceof InviteLinkPageInfo ? (InviteLinkPageInfo) inviteEntry : null;
        String str = inviteLinkPageInfo != null ? inviteLinkPageInfo.linkPage : null;
        if (str == null) {
            str = "";
        }
        fieldMap.put("link_page", str);
        anchorBtnEvent.reportEvent();
        return Unit.INSTANCE;
    }
}
