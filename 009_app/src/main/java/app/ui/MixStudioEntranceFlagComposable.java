/*
 * Re-runs MixStudioEntrance with a captured control and stored change flags, in the two-argument
 * form a composer calls, so the entrance can be drawn again later.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MixStudioEntranceFlagComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    public MixStudioEntranceFlagComposable(MixStudioEntranceControl control, int changedFlags) {
        super(2);
        this.control = control;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from the stored field with the lowest bit set before
        // ChangedFlags.updateChangedFlags. For example, a stored 6 becomes 7 ahead of that call.
        RecordComposablesKt.MixStudioEntrance(control, composer, ChangedFlags.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final MixStudioEntranceControl control;
    public final int changedFlags;
}
