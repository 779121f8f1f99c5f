/*
 * Wraps the dock-bar state's ninth value in a one-element collection. The state is read again on
 * each invoke, so the value is current for that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.bottomfunc.IMFullHorizontalCarrouselRecordDockBarAssem;

import kotlin.jvm.functions.Function0;

public final class RecordDockBarArgsProvider implements Function0 {
    public final IMFullHorizontalCarrouselRecordDockBarAssem assembly;

    public RecordDockBarArgsProvider(IMFullHorizontalCarrouselRecordDockBarAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] KPROPERTY_FIELDS = IMFullHorizontalCarrouselRecordDockBarAssem.delegatedProperties;
        return CollectionFactory.ofElement(this.assembly.dockBarState().ninth);
    }
}
