/*
 * Listener that ignores both callbacks; MemoryPressureInitializer registers it with the watcher.
 */
package app.ui;

public final class NoOpMemoryLevelListener implements MemoryLevelListener {

    @Override
    public final void onLevelEntered(MemoryLevel level) {

    }

    @Override
    public final void onLevelExited(MemoryLevel level) {

    }
}
