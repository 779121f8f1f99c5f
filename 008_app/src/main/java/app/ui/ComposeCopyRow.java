/*
 * Draws the two buttons of a dialog. The confirm button is labeled from a string resource and
 * copies text through CopyContentAction. The dismiss button runs onDone through
 * InvokeCallbackAction2. Each click handler is remembered in the composition and rebuilt only when
 * its inputs change. ComposeRowContent supplies this as its dialog's button content.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCopyRow extends LambdaBase
        implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final ItemHolder3 holder;
    public final Function0<Unit> onDone;

    public ComposeCopyRow(String text, ItemHolder3 holder, Function0<Unit> onDone) {
        super(2);
        this.text = text;
        this.holder = holder;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke(Object object, Object changedArg)
    {
        Composer composer = (Composer) object;
        int flags = ((Number) changedArg).intValue();
        Function0 dismiss = onDone;
        // When the low two flag bits equal 2, the caller reports no change, and if the composer
        // also allows skipping, the whole body is skipped. For example, flags 2 can skip, while
        // flags 0 or 3 draw again.
        if ((flags & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            String copyText = StringResources2.stringResource(
                    2131834214, composer);
            composer.startReplaceGroup(-1746271574);
            // The copy handler is rebuilt if text, holder or dismiss changed, or on first
            // composition when the slot still holds EMPTY. Otherwise the remembered instance is
            // reused, so the button keeps a stable callback.
            boolean wid = composer.changed(text) | composer.changedInstance(holder) | composer.changed(dismiss);

            Object ov = composer.rememberedValue();
            if (wid || ov == ComposerConstants.EMPTY) {
                ov = new CopyContentAction(text, holder, dismiss);
                composer.updateRememberedValue(ov);
            }
            Function0 onCopy = (Function0) ov;
            composer.endReplaceGroup();

            AlertDialog2.confirmButton(
                    48, 0, composer, copyText,
                    onCopy, true);

            String dismissText = StringResources2.stringResource(
                    2131828683, composer);

            composer.startReplaceGroup(5004770);
            // The dismiss wrapper depends only on dismiss, so that is its only key.
            boolean wd2 = composer.changed(dismiss);
            ov = composer.rememberedValue();
            if (wd2 || ov == ComposerConstants.EMPTY) {
                ov = new InvokeCallbackAction2(dismiss);
                composer.updateRememberedValue(ov);
            }
            Function0 onDismiss = (Function0) ov;
            composer.endReplaceGroup();

            AlertDialog2.dismissButton(
                    48, 0, composer, dismissText,
                    onDismiss, true);
        }
        return Unit.INSTANCE;
    }
}
