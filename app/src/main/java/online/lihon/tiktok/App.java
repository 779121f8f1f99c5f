/*
 * Starts the app: publishes the Application instance, loads the router's route table, and
 * registers a factory for each service interface in the shared ServiceManager, so later lookups by
 * interface find an implementation. Every binding is chained with asSingleton. The web view
 * runtime is the one service fetched and started here, right after its binding.
 */
package online.lihon.tiktok;

import android.app.Application;


import com.bytedance.router.SmartRouter;
import com.bytedance.router.mapping.SmartRouter$$Mapping;
import com.ss.android.ugc.aweme.AppWidgetServiceImpl;
import com.ss.android.ugc.aweme.aigc.C2PAServiceImpl;
import com.ss.android.ugc.aweme.aigc.IC2PAService;
import com.ss.android.ugc.aweme.IAppWidgetService;
import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.kids.DiscoveryServiceImpl;
import com.ss.android.ugc.aweme.kids.FavoriteServiceImpl;
import com.ss.android.ugc.aweme.kids.KidsAccountServiceImpl;
import com.ss.android.ugc.aweme.kids.KidsCommonServiceImpl;
import com.ss.android.ugc.aweme.kids.KidsMusicEntranceImpl;
import com.ss.android.ugc.aweme.kids.KidsPolicyNoticeServiceImpl;
import com.ss.android.ugc.aweme.kids.KidsScreenTimeServiceImpl;
import com.ss.android.ugc.aweme.kids.KidsSettingsServiceImpl;
import com.ss.android.ugc.aweme.kids.ProfileServiceImpl;
import com.ss.android.ugc.aweme.kids.RecommendFeedServiceImpl;
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService;
import com.ss.android.ugc.aweme.kids.api.common.IKidsCommonService;
import com.ss.android.ugc.aweme.kids.api.common.IKidsPolicyNoticeService;
import com.ss.android.ugc.aweme.kids.api.music.IKidsMusicEntrance;
import com.ss.android.ugc.aweme.kids.api.screentime.IKidsScreenTimeService;
import com.ss.android.ugc.aweme.kids.compliance.IKidsSettingsService;
import com.ss.android.ugc.aweme.kids.discovery.api.IDiscoveryService;
import com.ss.android.ugc.aweme.kids.liked.api.IFavoriteService;
import com.ss.android.ugc.aweme.kids.profile.api.IProfileService;
import com.ss.android.ugc.aweme.kids.recommendfeed.api.IRecommendFeedService;
import com.ss.android.ugc.aweme.ml.tars.execution.GeminiNanoExecution;
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi;
import com.ss.android.ugc.aweme.ttwebview.TTWebViewRuntimeService;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrService;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE;
import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService;
import com.ss.android.ugc.aweme.pipo.veritas.com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE;

import app.ui.AppContextHolder2;
import app.ui.RepaymentService;

/** The app's start: loads the router's routes and binds the services that the code looks up. */
public class App extends Application {
    @Override
    public void onCreate() {
        // The framework's own setup runs first, before any of the app's state is set.
        super.onCreate();
        // Set first, so any later step in this method that reads AppContextHolder2.application
        // sees this instance.
        AppContextHolder2.application = this;
        // Loads the route table that the router's mapping class supplies, before any service is
        // bound.
        SmartRouter.init(new SmartRouter$$Mapping());
        // One shared manager; every bind below registers on it.
        ServiceManager services = ServiceManager.get();
        // Each bind pairs an interface with a constructor reference, so the manager holds a
        // factory rather than an object built here.
        services.bind(IC2PAService.class, C2PAServiceImpl::new).asSingleton();
        services.bind(IGeminiNanoSpi.class, GeminiNanoExecution::new).asSingleton();
        services.bind(IAppWidgetService.class, AppWidgetServiceImpl::new).asSingleton();
        // The kids account, common, policy notice, music, screen time, settings, feed, discovery,
        // favorite and profile services follow the same pattern, each interface bound to its own
        // implementation.
        services.bind(IKidsAccountService.class, KidsAccountServiceImpl::new).asSingleton();
        services.bind(IKidsCommonService.class, KidsCommonServiceImpl::new).asSingleton();
        services.bind(IKidsPolicyNoticeService.class, KidsPolicyNoticeServiceImpl::new).asSingleton();
        services.bind(IKidsMusicEntrance.class, KidsMusicEntranceImpl::new).asSingleton();
        services.bind(IKidsScreenTimeService.class, KidsScreenTimeServiceImpl::new).asSingleton();
        services.bind(IKidsSettingsService.class, KidsSettingsServiceImpl::new).asSingleton();
        services.bind(IRecommendFeedService.class, RecommendFeedServiceImpl::new).asSingleton();
        services.bind(IDiscoveryService.class, DiscoveryServiceImpl::new).asSingleton();
        services.bind(IFavoriteService.class, FavoriteServiceImpl::new).asSingleton();
        services.bind(IProfileService.class, ProfileServiceImpl::new).asSingleton();
        // Bound to its own class, so the interface and the implementation are the same type.
        services.bind(TTWebViewRuntimeService.class, TTWebViewRuntimeService::new).asSingleton();
        // Looked up right after binding and started with this Application; it needs the bind above
        // to come first.
        services.getService(TTWebViewRuntimeService.class).init(this);
        // The factory returns a lambda that implements the service by calling
        // getApplicationContext on each use, so callers get the context at the time they ask.
        services.bind(IAppContextManagerService.class, () -> this::getApplicationContext).asSingleton();
        // Here the factory is the delegate object's getService method, so the manager asks that
        // delegate for the implementation instead of constructing one.
        services.bind(IPIPOClientAIOcrService.class, com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE.INSTANCE::getService).asSingleton();
        // Same delegate pattern for the V2 interface.
        services.bind(IPIPOClientAIOcrServiceV2.class, com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE.INSTANCE::getService).asSingleton();
        // Bound to its own class, like the web view runtime.
        services.bind(RepaymentService.class, RepaymentService::new).asSingleton();
        // The last binding again draws its implementation from a delegate's getService.
        services.bind(IPIPOVeritasService.class, com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE.INSTANCE::getService).asSingleton();
    }
}
