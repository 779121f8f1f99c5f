/*
 * Supplies the lego request optimization setting. It returns -1 when the strategy service reports
 * cold-boot optimization as disabled; otherwise it returns the int stored under lego_request_opt
 * in the cold-boot Keva repo, with 0 as the default.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class LegoRequestOptSupplier extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IStrategyApi.class).isColdBootOptDisabled() ? -1
                : Keva.getRepo("ab_repo_cold_boot").getInt("lego_request_opt", 0);
    }

    public LegoRequestOptSupplier() {
        super(0);
    }
}
