/*
 * Supplies the MobModule service straight from ServiceManager on each invoke, returning the lookup
 * result with no cast or check.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.MobModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class MobModuleProvider2 extends Lambda implements Function0<MobModule> {

    public MobModuleProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(MobModule.class);
    }
}
