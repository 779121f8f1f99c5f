/*
 * Composes a dialog for one list item. The dialog is given text, a remembered DismissItemAction
 * for the given index as its dismiss callback, and ComposeCopyRow as its button content.
 * ComposeCopyRow receives that same dismiss callback, so copying also closes the dialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRowContent extends LambdaBase
        implements TriFunction<Integer, Composer, Integer, Unit> {
    public final String text;
    public final ItemHolder3 holder;

    public ComposeRowContent(String text, ItemHolder3 holder) {
        super(3);
        this.text = text;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(Object indexArg, Object composerArg, Object changedArg) {
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Compute the change state of the index when the caller did not supply it
        if ((flags & 6) == 0)
            flags = flags | (composer.changedInt(index) ? 4 : 2);
        // Bit 16 set with the index bits at 2 means nothing changed. For example, flags 16 with an
        // unchanged index become 18 and may skip. A changed index gives 20, which masks to 16 and
        // draws again.
        if ((flags & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(5004770);
            // Mask 14 keeps the index bits, and a value of 4 means the index changed, which forces
            // a new DismissItemAction. For example, flags 20 give 4.
            boolean wid = (flags & 14) == 4;
            Object v = composer.rememberedValue();
            if (wid || v == ComposerConstants.EMPTY) {
                v = new DismissItemAction(index);
                composer.updateRememberedValue(v);
            }
            Function0 onDismiss = (Function0) v;
            composer.endReplaceGroup();
            AlertDialog2.composeDialog(onDismiss, true, DialogStyle.Normal,
                    false, null, null, text, null,
                    null, (Function2) ComposableLambdaFactory.composableLambda(
                            -2144286450, new ComposeCopyRow(text, holder, onDismiss), composer), null, composer, 805309872,
                    0, 1456);
        }
        return Unit.INSTANCE;
    }
}
