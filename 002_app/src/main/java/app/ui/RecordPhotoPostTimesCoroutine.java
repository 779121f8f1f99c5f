/*
 * Records a post time under one string key for each comment image, as a suspend body that returns
 * Unit directly. invoke makes a fresh instance through create with the same key and list, then
 * runs invokeSuspend. invokeSuspend passes each image, together with the key, to
 * PhotoPostLimiter.recordPostTime in list order.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

/**
 * Records photo-post times for each image in the list.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$recordPhotoPostTimes$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecordPhotoPostTimesCoroutine extends _03X7 implements Function2 {
    public final List<CommentImageModel> images;

    public final String key;

    public RecordPhotoPostTimesCoroutine(String key, List images, _03X3 continuation) {
        super(2, continuation);
        this.images = images;
        this.key = key;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
        // The first argument is dropped, because this body needs only the key and images captured
        // at construction.
        return (_03X3<Unit>) (_03X3) new RecordPhotoPostTimesCoroutine(this.key, this.images, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        _03X3<?> continuation = (_03X3<?>) p2;
        RecordPhotoPostTimesCoroutine instance =
                (RecordPhotoPostTimesCoroutine) (Object) this.create(p1, continuation);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("CommentPublishViewModel@7f7.recordPhotoPostTimes$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);

        // An empty list records nothing, and three images make three recordPostTime calls with the
        // same key.
        for (CommentImageModel image : this.images) {
            PhotoPostLimiter.recordPostTime(image, this.key);
        }
        Unit result2 = Unit.INSTANCE;
        TraceLogger.endSection("CommentPublishViewModel@7f7.recordPhotoPostTimes$1");
        return result2;
    }
}
