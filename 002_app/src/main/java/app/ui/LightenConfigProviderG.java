/*
 * Function0 that returns the Lighten config service's LJJIJL result, or null when
 * LightenConfigHolder.getService finds no service.
 */
package app.ui;

import com.bytedance.lighten.core.config.ILightenConfigOutService;

import kotlin.jvm.functions.Function0;

public final class LightenConfigProviderG extends LambdaBase implements Function0 {

    public LightenConfigProviderG() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ILightenConfigOutService service = LightenConfigHolder.getService();
        if (service != null) {
            return service.LJJIJL();
        }
        return null;
    }
}
