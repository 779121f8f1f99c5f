/*
 * A composable that draws a pulsing aurora, size 60 at 0.45 alpha, driven by an audio level. The
 * level is clamped, stretched and clamped again, then kept in a remembered float state that is
 * handed to an effect. That state is combined with two endless animations, a phase over one full
 * turn and a color progress from 0 to 1, to build a canvas draw block over a five-color palette.
 * The restart scope replays the call with the original arguments when recomposition needs it.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * voice aurora animation
 */
public final class VoiceAuroraAnimation {
    public static final void drawVoiceAurora(float normalizedLevel, int $changed, int $default, Composer $composer, Modifier modifier) {
        int changed = $changed;
        float level = normalizedLevel;
        ComposerImpl composer = $composer.startRestartGroup(822627274);
        int $dirty = changed;
        // $dirty packs two bits per parameter. For the level, 4 means changed, 2 means unchanged
        // and 6 is set for a default. For the modifier the same codes shift to 32, 16 and 48.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= composer.changed(level) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal 18, which means both parameters are
        // unchanged, and the composer allows skipping. Otherwise the body runs.
        if (($dirty & 19) != 18 || !composer.skipping()) {
            if (($default & 2) != 0) {
                modifier = Modifier.Companion;
            }

            // normalize and amplify the level into the 0..1 range
            float normalized = MathUtils2.coerceIn(level, 0.0f, 1.0f);
            // Example: an input of 0.1 becomes (0.09 / 0.99) * 3.6, about 0.327. Inputs of about
            // 0.285 or more saturate at 1, and 0.01 or less maps to 0.
            float speedBoosted = ((normalized - 0.01f) / 0.99f) * 3.6f;
            level = MathUtils2.coerceIn(speedBoosted, 0.0f, 1.0f);

            composer.startReplaceableGroup(1849434622);
            // The float state is created once from the first level and kept across recompositions.
            // Later levels are handed to the effect below together with this state.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == ComposerEmpty.EMPTY) {
                rememberedState = FloatStateFactory.create(level);
                composer.updateRememberedValue(rememberedState);
            }
            final MutableFloatState levelState = (MutableFloatState) rememberedState;
            composer.endGroup(false);

            // effect keyed on the level
            composer.startReplaceableGroup(-1633490746);
            // A new effect block is remembered only when the level or the state instance differs
            // from the last composition. Otherwise the earlier block is reused.
            boolean levelDirty = composer.changed(level) | composer.changedInstance(levelState);
            Object effectValue = composer.rememberedValue();
            if (levelDirty || effectValue == ComposerEmpty.EMPTY) {
                effectValue = new VoiceAuroraEffectBlock(level, levelState, null);
                composer.updateRememberedValue(effectValue);
            }
            composer.endGroup(false);
            EffectHelper.effect(Float.valueOf(level), (Function2) effectValue, composer);

            // two infinite animations: phase and color progress
            InfiniteTransition infiniteTransition = TransitionHelper.rememberTransition(0, composer, "PhotoAssistantVoiceAurora");
            // Both animations share one infinite transition with easeOut tweens. The phase uses
            // 2600 ms and the color progress uses 8000 ms.
            AnimatedFloat phaseAnim = TransitionHelper.animateFloat(
                    infiniteTransition,
                    0.0f,
                    6.2831855f,
                    AnimationSpecs.repeatable(AnimationSpecs.tween(2600, 0, EaseOutInterpolator.easeOut, 2), null, 0L, 6),
                    "PhotoAssistantVoiceAuroraPhase",
                    composer, 29112, 0);
            AnimatedFloat phaseAnim2 = TransitionHelper.animateFloat(
                    infiniteTransition,
                    0.0f,
                    1.0f,
                    AnimationSpecs.repeatable(AnimationSpecs.tween(8000, 0, EaseOutInterpolator.easeOut, 2), null, 0L, 6),
                    "PhotoAssistantVoiceAuroraColorProgress",
                    composer, 29112, 0);

            // colors for the aurora effect
            composer.startReplaceableGroup(1849434622);
            // The palette is remembered once. Its first and last entries use the same literal, so
            // a sweep across it starts and ends on one color.
            Object rememberedColorsState = composer.rememberedValue();
            if (rememberedColorsState == ComposerEmpty.EMPTY) {
                rememberedColorsState = ListUtils.listOf(
                        new ColorValue(ColorResources.colorLong(4278367231L)),
                        new ColorValue(ColorResources.colorLong(4281440511L)),
                        new ColorValue(ColorResources.colorLong(4285697791L)),
                        new ColorValue(ColorResources.colorLong(4286605055L)),
                        new ColorValue(ColorResources.colorLong(4278367231L)));
                composer.updateRememberedValue(rememberedColorsState);
            }
            List paletteColors = (List) rememberedColorsState;
            composer.endGroup(false);

            // current level and animation values
            float levelValue = ((Number) levelState.getValue()).floatValue();
            // The remembered level is clamped again, so the draw block always gets a value from 0
            // to 1 whatever the state holds.
            float lerpLevel = MathUtils2.coerceIn(levelValue, 0.0f, 1.0f);
            float animatedPhase = ((Number) phaseAnim.getValue()).floatValue();
            float animatedColorPhase = ((Number) phaseAnim2.getValue()).floatValue();

            Modifier auroraModifier = SizeModifier.size(
                    AlphaModifier.alpha(modifier, 0.45f),
                    60.0f, null);

            // draw the aurora
            composer.startReplaceableGroup(-1224400529);
            // The draw block is rebuilt whenever the phase, level, color progress or palette
            // instance changes.
            boolean drawDirty = composer.changed(animatedPhase) | composer.changed(lerpLevel)
                    | composer.changed(animatedColorPhase) | composer.changedInstance(paletteColors);
            Object drawBlock = composer.rememberedValue();
            if (drawDirty || drawBlock == ComposerEmpty.EMPTY) {
                drawBlock = new VoiceAuroraCanvasBlock(animatedPhase, lerpLevel, animatedColorPhase, paletteColors);
                composer.updateRememberedValue(drawBlock);
            }
            composer.endGroup(false);
            DrawModifierKt.Canvas(auroraModifier, (Function1) drawBlock, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            RecomposeScope2 $recomposeTarget = endRestartGroup;
            // Holds the original level, the flags and the modifier as resolved above, so a restart
            // re-invokes the function with those values.
            $recomposeTarget.updateScope = new VoiceAuroraBlock(normalizedLevel, $changed, $default, modifier);
        }
    }
}
