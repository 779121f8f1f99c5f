/*
 * Three-argument callback that logs a failed pre-approve cancel as an error, with its numeric code
 * and message; the third argument is ignored.
 */
package app.ui;

import kotlin.Unit;

public final class PreApproveCancelFailLogger extends LambdaBase implements TriFunction {
    @Override
    public final Object invoke(Object code, Object msg, Object extra) {
        // The casts throw unless the code is a Number and the message a String.
        int intValue = ((Number) code).intValue();
        String message = (String) msg;
        LogUtil.error("MultiGuestInvitePreApproveHelper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("cancelPreApprove fail: code=").append(intValue).append(" msg=").append(message)));
        return Unit.INSTANCE;
    }

    public PreApproveCancelFailLogger() {
        super(3);
    }
}
