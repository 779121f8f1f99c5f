/*
 * Pin-card behaviour for type 9 and scene SERVICE_PLUS_THIRD_PARTY_LINK, where pinning depends
 * only on PcsCheck.isAvailable for the room in editStickerScene.
 */
package app.ui;

public final class ThirdPartyLinkEntrance extends AdsPinCardBehavior {
    public final int pinCardType;
    public final AnchorInfo2 AdsCriticPinCard;

    public ThirdPartyLinkEntrance() {
        // Both values are fixed here and returned unchanged by the getters.
        this.pinCardType = 9;
        this.AdsCriticPinCard = AnchorInfo2.SERVICE_PLUS_THIRD_PARTY_LINK;
    }

    @Override
    public final boolean isPinEnabled() {
        return PcsCheck.isAvailable(editStickerScene);
    }

    @Override
    public final int getPinCardType() {
        return pinCardType;
    }

    @Override
    public final AnchorInfo2 getPinScene() {
        return AdsCriticPinCard;
    }
}
