/*
 * Stateless task, shared through INSTANCE, that evicts every URI queued in
 * ImageCacheHolder.pendingUris from ImagePrefetcher.instance(), inside a trace section.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.concurrent.ConcurrentLinkedDeque;

public final class ImageCacheClearTask implements Runnable {

    public static final ImageCacheClearTask INSTANCE = new ImageCacheClearTask();

    @Override
    public final void run() {
        TraceLogger.begin("SearchResultFragmentNew@2882.clearImageCache$1");
        try {
            // The deque is only read, never drained, so a later run evicts the same URIs again; a
            // null deque means nothing to evict.
            ConcurrentLinkedDeque<String> deque = ImageCacheHolder.pendingUris;
            if (deque != null) {
                for (String uri : deque) {
                    ImagePrefetcher.instance()
                            .evict(UriProtector.parse(uri));
                }
            }
        } catch (Throwable t) {
            // An ignorable throwable ends the loop without an error; any other throwable is
            // rethrown.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SearchResultFragmentNew@2882.clearImageCache$1");
    }
}
