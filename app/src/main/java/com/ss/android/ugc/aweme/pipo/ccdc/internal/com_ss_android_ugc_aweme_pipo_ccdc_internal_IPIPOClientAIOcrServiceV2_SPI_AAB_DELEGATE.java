/*
 * Hands the V2 OCR service to a service lookup through IAabDelegate. One shared delegate object
 * holds a PIPOClientAIOcrServiceImpl, which PipoClientAiOcrServiceImplProvider creates and which
 * is read through the _02pL delegate's getValue. getService and getServices both return that same
 * object.
 */
package com.ss.android.ugc.aweme.pipo.ccdc.internal;

import X._02pE;
import X._02pJ;
import X._02pL;
import common.PipoClientAiOcrServiceImplProvider;

import com.ss.android.ugc.aweme.clientaiocr.PIPOClientAIOcrServiceImpl;
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE();
    public static final _02pL PIPOClientAIOcrServiceImplinstance$delegate = _02pJ.LIZ(_02pE.PUBLICATION, new PipoClientAiOcrServiceImplProvider());
    public static final int $stable;

    static {
        $stable = 8;
    }

    @Override
    public ArrayList<IPIPOClientAIOcrServiceV2> getServices() {
        ArrayList<IPIPOClientAIOcrServiceV2> localArrayList = new ArrayList<>();
        // The list always holds exactly one element, the same instance that getService returns.
        localArrayList.add(getPIPOClientAIOcrServiceImplinstance());
        return localArrayList;
    }

    @Override
    public IPIPOClientAIOcrServiceV2 getService() {
        return getPIPOClientAIOcrServiceImplinstance();
    }

    private final PIPOClientAIOcrServiceImpl getPIPOClientAIOcrServiceImplinstance() {
        // The cast requires the provider to yield a PIPOClientAIOcrServiceImpl; any other type
        // fails here with ClassCastException.
        return (PIPOClientAIOcrServiceImpl) PIPOClientAIOcrServiceImplinstance$delegate.getValue();
    }
}
