/*
 * Resumes getAiSelfSticker on a StickerDataBaseAccessor. invokeSuspend saves the delivered value
 * in result and flags label. It then calls getAiSelfSticker again with two nulls and this
 * continuation, and returns whatever that call returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.database.IMStickerDataBaseAccessorImpl", f = "IMStickerDataBaseAccessorImpl.kt", l = 63, m = "getAiSelfSticker")
public final class AiSelfStickerContinuation extends _03X5 {
    public int label;
    public Object result;
    public final StickerDataBaseAccessor accessor;

    public AiSelfStickerContinuation(StickerDataBaseAccessor accessor, _03X3<? super AiSelfStickerContinuation> completion) {
        super(completion);
        this.accessor = accessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerDataBaseAccessorImpl@ca19.getAiSelfSticker$1");
        this.result = obj;
        // Only the sign bit is forced on; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object retval = this.accessor.getAiSelfSticker(null, null, this);
        TraceLogger.end("IMStickerDataBaseAccessorImpl@ca19.getAiSelfSticker$1");
        return retval;
    }
}
