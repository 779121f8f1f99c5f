/*
 * Composes an alert dialog for the item at the given index. A cached dismiss action for that index
 * is used both as the dialog's dismiss handler and as the callback behind its confirm and cancel
 * buttons.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedDialogContent extends LambdaBase implements ThreeArgFunction<Integer, UiComposer, Integer, Unit> {
    @Override
    public final Object invoke(Object idxObj, Object composerObj, Object flagsObj) {
        int index = ((Number)idxObj).intValue();;
        UiComposer composer = (UiComposer)composerObj;;
        int flags = ((Number)flagsObj).intValue();;
        // If the caller has not said whether the index changed (bits 2 and 4 both clear), the
        // composer is asked: bit 4 marks a change and bit 2 marks no change.
        if ((flags & 6) == 0) {
                flags |= composer.hasIntChanged(index) ? 4 : 2;
        }
        // Skipping needs bits 2 and 16 set, bit 1 clear, and a composer that allows skipping.
        if ((flags & 0x13) == 18 && composer.canSkip()) {
                composer.skipGroup();
        } else {
                composer.startGroup(5004770);
                // True only when bit 4 is set, meaning the index changed, which forces a new
                // action below.
                boolean z = (flags & 0xe) == 4;
                Object it = composer.getCachedValue();
                // Recreate the cached dismiss action when the index changed or nothing is cached yet
                if (z || it == ComposerEmpty.EMPTY) {
                        it = new IndexedAction2(index);
                        composer.setCachedValue(it);
                }
                Function0 action = (Function0)it;
                composer.endGroup();
                ComposeDialogKt.showAlertDialog(action, true, ComposeTone.Normal, false, null,
                        StringResources.getString(2131848689, composer), StringResources.getString(2131848676, composer),
                        null, null, (Function2)ComposableLambdaCache.get(-21335964, new ConfirmDialogContent(action), composer), null,
                        composer, 805309872, 0, 1424);
        }
        return Unit.INSTANCE;
    }

    public IndexedDialogContent() {
        super(3);
    }

}
