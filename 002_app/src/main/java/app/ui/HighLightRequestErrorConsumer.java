/*
 * Error-path callback tied to a SimpleGameKeyTimeInferModule that, given any value, disposes the
 * module's current disposable if one is set.
 */
package app.ui;

import java.util.Map;

public final class HighLightRequestErrorConsumer<T> implements Consumer2 {
    public final SimpleGameKeyTimeInferModule owner;

    public HighLightRequestErrorConsumer(SimpleGameKeyTimeInferModule owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object it) {
        // Matching begin and end trace labels wrap the work. The error value is ignored, and the
        // disposable field is not cleared after disposing.
        TraceLogger.begin("SimpleGameKeyTimeInferModule@f3d8.sendHighLightRequest$2");
        Map<String, Object> extras = EmptyExtras.EMPTY;
        Disposable3 disposable = owner.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.end("SimpleGameKeyTimeInferModule@f3d8.sendHighLightRequest$2");
    }
}
