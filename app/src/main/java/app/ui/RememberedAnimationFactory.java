/*
 * Builds a clickable Modifier2 from the given modifier inside a replaceable group, remembering an
 * InteractionSource in the composer's slot. When rememberedValue returns the ComposerEmpty.Empty
 * marker, initialValue is stored and used; otherwise the stored object is used even if
 * initialValue now differs. The enabled flag, label and onFinished wrapped in ThunkInvoker go to
 * ClickableModifier.create, with null for two other arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RememberedAnimationFactory extends LambdaBase implements Function3<Modifier2, Composer, Integer, Modifier2> {
    public final boolean enabled;
    public final String label;
    public final InteractionSource initialValue;
    public final Function0 onFinished;

    @Override
    public Modifier2 invoke(Modifier2 modifierArg, Composer composerArg, Integer changedArg) {
        Modifier2 modifier = (Modifier2) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // startReplaceableGroup pairs with endReplaceableGroup below; there is no early return
        // between them, so the two calls always balance.
        composer.startReplaceableGroup(996826522);

        Object value = initialValue;
        Object saved = composer.rememberedValue();

        Composer.Companion.getClass();

        if (saved == ComposerEmpty.Empty) {
            composer.updateRememberedValue(value);
        } else {
            value = saved;
        }

        Modifier2 result = ClickableModifier.create(
            modifier,
            (InteractionSource) value,
            null,
            enabled,
            label,
            null,
            new ThunkInvoker(onFinished)
        );

        composer.endReplaceableGroup();
        return result;
    }

    public RememberedAnimationFactory(boolean enabled, String label, InteractionSource initialValue, Function0 onFinished) {
        super(3);
        this.enabled = enabled;
        this.label = label;
        this.initialValue = initialValue;
        this.onFinished = onFinished;
    }
}
