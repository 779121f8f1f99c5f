/*
 * Consumer that ignores its argument and prefetches the stored URI string through the shared image
 * pipeline, parsing it with UriProtector and bracketing the call with trace markers; the type
 * parameter T is not used.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class UriPrefetchConsumer<T> implements Consumer2 {
   public final String uri;

   public UriPrefetchConsumer(String uri) {
      this.uri = uri;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MultiGuestV3GuestPresenter@ae69.detachView$2$1");
      String url = this.uri;
      DraweeControllerFactory.getInstance().prefetch(UriProtector.parse(url));
      TraceLogger.end("MultiGuestV3GuestPresenter@ae69.detachView$2$1");
   }
}
