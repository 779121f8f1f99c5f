package app.ui;

import com.bytedance.poplayer.core.PopupManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls the popup manager for the popup target class. */
public final class PopupShowFn extends _02pH implements Function0 {
    public PopupShowFn() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Same target class on every call; no state is kept between invocations.
        PopupManager.show(PopupTarget.class);
        return Unit.INSTANCE;
    }
}
