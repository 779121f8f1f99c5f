/*
 * No-op FeedContainer: it reports a null container type, is never open, and its open, close, show
 * and hide calls do nothing.
 */
package app.ui;

public final class EmptyPlayerCallback implements FeedContainer {
    @Override
    public final ContainerType getContainerType() {
        return null;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void open() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }
}
