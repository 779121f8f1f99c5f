/*
 * Method reference with no arguments that asks the bottom panel ability on the receiver's host to
 * hide its small card. When invoked, it resolves the host of the stored compose receiver, looks up
 * IGiftAnchorPanelGiftPageBottomAbility there with a null key, and calls hideSmallCard.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.IGiftAnchorPanelGiftPageBottomAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSmallCardAction extends MethodReferenceBase implements Function0 {
    public HideSmallCardAction(GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose) {
        // Passes arity 0, the receiver, and the target name and JVM signature to the base
        // reference class.
        super(0, giftAnchorPanelGiftPageCenterAssemCompose, GiftAnchorPanelGiftPageCenterAssemCompose.class, "hideSmallCard", "hideSmallCard()V", 0);
    }

    @Override
    public final Object invoke() {
        GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose = (GiftAnchorPanelGiftPageCenterAssemCompose) this.receiver;
        AssemHost hostOf = AbilityLocator.hostOf(giftAnchorPanelGiftPageCenterAssemCompose);
        IGiftAnchorPanelGiftPageBottomAbility iGiftAnchorPanelGiftPageBottomAbility = (IGiftAnchorPanelGiftPageBottomAbility) AbilityLocator.find(hostOf, (Class<IGiftAnchorPanelGiftPageBottomAbility>) IGiftAnchorPanelGiftPageBottomAbility.class, (String) null);
        // When the host has no such ability the call does nothing and Unit is still returned.
        if (iGiftAnchorPanelGiftPageBottomAbility != null) {
            iGiftAnchorPanelGiftPageBottomAbility.hideSmallCard();
        }
        return Unit.INSTANCE;
    }
}
