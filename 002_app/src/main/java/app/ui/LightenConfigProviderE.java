/*
 * Calls LJJJLL on the Lighten config service and answers Boolean.FALSE whatever that call did. It
 * answers null when LightenConfigHolder supplies no service.
 */
package app.ui;

import com.bytedance.lighten.core.config.ILightenConfigOutService;

import kotlin.jvm.functions.Function0;

public final class LightenConfigProviderE extends LambdaBase implements Function0 {

    public LightenConfigProviderE() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ILightenConfigOutService service = LightenConfigHolder.getService();
        if (service != null) {
            service.LJJJLL();
            return Boolean.FALSE;
        }
        return null;
    }
}
