/*
 * Each invoke looks up AIMEModule through ServiceManager and returns the object from its
 * getService(). Because nothing is cached, every call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeModuleDefaultProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object module = ServiceManager.get().getService(AIMEModule.class);
        return ((AIMEModule) module).getService();
    }

    public AimeModuleDefaultProvider() {
        super(0);
    }
}
