/*
 * Recorder component that gets a camera component and an optional sticker component from its DI
 * container, exposes itself as its own API, and keeps a player state stream that starts at
 * PlayerState(0). Camera events are observed from the constructor and sticker events from
 * onCreate, both through ObserverAdapter instances bound to this component. applyCameraFlag turns
 * a boolean into a CameraRequest sent to the camera component.
 */
package app.ui;

import adapter.ObserverAdapter;

import com.bytedance.als.LiveEvent;

import panel.core.StickerApiComponent;

public final class RecordStickerComponent extends BaseComponent implements DiContainerOwner, PlayerComponentApi {
    /**
     * Index 0 describes cameraComponent and index 1 describes stickerApiComponent; the two getters
     * rely on that order.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    public static final int STABILITY;
    public final DiContainer diContainer;
    public final PropertyDelegate cameraComponentDelegate;
    public final PropertyDelegate stickerApiComponentDelegate;
    public final RecordStickerComponent apiComponent;
    public final MutableStateStream<PlayerState> state;

    public RecordStickerComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.cameraComponentDelegate = DiProvider.lazy(getDiContainer(), CameraApiComponent.class, null);
        // lazyOrNull allows the sticker component to be absent, which is why onCreate checks it
        // for null.
        this.stickerApiComponentDelegate = DiProvider.lazyOrNull(getDiContainer(), StickerApiComponent.class, null);
        this.apiComponent = this;
        this.state = StateFlowFactory.create(new PlayerState(0));
        // Calling getCameraComponent here resolves the camera component during construction rather
        // than on first later use.
        getCameraComponent().getCameraEvent().observe(this, new ObserverAdapter(this, 145));
    }

    private final CameraApiComponent getCameraComponent() {
        return (CameraApiComponent) this.cameraComponentDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final StickerApiComponent getStickerApiComponent() {
        return (StickerApiComponent) this.stickerApiComponentDelegate.getValue(this, DELEGATED_PROPERTIES[1]);
    }

    @Override
    public void applyCameraFlag(boolean flag) {
        // Only the first request field comes from the caller; the other two are always false.
        getCameraComponent().applyRequest(new CameraRequest(flag, false, false));
    }

    public RecordStickerComponent getSelf() {
        return this.apiComponent;
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public StateStream<PlayerState> getState() {
        return this.state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StickerApiBase stickerApiComponent = getStickerApiComponent();
        // A missing sticker component or a null event stream simply skips the subscription.
        if (stickerApiComponent != null) {
            LiveEvent event = stickerApiComponent.getStickerEvent();
            if (event != null) {
                event.observe(this, new ObserverAdapter(this, 146));
            }
        }
    }

    static {
        // Static initialization fills the array before any instance exists, so the delegate
        // getters can index it as early as the constructor.
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyRef propertyReference = new PropertyRef(RecordStickerComponent.class, "cameraComponent", "getCameraComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        ReflectionFactory reflectionFactory = Reflection.factory;
        reflectionFactory.getClass();
        kPropertyArr[0] = propertyReference;
        PropertyRef propertyReference2 = new PropertyRef(RecordStickerComponent.class, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0);
        reflectionFactory.getClass();
        kPropertyArr[1] = propertyReference2;
        DELEGATED_PROPERTIES = kPropertyArr;
        STABILITY = 8;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
}
