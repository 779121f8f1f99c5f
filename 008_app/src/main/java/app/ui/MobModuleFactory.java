/*
 * Supplies the MobModule by looking it up in ServiceManager on each invoke and casting the result;
 * the lookup is repeated every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.MobModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class MobModuleFactory extends Lambda implements Function0<MobModule> {
    public MobModuleFactory() {
        super(0);
    }

    @Override
    public final MobModule invoke() {
        Object service = ServiceManager.get().getService(MobModule.class);
        return (MobModule) service;
    }
}
