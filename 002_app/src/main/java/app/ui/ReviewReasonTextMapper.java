/*
 * Maps an InterceptReason to its reasonText; SmbReviewDisclaimerCoroutine uses it to format each
 * line of the popup message.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.InterceptReason;

public final class ReviewReasonTextMapper extends Lambda implements Function1 {

    public ReviewReasonTextMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((InterceptReason) o).reasonText;
    }
}
