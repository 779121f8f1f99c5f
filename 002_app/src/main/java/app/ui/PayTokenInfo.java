/*
 * Immutable holder that pairs an app id and a token with a cashier status and a session id; the
 * constructor assigns them without checks.
 */
package app.ui;

public final class PayTokenInfo {
    public final String appId;
    public final String token;
    public final CashierStatus status;
    public final String sessionId;

    public PayTokenInfo(String appId, String token, CashierStatus status, String sessionId) {
        this.appId = appId;
        this.token = token;
        this.status = status;
        this.sessionId = sessionId;
    }
}
