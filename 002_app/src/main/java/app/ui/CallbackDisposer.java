/*
 * Listener that runs onDispose each time an animation reports its end and ignores starts.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDisposer implements AnimationListener2 {
  public final Function0<Unit> onDispose;

  public CallbackDisposer(Function0<Unit> onDispose) {
    this.onDispose = onDispose;
  }

  @Override
  public void onStart(AnimationProgress animation) { }

  @Override
  public void onEnd(AnimationProgress animation) {
    // onDispose must be non-null, as it is called without a check.
    onDispose.invoke();
  }
}
