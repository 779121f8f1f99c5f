/*
 * Immutable holder for a single CreatorDelegate set at construction.
 */
package app.ui;

public final class CreatorDelegateHolder {

    public final CreatorDelegate delegate;

    public CreatorDelegateHolder(final CreatorDelegate delegate) {
        this.delegate = delegate;
    }
}
