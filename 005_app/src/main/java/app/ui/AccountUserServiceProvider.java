/*
 * Supplies the account user service on demand: it first makes sure the service locator is
 * initialized, then returns that locator's account user service.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;

import kotlin.jvm.functions.Function0;

public final class AccountUserServiceProvider extends LambdaBase implements Function0<IAccountUserService> {
    public AccountUserServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator3.ensureInitialized();
        return ServiceLocator3.instance.getAccountUserService();
    }
}
