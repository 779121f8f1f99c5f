/*
 * Reports whether the explore performance gate is on by asking the shared PerfDeviceCheck instance
 * with the argument true and returning its answer as is.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import app.ui.PerfDeviceCheck;

import com.ss.android.ugc.aweme.strategy.IExplorePerfGateService;

public final class ExplorePerfGateServiceImpl implements IExplorePerfGateService {
    @Override // com.ss.android.ugc.aweme.strategy.IExplorePerfGateService
    public final boolean isPerfGateEnabled() {
        PerfDeviceCheck perfDeviceCheck = PerfDeviceCheck.INSTANCE;
        return perfDeviceCheck.check(true);
    }
}
