/*
 * Renders a single tick or unticked icon through AppButton inside a restartable composer group. It
 * then registers a restart lambda so the group can be re-run with the same arguments.
 */
package app.ui;

import X._008Z;
import X._01Yv;
import lambdas.ComposableRestartLambda;

public final class EntranceItemComposable {
    public static final void render(final boolean selected, long j, Modifier2 modifier2, _008Z composer, final int i) {
        long color;
        int i2;
        _01Yv restartComposer = composer.LJIIJ(1399543847);
        // For each parameter whose caller bits in i are 0, the composer is asked, and changed or
        // unchanged is recorded as 4 or 2 for selected, 32 or 16 for the color, and 256 or 128 for
        // the modifier.
        int i3 = (i & 6) == 0 ? i | (restartComposer.LJIIZILJ(selected) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i3 |= restartComposer.LJIJJ(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            if (restartComposer.LJJIIJ(modifier2)) {
                i2 = 256;
                color = j;
                i3 |= i2;
            } else {
                color = j;
                i2 = 128;
                i3 |= i2;
            }
        } else {
            color = j;
        }
        // 147 masks the three unchanged markers plus bit 1, so the draw is skipped only when every
        // parameter is unchanged and restartComposer.LIZ() holds.
        if ((i3 & 147) != 146 || !restartComposer.LIZ()) {
            int i4 = i3 << 6;
            // The flags are moved to AppButton's slots: the modifier bits stay in 896, the color
            // bits shift left by 6 into 7168, and 48 covers the null second argument.
            AppButton.render(selected ? IconRegistry.tick : IconRegistry.unticked, null, modifier2, color, 0.0f, 0.0f, false, restartComposer, (i3 & 896) | 48 | (i4 & 7168), 112);
        } else {
            restartComposer.LIZJ();
        }
        ScopeUpdate scope = restartComposer.LJJJJZ();
        if (scope != null) {
            // The lambda receives the original i, not i3, so a restart recomputes the change bits.
            scope.updateBlock = new ComposableRestartLambda(selected, color, modifier2, i, 0);
        }
    }
}
