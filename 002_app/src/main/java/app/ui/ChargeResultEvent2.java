/*
 * Recharge event that carries one BannerGuideData payload, like ChargeFailureEvent.
 */
package app.ui;

/**
 * Represents a recharge event.
 */
public final class ChargeResultEvent2 extends RechargeEvent {

    public final BannerGuideData payload;
    
    public ChargeResultEvent2(BannerGuideData payload) {
        this.payload = payload;
    }
}
