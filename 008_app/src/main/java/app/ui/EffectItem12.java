/*
 * Immutable effect entry holding a position and an optional EffectErrorInfo.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectItem12 {
    public final Effect effect;
    public final int position;
    public final EffectErrorInfo errorInfo;

    public EffectItem12(final Effect effect, final int position, final EffectErrorInfo errorInfo) {
        this.effect = effect;
        this.position = position;
        this.errorInfo = errorInfo;
    }

    // mask 中置位的参数使用默认值
    public EffectItem12(Effect effect, EffectErrorInfo errorInfo, int mask) {
        // position is never taken from a caller here: mask bit 2 gives -1, otherwise 0. Bit 4
        // nulls errorInfo, so mask 6 yields (-1, null).
        this(effect, (mask & 2) != 0 ? -1 : 0, (mask & 4) != 0 ? null : errorInfo);
    }
}
