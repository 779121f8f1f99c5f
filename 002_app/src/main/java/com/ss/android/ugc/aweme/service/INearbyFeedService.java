/*
 * Extends INearbyMobService with nearby-feed queries. These include the config of type v, assem
 * classes for the content, card and feed flows, a data source, a router interceptor, page state,
 * and checks for visibility, refreshing, content and enablement. Two of the members carry
 * @ObsoleteMarker.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.AssemClass;
import app.ui.AssemHost;
import app.ui.LaunchTask;
import app.ui.NearbyDataSource;
import app.ui.ObsoleteMarker;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.router.interceptor.IInterceptor;
import com.google.gson.v;
import com.ss.android.ugc.nearby.api.INearbyMobService;

public interface INearbyFeedService extends INearbyMobService {
    v getNearbyConfig();

    /**
     * The bound requires a UIContentAssem subtype, whereas the card and feed flow getters only
     * require AssemHost.
     */
    AssemClass<? extends UIContentAssem> getNearbyAssemFlow();

    NearbyDataSource getNearbyDataSource();

    IInterceptor getNearbyInterceptor();

    LaunchTask getNearbyPageState();

    @ObsoleteMarker
    boolean isNearbyPreloaded();

    /**
     * Takes any Fragment and answers whether it is the nearby one.
     */
    boolean isNearbyFragment(Fragment defaultIdChooser);

    boolean isNearbyRefreshing();

    boolean isNearbyVisible();

    @ObsoleteMarker
    void onNearbyResume();

    AssemClass<? extends AssemHost> getNearbyCardFlow();

    AssemClass<? extends AssemHost> getNearbyFeedFlow();

    boolean hasNearbyContent();

    boolean isNearbyEnabled();
}
