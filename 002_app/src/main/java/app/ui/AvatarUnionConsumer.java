/*
 * Receives one remotely loaded avatar for AvatarUnionSubscriber and folds it into the shared
 * union: it stores the result at index $i of $loadBitmaps, recomposes, emits the new bitmap on $d,
 * and completes $d once every source has reported. The lock, list and both counters are shared by
 * all consumers of one subscription, so each update runs under $lock.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class AvatarUnionConsumer<T> implements Consumer {
    public final Emitter<Bitmap> $d;
    public final int $i;
    public final List<Bitmap> $loadBitmaps;
    public final IntRef $loadCount;
    public final Object $lock;
    public final IntRef $total;
    public final AvatarUnion this$0;

    public AvatarUnionConsumer(Object obj, IntRef intRef, List list, int i, AvatarUnion avatar, ObservableEmitter observableEmitter, IntRef intRef2) {
        this.$lock = obj;
        this.$loadCount = intRef;
        this.$loadBitmaps = list;
        this.$i = i;
        this.this$0 = avatar;
        this.$d = observableEmitter;
        this.$total = intRef2;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.beginSection("AvatarUnionImpl@257a.drawSeparately$2$1$d$1");
        synchronized (this.$lock) {
            // Only a non-null result counts toward $loadCount; a null still fills its slot, with
            // the placeholder.
            if (t != null) {
                this.$loadCount.element++;
                ((List) this.$loadBitmaps).set(this.$i, t);
            } else {
                this.$loadBitmaps.set(this.$i, this.this$0.getPlaceholder());
            }
            AvatarUnion avatarUnion = this.this$0;
            Bitmap bitmap = avatarUnion.composeBitmap(this.$loadBitmaps);
            this.$d.onNext(bitmap);
            // Example with count() 3: the third report completes $d, but caching needs $loadCount
            // 3, so one placeholder skips the cache.
            if (++this.$total.element == avatarUnion.count()) {
                if (this.$loadCount.element == avatarUnion.count() && avatarUnion.cacheEnabled) {
                    AvatarBitmapCache.instance.putBitmap(bitmap, avatarUnion.getCacheKey());
                }
                avatarUnion.trackInfo = "complete";
                this.$d.onComplete();
            }
        }
        TraceLogger.endSection("AvatarUnionImpl@257a.drawSeparately$2$1$d$1");
    }
}
