/*
 * Adapts a two-argument callback into a call to WallpaperAlbumLauncher.showPanel, replaying the
 * captured p, click handler and changed flags together with the _008Z object passed first.
 */
package app.ui;

import X._008Z;
import X._008m;
import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EffectBarRenderer extends _02pH implements Function2<_008Z, Integer, Unit> {
    public final WallpaperAlbumLauncher bar;
    public final float p;
    public final Function0<Unit> onClick;
    /**
     * Flags captured at construction; on each invoke the lowest bit is forced on before passing
     * through _008m.LIZ, so 6 becomes 7.
     */
    public final int changed;

    public EffectBarRenderer(WallpaperAlbumLauncher bar, float p, Function0<Unit> onClick, int changed) {
        super(2);
        this.bar = bar;
        this.p = p;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer second argument is not used.
        _008Z composer = (_008Z) p1;
        this.bar.showPanel(this.p, _008m.LIZ(this.changed | 1), composer, this.onClick);
        return Unit.INSTANCE;
    }
}
