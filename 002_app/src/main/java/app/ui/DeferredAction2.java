/*
 * Holds the arguments of a toolbar action so it can run later. execute hands both flags and both
 * runnables, unchanged, to the owner's runPendingAction.
 */
package app.ui;

import Y.ARunnableS119S0100000_23_I1;

public final class DeferredAction2 implements CancelableJob {

    public final Runnable onDone;

    public final Runnable onCancel;

    public final ToolbarApi owner;
    public final boolean animated;
    public final boolean force;

    @Override
    public final void execute() {
        owner.runPendingAction(animated, force, onDone, onCancel);
    }

    public DeferredAction2(ToolbarApi owner, boolean animated, boolean force, Runnable onDone, ARunnableS119S0100000_23_I1 onCancel) {
        this.owner = owner;
        this.animated = animated;
        this.force = force;
        this.onDone = onDone;
        this.onCancel = onCancel;
    }
}
