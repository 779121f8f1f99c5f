package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

/**
 * Tells the wallet center that the user is not logged in.
 */
public final class LogoutObserver extends LoginCallback {
    @Override
    public final void onNext(final Object loginInfo) {
        // Every emission triggers a not-logged-in sync, whatever the login info.
        ServiceLocator7.get(IWalletService.class).walletCenter().sync(SecondarySyncTracker.USER_NOT_LOGIN);
    }
}
