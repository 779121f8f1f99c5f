/*
 * Behaves the same as ComplianceSyncOnSuccess: success starts an immediate sync, and failure is
 * ignored along with its exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceSyncOnSuccessSecond implements SyncCallback {

                @Override
                public void onSuccess() {
                    ComplianceServiceProvider.getSyncManager().syncNow();
                }

                @Override
                public void onFailed(Exception e) {
                }
            }
