/*
 * Implements IPrivateAccountService with fixed answers: the account is never private, the service
 * reports itself disabled, status and account type are 0, and the config is null. Refresh, dialog
 * and settings calls do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.privateaccount.IPrivateAccountService;

import kotlin.jvm.functions.Function0;

public final class PrivateAccountServiceImpl implements IPrivateAccountService {
    @Override
    public final int getPrivacyStatus() {
        return 0;
    }
    @Override
    public final void refresh() {
    }
    @Override
    public final boolean isPrivateAccount() {
        return false;
    }
    @Override
    public final int getAccountType() {
        return 0;
    }
    @Override
    public final boolean isEnabled() {
        return false;
    }
    /**
     * Neither onConfirm nor onCancel is ever invoked, so a caller waiting on either gets no
     * callback.
     */
    @Override
    public final void showConfirmDialog(HostActivity hostActivity, String title, String message, Function0 onConfirm, Function0 onCancel) {
    }
    @Override
    public final Object getConfig() {
        return null;
    }
    @Override
    public final void openSettings(HostActivity hostActivity) {
    }
}
