/*
 * Consumer that writes each accepted value into the input box component's valueLiveData, with
 * begin and end trace markers around the write.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataSetter<T> implements Consumer2 {
    public final InputBoxUIComponent owner;

    public LiveDataSetter(InputBoxUIComponent inputBoxUIComponent) {
        this.owner = inputBoxUIComponent;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("InputBoxUIComponent@202d.onCreate$1");
        ((MutableLiveData) this.owner.valueLiveData).setValue(t);
        TraceLogger.end("InputBoxUIComponent@202d.onCreate$1");
    }
}
