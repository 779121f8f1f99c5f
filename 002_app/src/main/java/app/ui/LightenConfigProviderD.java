/*
 * Function0 that invokes LJ on the Lighten config service and then returns Boolean.FALSE. With no
 * service from LightenConfigHolder it returns null instead.
 */
package app.ui;

import com.bytedance.lighten.core.config.ILightenConfigOutService;

import kotlin.jvm.functions.Function0;

public final class LightenConfigProviderD extends LambdaBase implements Function0 {

    public LightenConfigProviderD() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ILightenConfigOutService service = LightenConfigHolder.getService();
        if (service != null) {
            service.LJ();
            return Boolean.FALSE;
        }
        return null;
    }
}
