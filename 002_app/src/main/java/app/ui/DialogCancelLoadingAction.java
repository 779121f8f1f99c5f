/*
 * Dialog cancel callback that turns off the edit state's loading indicator and returns Unit,
 * ignoring its argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogCancelLoadingAction extends Lambda implements Function1 {

    /**
     * Edit state whose loadingState is switched off on each call.
     */
    public final BoardEditState editState;

    @Override
    public final Object invoke(Object o) {
        this.editState.loadingState.setLoading(false);
        return Unit.INSTANCE;
    }

    public DialogCancelLoadingAction(BoardEditState editState) {
        super(1);
        this.editState = editState;
    }
}
