/*
 * Click handler for the STOP_GENERATING dialog's primary button; it invokes the exit action from
 * the host's RetentionDialogActions, which it reaches by casting the host to BaseFragment2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class PositiveButtonClickHandler extends LambdaBase
        implements Function1<DialogHolder3, Unit> {

    public final GeneratingDialogHost host;

    public PositiveButtonClickHandler(GeneratingDialogHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        ((RetentionDialogActions) ((BaseFragment2) host).getActions()).exitAction.invoke();
        return Unit.INSTANCE;
    }
}
