/*
 * Draws two dialog actions in Compose. One is labelled with the reset string and runs
 * ResetEditorAction; the other is labelled with the known string and only runs the callback. Each
 * click handler is remembered in its own replaceable group and is rebuilt only when the component
 * or callback it captures changes. Recomposition therefore hands the same handler objects to the
 * dialog helpers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PresetEditDialogContent extends Lambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $callback;
    public final AIEffectDualFramePreviewComponent $component;

    public PresetEditDialogContent(AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent, Function0<Unit> function0) {
        super(2);
        this.$component = aIEffectDualFramePreviewComponent;
        this.$callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Recompose unless the composer may skip this group
        if ((num.intValue() & 3) != 2 || !composer2.getSkipping()) {
            String reset = StringResources2.stringResource(R.string.reset, composer2);
            composer2.startReplaceableGroup(-1633490746);
            AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent = this.$component;
            Function0<Unit> function0 = this.$callback;
            // Both captured values are compared, so a new component or a new callback forces a
            // fresh ResetEditorAction; otherwise the remembered one is reused.
            boolean changed = composer2.changedInstance(aIEffectDualFramePreviewComponent) | composer2.changed(function0);
            Object objRememberedValue = composer2.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, as on the first composition.
            if (changed || objRememberedValue == ComposerCompanion.EMPTY) {
                objRememberedValue = new ResetEditorAction(aIEffectDualFramePreviewComponent, function0);
                composer2.updateRememberedValue(objRememberedValue);
            }
            composer2.endReplaceableGroup();
            AlertDialog2.showAlertDialog(48, 0, composer2, reset, (Function0) objRememberedValue, true);
            String strStringResource = StringResources2.stringResource(R.string.known, composer2);
            composer2.startReplaceableGroup(5004770);
            Function0<Unit> function02 = this.$callback;
            // Only the callback is compared here, since DismissCallbackAction captures nothing
            // else.
            boolean changed2 = composer2.changed(function02);
            Object objRememberedValue2 = composer2.rememberedValue();
            if (changed2 || objRememberedValue2 == ComposerCompanion.EMPTY) {
                objRememberedValue2 = new DismissCallbackAction(function02);
                composer2.updateRememberedValue(objRememberedValue2);
            }
            composer2.endReplaceableGroup();
            AlertDialog2.showConfirmDialog(48, 0, composer2, strStringResource, (Function0) objRememberedValue2, true);
        } else {
            // Skipping leaves the content already drawn in place without rebuilding either
            // handler.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
