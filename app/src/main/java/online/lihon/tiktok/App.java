package online.lihon.tiktok;

import android.app.Application;

import com.bytedance.router.SmartRouter;
import com.bytedance.router.mapping.SmartRouter$$Mapping;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ttwebview.TTWebViewRuntimeService;

import app.ui.AppContextHolder2;

/** The app's start: loads the router's routes and binds the services that the code looks up. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartRouter.init(new SmartRouter$$Mapping());
        AppContextHolder2.application = this;
        ServiceManager.get().bind(TTWebViewRuntimeService.class, TTWebViewRuntimeService::new).asSingleton();
        ServiceManager.get().getService(TTWebViewRuntimeService.class).init(this);
    }
}
