/*
 * Keeps the given LinkCoreBridge as its BaseBridge delegate field.
 */
package app.ui;

public final class LinkCoreBridgeHolder implements DramaBlockHierarchy {
    public final BaseBridge delegate;

    public LinkCoreBridgeHolder(LinkCoreBridge bridge) {
        this.delegate = bridge;
    }
}
