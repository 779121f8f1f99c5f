/*
 * Method reference with no arguments that subscribes the stored compose receiver to three named
 * events on JsEventBus. UnregisterJsSubscriberAction removes these same three names, so any name
 * added or changed here must change there too.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterJsSubscriberAction extends MethodReferenceBase implements Function0 {
    public RegisterJsSubscriberAction(Object obj) {
        super(0, obj, GiftAnchorPanelGiftPageCenterAssemCompose.class, "registerJsEventSubscriber", "registerJsEventSubscriber()V", 0);
    }

    @Override
    public final Object invoke() {
        GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose = (GiftAnchorPanelGiftPageCenterAssemCompose) this.receiver;
        // getClass throws NullPointerException on a null receiver before any registration happens.
        giftAnchorPanelGiftPageCenterAssemCompose.getClass();
        JsEventBus.register("gift_clicked_by_creator", giftAnchorPanelGiftPageCenterAssemCompose);
        JsEventBus.register("creator_banner_loaded", giftAnchorPanelGiftPageCenterAssemCompose);
        JsEventBus.register("live_update_creator_gift_panel_item", giftAnchorPanelGiftPageCenterAssemCompose);
        return Unit.INSTANCE;
    }
}
