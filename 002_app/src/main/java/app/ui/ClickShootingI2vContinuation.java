/*
 * Keeps the state of ClickDraftHelper.clickShootingI2v while it is suspended: the draft and
 * sticker arguments, the loaded draft and sticker data, and the completion callback.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {84,
        90, 103, 142, 144}, m = "clickShootingI2v")
public final class ClickShootingI2vContinuation extends ContinuationImpl {
    public Object draftParam;
    public Object stickerParam;
    public Object draftData;
    public Object stickerData;
    public Function0 onComplete;
    public Object result;
    public int stateIndex;
    public final ClickDraftHelper helper;

    public ClickShootingI2vContinuation(ClickDraftHelper clickDraftHelper, Continuation<? super ClickShootingI2vContinuation> completion) {
        super(completion);
        helper = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("ClickDraftHelper@c135.clickShootingI2v$1");
        result = value;
        // The top bit flags a resume, so clickShootingI2v is called with null and zero
        // placeholders and reads its state from this object instead.
        stateIndex |= 0x80000000;
        Object returnValue = helper.clickShootingI2v(null, 0L, null, null, null, null, this);
        TraceLogger.exit("ClickDraftHelper@c135.clickShootingI2v$1");
        return returnValue;
    }
}
