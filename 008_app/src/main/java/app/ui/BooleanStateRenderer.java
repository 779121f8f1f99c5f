/*
 * Recomposition callback that calls the fragment's renderBooleanState again with the captured
 * value, ignoring the Integer argument and passing $$changed with its lowest bit set through
 * FlagUtils.updateChangedFlags; for example a captured 6 becomes 7 before that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanStateRenderer extends Lambda implements Function2<Composer, Integer, Unit> {
    public final AiMeTabFragment fragment;
    public final Boolean value;
    public final int $$changed;

    public BooleanStateRenderer(AiMeTabFragment aiMeTabFragment, Boolean bool, int i) {
        this.fragment = aiMeTabFragment;
        this.value = bool;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        this.fragment.renderBooleanState(this.value, composer, FlagUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
