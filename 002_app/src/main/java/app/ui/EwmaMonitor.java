/*
 * Owns one EwmaMemoryPressure named "default" that samples AppMemoryRatio with an all-zero
 * debounce config, and forwards start and stop to it.
 */
package app.ui;

import com.bytedance.memrelief.pressure.EwmaMemoryPressure;

@ObsoleteMarker
public final class EwmaMonitor extends MemoryPressureMonitor {

    public final EwmaMemoryPressure pressure;

    public EwmaMonitor() {
        Object obj = EwmaMemoryPressure.Companion;
        AppMemoryRatio fn = new AppMemoryRatio();
        EwmaDebounceConfig cfg = new EwmaDebounceConfig(0);
        // The boolean arguments match those of EwmaPressureFactory; NativeEwmaPressureFactory
        // differs only in passing false as the fifth.
        pressure = new EwmaMemoryPressure(false, "default", cfg, false, true, fn);
    }

    @Override
    public final void start() {
        pressure.start();
    }

    @Override
    public final void stop() {
        pressure.stop();
    }
}
