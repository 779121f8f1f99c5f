/*
 * Registers record-screen components into a host registry, choosing a record-mode path or a
 * default path from a RecordAssemblyPlan. Both paths start with Assets.registerCameoCore. Both
 * then bind RecordComponent3, EffectComponent2 and the ProfileRecordNativeControlComponent slot
 * with LoadMode.IMMEDIATE. Both add cameo extras only when plan.extraMode is set. Every binding
 * casts the host to ComponentRegistry2, so a host of another type fails with ClassCastException at
 * the first manager call.
 */
package app.ui;

public final class RecordComponentInstaller implements PlanRegistrar {
    public static final RecordComponentInstaller INSTANCE = new RecordComponentInstaller();

    @Override
    public final void register(ComponentRegistry3 host, ComponentArgs2 args, RecordAssemblyPlan plan) {
        // Record mode skips Assets.registerCameoComponent and the beauty binding, and uses the
        // A-suffixed callbacks; the default path below uses the B-suffixed ones.
        if (plan.recordMode) {
            Assets.registerCameoCore(host, args);
            LoadMode loadMode = LoadMode.IMMEDIATE;
            Logger2.log("register component " + RecordComponent3.class.getName() + " api " + AsyncActionSource.class.getName());
            ComponentBinder recordBinder = new ComponentBinder();
            ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                    AsyncActionSource.class, RecordComponent3.class, new RecordRegisterCallbackA(recordBinder, host));
            Logger2.log("register component " + EffectComponent2.class.getName() + " api " + MessageCenterBridge.class.getName());
            ComponentBinder effectBinder = new ComponentBinder();
            ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                    MessageCenterBridge.class, EffectComponent2.class, new EffectRegisterCallbackA(effectBinder, host));
            // bindSlot takes more than a plain bind: the NativeControlSlotView view class, the
            // constant 2063860088 and SHOW visibility. Its callback also receives args.
            SlotVisibility visibility = SlotVisibility.SHOW;
            Logger2.log("register slotUIComponent " + ProfileRecordNativeControlComponent.class.getName() + " api " + DraftRepository4.class.getName());
            ComponentBinder slotBinder = new ComponentBinder();
            ((ComponentRegistry2) host).manager.bindSlot(((ComponentRegistry2) host).owner, loadMode, null,
                    DraftRepository4.class, ProfileRecordNativeControlComponent.class, NativeControlSlotView.class,
                    2063860088, visibility, new SlotRegisterCallbackA(slotBinder, host, args));
            if (plan.extraMode) {
                Assets.registerCameoExtras(host, args);
            }
            // Returning here keeps the default-path registrations below from also running.
            return;
        }

        // The default path adds Assets.registerCameoComponent and the ApiComponent to
        // BeautyComponent2 binding before the record, effect and slot bindings.
        Assets.registerCameoCore(host, args);
        Assets.registerCameoComponent(host, args);
        LoadMode loadMode = LoadMode.IMMEDIATE;
        Class<ApiComponent> beautyApi = ApiComponent.class;
        Logger2.log("register component " + BeautyComponent2.class.getName() + " api " + beautyApi.getName());
        // Each binding gets its own fresh ComponentBinder, which is passed only into that
        // binding's callback.
        ComponentBinder beautyBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                beautyApi, BeautyComponent2.class, new BeautyRegisterCallbackB(beautyBinder, host, args));
        Logger2.log("register component " + RecordComponent3.class.getName() + " api " + AsyncActionSource.class.getName());
        ComponentBinder recordBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                AsyncActionSource.class, RecordComponent3.class, new RecordRegisterCallbackB(recordBinder, host));
        Logger2.log("register component " + EffectComponent2.class.getName() + " api " + MessageCenterBridge.class.getName());
        ComponentBinder effectBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bind(((ComponentRegistry2) host).owner, loadMode, null,
                MessageCenterBridge.class, EffectComponent2.class, new EffectRegisterCallbackB(effectBinder, host));
        SlotVisibility visibility = SlotVisibility.SHOW;
        Logger2.log("register slotUIComponent " + ProfileRecordNativeControlComponent.class.getName() + " api " + DraftRepository4.class.getName());
        ComponentBinder slotBinder = new ComponentBinder();
        ((ComponentRegistry2) host).manager.bindSlot(((ComponentRegistry2) host).owner, loadMode, null,
                DraftRepository4.class, ProfileRecordNativeControlComponent.class, NativeControlSlotView.class,
                2063860088, visibility, new SlotRegisterCallbackB(slotBinder, host, args));
        // extraMode is checked only after all bindings, so cameo extras, when present, are
        // registered last.
        if (plan.extraMode) {
            Assets.registerCameoExtras(host, args);
        }
    }
}
