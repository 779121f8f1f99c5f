/*
 * Takes an Int callback and stores a new PlayStateReporter wrapping it, together with the
 * presenter, in the presenter's pendingTask field.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 监听器持有器
 * 用于持有回调引用
 */
public final class ListenerRegistrar
        extends Lambda implements Function1<Function1<? super Integer, ? extends Unit>, Unit> {

    public final VideoCropPanel2 presenter;

    @Override
    public final Object invoke(Object o) {
        Function1 callback = (Function1) o;
        // Only the latest registration survives; each call overwrites any earlier pendingTask.
        presenter.pendingTask = new PlayStateReporter(presenter, callback);
        return Unit.INSTANCE;
    }

    public ListenerRegistrar(VideoCropPanel2 presenter) {
        super(1);
        this.presenter = presenter;
    }
}
