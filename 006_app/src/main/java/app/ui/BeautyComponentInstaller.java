/*
 * Registers record-screen components into a host registry according to a RecordAssemblyPlan.
 * register picks either the simple-mode path or the full path, and both end with
 * Assets.registerCameoExtras. Each bind helper logs the api/impl pair, creates a fresh
 * ComponentBinder and passes it to the registry manager inside a callback, binding with
 * LoadMode.IMMEDIATE.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyPanel;

import beautypanel.BeautyPanelHost;

public final class BeautyComponentInstaller implements PlanRegistrar {
    public static final BeautyComponentInstaller INSTANCE = new BeautyComponentInstaller();

    @Override
    public final void register(ComponentRegistry3 host, ComponentArgs2 args, RecordAssemblyPlan plan) {
        // Simple mode binds only the DraftRepository4 slot to SlotUiComponent, skipping cameo
        // core, the beauty panel, the beauty API and the preview.
        if (plan.simpleMode) {
            bindComponentA(host, DraftRepository4.class, SlotUiComponent.class, args);
            Assets.registerCameoExtras(host, args);
            return;
        }

        Assets.registerCameoCore(host, args);
        bindComponentB(host, BeautyPanelHost.class, BeautyPanel.class, args);
        bindComponentC(host, ApiComponent.class, BeautyComponent2.class, args);
        // This is the same api/impl pair as in the simple-mode branch, but it goes through
        // bindComponentD, so it gets BeautySlotCallbackD instead of BeautySlotCallbackA.
        bindComponentD(host, DraftRepository4.class, SlotUiComponent.class, args);
        bindComponentE(host, PreviewApi3.class, ProfileRecordPreviewComponent.class, args);
        Assets.registerCameoExtras(host, args);
    }

    /**
     * The host is cast to ComponentRegistry2 to reach its manager and owner, so a
     * ComponentRegistry3 of another type throws ClassCastException. The new binder goes into
     * BeautySlotCallbackA together with host and args, and is also returned.
     */
    private static final ComponentBinder bindComponentA(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new BeautySlotCallbackA(binding, host, args));
        return binding;
    }

    /**
     * bindComponentB through bindComponentE repeat the same log, cast and bind steps and differ
     * only in the callback type they construct.
     */
    private static final ComponentBinder bindComponentB(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new BeautySlotCallbackB(binding, host, args));
        return binding;
    }

    private static final ComponentBinder bindComponentC(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new BeautySlotCallbackC(binding, host, args));
        return binding;
    }

    private static final ComponentBinder bindComponentD(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new BeautySlotCallbackD(binding, host, args));
        return binding;
    }

    /**
     * PreviewCallbackA is built from the binder and host alone, without args.
     */
    private static final ComponentBinder bindComponentE(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new PreviewCallbackA(binding, host));
        return binding;
    }
}
