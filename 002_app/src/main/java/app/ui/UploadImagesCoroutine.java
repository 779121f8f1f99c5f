/*
 * Launches the image upload for a comment from a suspend body. create copies the view model,
 * comment and callback into a new instance and ignores its first argument. invoke runs
 * invokeSuspend on that copy with Unit, and invokeSuspend calls
 * CommentPublishViewModel.startImageUpload once inside a trace section before returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$uploadImages$2", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadImagesCoroutine extends _03X7 implements Function2 {

    public final CommentPublishViewModel viewModel;
    public final ImageUploadCallback callback;
    public final Comment comment;

    public UploadImagesCoroutine(CommentPublishViewModel vm, Comment comment,
                          ImageUploadCallback callback, _03X3<? super UploadImagesCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.viewModel = vm;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // The first argument plays no part, since all the state this body needs was fixed at
        // construction.
        return (_03X3<Unit>) (_03X3) new UploadImagesCoroutine(this.viewModel, this.comment, this.callback, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UploadImagesCoroutine instance = (UploadImagesCoroutine) (Object) create(p1, (_03X3<?>) p2);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("CommentPublishViewModel@7f7.uploadImages$2");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);

        CommentPublishViewModel vm = this.viewModel;
        UploadImagesCoroutine self = this;

        // The upload's outcome is not read here, and Unit follows as soon as startImageUpload
        // returns. If the call throws, endSection is never reached.
        vm.startImageUpload(self.comment, self.callback);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("CommentPublishViewModel@7f7.uploadImages$2");
        return unit;
    }
}
