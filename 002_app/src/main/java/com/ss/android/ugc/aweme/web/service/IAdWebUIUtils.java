/*
 * Contract for the ad web page UI: factories that build containers, layouts and views from a
 * Context, state queries keyed by an AdContext4 page info, and checks on Aweme, raw ad and user
 * models.
 */
package com.ss.android.ugc.aweme.web.service;

import X.AdContext4;
import X.WebContainer;
import X.WebLayout;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.User;

public interface IAdWebUIUtils {
    boolean attachSparkPage(SparkContext sparkContext, AdContext4 pageInfo);

    WebContainer createWebContainer(Context context);

    View createPageView(Context context);

    WebLayout createWebLayout(Context context);

    /**
     * Unlike the other view factories, the overlay factory takes a page info as well as a Context,
     * so a caller needs both in hand.
     */
    View createOverlayView(Context context, AdContext4 pageInfo);

    int getPageIndex();

    boolean isPageFullscreen(AdContext4 pageInfo);

    boolean isAwemeWebAd(Aweme aweme);

    boolean isPageClosed(AdContext4 pageInfo);

    boolean isPageCached(AdContext4 pageInfo);

    boolean isPageEligible(AdContext4 pageInfo);

    boolean isPageInteractive(AdContext4 pageInfo);

    boolean isPageLoading(AdContext4 pageInfo);

    boolean isPageVisible(AdContext4 pageInfo);

    /**
     * getPageIndex and getPageLoadCount take no page info, so what they return is not tied to any
     * one page argument.
     */
    int getPageLoadCount();

    n_2 getAwemeExtra(Aweme aweme);

    void refreshPage(AdContext4 pageInfo);

    boolean isAwemeLandingPage(Aweme aweme);

    boolean isPageSupported();

    float getScrollRatio(AdContext4 pageInfo);

    void releasePage(AdContext4 pageInfo);

    boolean isPageAvailable(AdContext4 pageInfo);

    boolean shouldShowPageTip(int tipType, AdContext4 pageInfo);

    UrlModel getUserAvatar(User user);

    boolean isRawAdWebEnabled(AwemeRawAd rawAd);
}
