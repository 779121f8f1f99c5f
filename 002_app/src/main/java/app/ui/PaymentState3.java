/*
 * Mutable record of one payment attempt: order and session identifiers, URLs, the chosen product,
 * tier and method, the last report and the panel state. A new instance starts in
 * PANEL_1P_RENDERING and stamps createdAt with wall-clock milliseconds.
 */
package app.ui;

public final class PaymentState3 {
    public static final int STABILITY = 0;

    public String paymentId;
    public Long lastUpdate;

    public PaymentReport lastReport;
    public String orderNo;
    public String prePayId;
    public String sessionToken;
    public String callbackUrl;
    public String redirectUrl;
    public String tierId;
    public ProductType productType;
    public PayMethod payMethod;
    public Integer resultCode;
    public PanelState15 panelState;
    public final long createdAt;

    public PaymentState3() {
        this.panelState = PanelState15.PANEL_1P_RENDERING;
        this.createdAt = System.currentTimeMillis();
    }
}
