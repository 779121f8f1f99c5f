/*
 * Composable lazy-list item content that draws a 74 by 78 box filled with the current theme color,
 * with DpValue.of(8) given to both the background and the clip. The index argument is unboxed but
 * not used.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import app.ui2.ComposeStyleCache;

public final class ComposableIconLambda extends LambdaBase implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        // Skips only when bit 0x80 is set, bit 0x01 is clear and the composer allows skipping. For
        // example, flags 0x80 skip, while 0x81 or 0x00 render the box.
        if ((((Number) p4).intValue() & 0x81) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.size(Modifier.Companion, 74, 78);
            AppTheme theme = AppTheme.currentTheme(composer);
            ComposeStyleCache.render(ClipModifierFactory.clip(BackgroundModifier.background(modifier, theme.color, DpValue.of(8)), DpValue.of(8)), composer, 0);
        }
        return Unit.INSTANCE;
    }

    public ComposableIconLambda() {
        super(4);
    }
}
