/*
 * A composable that draws a static aurora decoration. A remembered draw block is attached to the
 * modifier with drawWith, and a remembered canvas block is then drawn through Canvas on that
 * modified modifier. Neither block takes inputs, so each is created once per slot and reused on
 * every recomposition. The file also exposes four gradient stops at positions 0, 0.33, 0.66 and 1.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class VoiceAuroraStyle {
    public static final Pair<Float, ColorValue>[] gradientStops = new Pair[]{
            new Pair(Float.valueOf(0.0f), new ColorValue(ColorResources.colorInt(1300260607))),
            new Pair(Float.valueOf(0.33f), new ColorValue(ColorResources.colorInt(1299353343))),
            new Pair(Float.valueOf(0.66f), new ColorValue(ColorResources.colorInt(1295096063))),
            new Pair(Float.valueOf(1.0f), new ColorValue(ColorResources.colorInt(1292022783)))};

    public static final void drawAurora(Modifier modifier, Composer composer, int $changed, int $default) {
        int changed = $changed;
        ComposerImpl $composer = composer.startRestartGroup(-2144922696);
        int $dirty = changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        }
        // A default modifier sets bits 6, whose low two bits also read 2, so the call can skip
        // exactly as with an unchanged modifier when the composer allows it.
        if (($dirty & 3) != 2 || !$composer.skipping()) {
            if (($default & 1) != 0) modifier = Modifier.Companion;

            $composer.startReplaceableGroup(1849434622);
            Object rememberedBlock = $composer.rememberedValue();
            if (rememberedBlock == ComposerEmpty.EMPTY) {
                rememberedBlock = new AuroraModifierBlock();
                $composer.updateRememberedValue(rememberedBlock);
            }
            Function1 blockParam = (Function1) rememberedBlock;
            $composer.endGroup(false);

            // drawWith is applied before Canvas, so the canvas draws on a modifier that already
            // carries the aurora draw block.
            Modifier drawAuroraModifier = DrawModifier.drawWith(modifier, blockParam);

            $composer.startReplaceableGroup(1849434622);
            Object canvasBlock = $composer.rememberedValue();
            if (canvasBlock == ComposerEmpty.EMPTY) {
                canvasBlock = new AuroraCanvasBlock();
                $composer.updateRememberedValue(canvasBlock);
            }
            Function1 canvasParam = (Function1) canvasBlock;
            $composer.endGroup(false);

            DrawModifierKt.Canvas(drawAuroraModifier, canvasParam, $composer, 48);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope2 endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            RecomposeScope2 $recomposeTarget = endRestartGroup;
            // Recomposition replays the call with the original changed and default flags and with
            // the modifier as resolved here.
            $recomposeTarget.updateScope = new DrawAuroraBlock(changed, $default, modifier);
        }
    }
}
