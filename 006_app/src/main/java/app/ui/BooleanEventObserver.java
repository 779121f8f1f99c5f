/*
 * Forwards each Boolean emitted by an observed LiveData to the scene, wrapped as a BooleanEvent.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class BooleanEventObserver<T> implements Observer {
    public final MultimodalInputBoxScene target;

    /**
     * The scene must also be a BaseEditPresenter, or the cast in onChanged throws
     * ClassCastException.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        ((BaseEditPresenter) this.target).dispatch(new BooleanEvent((Boolean) o));
    }

    public BooleanEventObserver(MultimodalInputBoxScene scene) {
        this.target = scene;
    }
}
