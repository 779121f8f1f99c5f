/*
 * Function0 that reads one value from the Lighten config service through LJJIIJ. It returns null
 * when LightenConfigHolder supplies no service.
 */
package app.ui;

import com.bytedance.lighten.core.config.ILightenConfigOutService;

import kotlin.jvm.functions.Function0;

public final class LightenConfigProviderA extends LambdaBase implements Function0 {

    public LightenConfigProviderA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ILightenConfigOutService service = LightenConfigHolder.getService();
        if (service != null) {
            return service.LJJIIJ();
        }
        return null;
    }
}
