/*
 * Supplies the assem's list view through its NowListAbility, returning null when the assem has no
 * list ability or the ability has no RecyclerView.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.ability.NowListAbility;
import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.jvm.functions.Function0;

public final class AreaMonitorListProvider extends LambdaBase implements Function0<PowerListView> {
    public final NowAreaMonitorAssem assem;

    @Override
    public final PowerListView invoke() {
        NowListAbility ability = assem.getListAbility();
        // The ability comes from the assem's own getListAbility, not from the ability locator.
        return ability != null ? ability.getRecyclerView() : null;
    }

    public AreaMonitorListProvider(NowAreaMonitorAssem assem) {
        super(0);
        this.assem = assem;
    }
}
