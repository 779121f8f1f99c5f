/*
 * Coroutine body that warms the thumbnail for one media resource. It asks MediaProvider.main for a
 * bitmap at the requested size and stores it in MediaProvider.thumbnailCache. When saveResult is
 * set, it also passes the bitmap to ThumbnailSizeCache.main. MediaWarmUpCoroutine launches one of
 * these for each resource in its list. Every failure is absorbed, and the body always returns
 * Unit.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.util.Size;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.data.MediaProvider$warmUpFirstScreenAssetsSuspend$3$1$1", f = "MediaProvider.kt", l = {}, m = "invokeSuspend")
public final class MediaThumbnailWarmUpCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final SocMediaResource $it;
    // When this is true, a non-null thumbnail is also handed to ThumbnailSizeCache.main.
    public final boolean $saveResult;
    public final Size $which;
    public Object coroutineScope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaProvider@7017.warmUpFirstScreenAssetsSuspend$3$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Context context = this.$context;
        SocMediaResource socMediaResource = this.$it;
        Size size = this.$which;
        boolean z = this.$saveResult;
        // The outer try absorbs failures from the caching and ThumbnailSizeCache steps, so one bad
        // resource does not fail the others.
        try {
            TikTokMediaModel mediaModel = socMediaResource.tiktokMediaModel;
            Bitmap thumbnail;
            try {
                // A Throwable from MediaProvider.main is treated the same as getting no thumbnail.
                thumbnail = MediaProvider.main(context, mediaModel, size);
            } catch (Throwable e) {
                thumbnail = null;
            }
            if (thumbnail != null) {
                // cache only intact bitmaps of the requested size
                if (!thumbnail.isRecycled() && MediaProvider.isSizeMatched(thumbnail, size)) {
                    LruCache cache = MediaProvider.thumbnailCache;
                    // The put runs while holding the cache's monitor, so it is serialized with any
                    // other code that locks this same cache, including the sibling coroutines.
                    synchronized (cache) {
                        // The key is derived from both the media model and the size, so the same
                        // media at a different size gets its own entry.
                        cache.put(MediaProvider.cacheKey(socMediaResource.tiktokMediaModel, size), thumbnail);
                    }
                }
                // This step runs for any non-null thumbnail, including one the check above kept
                // out of the cache.
                if (z) {
                    ThumbnailSizeCache.main(socMediaResource, thumbnail);
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaProvider@7017.warmUpFirstScreenAssetsSuspend$3$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MediaThumbnailWarmUpCoroutine) create(object, (Continuation<? super Unit>) ((Continuation) object2))).invokeSuspend(Unit.INSTANCE);
    }

    // The resource, size and flag are fixed per instance; create copies all of them together with
    // the context.
    public MediaThumbnailWarmUpCoroutine(Context context, SocMediaResource socMediaResource, Size size, boolean z, Continuation<? super MediaThumbnailWarmUpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$it = socMediaResource;
        this.$which = size;
        this.$saveResult = z;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        MediaThumbnailWarmUpCoroutine resource = new MediaThumbnailWarmUpCoroutine(this.$context, this.$it, this.$which, this.$saveResult, (Continuation) continuation);
        // The receiver object passed to create is kept on the new instance.
        resource.coroutineScope = object;
        return (Continuation<Unit>) ((Continuation) resource);
    }
}
