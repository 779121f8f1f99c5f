/*
 * Resume frame for updateCategory on the makeup view model. invokeSuspend saves the result, marks
 * the resume and calls refreshCategoryList with this frame, between trace begin and end calls.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

/** Coroutine for updateCategory. */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel", f = "MakeupViewModel.kt", l = {1630, 1632}, m = "updateCategory")
public final class UpdateCategoryContinuation extends ContinuationImpl {

    // spilledValue keeps a value the suspended method needs after it resumes.
    public Object spilledValue;
    public Object result;
    public int label;
    public final MakeupViewModel viewModel;

    public UpdateCategoryContinuation(MakeupViewModel viewModel, Continuation<? super UpdateCategoryContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MakeupViewModel@3113.updateCategory$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The frame is passed first and the second argument is null.
        Object result = this.viewModel.refreshCategoryList(this, null);
        TraceLogger.endTrace("MakeupViewModel@3113.updateCategory$1");
        return result;
    }
}
