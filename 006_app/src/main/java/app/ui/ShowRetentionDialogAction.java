/*
 * Starting point for showing the retention dialog. If the page config says no dialog should be
 * shown, it emits the exit event at once. Otherwise it updates the state with a
 * RetentionDialogConfigUpdater bound to the host.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("all")
public final class ShowRetentionDialogAction extends LambdaBase
        implements Function0<Unit> {
    public final RetentionDialogHost host;

    public ShowRetentionDialogAction(RetentionDialogHost host) {
        super(0);
        this.host = host;
    }


    @Override
    public final Object invoke() {
        if (!host.pageConfig.getShouldShowRetentionDialog()) {
            host.exitEvent.emit(Unit.INSTANCE);
        } else {
            RetentionDialogHost dialogHost = host;
            ((BaseEditPresenter) host).setState(new RetentionDialogConfigUpdater(dialogHost));
        }
        return Unit.INSTANCE;
    }
}
