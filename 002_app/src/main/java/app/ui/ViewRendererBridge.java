/*
 * ViewRenderFactory that forwards to the RendererHost's current renderFactory compat method, while
 * its own compat entry loops back into createRenderProcessor.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

public final class ViewRendererBridge implements ViewRenderFactory {
    public final RendererHost host;

    public ViewRendererBridge(RendererHost host) {
        this.host = host;
    }

    @Override
    public RenderProcessor createRenderProcessor(View v, Handler h, boolean isLocal) {
        return host.renderFactory.createRenderProcessorCompat(v, h, isLocal);
    }

    @Override
    public RenderProcessor createRenderProcessorCompat(View v, Handler h, boolean isLocal) {
        return createRenderProcessor(v, h, isLocal);
    }
}
