package online.lihon.tiktok;

import android.app.Application;

import app.ui.RepaymentService;

import com.bytedance.router.SmartRouter;
import com.bytedance.router.mapping.SmartRouter$$Mapping;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrService;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE;
import com.ss.android.ugc.aweme.pipo.ccdc.internal.com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE;
import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService;
import com.ss.android.ugc.aweme.pipo.veritas.com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE;

/** The app's start: loads the router's routes and binds the services that the code looks up. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartRouter.init(new SmartRouter$$Mapping());
        ServiceManager.get().bind(IPIPOClientAIOcrService.class, com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrService_SPI_AAB_DELEGATE.INSTANCE::getService).asSingleton();
        ServiceManager.get().bind(IPIPOClientAIOcrServiceV2.class, com_ss_android_ugc_aweme_pipo_ccdc_internal_IPIPOClientAIOcrServiceV2_SPI_AAB_DELEGATE.INSTANCE::getService).asSingleton();
        ServiceManager.get().bind(RepaymentService.class, RepaymentService::new).asSingleton();
        ServiceManager.get().bind(IPIPOVeritasService.class, com_ss_android_ugc_aweme_pipo_veritas_IPIPOVeritasService_SPI_AAB_DELEGATE.INSTANCE::getService).asSingleton();
    }
}
