/*
 * Holds the saved state of a suspended CommentPublishViewModel.uploadImages call: two untyped
 * local slots, the last result and a label. Resuming re-enters uploadImages with null for both
 * leading arguments and this object as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel", f = "CommentPublishViewModel.kt", l = {2120,
        2131}, m = "uploadImages")
public final class UploadImagesContinuation extends _03X5 {

    public Object localState;
    public Object localState2;
    public Object result;
    public int label;
    public final CommentPublishViewModel viewModel;

    public UploadImagesContinuation(CommentPublishViewModel vm, _03X3<? super UploadImagesContinuation> continuation) {
        super((_03X3) continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("CommentPublishViewModel@7f7.uploadImages$1");
        this.result = result;
        // Sets the sign bit yet keeps the low bits, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object uri = this.viewModel.uploadImages(null, null, this);
        TraceLogger.endSection("CommentPublishViewModel@7f7.uploadImages$1");
        return uri;
    }
}
