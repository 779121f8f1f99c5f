/*
 * A factory callback that returns a new LiveSession bound to the stored host on every invocation,
 * with no caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateSessionAction extends LambdaBase implements Function0 {
  public final SessionHost host;

  @Override
  public final Object invoke() {
    return new LiveSession(host);
  }

  public CreateSessionAction(SessionHost host) {
    super(0);
    this.host = host;
  }
}
