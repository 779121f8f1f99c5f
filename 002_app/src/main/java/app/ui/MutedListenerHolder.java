/*
 * Same forwarding as ListenerHolderBase, but once alreadyHandled is true, dispatched values are
 * dropped silently.
 */
package app.ui;

public final class MutedListenerHolder extends ListenerHolderBase {

    public boolean alreadyHandled;

    @Override
    public final void dispatch(final AssemHost value) {
        if (!this.alreadyHandled) {
            super.dispatch(value);
        }

    }
}
