/*
 * Handles a cancel-apply callback by logging it, resetting the shared DataChannelHolder, then
 * setting its state to 0; the argument is ignored.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelApplyAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        DataChannel channel = DataChannelHolder.dataChannel;
        LinkLogger.log("onCancelApply");
        // reset() runs before setState(0), so the state left after this call is 0 whatever reset()
        // does.
        DataChannelHolder.reset();
        DataChannelHolder.setState(0);
        return Unit.INSTANCE;
    }

    public CancelApplyAction() {
        super(1);
    }
}
