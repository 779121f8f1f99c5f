/*
 * Holds the suspended state of ClickDraftHelper.clickShootingI2vWithNewFramework and resumes that
 * method when the coroutine continues. The state includes the task graph and the elapsed time it
 * captured.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {211,
        229, 230, 259, 261}, m = "clickShootingI2vWithNewFramework")
public final class ClickShootingI2vNewFrameworkContinuation extends ContinuationImpl {
    public Object draftParam;
    public Object stickerParam;
    public Object draftData;
    public CapturedRef editorState;
    public WorkflowGraph taskInfo;
    // Saved alongside taskInfo so the elapsed value survives suspension; as a plain long it
    // defaults to zero.
    public long elapsedTime;
    public Object result;
    public int stateIndex;
    public final ClickDraftHelper helper;

    public ClickShootingI2vNewFrameworkContinuation(ClickDraftHelper clickDraftHelper, Continuation<? super ClickShootingI2vNewFrameworkContinuation> completion) {
        super(completion);
        helper = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("ClickDraftHelper@c135.clickShootingI2vWithNewFramework$1");
        result = value;
        // Marks a resume; the rest of the state lives in the fields above.
        stateIndex |= 0x80000000;
        Object returnValue = helper.clickShootingI2vWithNewFramework(null, null, null, null, null, this);
        TraceLogger.exit("ClickDraftHelper@c135.clickShootingI2vWithNewFramework$1");
        return returnValue;
    }
}
