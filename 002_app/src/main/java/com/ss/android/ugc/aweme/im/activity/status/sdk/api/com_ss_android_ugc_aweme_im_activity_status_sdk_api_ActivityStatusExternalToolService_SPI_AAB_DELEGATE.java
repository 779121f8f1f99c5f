/*
 * IAabDelegate that serves an ActivityStatusExternalToolServiceImpl. A static delegate, built by
 * _02pJ.LIZ from _02pE.PUBLICATION and an ExternalToolServiceImplProvider, supplies the instance.
 * getService returns it directly, and getServices wraps it in a list. INSTANCE is the static
 * object of this class.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import X._02pE;
import X._02pJ;
import X._02pL;
import shared.ExternalToolServiceImplProvider;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusExternalToolServiceImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusExternalToolService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final _02pL ActivityStatusExternalToolServiceImplinstance$delegate = _02pJ.LIZ(
            _02pE.PUBLICATION, new ExternalToolServiceImplProvider());

    public static final com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusExternalToolService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusExternalToolService_SPI_AAB_DELEGATE();

    private final ActivityStatusExternalToolServiceImpl getActivityStatusExternalToolServiceImplinstance() {
        // The value is cast to ActivityStatusExternalToolServiceImpl, so the provider must produce
        // that type or this line throws ClassCastException.
        return (ActivityStatusExternalToolServiceImpl) ActivityStatusExternalToolServiceImplinstance$delegate.getValue();
    }

    @Override
    public ActivityStatusExternalToolService getService() {
        return getActivityStatusExternalToolServiceImplinstance();
    }

    @Override
    public ArrayList<ActivityStatusExternalToolService> getServices() {
        // Each call returns a fresh list holding only the delegate's value, so changing the list
        // does not affect later calls.
        ArrayList<ActivityStatusExternalToolService> list = new ArrayList<>();
        list.add(getActivityStatusExternalToolServiceImplinstance());
        return list;
    }
}
