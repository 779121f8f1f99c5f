/*
 * A model callback whose success, progress and failure methods all do nothing, so any outcome is
 * silently dropped.
 */
package app.ui;

import java.util.Map;

public final class NoOpDataCallback implements ModelHandle {
    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void onProgress(Map<String, ? extends Object> map) {
    }

    @Override
    public final void onFailure(ProcessorException processorException) {
    }
}
