/*
 * Carousel ad service that decides whether a feed item is a carousel ad from its raw ad data.
 * getInstance returns a registered implementation when ServiceLocator2 has one, and otherwise a
 * single shared instance of this class.
 */
package com.ss.android.ugc.aweme.ad.feed.carousel;

import app.ui.ServiceLocator2;

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AdCarouselServiceImpl implements IAdCarouselService {
    /**
     * The registered service wins. Otherwise a double-checked lock on the interface class creates
     * one instance and stores it in ServiceLocator2.adCarouselService. The second null check
     * inside the lock stops two threads from each creating one.
     */
    public static IAdCarouselService getInstance() {
        Object service = ServiceLocator2.getService(IAdCarouselService.class, false);
        if (service != null) {
            return (IAdCarouselService) service;
        }
        if (ServiceLocator2.adCarouselService == null) {
            synchronized (IAdCarouselService.class) {
                if (ServiceLocator2.adCarouselService == null) {
                    ServiceLocator2.adCarouselService = new AdCarouselServiceImpl();
                }
            }
        }
        return ServiceLocator2.adCarouselService;
    }

    @Override
    public final boolean isCarouselAd(Aweme aweme) {
        if (AwemeExtKt.isAdTraffic(aweme)) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                PhotoCarouselInfoStruct photoCarouselInfo = awemeRawAd.getPhotoCarouselInfo();
                if (photoCarouselInfo != null) {
                    Integer carouselIndicatorDisplayMode = photoCarouselInfo.getCarouselIndicatorDisplayMode();
                    if (carouselIndicatorDisplayMode != null && carouselIndicatorDisplayMode.intValue() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
