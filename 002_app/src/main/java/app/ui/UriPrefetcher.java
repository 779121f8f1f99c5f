/*
 * Starts a decoded-image fetch for a URI string with progressive rendering enabled, then
 * subscribes a UriPrefetchSubscriber for the same source using the DirectExecutor instance.
 * Neither static field is read or written by prefetch.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class UriPrefetcher {
   public static final int DEFAULT_FLAG = 0;
   public static long lastPrefetchTime;

   public static void prefetch(String source) {
      ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(UriProtector.parse(source));
      imageRequestBuilder.progressiveRendering = true;
      ImageRequest4 imageRequest4 = imageRequestBuilder.build();
      // The returned source is cast to DataSource3 for subscribing, so fetchDecodedImage must hand
      // back an object of that type.
      Closeable3<CloseableReference<CloseableImage>> dataSource = DraweeControllerFactory.getInstance().fetchDecodedImage(imageRequest4, null);
      UriPrefetchSubscriber subscriber = new UriPrefetchSubscriber(source);
      DirectExecutor executor = DirectExecutor.INSTANCE;
      ((DataSource3) dataSource).subscribe(subscriber, executor);
   }
}
