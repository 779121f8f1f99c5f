/*
 * Wraps one repost-bubble call as a one-argument function. The argument is ignored; each invoke
 * calls handleRepostBubble on the stored manager with the stored holder and channel, then returns
 * Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepostBubbleLambda extends Lambda implements Function1 {
  public final LiveRepostManager manager;
  public final ButtonHolder holder;
  public final DataChannel channel;

  public RepostBubbleLambda(LiveRepostManager manager, ButtonHolder holder, DataChannel channel) {
    super(1);
    this.manager = manager;
    this.holder = holder;
    this.channel = channel;
  }

  @Override
  public final Object invoke(Object value) {
    manager.handleRepostBubble(holder, channel);
    return Unit.INSTANCE;
  }
}
