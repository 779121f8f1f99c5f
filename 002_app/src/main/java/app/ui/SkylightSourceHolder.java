/*
 * Wraps a SkylightHolder fixed at construction and exposes it as delegate.
 */
package app.ui;

public final class SkylightSourceHolder {
    public final SkylightHolder delegate;

    public SkylightSourceHolder(SkylightHolder skylightHolder) {
        this.delegate = skylightHolder;
    }
}
