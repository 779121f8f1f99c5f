/*
 * Lets a posted task set a LiveData value; MutableLiveData.setValue must be called on the main
 * thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

/**
 * Runnable that calls {@code liveData.setValue(value)}, wrapped in trace sections
 * and the exception filter.
 */
public final class LiveDataSetTask<T> implements Runnable {

    public final MutableLiveData<T> liveData;
    public final T value;

    public LiveDataSetTask(MutableLiveData liveData, Object value) {
        this.liveData = liveData;
        // The cast is unchecked because of erasure. A value of the wrong type is not rejected here
        // and fails only when an observer uses it.
        this.value = (T) value;
    }

    @Override
    public void run() {
        TraceLogger.begin("EventLiveDataSetter$SetValRunnable@ba2.run");
        try {
            this.liveData.setValue(this.value);
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("EventLiveDataSetter$SetValRunnable@ba2.run");
    }
}
