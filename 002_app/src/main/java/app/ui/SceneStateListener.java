/*
 * Data-change callback that highlights the host's tab at the current index and ignores the count,
 * data and animation arguments.
 */
package app.ui;

public final class SceneStateListener implements DataChangeCallback {
    public final RecordTabScene host;

    public SceneStateListener(RecordTabScene host) {
        this.host = host;
    }

    @Override
    public final void onDataChanged(int currentIndex, int count, Object data, boolean animate, boolean initial) {
        this.host.highlightTab(currentIndex);
    }
}
