/*
 * Wraps another ViewRenderFactory, with createRenderProcessor forwarding to the delegate's compat
 * method. This class's own compat method loops back into createRenderProcessor, so both entry
 * points end at delegate.createRenderProcessorCompat with the same view, handler and flag.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

public final class ChainedRendererFactory implements ViewRenderFactory {
    public final ViewRenderFactory delegate;

    public ChainedRendererFactory(ViewRenderFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public RenderProcessor createRenderProcessor(View v, Handler h, boolean isLocal) {
        return delegate.createRenderProcessorCompat(v, h, isLocal);
    }

    @Override
    public RenderProcessor createRenderProcessorCompat(View v, Handler h, boolean isLocal) {
        return createRenderProcessor(v, h, isLocal);
    }
}
