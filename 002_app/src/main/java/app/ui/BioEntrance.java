/*
 * Pin-card behaviour with fixed type 7 and scene SERVICE_PLUS_BIO, where pinning is enabled
 * exactly when PcsCheck.isAvailable accepts the room in editStickerScene.
 */
package app.ui;

public final class BioEntrance extends AdsPinCardBehavior {
    public final int pinCardType;
    public final AnchorInfo2 AdsCriticPinCard;

    public BioEntrance() {
        this.pinCardType = 7;
        // Type and scene are set once here and returned unchanged by the getters.
        this.AdsCriticPinCard = AnchorInfo2.SERVICE_PLUS_BIO;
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
