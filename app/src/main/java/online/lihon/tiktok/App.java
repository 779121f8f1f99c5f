package online.lihon.tiktok;

import android.app.Application;

import app.ui.DspManager;

import com.bytedance.router.SmartRouter;
import com.bytedance.router.mapping.SmartRouter$$Mapping;

/** The app's start: loads the router's routes and binds the services that the code looks up. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartRouter.init(new SmartRouter$$Mapping());
        DspManager.INSTANCE.setContext(this);
    }
}
