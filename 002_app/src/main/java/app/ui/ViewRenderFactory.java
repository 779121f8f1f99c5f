/*
 * Offers three ways to get a RenderProcessor: two from a view, a handler and a primary flag, and
 * one by name.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

public interface ViewRenderFactory {
  app.ui.RenderProcessor createRender(View view, Handler handler, boolean primary);
  /**
   * BaseLiveEngine implements this one by forwarding its arguments to createRender.
   */
  app.ui.RenderProcessor createRenderer(View view, Handler handler, boolean primary);
  app.ui.RenderProcessor createRenderFor(String name);
}
