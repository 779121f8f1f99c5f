/*
 * Holds a LifecycleOwner and binds Observable2 and AssetObservable streams by passing each to
 * applyOperator with an ActionConsumer5 built from this instance, code 193 for observables and 194
 * for asset observables.
 */
package app.ui;

import Y.ActionConsumer5;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBoundSource<T> implements AssetObservableTransformer, ObservableTransformer2 {

    public final LifecycleOwner owner;

    public LifecycleBoundSource(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object bindToObservable(Observable2 observable) {
        return observable.applyOperator(new ActionConsumer5(this, 193));
    }

    @Override
    public final Object bindToAssetObservable(AssetObservable refresh) {
        return refresh.applyOperator(new ActionConsumer5(this, 194));
    }

}
