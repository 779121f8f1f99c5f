/*
 * Reacts to any change, whatever the value, by finishing the PortraitPanel's finish view when the
 * panel currently has one.
 */
package app.ui;

public final class MaterialRefreshObserverB<T> implements ValueObserver {
    public final PortraitPanel owner;

    public MaterialRefreshObserverB(PortraitPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        PortraitFinishView finishView = this.owner.getFinishView();
        if (finishView != null) {
            finishView.finish();
        }
    }
}
