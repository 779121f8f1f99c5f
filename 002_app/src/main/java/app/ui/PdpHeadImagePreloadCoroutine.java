/*
 * Preloads product-page head images as the body of a Kotlin coroutine lambda that runs to the end
 * without suspending. It skips each image whose getUri() is already in the captured owner's
 * preloadedUrls set and turns every remaining image into one processed URL. It then hands the
 * batch to ImagePreloader, either as bitmaps or as disk entries depending on the remote preload
 * config, and records those URLs in the same set.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpHeadImagePreloadHelper$preloadImageInner$1", f = "PdpHeadImagePreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class PdpHeadImagePreloadCoroutine extends SuspendLambda implements Function2 {
    public final List<Image> $images;
    // Owner whose preloadedUrls set is read before each batch and written after it, so repeated
    // runs share and grow it. The write casts that set to CopyOnWriteArraySet.
    public final ModelCallback $this_preloadImageInner;

    public PdpHeadImagePreloadCoroutine(List<Image> list, ModelCallback pdpHeadImagePreloadHelper, Continuation<? super PdpHeadImagePreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$images = list;
        this.$this_preloadImageInner = pdpHeadImagePreloadHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PdpHeadImagePreloadCoroutine(this.$images, this.$this_preloadImageInner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdpHeadImagePreloadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpHeadImagePreloadHelper@a2fc.preloadImageInner$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        try {
            ArrayList<Image> arrayList = new ArrayList<>();
            for (Image next : this.$images) {
                if (!ListUtils3.contains(next.getUri(), this.$this_preloadImageInner.preloadedUrls)) {
                    arrayList.add(next);
                }
            }
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (Image image : arrayList) {
                List<String> urls = image.getUrls();
                String str;
                String url;
                // Only the first non-null entry of getUrls() is used, after ImageUrlProcessor
                // rewrites it. An image with no URL list, no non-null entry or a null processed
                // URL is dropped.
                if (!(urls == null || (str = (String) ListUtils3.firstNonNull(urls)) == null || (url = ImageUrlProcessor.instance.process(str, false).url) == null)) {
                    arrayList2.add(url);
                }
            }
            // Nothing is left to load, so it returns early, closing the trace section just as the
            // normal exit does.
            if (arrayList2.isEmpty()) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("PdpHeadImagePreloadHelper@a2fc.preloadImageInner$1");
                return unit;
            }
            // A preloadImageToDisk of 0, as in the default config, decodes RGB_565 bitmaps, and
            // any other value only fills the disk cache. If either call throws, the URLs are not
            // recorded and a later run tries them again.
            if (PdpHeaderPreloadConfigProvider.getPreloadConfig().preloadImageToDisk == 0) {
                ImagePreloader.preloadBitmaps(arrayList2, "product_detail", "a2270.b6661", Bitmap.Config.RGB_565, null, null, false, null, null);
            } else {
                ImagePreloader.preloadToDisk(arrayList2, "", "product_detail", "a2270.b6661", null, false, null, null);
            }
            ((CopyOnWriteArraySet) this.$this_preloadImageInner.preloadedUrls).addAll(arrayList2);
        } catch (CancellationException e) {
            // Cancellation is rethrown so the coroutine can still be cancelled instead of the
            // error being swallowed below.
            throw e;
        } catch (Throwable th) {
            // preload failures are ignored
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PdpHeadImagePreloadHelper@a2fc.preloadImageInner$1");
        return unit2;
    }
}
