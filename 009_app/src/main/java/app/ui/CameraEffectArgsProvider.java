/*
 * Builds a fresh list of eleven values read from the assembly's bottom-function state each time it
 * is invoked, so the list reflects the state at that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.bottomfunc.IMCameraEffectCarouselBottomFuncAssem;

import kotlin.jvm.functions.Function0;

public final class CameraEffectArgsProvider implements Function0 {
    public final IMCameraEffectCarouselBottomFuncAssem assembly;

    public CameraEffectArgsProvider(IMCameraEffectCarouselBottomFuncAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] KPROPERTY_FIELDS = IMCameraEffectCarouselBottomFuncAssem.delegatedProperties;
        // bottomFuncState() is called once per element, not cached. The order is second, first,
        // third through ninth, then eleventh before tenth; reordering these arguments changes the
        // resulting list.
        return CollectionFactory.ofElements(
                this.assembly.bottomFuncState().second,
                this.assembly.bottomFuncState().first,
                this.assembly.bottomFuncState().third,
                this.assembly.bottomFuncState().fourth,
                this.assembly.bottomFuncState().fifth,
                this.assembly.bottomFuncState().sixth,
                this.assembly.bottomFuncState().seventh,
                this.assembly.bottomFuncState().eighth,
                this.assembly.bottomFuncState().ninth,
                this.assembly.bottomFuncState().eleventh,
                this.assembly.bottomFuncState().tenth);
    }
}
