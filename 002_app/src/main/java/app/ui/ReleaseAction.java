/*
 * A no-argument callback that closes the layer closer, then releases the resource handle, skipping
 * whichever one is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAction extends LambdaBase implements Function0 {
  public final LayerCloser closer;
  public final ResourceHandle handle;

  @Override
  public final Object invoke() {
    // Closing comes before releasing, so if close throws, the handle is not released.
    LayerCloser l = closer;
    if (l != null) {
      l.close();
    }
    ResourceHandle h = handle;
    if (h != null) {
      h.release();
    }
    return Unit.INSTANCE;
  }

  public ReleaseAction(LayerCloser closer, ResourceHandle handle) {
    super(0);
    this.closer = closer;
    this.handle = handle;
  }
}
