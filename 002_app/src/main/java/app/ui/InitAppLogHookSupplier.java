/*
 * Function0 that asks ServiceManager for the IInitAppLogHook implementation. AppLogHookHolder
 * wraps it in a lazy value, so the lookup runs only on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.tiktok.ttf.applog.init.IInitAppLogHook;

import kotlin.jvm.functions.Function0;

public final class InitAppLogHookSupplier extends LambdaBase implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IInitAppLogHook.class, false, false);
    }

    public InitAppLogHookSupplier() {
        super(0);
    }
}
