/*
 * Configures a two-button dialog: the confirm button runs onConfirm through InvokeCallbackAdapter,
 * and the cancel button gets a null action.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmCancelDialogConfigurer extends _02pH implements Function1<DialogBuilder4, Unit> {
    /**
     * Callback for the confirm button; it is stored as given and is not called here.
     */
    public final Function0<Unit> onConfirm;

    public ConfirmCancelDialogConfigurer(Function0<Unit> onConfirm) {
        super(1);
        this.onConfirm = onConfirm;
    }

    @Override
    public final Unit invoke(DialogBuilder4 DialogBuilder4) {
        DialogBuilder4.setConfirmButton(2131820830, new InvokeCallbackAdapter(onConfirm));
        DialogBuilder4.setCancelButton(2131820835, null);
        return Unit.INSTANCE;
    }
}
