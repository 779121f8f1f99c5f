/*
 * Function0 that returns the result of the Lighten config service's LJIIL. When
 * LightenConfigHolder has no service it returns 0, boxed, rather than null.
 */
package app.ui;

import com.bytedance.lighten.core.config.ILightenConfigOutService;

import kotlin.jvm.functions.Function0;

public final class LightenConfigProviderC extends LambdaBase implements Function0 {

    public LightenConfigProviderC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ILightenConfigOutService service = LightenConfigHolder.getService();
        return service != null ? service.LJIIL() : 0;
    }
}
