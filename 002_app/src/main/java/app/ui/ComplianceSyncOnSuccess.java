/*
 * Sync callback that starts an immediate sync through the sync manager on success and does nothing
 * on failure, so the exception passed to onFailed is dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceSyncOnSuccess implements SyncCallback {

                    @Override
                    public void onSuccess() {
                        ComplianceServiceProvider.getSyncManager().syncNow();
                    }

                    @Override
                    public void onFailed(Exception e) {
                    }
                }
