/*
 * Registers PSP scenes with IMPSPManager at most once per process. When the class loads, the
 * static block picks zero, one or two scene factories from a feature flag and the
 * resource-management service. The first init() call registers the experiment's producer and
 * consumer scenes when the experiment is on, then the scene built by each selected factory. The
 * nested Service shares the singleton and its static guard, so a call through either one counts as
 * the single initialization.
 */
package com.ss.android.ugc.aweme.im.sdk.psp.scene;

import app.ui.ConsumerSceneFactory;
import app.ui.DMServiceHolder;
import app.ui.DefaultSceneFactory;
import app.ui.ParamProvider;
import app.ui.PspEnabledFlag;
import app.ui.PspScene;

import com.ss.android.ugc.aweme.im.common.experiment.IMPSPMVPExperiment;
import com.ss.android.ugc.aweme.im.sdk.psp.IMPSPManager;
import com.ss.android.ugc.aweme.im.service.psp.IIMPSPSceneManager;
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class IMPSPSceneManager implements IIMPSPSceneManager {
    public static final IMPSPSceneManager instance = new IMPSPSceneManager();
    /**
     * Static and shared by every caller, so only the first init() through any path ever registers
     * scenes.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Filled once at class load, so later flag or service changes do not alter which factories
     * run.
     */
    public static final List<Function0<ParamProvider>> sceneFactories;

    static {
        ArrayList<Function0<ParamProvider>> arrayList = new ArrayList<>();
        if ((Boolean) PspEnabledFlag.INSTANCE.getValue()) {
            arrayList.add(new DefaultSceneFactory());
        }
        // A null service or a disabled one leaves the consumer factory out.
        IDMResourceManagementService service = DMServiceHolder.getService();
        if (service != null && service.isEnabled()) {
            arrayList.add(new ConsumerSceneFactory());
        }

        sceneFactories = arrayList;

    }

    @Override
    public final void init() {
        // getAndSet makes the check and the mark one atomic step: the first caller sees false and
        // goes on, and every later caller returns at once.
        if (initialized.getAndSet(true)) {
            return;
        }

        if (IMPSPMVPExperiment.getConfig().enable) {
            String producerSceneName = IMPSPMVPExperiment.getConfig().producerSceneName;
            String consumerSceneName = IMPSPMVPExperiment.getConfig().consumerSceneName;

            // pspMVP配置的scene先注册
            IMPSPManager.registerScene(new PspScene(producerSceneName, true));
            // The boolean is true for the producer scene and false for the consumer scene.
            IMPSPManager.registerScene(new PspScene(consumerSceneName, false));
        }
        for (Function0<ParamProvider> function0 : sceneFactories) {
            // Each factory builds a new ParamProvider only now, at registration time, not when the
            // class loads.
            IMPSPManager.registerScene(function0.invoke());
        }
    }

    /**
     * Delegates to the shared instance, so any number of Service objects still trigger one
     * registration.
     */
    public static final class Service implements IIMPSPSceneManager {
        public final IMPSPSceneManager manager = instance;

        @Override
        public final void init() {
            this.manager.init();
        }
    }
}
