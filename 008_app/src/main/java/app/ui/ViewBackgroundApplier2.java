/*
 * Gives an action button a newly built gradient background each time it runs, using the host
 * view's context rather than the button's.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBackgroundApplier2 extends Lambda implements Function1<ActionButton2, Unit> {
    public final BackgroundHost host;

    @Override
    public final Object invoke(Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.color = 2131099685;
        builder.cornerRadius = DpConverter.toPx(8);
        // host.view must be non-null when this runs, because the context for the drawable comes
        // from it.
        button.setBackground(builder.build(host.view.getContext()));
        return Unit.INSTANCE;
    }

    public ViewBackgroundApplier2(BackgroundHost host) {
        super(1);
        this.host = host;
    }
}
