/*
 * Builds a multi-avatar bitmap progressively for an emitter. A list of count() placeholders is
 * walked against getAvatarSources(): Bitmap entries are placed at once, while UrlModel entries are
 * loaded on the io scheduler and delivered on the main thread to an AvatarUnionConsumer for that
 * index. Each placement recomposes and emits the union, and once every source has reported the
 * emitter completes and the result may be cached.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.List;

public final class AvatarUnionSubscriber<T> implements OnSubscribe {
    public final AvatarUnion avatar;

    public AvatarUnionSubscriber(AvatarUnion avatar) {
        super();
        this.avatar = avatar;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        TraceLogger.beginSection("AvatarUnionImpl@257a.drawSeparately$2");
        final int c = avatar.count();
        // Pre-filled so any index can be set in any order and composeBitmap always sees a full
        // list; more sources than count() would make set throw.
        ArrayList list2 = new ArrayList<>(c);
        for (int i2 = 0; i2 < c; i2++) {
            list2.add(avatar.getPlaceholder());
        }
        final IntRef loadCount = new IntRef();
        final IntRef total = new IntRef();
        // Shared with each AvatarUnionConsumer below, so synchronous and loaded placements update
        // the list and counters under one monitor.
        final Object obj = new Object();
        List<Object> sources = avatar.getAvatarSources();
        int i4 = 0;
        for (Object obj2 : sources) {
            int i9 = i4 + 1;
            if (i4 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            // A ready Bitmap is placed synchronously; a source that is neither Bitmap nor UrlModel
            // adds nothing to total.
            if (obj2 instanceof Bitmap) {
                synchronized (obj) {
                    loadCount.element++;
                    list2.set(i4, obj2);
                    Bitmap bitmap = avatar.composeBitmap(list2);
                    emitter.onNext(bitmap);
                    if (++total.element == avatar.count()) {
                        if (loadCount.element == avatar.count() && avatar.cacheEnabled) {
                            AvatarBitmapCache.instance.putBitmap(bitmap, avatar.getCacheKey());
                        }
                        avatar.trackInfo = "incomplete";
                        emitter.onComplete();
                    }
                }
            } else if (obj2 instanceof UrlModel) {
                UrlModel urlModel = (UrlModel) obj2;
                long currentTimeMillis = System.currentTimeMillis();
                AssetObservable.create(new AssetObservableWrapper<>(urlModel, avatar, currentTimeMillis))
                        .subscribeOn(ComputationScheduler.io())
                        .observeOn(ComputationScheduler.mainThread)
                        .subscribe(new AvatarUnionConsumer<>(obj, loadCount, list2, i4, avatar,
                                (ObservableEmitter) emitter, total));
            }
            i4 = i9;
        }
        TraceLogger.endSection("AvatarUnionImpl@257a.drawSeparately$2");
    }
}
