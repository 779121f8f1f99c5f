/*
 * Draws one AppButton with a fixed icon, the theme's primary colour and a 20-unit size, unless the
 * composer lets this pass be skipped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppButtonPreview extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public AppButtonPreview() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of the mask equal 2 and the composer reports skipping;
        // otherwise the button is emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same value fills both size arguments of AppButton.button.
            float value = 20;
            AppButton.button(IconRegistry.threeLinesHorizontal2, null, null, AppTheme.current(composer).primary, value, value, false, composer, 221232, 68);
        }
    }
}
