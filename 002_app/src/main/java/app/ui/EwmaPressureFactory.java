/*
 * Deferred builder of an EwmaMemoryPressure that reuses the name of the MemoryPressure it was
 * given and samples AppMemoryRatioAlt.
 */
package app.ui;

import com.bytedance.memrelief.pressure.EwmaMemoryPressure;
import com.bytedance.memrelief.pressure.MemoryPressure;

import kotlin.jvm.functions.Function0;

public final class EwmaPressureFactory extends LambdaBase implements Function0 {
    public final MemoryPressure pressure;

    public EwmaPressureFactory(MemoryPressure pressure) {
        super(0);
        this.pressure = pressure;
    }

    @Override
    public final Object invoke() {
        Object companion = EwmaMemoryPressure.Companion;
        String name = pressure.getName();
        AppMemoryRatioAlt fn =  new AppMemoryRatioAlt();
        EwmaDebounceConfig cfg = new EwmaDebounceConfig(0);
        // Each call creates its own all-zero debounce config, so pressures built by separate calls
        // never share one.
        return new EwmaMemoryPressure(false, name, cfg, false, true, fn);
    }
}
