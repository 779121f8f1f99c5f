/*
 * Filters incoming live messages down to shopping messages that carry an action for the subclass's
 * action id, then hands the shopping payload to a subclass hook. Because handle is final,
 * subclasses choose their action through getActionId and do their work in handleShoppingMessage.
 * The accepted message is stored in currentMessage before the hook runs, so the hook can read it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

import webcast.data.oec_msg.EcomLiveElementActions;
import webcast.data.oec_msg.OecLiveShoppingMessageV2;

public abstract class BaseShoppingMessageHandler implements LiveMessageHandler {

    /**
     * Set only after a message passes every check, so it holds the last accepted message rather
     * than the one being checked.
     */
    public ECommerceMessage currentMessage;

    public abstract List<Integer> getMessageTypes();

    public abstract long getActionId();

    /**
     * By default the hook declines every message; subclasses override it to act.
     */
    public boolean handleShoppingMessage(OecLiveShoppingMessageV2 message) {
        return false;
    }

    @Override
    public final boolean handle(IMessage message) {
        // Any input that isn't an ECommerceMessage, null included, becomes null here and falls
        // through to return false.
        ECommerceMessage eCommerceMessage = (ECommerceMessage) (!(message instanceof ECommerceMessage) ? null : message);
        if (eCommerceMessage != null) {
            OecLiveShoppingMessageV2 oecLiveShoppingMessageV2 = eCommerceMessage.oecLiveShoppingMessageV2;
            if (oecLiveShoppingMessageV2 != null) {
                EcomLiveElementActions ecomLiveElementActions = oecLiveShoppingMessageV2.actions.get(getActionId());
                if (ecomLiveElementActions == null) {
                    return false;
                }
                // A version of zero or below counts as stale: it is logged and rejected.
                if (ecomLiveElementActions.version <= 0) {
                    PaymentLogger.instance.getClass();
                    PaymentLogger.log("onHandle: version is old");
                    return false;
                }
                currentMessage = (ECommerceMessage) message;
                return handleShoppingMessage(oecLiveShoppingMessageV2);
            }
        }
        return false;
    }
}
