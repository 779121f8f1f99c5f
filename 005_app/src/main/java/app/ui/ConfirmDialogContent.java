/*
 * Composes the confirm and cancel buttons of a clear-history dialog. The confirm button clears the
 * history and then runs onConfirm, while the cancel button only runs onConfirm, so both end in the
 * same callback. Each button's action is cached in the composer and rebuilt only when onConfirm
 * changes. This keeps the same action instance across recompositions.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final Function0<Unit> onConfirm;

    @Override
    public final Object invoke(Object composerObj, Object arg) {
        UiComposer composer = (UiComposer)composerObj;;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // content is skipped and the buttons already composed stay as they are.
        if ((((Number)arg).intValue() & 3) == 2 && composer.canSkip()) {
                composer.skipGroup();
        } else {
                String confirmText = StringResources.getString(2131848675, composer);
                composer.startGroup(5004770);
                boolean cachedChanged = composer.hasChanged(onConfirm);
                Function0<Unit> opt = onConfirm;
                Object lambda = composer.getCachedValue();
                // Recreate the cached click action when the callback changed or nothing is cached yet
                if (cachedChanged || lambda == ComposerEmpty.EMPTY) {
                        lambda = new ClearAllThenCallback(opt);
                        composer.setCachedValue(lambda);
                }
                Function0 confirmAction = (Function0)lambda;
                composer.endGroup();
                ComposeDialogKt.showPositiveButton(48, 0, composer, confirmText, confirmAction, true);
                String cancelText = StringResources.getString(2131828683, composer);
                // Same caching pattern as the confirm button, in a group of its own, so the two
                // cached actions use separate slots.
                composer.startGroup(5004770);
                boolean cnd = composer.hasChanged(onConfirm);
                Function0<Unit> opt2 = onConfirm;
                Object lambda2 = composer.getCachedValue();
                if (cnd || lambda2 == ComposerEmpty.EMPTY) {
                        lambda2 = new CallbackAction2(opt2);
                        composer.setCachedValue(lambda2);
                }
                Function0 cancelAction = (Function0)lambda2;
                composer.endGroup();
                ComposeDialogKt.showNegativeButton(48, 0, composer, cancelText, cancelAction, true);
        }
        return Unit.INSTANCE;
    }

    public ConfirmDialogContent(Function0<Unit> function0) {
        super(2);
        this.onConfirm = function0;
    }

}
