/*
 * Unregisters one presenter from PresenterRegistry when it reports destruction, clearing both
 * directions of the mapping.
 */
package app.ui;

public final class PresenterDestroyListener implements PresenterListener {
    public final Presenter3 presenter;
    public final PresenterRegistry registry;

    public PresenterDestroyListener(PresenterRegistry presenterRegistry, Presenter3 presenter3) {
        this.registry = presenterRegistry;
        this.presenter = presenter3;
    }

    @Override
    public final void onDestroy() {
        PresenterRegistry presenterRegistry = this.registry;
        // The inner remove returns the presenter's id, which keys the outer removal; an
        // unregistered presenter yields null there.
        presenterRegistry.idToPresenter.remove(presenterRegistry.presenterToId.remove(this.presenter));
    }
}
