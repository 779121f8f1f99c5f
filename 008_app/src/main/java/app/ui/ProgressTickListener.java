/*
 * Applied, timed-out and retried selections all lead to the same reload. The long arguments are
 * never read.
 */
package app.ui;

// Every callback reloads the music of the owning tab.
public final class ProgressTickListener implements PrefabSelectionListener {

    /**
     * The tab whose loadMusic each callback calls.
     */
    public final MusicTab3 owner;

    public ProgressTickListener(final MusicTab3 owner) {
        this.owner = owner;
    }

    @Override
    public void onApplied(final long attempts) {
        owner.loadMusic();
    }

    @Override
    public void onTimeout(final long timeoutMs) {
        owner.loadMusic();
    }

    @Override
    public void onRetry(final long retryCount) {
        owner.loadMusic();
    }
}
