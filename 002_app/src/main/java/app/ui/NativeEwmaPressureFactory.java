/*
 * Deferred builder of an EwmaMemoryPressure that reuses the given MemoryPressure's name and
 * samples allocated native heap, in megabytes, through NativeHeapSupplier.
 */
package app.ui;

import com.bytedance.memrelief.pressure.EwmaMemoryPressure;
import com.bytedance.memrelief.pressure.MemoryPressure;

import kotlin.jvm.functions.Function0;

public final class NativeEwmaPressureFactory
        extends LambdaBase
        implements Function0 {
    public final MemoryPressure pressure;


    @Override
    public final Object invoke() {
        Object companion = EwmaMemoryPressure.Companion;
        String name = this.pressure.getName();
        NativeHeapSupplier fn =  new NativeHeapSupplier();
        EwmaDebounceConfig obj = new EwmaDebounceConfig(0);
        // The arguments match EwmaPressureFactory except the fifth boolean, which is false here
        // and true there, and the sample source.
        return new EwmaMemoryPressure(false, name, obj, false, false, fn);
    }

    public NativeEwmaPressureFactory(MemoryPressure pressure) {
        super(0);
        this.pressure = pressure;
    }
}
