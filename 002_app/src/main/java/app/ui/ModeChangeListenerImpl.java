/*
 * Maps mode 0 to true and any other mode to false in the shared DisplayModeHolder state. It posts
 * ModeChangedEvent only when that value flips, so a repeated mode posts nothing.
 */
package app.ui;

public final class ModeChangeListenerImpl implements ModeChangeListener {
    @Override
    public final void onModeChanged(int i) {
        boolean z = false;
        if (i == 0) {
            z = true;
        }
        BooleanState state = DisplayModeHolder.state;
        if (z != state.value) {
            state.value = z;
            EventBus3.post(new ModeChangedEvent(z));
        }
    }
}
