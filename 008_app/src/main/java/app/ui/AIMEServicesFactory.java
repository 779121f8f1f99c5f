/*
 * Supplies the IAIMEServices implementation by asking ServiceManager for it on every invoke and
 * casting the result; nothing is cached here, so each call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.IAIMEServices;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AIMEServicesFactory extends Lambda implements Function0<IAIMEServices> {
    public AIMEServicesFactory() {
        super(0);
    }

    @Override
    public final IAIMEServices invoke() {
        Object service = ServiceManager.get().getService(IAIMEServices.class);
        return (IAIMEServices) service;
    }
}
