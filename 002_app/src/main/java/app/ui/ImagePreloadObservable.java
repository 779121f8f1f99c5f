/*
 * Observable source that fetches an image by URI from the disk cache only and reports the outcome
 * to the subscriber's emitter.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class ImagePreloadObservable<T> implements AiContentObservableSource {
    public final String uri;

    @Override
    public final void subscribe(Emitter3 emitter) {
        TraceLogger.beginSection("ImagePreloadUtil@6566.getLoadedImage$1");
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilder(UriProtector.parse(this.uri));
        // Set before build() so the built request carries the disk-cache-only flag.
        builder.diskCacheOnly = true;
        ImageRequest4 request = builder.build();
        Closeable3<CloseableReference<CloseableImage>> dataSource = DraweeControllerFactory.getInstance().fetchImage(request, null);
        // The emitter must be an ObservableEmitterImpl, or this cast throws.
        ImageResultSubscriber subscriber = new ImageResultSubscriber((ObservableEmitterImpl) emitter);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        ((DataSource3) dataSource).subscribe(subscriber, executor);
        // The trace section ends once the subscriber is registered, which may be before the image
        // result reaches the emitter.
        TraceLogger.endSection("ImagePreloadUtil@6566.getLoadedImage$1");
    }

    public ImagePreloadObservable(String str) {
        this.uri = str;
    }
}
