/*
 * Composable lazy-list item content that renders a 140 by 32 block in the current theme color,
 * clipped with DpValue.of(5). It is invoked with scope, index, composer and change flags.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import app.ui2.ComposeStyleCache;

public final class ComposableSpacerLambda extends LambdaBase implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        // Uses the same skip rule as the icon item: only flags with 0x80 set and 0x01 clear, while
        // the composer is skipping, bypass the render.
        if ((((Number) p4).intValue() & 0x81) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeStyleCache.render(ClipModifierFactory.clip(BackgroundModifier.background(SizeKt.size(Modifier.Companion, 140, 32), AppTheme.currentTheme(composer).color, Alignment2.instance), DpValue.of(5)), composer, 0);
        }
        return Unit.INSTANCE;
    }

    public ComposableSpacerLambda() {
        super(4);
    }
}
