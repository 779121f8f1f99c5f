/*
 * Runs cleanup over a list of comment images as a one-shot suspend body. invoke builds a fresh
 * instance through create, which copies the image list and keeps the first argument as scope, then
 * calls invokeSuspend with Unit. invokeSuspend walks the images in list order, passing the saved
 * scope to _03Vl.LJFF and each model to ExperimentTracker2.cleanup, all inside one trace section.
 * It returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03Vl;
import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

/**
 * Coroutine body that cleans up each replaced comment image.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommonCommentKeyboard$cleanupReplacedImages$2$1", f = "CommonCommentKeyboard.kt", l = {}, m = "invokeSuspend")
public final class CleanupReplacedImagesCoroutine extends _03X7 implements Function2 {

    public final List<CommentImageModel> images;
    public Object scope;

    public CleanupReplacedImagesCoroutine(List<CommentImageModel> images,
            _03X3<? super CleanupReplacedImagesCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.images = images;
    }

    @Override
    public final _03X3<Unit> create(Object value,
            _03X3<?> continuation) {
        CleanupReplacedImagesCoroutine coroutine =
                new CleanupReplacedImagesCoroutine(this.images, (_03X3) continuation);
        // Only the new copy gets the scope, and the instance that called create keeps its own, so
        // invokeSuspend must run on the returned object.
        coroutine.scope = value;
        return (_03X3<Unit>) (_03X3) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CleanupReplacedImagesCoroutine c = (CleanupReplacedImagesCoroutine) (Object) create(p1,
                (_03X3<?>) p2);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("CommonCommentKeyboard@e519.cleanupReplacedImages$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        _03W0 scope = (_03W0) this.scope;
        // An empty list goes straight to Unit. Each element is cast to CommentImageModel, so any
        // other type throws ClassCastException.
        for (Object element : this.images) {
            CommentImageModel model = (CommentImageModel) element;
            _03Vl.LJFF(scope);
            ExperimentTracker2 tracker = ConversationKey3.Companion;
            ExperimentTracker2.cleanup(model);
        }
        Unit result2 = Unit.INSTANCE;
        TraceLogger.endSection("CommonCommentKeyboard@e519.cleanupReplacedImages$2$1");
        return result2;
    }
}
