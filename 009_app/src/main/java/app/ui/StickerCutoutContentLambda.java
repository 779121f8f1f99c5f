/*
 * A Function2 taking a Composer that calls CutoutContentRenderer.cutoutContent with the enabled
 * flag and action captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerCutoutContentLambda extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final Function0<Unit> action;
    public final int changedBits;


    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // changedBits gets bit 0 set before FlagUtils.updateChangedFlags, so 6 becomes 7, while 7
        // stays 7.
        CutoutContentRenderer.cutoutContent(enabled, action, composer, FlagUtils.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }

    public StickerCutoutContentLambda(int changedBits, boolean enabled, Function0 action) {
        super(2);
        this.enabled = enabled;
        this.action = action;
        this.changedBits = changedBits;
    }
}
