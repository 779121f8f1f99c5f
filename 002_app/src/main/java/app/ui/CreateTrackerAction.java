/*
 * A factory callback that constructs a new Tracker for the stored host on each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateTrackerAction extends LambdaBase implements Function0 {
  public final SessionHost host;

  @Override
  public final Object invoke() {
    return new Tracker(host);
  }

  public CreateTrackerAction(SessionHost host) {
    super(0);
    this.host = host;
  }
}
