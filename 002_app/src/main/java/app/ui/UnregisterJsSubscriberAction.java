/*
 * Method reference with no arguments that removes the stored compose receiver from the three named
 * JsEventBus events that RegisterJsSubscriberAction subscribes. A name changed in one class must
 * change in the other, or a subscription is left behind.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnregisterJsSubscriberAction extends MethodReferenceBase implements Function0 {
    public UnregisterJsSubscriberAction(Object obj) {
        super(0, obj, GiftAnchorPanelGiftPageCenterAssemCompose.class, "unregisterJsEventSubscriber", "unregisterJsEventSubscriber()V", 0);
    }

    @Override
    public final Object invoke() {
        GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose = (GiftAnchorPanelGiftPageCenterAssemCompose) this.receiver;
        // getClass throws NullPointerException on a null receiver before any unregister call runs.
        giftAnchorPanelGiftPageCenterAssemCompose.getClass();
        JsEventBus.unregister("gift_clicked_by_creator", giftAnchorPanelGiftPageCenterAssemCompose);
        JsEventBus.unregister("creator_banner_loaded", giftAnchorPanelGiftPageCenterAssemCompose);
        JsEventBus.unregister("live_update_creator_gift_panel_item", giftAnchorPanelGiftPageCenterAssemCompose);
        return Unit.INSTANCE;
    }
}
