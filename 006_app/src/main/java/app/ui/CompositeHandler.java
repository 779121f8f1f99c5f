/*
 * Passes one PayloadContext to each handler in list order. An empty list does nothing.
 */
package app.ui;

import java.util.List;

public final class CompositeHandler implements PayloadHandler {
    public final List<PayloadHandler> handlers;

    public CompositeHandler(List<? extends PayloadHandler> handlers) {
        this.handlers = (List<PayloadHandler>) handlers;
    }

    @Override
    public final void apply(PayloadContext context) {
        for (PayloadHandler handler : handlers) {
            handler.apply(context);
        }
    }
}
