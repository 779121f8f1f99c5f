/*
 * Turns a link-mic request decision and its IM payload into a PermitApplyMessage and delivers it
 * through the channel's event listener. Approver and applicant are converted from GroupUser, the
 * layout becomes a LayoutDSLConfig, and the raw layer message is pulled from the payload. Nothing
 * happens when no listener is set.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ExtraDataWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermitApplyDispatcher extends Lambda implements Function0<Unit> {
    public final LinkListChannel controller;
    public final LinkMicRequestState request;
    public final LinkMicImModel payload;

    public PermitApplyDispatcher(LinkListChannel controller, LinkMicRequestState request, LinkMicImModel payload) {
        super(0);
        this.controller = controller;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        LinkMicEventListener eventListener = controller.eventListener;
        if (eventListener != null) {
            LinkUser linkUser = LinkUserConverter.toLinkUser(request.approver);
            boolean isAccept = request.isAccept;
            OnLineMicInfo micInfo = new OnLineMicInfo.Builder().build();
            // The long layoutId is narrowed to int, so values above Integer.MAX_VALUE lose their
            // high bits.
            LayoutDSLConfig layoutDSLConfig = new LayoutDSLConfig((int) request.layoutId, request.layoutName);
            LinkLayerMessage layerMessage = LinkListChannel.extractMessage(payload);
            // extractMessage may return null. In that case a default LinkLayerMessage is built so
            // that toCustomMessage always receives one, and the payload's receive timestamp is
            // passed in the extra data.
            if (layerMessage == null) {
                layerMessage = new LinkLayerMessage(0, 0L, 4, null, null, null, null, null, null, null,
                        null, null, null, null, null, null);
            }
            CustomLinkMessage customLinkMessage = MessageConverter.toCustomMessage(
                    layerMessage, new ExtraDataWrapper(null, payload.receiveTimestamp, 0, new LinkMessage()));
            LinkUser applicant = LinkUserConverter.toLinkUser(request.applicant);
            String str = request.inviteKey;
            if (str == null) str = "";

            // The reply code is 1 for accept and 2 otherwise; for example, isAccept false sends 2.
            // A null inviteKey is sent as the empty string.
            eventListener.onPermitApply(controller, new PermitApplyMessage(
                    linkUser, isAccept ? 1 : 2, micInfo, layoutDSLConfig, customLinkMessage, applicant, null, str));
        }
        return Unit.INSTANCE;
    }
}
