/*
 * Mutable funnel record for the shoot flow. The entry values and start time are fixed at
 * construction; the click type and the two flags can change afterwards.
 */
package app.ui;

public final class ShootFunnel {
    public static final int DEFAULT_FOLLOW_RELATION = 0;
    public final String enterFrom;
    public final String enterPosition;
    public final String previousPage;
    public final long startTimeMillis;
    public String clickType;
    public boolean isConsumed;
    public boolean isHandled;

    public ShootFunnel(String enterFrom, String enterPosition, String previousPage, long startTimeMillis) {
        this.enterFrom = enterFrom;
        this.enterPosition = enterPosition;
        this.previousPage = previousPage;
        this.startTimeMillis = startTimeMillis;
        // Until it is reassigned, the click type reads "click_blank".
        clickType = "click_blank";
    }
}
