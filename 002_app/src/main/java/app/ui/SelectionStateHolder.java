/*
 * Component that stores a pair of booleans in a MutableLiveValue and exposes it through
 * getSelection, with itself serving as its API component.
 */
package app.ui;

import com.bytedance.als.MutableLiveValue;

import kotlin.Pair;

public final class SelectionStateHolder extends BaseComponent implements SnapshotResult, DiContainerOwner {
    public static final int STABILITY = 8;
    public final DiContainer diContainer;
    public final MutableLiveValue<Pair<Boolean, Boolean>> state;
    public final ValueHolder3<Pair<Boolean, Boolean>> stateFlow;
    public final SnapshotResult self = this;

    public SelectionStateHolder(DiContainer diContainer) {
        this.diContainer = diContainer;
        // state and stateFlow are the same object, so values written by setSelection are seen
        // through getSelection; until the first call the value is null.
        MutableLiveValue<Pair<Boolean, Boolean>> liveValue = new MutableLiveValue<>(null);
        this.state = liveValue;
        this.stateFlow = liveValue;
    }

    @Override
    public void setSelection(boolean first, boolean second) {
        // Each call replaces the whole pair; for example, setSelection(true, false) stores (true,
        // false).
        this.state.setValue(new Pair<>(Boolean.valueOf(first), Boolean.valueOf(second)));
    }

    @Override
    public ValueHolder3<Pair<Boolean, Boolean>> getSelection() {
        return this.stateFlow;
    }

    public SnapshotResult getSelf() {
        return this.self;
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.self;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
}
