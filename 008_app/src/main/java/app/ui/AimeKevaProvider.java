/*
 * Each invoke resolves AIMEModule through ServiceManager and returns that module's Keva. If the
 * lookup yields null, the call on it throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeKevaProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object module = ServiceManager.get().getService(AIMEModule.class);
        return ((AIMEModule) module).getKeva();
    }

    public AimeKevaProvider() {
        super(0);
    }
}
