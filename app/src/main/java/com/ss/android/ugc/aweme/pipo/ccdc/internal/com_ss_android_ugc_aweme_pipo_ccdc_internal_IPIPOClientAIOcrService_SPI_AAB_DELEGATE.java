/*
 * Serves IPIPOClientAIOcrService through IAabDelegate, backed by the same
 * PIPOClientAIOcrServiceImpl class as the V2 delegate. It creates the object with
 * PipoClientAiOcrServiceProvider and keeps it in its own static _02pL field, separate from the V2
 * field. getService and getServices both read that field through getValue.
 */
package com.ss.android.ugc.aweme.pipo.ccdc.internal;

import X._02pE;
import X._02pJ;
import X._02pL;
import common.PipoClientAiOcrServiceProvider;

import com.ss.android.ugc.aweme.clientaiocr.PIPOClientAIOcrServiceImpl;
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE();
    public static final _02pL PIPOClientAIOcrServiceImplinstance$delegate = _02pJ.LIZ(_02pE.PUBLICATION, new PipoClientAiOcrServiceProvider());
    public static final int $stable;

    static {
        $stable = 8;
    }

    @Override
    public ArrayList<IPIPOClientAIOcrService> getServices() {
        ArrayList<IPIPOClientAIOcrService> localArrayList = new ArrayList<>();
        // Returns a new single-element list on every call; only the service inside it is shared.
        localArrayList.add(getPIPOClientAIOcrServiceImplinstance());
        return localArrayList;
    }

    @Override
    public IPIPOClientAIOcrService getService() {
        return getPIPOClientAIOcrServiceImplinstance();
    }

    private final PIPOClientAIOcrServiceImpl getPIPOClientAIOcrServiceImplinstance() {
        // The provider's result must be a PIPOClientAIOcrServiceImpl, or the cast throws.
        return (PIPOClientAIOcrServiceImpl) PIPOClientAIOcrServiceImplinstance$delegate.getValue();
    }
}
