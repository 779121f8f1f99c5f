/*
 * Shared singleton DoneCallback2 whose onDone discards the value it receives.
 */
package app.ui;

public final class NoopDoneCallback implements DoneCallback2 {
    public static final NoopDoneCallback INSTANCE = new NoopDoneCallback();

    @Override
    public final void onDone(int i) {
    }
}
