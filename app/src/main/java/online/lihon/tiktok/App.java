package online.lihon.tiktok;

import android.app.Application;

import com.bytedance.router.SmartRouter;
import com.bytedance.router.mapping.SmartRouter$$Mapping;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ml.tars.execution.GeminiNanoExecution;
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi;

/** The app's start: loads the router's routes and binds the services that the code looks up. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartRouter.init(new SmartRouter$$Mapping());
        ServiceManager.get().bind(IGeminiNanoSpi.class, GeminiNanoExecution::new).asSingleton();
    }
}
