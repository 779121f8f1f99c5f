/*
 * IAabDelegate that serves an ActivityStatusDebugToolServiceImpl. The instance comes from a static
 * delegate built by _02pJ.LIZ from _02pE.PUBLICATION and a DebugToolServiceImplProvider.
 * getService and getServices both read that one static delegate through the private getter, and
 * INSTANCE is the static object of this class.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import X._02pE;
import X._02pJ;
import X._02pL;
import shared.DebugToolServiceImplProvider;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusDebugToolServiceImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusDebugToolService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final _02pL ActivityStatusDebugToolServiceImplinstance$delegate = _02pJ.LIZ(
            _02pE.PUBLICATION, new DebugToolServiceImplProvider());

    public static final com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusDebugToolService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusDebugToolService_SPI_AAB_DELEGATE();

    private final ActivityStatusDebugToolServiceImpl getActivityStatusDebugToolServiceImplinstance() {
        // The cast assumes the delegate yields an ActivityStatusDebugToolServiceImpl; any other
        // type throws ClassCastException here.
        return (ActivityStatusDebugToolServiceImpl) ActivityStatusDebugToolServiceImplinstance$delegate.getValue();
    }

    @Override
    public ActivityStatusDebugToolService getService() {
        return getActivityStatusDebugToolServiceImplinstance();
    }

    @Override
    public ArrayList<ActivityStatusDebugToolService> getServices() {
        // A new one-element list is built on each call, so a caller can change it without
        // affecting the delegate.
        ArrayList<ActivityStatusDebugToolService> list = new ArrayList<>();
        list.add(getActivityStatusDebugToolServiceImplinstance());
        return list;
    }
}
