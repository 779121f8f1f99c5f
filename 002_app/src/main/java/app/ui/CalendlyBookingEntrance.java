/*
 * Pin-card behaviour for type 8 and scene SERVICE_PLUS_CALENDLY_BOOKING, where pinning is allowed
 * whenever PcsCheck.isAvailable accepts the room in editStickerScene.
 */
package app.ui;

public final class CalendlyBookingEntrance extends AdsPinCardBehavior {
    public final int pinCardType;
    public final AnchorInfo2 AdsCriticPinCard;

    public CalendlyBookingEntrance() {
        // Both values are fixed at construction and only returned by the getters.
        this.pinCardType = 8;
        this.AdsCriticPinCard = AnchorInfo2.SERVICE_PLUS_CALENDLY_BOOKING;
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
