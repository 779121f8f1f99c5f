/*
 * Lazy supplier that looks up the NowListAbility from the ability host of the captured
 * area-monitor assem and casts the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.ability.NowListAbility;
import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.jvm.functions.Function0;

public final class AreaMonitorAbilityProvider extends LambdaBase implements Function0<NowListAbility> {
    public final NowAreaMonitorAssem assem;

    @Override
    public final NowListAbility invoke() {
        // The host is resolved from the assem on every invoke; it is not cached here.
        return (NowListAbility) AbilityLocator.locate(
            AbilityLocator.getHost(assem),
            NowListAbility.class,
            null
        );
    }

    public AreaMonitorAbilityProvider(NowAreaMonitorAssem assem) {
        super(0);
        this.assem = assem;
    }
}
