/*
 * Completes a bridge call for the co-host invite. It stores the Boolean outcome as
 * autoCohostSuccess on the result model and hands that model to the callback block as a success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoHostInviteCompletion extends LambdaBase implements Function1 {
    public final CompletionBlock<CoHostInviteResultModel> block;
    public final CoHostInviteResultModel targetResultModel;

    public CoHostInviteCompletion(CoHostInviteResultModel targetResultModel, CompletionBlock<CoHostInviteResultModel> block) {
        super(1);
        this.targetResultModel = targetResultModel;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws NullPointerException on null. A false outcome is still sent through
        // onSuccess, with the flag set to false.
        boolean success = (Boolean) value;
        targetResultModel.setAutoCohostSuccess(success);
        BridgeCallbacks.onSuccess(block, targetResultModel);
        return Unit.INSTANCE;
    }
}
