/*
 * Exposes the Veritas service through IAabDelegate. A static _02pL field holds a
 * PIPOVeritasServiceImpl that PipoVeritasServiceProvider supplies. Both getService and getServices
 * read that field through getValue, so every caller receives the same object.
 */
package com.ss.android.ugc.aweme.pipo.veritas;

import X._02pE;
import X._02pJ;
import X._02pL;
import common.PipoVeritasServiceProvider;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.veritas.PIPOVeritasServiceImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE();
    public static final _02pL PIPOVeritasServiceImplinstance$delegate = _02pJ.LIZ(_02pE.PUBLICATION, new PipoVeritasServiceProvider());
    public static final int $stable;

    static {
        $stable = 8;
    }

    @Override
    public ArrayList<IPIPOVeritasService> getServices() {
        ArrayList<IPIPOVeritasService> localArrayList = new ArrayList<>();
        // A fresh list is built per call, and its one entry is always the shared implementation.
        localArrayList.add(getPIPOVeritasServiceImplinstance());
        return localArrayList;
    }

    @Override
    public IPIPOVeritasService getService() {
        return getPIPOVeritasServiceImplinstance();
    }

    private final PIPOVeritasServiceImpl getPIPOVeritasServiceImplinstance() {
        // Fails with ClassCastException if the provider yields anything other than a
        // PIPOVeritasServiceImpl.
        return (PIPOVeritasServiceImpl) PIPOVeritasServiceImplinstance$delegate.getValue();
    }
}
