/*
 * Component that, on create, observes bottom tab index changes from a shoot mode switch source and
 * binds the record adapter to its lifecycle, each step gated by its own ability host flag. Its
 * three dependencies come from the DI container through property delegates, each read with the
 * PROPERTIES entry at a fixed index. The camera component getter is public and is not used by
 * onCreate.
 */
package app.ui;

import app.lambda.ObjectConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShootModeSwitchController extends ComponentBase {
    /**
     * The getters fix the indices: 0 for the shoot mode switch source, 1 for the record adapter
     * and 2 for the camera component.
     */
    public static final PropertyRef<Object>[] PROPERTIES = new PropertyRef[]{
        new PropertyRefImpl(ShootModeSwitchController.class, "shootModeSwitchApiComponent", "getShootModeSwitchApiComponent()Lcom/ss/android/ugc/aweme/social/creation/record/bottom/ShootModeSwitchApiComponent;", 0),
        new PropertyRefImpl(ShootModeSwitchController.class, "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0),
        new PropertyRefImpl(ShootModeSwitchController.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0),
    };
    public static final int CACHE_SIZE = 8;
    /**
     * These initializers run after the super constructor call returns and before the constructor
     * body, so getDiContainer() is called on an already constructed ComponentBase. The first two
     * use the OrNull lookup, and onCreate null-checks what their getters return.
     */
    public final PropertyDelegate shootModeSwitchApiComponentDelegate = DiProvider.lazyInjectOrNull(this.getDiContainer(), ComponentMarker2.class, null);
    public final PropertyDelegate recordAdapterApiDelegate = DiProvider.lazyInjectOrNull(this.getDiContainer(), RecordAdapterApi.class, null);
    public final PropertyDelegate cameraApiComponentDelegate = DiProvider.lazyInject(this.getDiContainer(), CameraApiComponent.class, null);

    public ShootModeSwitchController(
        DiContainer diContainer,
        Function0<? extends EffectService2> function0,
        Function1<? super Boolean, String> function1,
        Function1<? super BeautyPanelState2, Unit> function12
    ) {
        super(diContainer, function0, function1, function12);
    }

    public final CameraApiComponent getCameraApiComponent() {
        return (CameraApiComponent) this.cameraApiComponentDelegate.getValue(this, PROPERTIES[2]);
    }

    private RecordAdapterApi getRecordAdapterApi() {
        return (RecordAdapterApi) this.recordAdapterApiDelegate.getValue(this, PROPERTIES[1]);
    }

    private ComponentMarker2 getShootModeSwitchApi() {
        return (ComponentMarker2) this.shootModeSwitchApiComponentDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (this.abilityHost.observeEventsEnabled) {
            // The ComponentMarker2 value is assigned to a BottomTabSource, so the registered
            // component must be of that type; a missing component or a missing event skips the
            // observation.
            BottomTabSource bottomTabSource = this.getShootModeSwitchApi();
            if (bottomTabSource != null) {
                ValueHolder3 bottomTabIndexChangeEvent = bottomTabSource.getBottomTabIndexChangeEvent();
                if (bottomTabIndexChangeEvent != null) {
                    bottomTabIndexChangeEvent.observe(this, new ObjectConsumer(this, 147));
                }
            }
        }

        // Lifecycle binding does not depend on the observation above; it needs only its own flag
        // and a record adapter that is present.
        if (this.abilityHost.lifecycleBindingEnabled) {
            RecordAdapterApi recordAdapterApi = this.getRecordAdapterApi();
            if (recordAdapterApi != null) {
                recordAdapterApi.bindLifecycle(this);
            }
        }

    }
}
