/*
 * Bundles a blocking deque of stream items, a shared closed flag and a stream holder. The holder
 * is built over an event source that receives both the deque and the flag. The error field is
 * volatile, so a write on one thread is seen by reads on others.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamEventChannel {
  public volatile Throwable error;
  public final LinkedBlockingDeque<StreamQueueItem> queue;
  public final AtomicBoolean closed;
  public final RequestInfoHolder<StreamEventResponse> stream;

  public StreamEventChannel(LinkedBlockingDeque queue) {
    Object result;
    // Created before the source, so the source and this channel share the same flag.
    this.closed = new AtomicBoolean(false);
    this.queue = queue;

    // The stream stays null when it cannot be created
    try {
      result = new RequestInfoHolder(new StreamEventSource(queue, this.closed));
      ResultCompat.constructor_impl(result);
    } catch (Throwable failure) {
      result = new ResultFailure(failure);
      ResultCompat.constructor_impl(result);
    }

    this.stream = (RequestInfoHolder)(ResultCompat.isFailure_impl(result) ? null : result);
  }
}
