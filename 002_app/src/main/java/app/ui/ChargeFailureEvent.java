/*
 * Recharge event that carries one BannerGuideData payload.
 */
package app.ui;

public final class ChargeFailureEvent extends RechargeEvent {

    public final BannerGuideData payload;
    
    public ChargeFailureEvent(BannerGuideData payload) {
        this.payload = payload;
    }
}
