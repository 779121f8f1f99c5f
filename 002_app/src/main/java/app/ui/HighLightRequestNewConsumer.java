/*
 * Callback for the newer request path of a SimpleGameKeyTimeInferModule that, given any value,
 * disposes the module's current disposable when present.
 */
package app.ui;

import java.util.Map;

public final class HighLightRequestNewConsumer<T> implements Consumer2 {
    public final SimpleGameKeyTimeInferModule owner;

    public HighLightRequestNewConsumer(SimpleGameKeyTimeInferModule owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object it) {
        // The same label opens and closes the trace around the work. The value is ignored, and the
        // module keeps its reference to the disposed object.
        TraceLogger.begin("SimpleGameKeyTimeInferModule@f3d8.sendHighLightRequestNew$1");
        Map<String, Object> extras = EmptyExtras.EMPTY;
        Disposable3 disposable = owner.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.end("SimpleGameKeyTimeInferModule@f3d8.sendHighLightRequestNew$1");
    }
}
