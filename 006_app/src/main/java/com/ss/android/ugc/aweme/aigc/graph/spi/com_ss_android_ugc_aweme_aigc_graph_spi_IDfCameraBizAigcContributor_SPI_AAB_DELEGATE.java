/*
 * Exposes the camera business AIGC contributor through a service-lookup delegate: one static
 * INSTANCE, backed by a single static LazyValue built in PUBLICATION mode from
 * DfCameraBizAigcContributorFactory.
 */
package com.ss.android.ugc.aweme.aigc.graph.spi;

import app.ui.DfCameraBizAigcContributorFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.tools.aab.DfCameraBizAigcContributor;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aigc_graph_spi_IDfCameraBizAigcContributor_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aigc_graph_spi_IDfCameraBizAigcContributor_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aigc_graph_spi_IDfCameraBizAigcContributor_SPI_AAB_DELEGATE();
    public static final LazyValue DfCameraBizAigcContributorinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new DfCameraBizAigcContributorFactory());

    private final DfCameraBizAigcContributor getDfCameraBizAigcContributorinstance() {
        // The cast expects the factory to produce a DfCameraBizAigcContributor; any other type
        // fails here with ClassCastException.
        return (DfCameraBizAigcContributor) DfCameraBizAigcContributorinstance$delegate.getValue();
    }

    @Override
    public IDfCameraBizAigcContributor getService() {
        return getDfCameraBizAigcContributorinstance();
    }

    @Override
    public ArrayList<IDfCameraBizAigcContributor> getServices() {
        // Each call builds a new one-element list, so a caller can change it without affecting
        // other callers.
        ArrayList<IDfCameraBizAigcContributor> result = new ArrayList<>();
        result.add(getDfCameraBizAigcContributorinstance());
        return result;
    }
}
