/*
 * Bridges a model callback to a deferred boolean. Any success completes it with true, whatever the
 * payload. A failure passes the exception on as its error, and progress updates are dropped.
 */
package app.ui;

import java.util.Map;

public final class BooleanCallbackAdapter implements ModelHandle {
    public final DeferredResult<Boolean> resultSubject;

    @Override
    public final void onProgress(Map<String, ? extends Object> progress) {
    }

    @Override
    public final void onSuccess(Object obj) {
        this.resultSubject.setValue(true);
    }

    @Override
    public final void onFailure(ProcessorException e) {
        this.resultSubject.setError(e);
    }

    public BooleanCallbackAdapter(SearchSubject searchSubject) {
        this.resultSubject = searchSubject;
    }
}
