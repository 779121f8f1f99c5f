/*
 * Configures a dialog whose primary button runs RefreshAction6 on the host and whose cancel button
 * has no action.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitDialogConfigurer extends _02pH implements Function1<DialogBuilder4, Unit> {
    /**
     * Host handed to RefreshAction6 when the primary button fires.
     */
    public final PromptInputComponent host;

    public ExitDialogConfigurer(PromptInputComponent host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Unit invoke(DialogBuilder4 DialogBuilder4) {
        DialogBuilder4.setPrimaryButton(2131820828, new RefreshAction6(host));
        DialogBuilder4.setCancelButton(2131820834, null);
        return Unit.INSTANCE;
    }
}
