/*
 * The recharge flag wins, then scene 11 gives send_gift, otherwise exchange.
 */
package app.ui;

public final class KycSourceResolver {
    public static String resolveSource(ErrorReportInfo errorReportInfo) {
        return errorReportInfo.recharge ? "recharge" : errorReportInfo.scene == 11 ? "send_gift" : "exchange";
    }
}
