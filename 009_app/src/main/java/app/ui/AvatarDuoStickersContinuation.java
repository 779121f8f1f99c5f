/*
 * Resumes getAvatarDuoStickers. invokeSuspend records the resumed value and sets the sign bit of
 * label. It then re-enters getAvatarDuoStickers on the held accessor with two nulls and this
 * continuation, inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.database.IMStickerDataBaseAccessorImpl", f = "IMStickerDataBaseAccessorImpl.kt", l = 28, m = "getAvatarDuoStickers")
public final class AvatarDuoStickersContinuation extends _03X5 {
    public int label;
    public Object result;
    public final StickerDataBaseAccessor accessor;

    public AvatarDuoStickersContinuation(StickerDataBaseAccessor accessor, _03X3<? super AvatarDuoStickersContinuation> completion) {
        super(completion);
        this.accessor = accessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerDataBaseAccessorImpl@ca19.getAvatarDuoStickers$1");
        this.result = obj;
        // Because this is an OR, the other bits of label are kept, and setting it twice has the
        // same effect as setting it once.
        this.label |= Integer.MIN_VALUE;
        Object retval = this.accessor.getAvatarDuoStickers(null, null, this);
        TraceLogger.end("IMStickerDataBaseAccessorImpl@ca19.getAvatarDuoStickers$1");
        return retval;
    }
}
