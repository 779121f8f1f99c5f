/*
 * Reports whether NowExposeMobSwitch is enabled for the captured assem, asking the switch again on
 * each call so the answer is never cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowExposeMobAssem;

import kotlin.jvm.functions.Function0;

public final class ExposeMobEnabledProvider extends LambdaBase implements Function0<Boolean> {
    public final NowExposeMobAssem assem;

    @Override
    public final Boolean invoke() {
        return NowExposeMobSwitch.isEnabled(assem);
    }

    public ExposeMobEnabledProvider(NowExposeMobAssem assem) {
        super(0);
        this.assem = assem;
    }
}
