/*
 * Task that, when run, completes the emitter handed in at construction, signalling that no further
 * page states follow.
 */
package app.ui;

public final class EmitterCompletionRunnable implements Task {

    public final Emitter<PageState> emitter;

    @Override
    public final void run() {
        this.emitter.onComplete();
    }

    public EmitterCompletionRunnable(AwemeBinder awemeBinder) {
        this.emitter = awemeBinder;
    }
}
