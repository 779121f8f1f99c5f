/*
 * Captures one playback-change event (selected flag, start, end, duration) so it can be delivered
 * later as a zero-argument call. The captured boxed values are passed along exactly as received.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeListenerInvoker extends Lambda implements Function0<Unit> {

    public final StickerEditorPresenter presenter;
    public final boolean selected;
    public final Integer start;
    public final Integer end;
    public final Long duration;

    public ChangeListenerInvoker(StickerEditorPresenter presenter, boolean selected, Integer start, Integer end, Long duration) {
        super(0);
        this.presenter = presenter;
        this.selected = selected;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The listener is read when the call runs, not at construction, so a listener set or
        // cleared in between is honoured. When it is null, the event is dropped and nothing
        // happens.
        Combiner3<Boolean, Integer, Integer, Long, Unit> listener = this.presenter.changeListener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(this.selected), this.start, this.end, this.duration);
        }
        return Unit.INSTANCE;
    }

}
