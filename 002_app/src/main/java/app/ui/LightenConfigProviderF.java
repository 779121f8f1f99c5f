/*
 * Function0 that returns what the Lighten config service's LJIIIZ gives. If LightenConfigHolder
 * has no service to offer, the result is null.
 */
package app.ui;

import com.bytedance.lighten.core.config.ILightenConfigOutService;

import kotlin.jvm.functions.Function0;

public final class LightenConfigProviderF extends LambdaBase implements Function0 {

    public LightenConfigProviderF() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ILightenConfigOutService service = LightenConfigHolder.getService();
        if (service != null) {
            return service.LJIIIZ();
        }
        return null;
    }
}
