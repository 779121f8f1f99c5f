/*
 * Runnable that calls handleRepostBubble for the stored manager, holder and channel inside a named
 * trace section.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RepostBubbleTask implements Runnable {
  public final LiveRepostManager manager;
  public final ButtonHolder holder;
  public final DataChannel channel;

  public RepostBubbleTask(LiveRepostManager manager, ButtonHolder holder, DataChannel channel) {
    this.manager = manager;
    this.holder = holder;
    this.channel = channel;
  }

  @Override
  public final void run() {
    TraceLogger.beginSection("LiveRepostManager@c2f7.handleRepostBubble$2");
    try {
      manager.handleRepostBubble(holder, channel);
    } catch (Throwable e) {
      // Any throwable goes to ExceptionGuard.handle first; when that returns false it is rethrown,
      // and endSection is then skipped.
      if (!ExceptionGuard.handle(e)) {
        throw e;
      }
    }
    TraceLogger.endSection("LiveRepostManager@c2f7.handleRepostBubble$2");
  }
}
