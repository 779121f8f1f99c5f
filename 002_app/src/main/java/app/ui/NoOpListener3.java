/*
 * Progress listener that ignores both duration and progress updates.
 */
package app.ui;

public final class NoOpListener3 implements ProgressListener {

    @Override
    public final void onDurationChanged(long duration) {
    }

    @Override
    public final void onProgressChanged(ProgressEvent event) {
    }
}
