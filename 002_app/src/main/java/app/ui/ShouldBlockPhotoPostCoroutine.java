/*
 * Decides whether a comment photo post is blocked by asking PhotoPostLimiter.shouldBlock about
 * each image under one key. It works as a suspend body that returns a boxed Boolean without
 * suspending. invoke builds a fresh instance through create with the same key and list, then runs
 * invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

/**
 * Determines whether a photo post should be blocked: true if any of the images is blocked for the key.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$publishComment$2$shouldBlockPhotoPost$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShouldBlockPhotoPostCoroutine extends _03X7 implements Function2 {
    public final List<CommentImageModel> images;

    public final String key;

    public ShouldBlockPhotoPostCoroutine(String key, List images, _03X3 continuation) {
        super(2, continuation);
        this.images = images;
        this.key = key;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
        // The first argument is ignored, and only the key and images from construction are carried
        // over.
        return (_03X3<Unit>) (_03X3) new ShouldBlockPhotoPostCoroutine(this.key, this.images, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        _03X3<?> continuation = (_03X3<?>) p2;
        ShouldBlockPhotoPostCoroutine instance = (ShouldBlockPhotoPostCoroutine) (Object) this.create(p1, continuation);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("CommentPublishViewModel@7f7.publishComment$2$shouldBlockPhotoPost$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        List images = this.images;
        String key = this.key;
        boolean hasBlocked = false;
        // An empty list skips the scan and yields false.
        if (!(images instanceof Collection) || !images.isEmpty()) {
            Iterator it = images.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // The scan stops at the first blocked image. With three images where the second is
                // blocked, shouldBlock runs twice and the result is true. If no image is blocked,
                // all are checked and the result is false.
                if (PhotoPostLimiter.shouldBlock(((CommentImageModel) it.next()), key)) {
                    hasBlocked = true;
                    break;
                }
            }
        }
        Boolean shouldBlock = hasBlocked;
        TraceLogger.endSection("CommentPublishViewModel@7f7.publishComment$2$shouldBlockPhotoPost$1");
        return shouldBlock;
    }
}
