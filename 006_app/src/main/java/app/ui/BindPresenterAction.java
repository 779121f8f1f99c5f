/*
 * Wraps a call to the presenter's onBind as a no-argument function that returns Unit, so binding
 * can be passed around or scheduled as a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindPresenterAction extends Lambda implements Function0<Unit> {
    public final AIChatProfileViewHolder presenter;

    public BindPresenterAction(AIChatProfileViewHolder presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        presenter.onBind();
        return Unit.INSTANCE;
    }
}
