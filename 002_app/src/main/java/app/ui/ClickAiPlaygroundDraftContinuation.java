/*
 * Saves the locals of ClickDraftHelper.clickAIPlaygroundDraft across suspension and re-enters that
 * method on resume. The saved locals are the draft argument, the draft item, the success and
 * failure callbacks and the editor state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper", f = "ClickDraftHelper.kt", l = {311,
        366}, m = "clickAIPlaygroundDraft")
public final class ClickAiPlaygroundDraftContinuation extends ContinuationImpl {
    public Object draftParam;
    public DraftBoxItem draftItem;
    public Function0 onSuccess;
    public Function0 onFailure;
    public CapturedRef editorState;
    public Object result;
    public int stateIndex;
    public final ClickDraftHelper helper;

    public ClickAiPlaygroundDraftContinuation(ClickDraftHelper clickDraftHelper, Continuation<? super ClickAiPlaygroundDraftContinuation> completion) {
        super(completion);
        helper = clickDraftHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("ClickDraftHelper@c135.clickAIPlaygroundDraft$1");
        result = value;
        // Setting the top bit marks the call as a resume, which is why every argument passed below
        // is null and the state comes from this object.
        stateIndex |= 0x80000000;
        Object returnValue = helper.clickAIPlaygroundDraft(null, null, null, null, null, this);
        TraceLogger.exit("ClickDraftHelper@c135.clickAIPlaygroundDraft$1");
        return returnValue;
    }
}
