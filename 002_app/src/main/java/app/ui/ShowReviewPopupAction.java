/*
 * Sends a livesdk_decoration_popup event with action_type show for the review popup, carrying the
 * anchor id, entrance, the smbReview scene and the reason texts. SmbReviewDisclaimerCoroutine
 * installs it as the dialog's dismiss listener.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowReviewPopupAction extends Lambda implements Function1 {

    public final SmbReviewHandler handler;

    public final String entrance;

    public final List<String> reasonTexts;

    @Override
    public final Object invoke(Object o) {
        String entrance = this.entrance;
        // The block reason is the list's toString form, e.g. "[a, b]".
        String blockReason = this.reasonTexts.toString();
        EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
        // addParam takes the value first and the key second, as in SmbReviewHandler.logPopupClick.
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.addParam(entrance, "decoration_entrance");
        event.addParam("show", "action_type");
        event.addParam("smbReview", "popup_scene");
        event.addParam(blockReason, "block_reason");
        event.send();
        return Unit.INSTANCE;
    }

    public ShowReviewPopupAction(SmbReviewHandler handler, String entrance, List<String> reasonTexts) {
        super(1);
        this.handler = handler;
        this.entrance = entrance;
        this.reasonTexts = reasonTexts;
    }
}
