/*
 * Resumes the emit of the AvatarDuoStickersCollector. The value handed to invokeSuspend is stored
 * in result and label gets its sign bit. collector.emit is then called again with a null item and
 * this continuation, inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.database.IMStickerDataBaseAccessorImpl$getAvatarDuoStickersFlow$$inlined$map$1$2", f = "IMStickerDataBaseAccessorImpl.kt", l = 223, m = "emit")
public final class AvatarDuoStickersFlowEmitContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AvatarDuoStickersCollector collector;

    public AvatarDuoStickersFlowEmitContinuation(AvatarDuoStickersCollector collector, _03X3 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerDataBaseAccessorImpl@ca19.getAvatarDuoStickersFlow$$inlined$map$1$2$1");
        this.result = obj;
        // When label already carries the sign bit, a second resume leaves it unchanged.
        this.label |= Integer.MIN_VALUE;
        Object retval = this.collector.emit(null, this);
        TraceLogger.end("IMStickerDataBaseAccessorImpl@ca19.getAvatarDuoStickersFlow$$inlined$map$1$2$1");
        return retval;
    }
}
