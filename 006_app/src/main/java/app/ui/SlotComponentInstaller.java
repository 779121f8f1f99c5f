/*
 * Registers record-screen components into a host registry from a RecordAssemblyPlan. Its two paths
 * share the record, effect and native-control slot bindings through registerRecordComponents.
 * Simple mode registers only those plus cameo extras. The full path surrounds them with cameo core
 * and component setup, adds a beauty binding before them and a preview binding after. Each binding
 * casts the host to ComponentRegistry2 and uses LoadMode.IMMEDIATE.
 */
package app.ui;

public final class SlotComponentInstaller implements PlanRegistrar {
    public static final SlotComponentInstaller INSTANCE = new SlotComponentInstaller();

    @Override
    public final void register(ComponentRegistry3 host, ComponentArgs2 args, RecordAssemblyPlan plan) {
        // Unlike the full path, simple mode does not call Assets.registerCameoCore before the
        // record bindings.
        if (plan.simpleMode) {
            registerRecordComponents(host, args);
            Assets.registerCameoExtras(host, args);
            return;
        }

        Assets.registerCameoCore(host, args);
        Assets.registerCameoComponent(host, args);
        bindComponentA(host, ApiComponent.class, BeautyComponent2.class, args);
        registerRecordComponents(host, args);
        bindComponentB(host, PreviewApi3.class, ProfileRecordPreviewComponent.class, args);
        Assets.registerCameoExtras(host, args);
    }

    /**
     * Static, so it is callable without an instance. It binds AsyncActionSource to
     * RecordComponent3, then MessageCenterBridge to EffectComponent2, then the DraftRepository4
     * slot with NativeControlSlotView, 2063860088 and SHOW. Each binding gets a fresh
     * ComponentBinder and a C-suffixed callback.
     */
    public static void registerRecordComponents(ComponentRegistry3 host, ComponentArgs2 args) {
        LoadMode loadMode = LoadMode.IMMEDIATE;
        Logger2.log("register component " + RecordComponent3.class.getName() + " api " + AsyncActionSource.class.getName());
        ComponentBinder recordBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                AsyncActionSource.class, RecordComponent3.class, new RecordRegisterCallbackC(recordBinder, host));
        Logger2.log("register component " + EffectComponent2.class.getName() + " api " + MessageCenterBridge.class.getName());
        ComponentBinder effectBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                MessageCenterBridge.class, EffectComponent2.class, new EffectRegisterCallbackC(effectBinder, host));
        SlotVisibility visibility = SlotVisibility.SHOW;
        Logger2.log("register slotUIComponent " + ProfileRecordNativeControlComponent.class.getName() + " api " + DraftRepository4.class.getName());
        ComponentBinder slotBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bindSlot(((ComponentRegistry2) host).owner, loadMode, null,
                DraftRepository4.class, ProfileRecordNativeControlComponent.class, NativeControlSlotView.class,
                2063860088, visibility, new SlotRegisterCallbackC(slotBinder, host, args));
    }

    /**
     * A host that is not a ComponentRegistry2 throws ClassCastException at the cast. The binder is
     * handed to BeautyRegisterCallbackC with host and args, and is also returned.
     */
    private static final ComponentBinder bindComponentA(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new BeautyRegisterCallbackC(binding, host, args));
        return binding;
    }

    /**
     * PreviewCallbackC is built from the binder and host alone.
     */
    private static final ComponentBinder bindComponentB(ComponentRegistry3 host, Class<?> api, Class<?> impl, ComponentArgs2 args) {
        Logger2.log("register component " + impl.getName() + " api " + api.getName());
        ComponentBinder binding = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, LoadMode.IMMEDIATE, null,
                api, impl, new PreviewCallbackC(binding, host));
        return binding;
    }
}
