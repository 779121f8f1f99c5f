/*
 * Compliance callback used inside the login hook chain. It syncs compliance state, logs the hook's
 * timing under "switch_account" or "login", then passes the saved extras to
 * LoginHookChain.notifyNext so that the next queued step runs or the chain ends.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceSwitchStep implements ComplianceCallback {

    public final long startTime;
    public final Bundle extras;

    public final boolean isSwitchAccount;

    public ComplianceSwitchStep(long startTime, Bundle extras, boolean isSwitchAccount) {
        this.isSwitchAccount = isSwitchAccount;
        this.startTime = startTime;
        this.extras = extras;
    }

    @Override
    public void onResult(boolean success) {
        ComplianceServiceProvider.getComplianceService().syncCompliance();

        String enterMethod = isSwitchAccount ? "switch_account" : "login";
        HookLogger.log(startTime, "ComplianceHook", enterMethod);
        LoginHookChain.notifyNext(extras);
    }
}
