/*
 * Creates a new CameraStateObserver on each invocation, bound to the stored CameraStateSource and
 * typed as an Observer of CameraState4. Every caller gets its own observer instance over the same
 * source.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

public final class LiveDataObserverFactory extends LambdaBase implements Function0<Observer<CameraState4>> {
    public final CameraStateSource source;

    @Override
    public final Object invoke() {
        CameraStateSource naiveVMStateProbe = this.source;
        CameraStateObserver<?> naiveLiveDataObserver = new CameraStateObserver<>(naiveVMStateProbe);
        return naiveLiveDataObserver;
    }

    public LiveDataObserverFactory(CameraStateSource naiveVMStateProbe) {
        super(0);
        this.source = naiveVMStateProbe;
    }
}
