/*
 * Click handler for the DEFAULT dialog's secondary button; it invokes the exit action from the
 * host's RetentionDialogActions, reached by casting the host to BaseFragment2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class NegativeButtonClickHandler extends LambdaBase
        implements Function1<DialogHolder3, Unit> {

    public final GeneratingDialogHost host;

    public NegativeButtonClickHandler(GeneratingDialogHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        ((RetentionDialogActions) ((BaseFragment2) host).getActions()).exitAction.invoke();
        return Unit.INSTANCE;
    }
}
