/*
 * Callback that clears the holder's live data by setting its value to null, so active observers
 * receive null.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveDataClearAction extends LambdaBase implements Function0 {

    public final LiveHolder holder;

    public LiveDataClearAction(LiveHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        MutableLiveData liveData = (MutableLiveData) this.holder.getLiveData();
        // MutableLiveData.setValue must be called on the main thread; invoking this callback from
        // another thread throws.
        liveData.setValue(null);
        return Unit.INSTANCE;
    }
}
