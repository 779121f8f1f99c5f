/*
 * Supplies the IAIMEHubServices implementation on demand. Each invoke asks the global
 * ServiceManager again instead of keeping the first answer, and the 0 passed up matches the zero
 * arguments of Function0.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.hub.IAIMEHubServices;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeHubServiceProvider extends LambdaBase implements Function0<IAIMEHubServices> {

    public AimeHubServiceProvider() {
        super(0);
    }

    @Override
    public final IAIMEHubServices invoke() {
        return (IAIMEHubServices) ServiceManager.get().getService(IAIMEHubServices.class);
    }
}
