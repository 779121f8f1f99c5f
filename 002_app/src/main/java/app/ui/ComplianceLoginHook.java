/*
 * Login hook step that starts the post-login compliance check. It records an "after_login" event
 * with the login tracker and passes a ComplianceSwitchStep to checkAndRun. That callback advances
 * LoginHookChain later, so handle itself does not call notifyNext.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceLoginHook implements LoginHookStep {

    public final Bundle extras;
    public final boolean isSwitchAccount;

    public ComplianceLoginHook(Bundle extras, boolean isSwitchAccount) {
        this.extras = extras;
        this.isSwitchAccount = isSwitchAccount;
    }

    @Override
    public void handle(Bundle loginExtras) {
                    long startTime = System.currentTimeMillis();
                    // Extras from the previous step take priority; the bundle given at
                    // construction is only a fallback when they are null.
                    Bundle updatedExtras = loginExtras != null ? loginExtras : extras;

                    ComplianceServiceProvider.getLoginTracker().onLoginEvent("after_login");

                    ComplianceService complianceService = ComplianceServiceProvider.getComplianceService();
                    // The second argument is 1 for a new user and 0 otherwise.
                    complianceService.checkAndRun(
                            new ComplianceSwitchStep(startTime, updatedExtras, isSwitchAccount),
                            ServiceLocator3.getAccountService().isNewUser() ? 1 : 0
                    );
    }
}
