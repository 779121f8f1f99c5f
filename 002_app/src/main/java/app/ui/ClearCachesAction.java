/*
 * A no-argument callback that, when it gets the context lock, releases every channel handle and
 * then empties both the channel map and the cache.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCachesAction extends LambdaBase implements Function0 {
  public final LinkEventContext context;

  @Override
  public final Object invoke() {
    // When tryLock returns false, nothing is released or cleared and the call still returns Unit.
    if (context.lock.tryLock(false, true)) {
      // Handles are released before the map is cleared, because after the clear they could no
      // longer be reached through it.
      for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) context.channels).entrySet()) {
        ((ChannelWrapper) entry.getValue()).handle.release(false, true);
      }
      ((ConcurrentHashMap) context.channels).clear();
      ((ConcurrentHashMap) context.cache).clear();
    }
    return Unit.INSTANCE;
  }

  public ClearCachesAction(LinkEventContext ctx) {
    super(0);
    this.context = ctx;
  }
}
