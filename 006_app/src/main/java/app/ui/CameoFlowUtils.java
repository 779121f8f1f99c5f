/*
 * Chooses the cameo flow delegate for a recording edition and registers recorder UI components
 * into a registry. Each register method logs a "register ... api ..." line, creates a fresh
 * CallbackHolder and uses immediate loading. Each one gives its factory that holder together with
 * the registry and the ComponentArgs2. Every register method downcasts the registry to
 * ComponentRegistryImpl to reach its registrar and scope, so any other ComponentRegistry3
 * implementation fails with a ClassCastException.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyPanelComponent;

import beautypanel.BeautyPanelHost;

public final class CameoFlowUtils {

    /**
     * Wraps the edition's cameo flow type in a delegate. An edition with no flow type is rejected
     * with an IllegalStateException that names it, reading "ProfileRecordEdition <name> does not
     * use native flow".
     */
    public static final DelegateHolder2 createCameoDelegate(ProfileRecordEdition edition) {
        CameraMode2 flowType = edition.getCameoFlowType();
        if (flowType == null) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("ProfileRecordEdition ");
            sb.append(edition.name());
            sb.append(" does not use native flow");
            String msg = StringBuilderPool.toStringAndRecycle(sb);
            msg.toString();
            throw new IllegalStateException(msg);
        }
        return new DelegateHolder2(flowType);
    }

    public static final void registerCameoComponent(ComponentRegistry3 registry, ComponentArgs2 args) {
        // The slot component is registered only when the feature gate and the boolean setting are
        // both true. If either is false the beauty panel is registered instead, so each call
        // registers exactly one of the two.
        if (ContinueFeatureGate.isEnabled() && ((Boolean) ContinueFeatureSetting.VALUE.getValue()).booleanValue()) {
            // Register the slot UI component when both switches are on
            LoadMode loadMode = LoadMode.IMMEDIATE;
            VisibilityState visibility = VisibilityState.SHOW;
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("register slotUIComponent ");
            sb.append(CameoSlotComponent.class.getName());
            sb.append(" api ");
            sb.append(CameoSlotApi.class.getName());
            Logger2.log(StringBuilderPool.toStringAndRecycle(sb));

            // A slot registration also carries a state class, an integer id and an initial
            // visibility of SHOW, which a plain component registration does not take.
            CallbackHolder callbackHolder = new CallbackHolder();
            ((ComponentRegistryImpl) registry).registrar.registerSlotComponent(
                ((ComponentRegistryImpl) registry).scope, loadMode, null,
                CameoSlotApi.class, CameoSlotComponent.class, CameoSlotState.class,
                (int) 2063860059L, visibility,
                new CameoSlotFactory(callbackHolder, registry, args));
        } else {
            // Otherwise register the regular beauty component
            LoadMode loadMode = LoadMode.IMMEDIATE;
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("register component ");
            sb.append(BeautyPanelComponent.class.getName());
            sb.append(" api ");
            sb.append(BeautyPanelHost.class.getName());
            Logger2.log(StringBuilderPool.toStringAndRecycle(sb));

            CallbackHolder callbackHolder = new CallbackHolder();
            ((ComponentRegistryImpl) registry).registrar.registerComponent(
                ((ComponentRegistryImpl) registry).scope, loadMode, null,
                BeautyPanelHost.class, BeautyPanelComponent.class,
                new BeautyComponentFactory(callbackHolder, registry, args));
        }
    }

    /**
     * Registers CameraCallbackBase as the component behind the CameraApiComponent API. This
     * happens on every call, with no switch.
     */
    public static final void registerCameraComponent(ComponentRegistry3 registry, ComponentArgs2 args) {
        LoadMode loadMode = LoadMode.IMMEDIATE;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("register component ");
        sb.append(CameraCallbackBase.class.getName());
        sb.append(" api ");
        sb.append(CameraApiComponent.class.getName());
        Logger2.log(StringBuilderPool.toStringAndRecycle(sb));

        CallbackHolder callbackHolder = new CallbackHolder();
        ((ComponentRegistryImpl) registry).registrar.registerComponent(
            ((ComponentRegistryImpl) registry).scope, loadMode, null,
            CameraApiComponent.class, CameraCallbackBase.class,
            new CameraComponentFactory(callbackHolder, registry, args));
    }

    /**
     * Registers the AI theater profile scene as a visible slot component backed by
     * ProfileSceneState. This happens on every call, with no switch.
     */
    public static final void registerSlotComponent(ComponentRegistry3 registry, ComponentArgs2 args) {
        VisibilityState visibility = VisibilityState.SHOW;
        LoadMode loadMode = LoadMode.IMMEDIATE;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("register slotUIComponent ");
        sb.append(AITheaterProfileScene.class.getName());
        sb.append(" api ");
        sb.append(SceneStateHost.class.getName());
        Logger2.log(StringBuilderPool.toStringAndRecycle(sb));

        CallbackHolder callbackHolder = new CallbackHolder();
        ((ComponentRegistryImpl) registry).registrar.registerSlotComponent(
            ((ComponentRegistryImpl) registry).scope, loadMode, null,
            SceneStateHost.class, AITheaterProfileScene.class,
            ProfileSceneState.class, (int) 2063860088L, visibility,
            new ProfileSceneFactory(callbackHolder, registry, args));
    }
}
