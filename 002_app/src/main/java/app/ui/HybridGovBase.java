/*
 * Base for hybrid governance services. applyConfig gives the shared HybridGovRunner the current
 * context, runs the subclass's doApply, then finishes the runner. updateConfig, addAction and
 * handleAction do nothing here. Loading the class registers one inject listener and two lifecycle
 * listeners with the lifecycle service.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.api.IHybridGovService;
import com.bytedance.pumbaa.hybrid.governance.api.lifecycle.IHybridLifecycleService;

import org.json.JSONException;

public abstract class HybridGovBase<T> implements IHybridGovService<T> {
    @Override // com.bytedance.pumbaa.hybrid.governance.api.IHybridGovService
    public final void updateConfig() {
    }

    @Override // com.bytedance.pumbaa.hybrid.governance.api.IHybridGovService
    public void addAction(HybridAction hybridAction) {
    }

    /**
     * Subclasses do their work here; it runs between the runner's setContext and finish calls.
     */
    public abstract void doApply(T t);

    @Override // com.bytedance.pumbaa.hybrid.governance.api.IHybridGovService
    public final void applyConfig(T t) throws JSONException {
        HybridContext currentContext = currentContext();
        HybridGovRunner hybridGovRunner = HybridGovRunner.INSTANCE;
        hybridGovRunner.setContext(currentContext);
        doApply(t);
        // currentContext() is read again rather than reusing the earlier value, so finish gets
        // whatever it returns after doApply has run.
        hybridGovRunner.finish(currentContext());
    }

    @Override // com.bytedance.pumbaa.hybrid.governance.api.IHybridGovService
    public void handleAction(HybridAction hybridAction) {
    }

    static {
        // Runs once, when the class is initialized, so the listeners are registered before any
        // subclass instance is used.
        IHybridLifecycleService iHybridLifecycleService = HybridLifecycleHolder.get();
        iHybridLifecycleService.registerInjectListener(new InjectLifecycleListener());
        iHybridLifecycleService.registerLifecycleListener(new LoadLifecycleListener());
        iHybridLifecycleService.registerLifecycleListener(new ResumeLifecycleListener());
    }
}
