/*
 * Composable body that draws MixStudioEntrance for one captured control. It either skips that
 * group or draws it afresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MixStudioEntranceComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    public MixStudioEntranceComposable(MixStudioEntranceControl control) {
        super(2);
        this.control = control;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the incoming flags equal 2 and the composer reports skipping,
        // the group is skipped. Otherwise MixStudioEntrance runs with flags 0.
        if ((((Number) p2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            RecordComposablesKt.MixStudioEntrance(control, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public final MixStudioEntranceControl control;
}
