/*
 * Compliance callback that only syncs compliance state, whatever the result, and neither resumes
 * nor advances anything.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceNoOpHook implements ComplianceCallback {

    @Override
    public void onResult(boolean success) {
                    ComplianceServiceProvider.getComplianceService().syncCompliance();
    }
}
