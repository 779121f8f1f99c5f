/*
 * ViewRenderFactory that forwards to host.renderFactory's compat method, reading the host field on
 * every call so a replaced factory is picked up. Its own compat method loops back into
 * createRenderProcessor, so both paths reach the same call.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

public final class SurfaceRendererBridge implements ViewRenderFactory {
    public final RendererHostB host;

    public SurfaceRendererBridge(RendererHostB host) {
        this.host = host;
    }

    @Override
    public RenderProcessor createRenderProcessor(View view, Handler handler, boolean mirror) {
        return host.renderFactory.createRenderProcessorCompat(view, handler, mirror);
    }

    @Override
    public RenderProcessor createRenderProcessorCompat(View view, Handler handler, boolean mirror) {
        return createRenderProcessor(view, handler, mirror);
    }
}
