package online.lihon.tiktok;

import android.app.Application;

import app.ui.AppContextHolder;

import com.bytedance.router.SmartRouter;
import com.bytedance.router.mapping.SmartRouter$$Mapping;
import com.ss.android.ugc.aweme.aigc.C2PAServiceImpl;
import com.ss.android.ugc.aweme.aigc.IC2PAService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/** The app's start: loads the router's routes and binds the services that the code looks up. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.application = this;
        SmartRouter.init(new SmartRouter$$Mapping());
        ServiceManager.get().bind(IC2PAService.class, C2PAServiceImpl::new).asSingleton();
    }
}
