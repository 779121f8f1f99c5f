/*
 * Component that serves as its own AIGC task-handling API, storing a listener and handing task
 * events to coroutine jobs on its lifecycle scope. The create service comes either from a lazy
 * factory or from the provider cached on first use, and the mode flag read at construction picks
 * the path. Task results and ready models are launched with no explicit dispatcher. Model updates
 * are launched on the IO dispatcher after a null check.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

public final class AiCreateServiceHolder extends BaseComponent<AIGCTaskHandleApi>
        implements AIGCTaskHandleApi, DiContainerOwner {

    public AIGCTaskListener listener;

    public final DiContainer diContainer;

    public final AIGCTaskHandleApi api;
    public AICreateService createService;
    public LazyValue lazyService;
    /**
     * Read once from the feature flag; a negative value selects the lazy path both here and in
     * getCreateService.
     */
    public int mode = FeatureFlags52.MODE;

    public AiCreateServiceHolder(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.api = this;
        // Created only for a negative mode; for other modes this field stays null.
        this.lazyService = mode < 0
                ? LazyFactory.lazy(new AiCreateServiceFactory())
                : null;
    }

    @Override
    public ApiComponent getApiComponent() {
        return api;
    }

    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public AIGCTaskHandleApi getDelegateApi() {
        return api;
    }

    @Override
    public void setListener(AIGCTaskListener listener) {
        this.listener = listener;
    }

    /**
     * For a non-negative mode, the provider is asked on each call until it returns non-null, and
     * from then on the cached instance is reused.
     */
    public final AICreateService getCreateService() {
        if (mode < 0) {
            return (AICreateService) lazyService.getValue();
        }
        AICreateService service = createService;
        if (service == null) {
            service = AICreateServiceProvider.provide();
            createService = service;
        }
        return service;
    }

    public void forwardText(String text) {
        AICreateService service = getCreateService();
        // Text is dropped without error when no service is available.
        if (service != null) {
            service.forwardText(text);
        }
    }

    @Override
    public void handleTask(TaskResult taskResult) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new HandleTaskJob(this, taskResult, null), 3);
    }

    @Override
    public void onModelReady(AIGCCreationModel model) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ModelReadyJob(model, this, null), 3);
    }

    @Override
    public void onModelUpdated(String taskId, AIGCCreationModel model) {
        // Null models are ignored, so no update job is launched.
        if (model == null) return;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        DispatcherProvider dispatchers = Dispatchers2.INSTANCE;
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new ModelUpdatedJob(this, taskId, model, null), 2);
    }

    public static final ServiceCompanion COMPANION = new ServiceCompanion();
}
