/*
 * Recomposition callback that reruns the fragment's renderFlagState with the captured $flag,
 * ignoring the Integer argument and passing $$changed with bit 1 set through
 * FlagUtils.updateChangedFlags, so a captured 0 is sent as updateChangedFlags(1).
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagStateRenderer extends Lambda implements Function2<Composer, Integer, Unit> {
    public final AiMeTabFragment fragment;
    public final boolean $flag;
    public final int $$changed;

    public FlagStateRenderer(AiMeTabFragment aiMeTabFragment, boolean z, int i) {
        this.fragment = aiMeTabFragment;
        this.$flag = z;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        this.fragment.renderFlagState(this.$flag, composer, FlagUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
