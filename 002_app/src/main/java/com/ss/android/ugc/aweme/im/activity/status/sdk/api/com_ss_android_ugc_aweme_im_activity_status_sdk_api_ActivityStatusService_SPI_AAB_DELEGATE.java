/*
 * IAabDelegate that serves an ActivityStatusContainer as the ActivityStatusService implementation.
 * A static delegate, built by _02pJ.LIZ from _02pE.PUBLICATION and an
 * ActivityStatusContainerProvider, holds the container. getService and getServices both read that
 * delegate.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import X._02pE;
import X._02pJ;
import X._02pL;
import shared.ActivityStatusContainerProvider;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.activity.status.sdk.core.ActivityStatusContainer;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final _02pL ActivityStatusContainerinstance$delegate = _02pJ.LIZ(_02pE.PUBLICATION,
            new ActivityStatusContainerProvider());

    public static final com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_activity_status_sdk_api_ActivityStatusService_SPI_AAB_DELEGATE();

    private final ActivityStatusContainer getActivityStatusContainerinstance() {
        // The cast requires the provider's value to be an ActivityStatusContainer; returning it as
        // ActivityStatusService relies on the container implementing that interface.
        return (ActivityStatusContainer) ActivityStatusContainerinstance$delegate.getValue();
    }

    @Override
    public ActivityStatusService getService() {
        return getActivityStatusContainerinstance();
    }

    @Override
    public ArrayList<ActivityStatusService> getServices() {
        // Builds a new single-element list on every call; the list holds the same delegate value
        // that getService returns.
        ArrayList<ActivityStatusService> list = new ArrayList<>();
        list.add(getActivityStatusContainerinstance());
        return list;
    }
}
