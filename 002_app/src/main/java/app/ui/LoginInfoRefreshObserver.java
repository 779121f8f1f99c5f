package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

/**
 * Tells the wallet center that the user's login info was refreshed.
 */
public final class LoginInfoRefreshObserver extends LoginCallback {
    @Override
    public final void onNext(final Object loginInfo) {
        // The login info argument is ignored; only the refresh reason reaches the sync.
        ServiceLocator7.get(IWalletService.class).walletCenter().sync(SecondarySyncTracker.USER_LOGIN_INFO_REFRESHED);
    }
}
