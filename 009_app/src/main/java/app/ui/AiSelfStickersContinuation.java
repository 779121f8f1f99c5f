/*
 * Resumes getAiSelfStickers on the held accessor. The resumed value goes into result and label
 * gets its sign bit set. getAiSelfStickers is then re-entered with a single null argument plus
 * this continuation, and its return is passed straight out.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.database.IMStickerDataBaseAccessorImpl", f = "IMStickerDataBaseAccessorImpl.kt", l = 48, m = "getAiSelfStickers")
public final class AiSelfStickersContinuation extends _03X5 {
    public int label;
    public Object result;
    public final StickerDataBaseAccessor accessor;

    public AiSelfStickersContinuation(StickerDataBaseAccessor accessor, _03X3<? super AiSelfStickersContinuation> completion) {
        super(completion);
        this.accessor = accessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end tags are the same string, so the trace span pairs up; keep them
        // matching if the tag changes.
        TraceLogger.begin("IMStickerDataBaseAccessorImpl@ca19.getAiSelfStickers$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object retval = this.accessor.getAiSelfStickers(null, this);
        TraceLogger.end("IMStickerDataBaseAccessorImpl@ca19.getAiSelfStickers$1");
        return retval;
    }
}
