/*
 * One-argument method reference that forwards an AnchorGiftItem to the showSmallCard method of the
 * bottom panel ability. It resolves the host of the stored compose receiver, looks up
 * IGiftAnchorPanelGiftPageBottomAbility with a null key, and passes the item on. It follows the
 * same steps as HideSmallCardAction, apart from the argument.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.IGiftAnchorPanelGiftPageBottomAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowSmallCardAction extends MethodReferenceBase implements Function1 {
    public ShowSmallCardAction(GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose) {
        super(1, giftAnchorPanelGiftPageCenterAssemCompose, GiftAnchorPanelGiftPageCenterAssemCompose.class, "showSmallCard", "showSmallCard(Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/gift/center/list/AnchorGiftUiItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast before the lookup, so a value that is not an AnchorGiftItem throws
        // even when no ability exists. A null argument passes the cast.
        AnchorGiftItem anchorGiftItem = (AnchorGiftItem) obj;
        GiftAnchorPanelGiftPageCenterAssemCompose giftAnchorPanelGiftPageCenterAssemCompose = (GiftAnchorPanelGiftPageCenterAssemCompose) this.receiver;
        AssemHost hostOf = AbilityLocator.hostOf(giftAnchorPanelGiftPageCenterAssemCompose);
        IGiftAnchorPanelGiftPageBottomAbility iGiftAnchorPanelGiftPageBottomAbility = (IGiftAnchorPanelGiftPageBottomAbility) AbilityLocator.find(hostOf, (Class<IGiftAnchorPanelGiftPageBottomAbility>) IGiftAnchorPanelGiftPageBottomAbility.class, (String) null);
        // When the host has no such ability nothing is shown and Unit is still returned.
        if (iGiftAnchorPanelGiftPageBottomAbility != null) {
            iGiftAnchorPanelGiftPageBottomAbility.showSmallCard(anchorGiftItem);
        }
        return Unit.INSTANCE;
    }
}
