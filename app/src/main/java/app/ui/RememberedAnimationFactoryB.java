/*
 * Builds a clickable Modifier2 like RememberedAnimationFactory, but wraps onFinished in
 * ThunkInvokerB. Inside one replaceable group it reuses the InteractionSource already in the
 * composer's slot. It stores initialValue only when rememberedValue returns ComposerEmpty.Empty,
 * and then passes enabled, label and the wrapper to ClickableModifier.create.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RememberedAnimationFactoryB extends LambdaBase implements Function3<Modifier2, Composer, Integer, Modifier2> {
    public final boolean enabled;
    public final String label;
    public final InteractionSource initialValue;
    public final Function0 onFinished;

    @Override
    public Modifier2 invoke(Modifier2 modifierArg, Composer composerArg, Integer changedArg) {
        Modifier2 modifier = (Modifier2) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();

        // Must pair with endReplaceableGroup before returning; ClickableModifier.create runs
        // between the two calls, and no path returns early.
        composer.startReplaceableGroup(996826522);

        Object nextValue = this.initialValue;
        Object saved = composer.rememberedValue();

        Composer.Companion.getClass();

        if (saved == ComposerEmpty.Empty) {
            composer.updateRememberedValue(nextValue);
        } else {
            nextValue = saved;
        }

        Modifier2 result = ClickableModifier.create(
            modifier,
            (InteractionSource) nextValue,
            null,
            this.enabled,
            this.label,
            null,
            new ThunkInvokerB(this.onFinished)
        );

        composer.endReplaceableGroup();

        return result;
    }

    public RememberedAnimationFactoryB(boolean enabled, String label, InteractionSource interactionSource, Function0 onFinished) {
        super(3);
        this.enabled = enabled;
        this.label = label;
        this.initialValue = interactionSource;
        this.onFinished = onFinished;
    }
}
