/*
 * Holds the state of the view model's suspending requestDraftResults between its suspension
 * points: the draft state, source, item, result data and a resume label. On resume, invokeSuspend
 * saves the incoming result, flags the label, and calls requestDraftResults again with this object
 * so that execution continues from the saved point.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "StoryThoughtDraftViewModel.kt",
        l = {168, 172, 175, 177},
        m = "requestDraftResults",
        c = "com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftViewModel"
)
public final class RequestDraftResultsContinuation extends ContinuationImpl {
    public Object draftState;
    public Object draftSource;
    public Object draftItem;
    public DraftData2 resultData;
    public Object result;
    // Resume point inside requestDraftResults; the sign bit is reused as a flag saying that a
    // resume is in progress.
    public int label;

    public final StoryThoughtDraftViewModel viewModel;

    public RequestDraftResultsContinuation(StoryThoughtDraftViewModel this$0, Continuation<? super RequestDraftResultsContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StoryThoughtDraftViewModel@35b7.requestDraftResults$1");
        this.result = result;
        // Setting the sign bit lets requestDraftResults recognise this object as its own
        // continuation. It reuses the object and clears the bit before dispatching.
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume because the needed values were stored in the
        // fields above before suspending.
        Object outcome = viewModel.requestDraftResults(null, this);
        TraceLogger.end("StoryThoughtDraftViewModel@35b7.requestDraftResults$1");
        return outcome;
    }
}
