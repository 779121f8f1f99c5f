/*
 * A factory callback that builds a new ListenerDispatcher over the stored host each time it is
 * invoked; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateListenerDispatcherAction extends LambdaBase implements Function0 {
  public final SessionHost host;

  @Override
  public final Object invoke() {
    return new ListenerDispatcher(this.host);
  }

  public CreateListenerDispatcherAction(SessionHost dispatcher) {
    super(0);
    this.host = dispatcher;
  }
}
