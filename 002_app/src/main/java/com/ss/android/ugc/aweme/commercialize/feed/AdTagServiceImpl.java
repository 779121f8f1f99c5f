/*
 * Provides the ad tag service, whose one job is to name the trigger class used for the top
 * interact-info area tag.
 */
package com.ss.android.ugc.aweme.commercialize.feed;

import app.ui.KClassRef;
import app.Reflection;
import app.ui.ServiceLocator2;

import com.ss.android.ugc.aweme.ad.feed.tag.IAdTagService;
import com.ss.android.ugc.aweme.commercialize.feed.assem.tag.AdTopInteractInfoAreaTagTrigger;

public final class AdTagServiceImpl implements IAdTagService {
    /**
     * Uses whatever ServiceLocator2 finds for IAdTagService first. Only when that lookup returns
     * null does it fall back to the shared ServiceLocator2.instance, created under a lock on the
     * interface class. The second null check inside the lock stops a thread that was waiting from
     * replacing an instance another thread has just set.
     */
    public static IAdTagService getInstance() {
        Object service = ServiceLocator2.find(IAdTagService.class, false);
        if (service != null) {
            return (IAdTagService) service;
        }
        if (ServiceLocator2.instance == null) {
            synchronized (IAdTagService.class) {
                if (ServiceLocator2.instance == null) {
                    ServiceLocator2.instance = new AdTagServiceImpl();
                }
            }
        }
        return ServiceLocator2.instance;
    }

    @Override
    public final KClassRef getTagTrigger() {
        return Reflection.of(AdTopInteractInfoAreaTagTrigger.class);
    }
}
