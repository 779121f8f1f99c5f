/*
 * Produces a two-item list holding the current beauty level and the camera facing from a
 * quick-live-record beauty assem. The beauty state comes from one of two places, chosen by the
 * sign of stateSourceIndex: the assem's lazy holder, or a cached state built through a factory
 * that is created on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveRecordBeautyAssem;

import kotlin.jvm.functions.Function0;

public final class BeautyStateSupplier implements Function0 {
    public final IMQuickLiveRecordBeautyAssem assem;

    public BeautyStateSupplier(IMQuickLiveRecordBeautyAssem iMQuickLiveRecordBeautyAssem) {
        this.assem = iMQuickLiveRecordBeautyAssem;
    }

    @Override
    public final Object invoke() {
        IMQuickLiveRecordBeautyAssem assem = this.assem;
        BeautyState value;
        // A negative index selects the lazy holder; zero or above takes the cache path.
        if (assem.stateSourceIndex < 0) {
            value = (BeautyState) assem.stateLazy.getValue();
        } else {
            value = assem.cachedState;
            if (value == null) {
                // Double-checked creation of the state factory
                BeautyStateFactory factory = assem.stateFactory;
                if (factory == null) {
                    // Locking on the assem stops two callers from each creating a factory, and the
                    // re-read inside the lock picks up one that was stored in the meantime.
                    synchronized (assem) {
                        factory = assem.stateFactory;
                        if (factory == null) {
                            factory = assem.createStateFactory();
                            assem.stateFactory = factory;
                        }
                    }
                }
                value = factory.createState();
                // Later calls return this cached state and do not ask the factory again.
                assem.cachedState = value;
            }
        }
        // Camera facing is read fresh on every call and is never cached.
        return CollectionHelper.listOfTwo(value.beautyLevel, assem.getCameraState().cameraFacing);
    }
}
