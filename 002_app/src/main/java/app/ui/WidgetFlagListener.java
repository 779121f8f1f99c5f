/*
 * Flag callback that ignores the value it receives and moves the owner's flag state from true to
 * false; if the state is already false, nothing changes.
 */
package app.ui;

public final class WidgetFlagListener implements FlagCallback {
    public final BubbleState4 owner;

    public WidgetFlagListener(BubbleState4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFlagChanged(boolean flag) {
        owner.getFlagState().compareAndSet(true, false);
    }
}
