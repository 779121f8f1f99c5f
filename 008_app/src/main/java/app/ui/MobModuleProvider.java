/*
 * Supplies the MobModule service by asking ServiceManager on every invoke; nothing is cached, so
 * each call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.MobModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class MobModuleProvider extends LambdaBase implements Function0<MobModule> {
    public MobModuleProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(MobModule.class);
    }
}
