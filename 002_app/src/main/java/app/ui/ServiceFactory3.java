/*
 * Zero-argument function returning AccountService2.getInstance() as an AccountService on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory3 extends LambdaBase implements Function0<AccountService> {

    @Override
    public AccountService invoke() {
        return AccountService2.getInstance();
    }

    public ServiceFactory3() {
        super(0);
    }
}
