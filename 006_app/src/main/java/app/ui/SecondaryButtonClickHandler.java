/*
 * Click handler for the STOP_GENERATING dialog's secondary button; it invokes the cancel action
 * from the host's RetentionDialogActions, the same action the dismiss listeners use.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class SecondaryButtonClickHandler extends LambdaBase
        implements Function1<DialogHolder3, Unit> {

    public final GeneratingDialogHost host;

    public SecondaryButtonClickHandler(GeneratingDialogHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        ((RetentionDialogActions) ((BaseFragment2) host).getActions()).cancelAction.invoke();
        return Unit.INSTANCE;
    }
}
