/*
 * Wraps a FixedSizeHelper so FrameScheduler2 can reach the dispatcher that owns it.
 */
package app.ui;

public final class DispatcherRef implements DispatcherTarget {

    public final FixedSizeHelper dispatcher;

    public DispatcherRef(FixedSizeHelper wrapperRef) {
        this.dispatcher = wrapperRef;
    }
}
