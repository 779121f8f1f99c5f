/*
 * Re-runs MixStudioEntryWithAction with a captured modifier, entrance control, click callback and
 * change flags, in the two-argument form a composer calls. All four values are fixed when the
 * object is built and passed on unchanged except the flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MixStudioEntryWithActionComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    public MixStudioEntryWithActionComposable(Modifier2 modifier, MixStudioEntranceControl control, Function0<Unit> onClick, int changedFlags) {
        super(2);
        this.modifier = modifier;
        this.control = control;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the flags are altered: the stored value gets its lowest bit set, then goes through
        // ChangedFlags.updateChangedFlags. For example, a stored 0 becomes 1.
        RecordComposablesKt.MixStudioEntryWithAction(modifier, control, onClick, composer, ChangedFlags.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final Modifier2 modifier;
    public final MixStudioEntranceControl control;
    public final Function0<Unit> onClick;
    public final int changedFlags;
}
