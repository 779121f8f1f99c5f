/*
 * Holds state for a resumable call of RepairUseCase.repair. invokeSuspend records the incoming
 * result, sets the top bit of label, and calls repair again with zero and null arguments and this
 * object as its continuation. It returns repair's result, with trace calls around the call.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;

import X._03X3;
import X._03X5;
import X._04r6;
import X._0ACI;

@_0ACI(c = "com.bytedance.im.core.internal.link.usecase.messageinconversation.RepairFirstPageMsgInConvUseCase", f = "RepairFirstPageMsgInConvUseCase.kt", l = {113, 154, 222}, m = "repair")
public final class RepairContinuation extends _03X5 {
    // The int, long and object fields are public storage that repair can read and write through
    // this object; nothing in this class reads them.
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public MessagesInConversationRequestBody L$0;
    public Object L$1;
    public Object L$2;
    public _04r6 L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public MessageBody L$7;
    public Object result;
    public int label;
    public final RepairUseCase useCase;

    public RepairContinuation(RepairUseCase repairUseCase, _03X3<? super RepairContinuation> continuation) {
        super((_03X3) continuation);
        this.useCase = repairUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepairFirstPageMsgInConvUseCase@41a2.repair$2");
        this.result = obj;
        // Flags the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        Object repair = this.useCase.repair(0, 0L, null, 0L, 0, this);
        TraceLogger.end("RepairFirstPageMsgInConvUseCase@41a2.repair$2");
        return repair;
    }
}
