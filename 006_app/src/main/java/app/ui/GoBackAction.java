/*
 * Handles the go-back button. It resets the retention dialog state and emits the host's go-back
 * event. If creation callbacks are present, it then reports leaving with the source
 * "go_back_button".
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("all")
public final class GoBackAction extends LambdaBase
        implements Function0<Unit> {

    public final RetentionDialogHost host;

    public GoBackAction(RetentionDialogHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ((BaseEditPresenter) host).setState(new ResetGoBackConfigUpdater());
        host.goBackEvent.emit(Unit.INSTANCE);
        CreationInputCallbacks callbacks = host.getCallbacks();
        if (callbacks != null) {
            // Unlike the dismiss action, this notifies the callbacks after the event is emitted.
            callbacks.onLeave("go_back_button");
        }
        return Unit.INSTANCE;
    }


}
