/*
 * Dismiss listener for the STOP_GENERATING retention dialog; like the default listener, it
 * forwards the dismissal to the cancel action in the host's RetentionDialogActions.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class DialogDismissHandler2 extends LambdaBase
        implements Function1<DialogShower, Unit> {
    public final GeneratingDialogHost host;

    public DialogDismissHandler2(GeneratingDialogHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        ((RetentionDialogActions) ((BaseFragment2) host).getActions()).cancelAction.invoke();
        return Unit.INSTANCE;
    }
}
