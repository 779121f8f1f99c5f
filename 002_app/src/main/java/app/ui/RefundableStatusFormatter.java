/*
 * Maps a refundable sample status to "1" when it equals the SELECTED status value, and to "0"
 * otherwise, including for null.
 */
package app.ui;

public final class RefundableStatusFormatter {
    public static final String formatRefundableStatus(Integer num) {
        if (num != null) {
            int value = RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_SELECTED.getValue();
            if (num.intValue() == value) {
                return "1";
            }
        }
        return "0";
    }
}
