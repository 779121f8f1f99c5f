/*
 * Registers four components with the registry's component manager in the registry's scope. The
 * camera component goes under CameraApi, then the filter under TimelineComponent, the beauty
 * component under BeautyPanelHost, and the record adapter under RecordAdapterApi. Each
 * registration first logs its component and API class names, then passes a fresh ComponentBinder
 * and a matching factory that the manager can call to build the component. Only the camera
 * registration ignores the dispatch mode and enable holder given at construction.
 */
package app.ui;

import com.bytedance.als.BooleanHolder;
import com.bytedance.creativex.recorder.beauty.BeautyComponent;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent;
import com.ss.android.vesdk.VERecorder;

import X._02pH;
import X._02qf;

import beauty.BeautyPanelHost;

import camera.CameraApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentRegistrationAction extends _02pH implements Function1<ComponentRegistry3, Unit> {
    public final ShortVideoContext context;
    /**
     * This is the recorder callback handed only to the camera component's factory.
     */
    public final _02qf<Integer, Integer, String, VERecorder, Unit> callback;
    /**
     * This load mode applies to the filter, beauty and record adapter registrations. The camera
     * always uses IMMEDIATE.
     */
    public final LoadMode dispatchMode;
    /**
     * This holder is passed with the same three registrations, while the camera registration
     * passes null.
     */
    public final ValueHolder3<Boolean> enabled;

    public ComponentRegistrationAction(LoadMode loadMode, BooleanHolder booleanHolder, ShortVideoContext shortVideoContext, _02qf callback) {
        super(1);
        this.dispatchMode = loadMode;
        this.enabled = booleanHolder;
        this.context = shortVideoContext;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ComponentRegistry3 componentRegistry3) {
        // The argument must be a ComponentRegistry2, because its componentManager and scope are
        // used. Any other ComponentRegistry3 throws ClassCastException.
        ComponentRegistry2 registerComponents = (ComponentRegistry2) componentRegistry3;
        ShortVideoContext shortVideoContext = this.context;
        _02qf<Integer, Integer, String, VERecorder, Unit> callback = this.callback;
        // With IMMEDIATE and a null holder, the camera registration does not depend on the
        // dispatchMode or enabled values.
        LoadMode mode = LoadMode.IMMEDIATE;
        Class<CameraApi> apiClass = CameraApi.class;
        // The log message reads as "register component " plus CameraComponent's class name, then "
        // api " plus CameraApi's class name. The builder is taken from StringBuilderUtils and
        // handed back by release, which also yields the string.
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(CameraComponent.class.getName()).append(" api ").append(apiClass.getName())));
        ComponentBinder componentBinder = new ComponentBinder();
        // The factory receives the registry so that the built component can be attached to it.
        registerComponents.componentManager.registerComponent(registerComponents.scope, mode, null, apiClass, CameraComponent.class, new CameraComponentFactory(componentBinder, registerComponents, shortVideoContext, callback));
        LoadMode loadMode = this.dispatchMode;
        ValueHolder3<Boolean> valueHolder = this.enabled;
        // The filter component is registered with TimelineComponent as its API class.
        Class<TimelineComponent> apiClass2 = TimelineComponent.class;
        Class<FilterComponent> componentClass = FilterComponent.class;
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(componentClass.getName()).append(" api ").append(apiClass2.getName())));
        ComponentBinder componentBinder2 = new ComponentBinder();
        // Every registration shares the same scope, and each gets its own new ComponentBinder.
        registerComponents.componentManager.registerComponent(registerComponents.scope, loadMode, valueHolder, apiClass2, componentClass, new FilterComponentFactory(componentBinder2, registerComponents));
        LoadMode loadMode2 = this.dispatchMode;
        ValueHolder3<Boolean> valueHolder2 = this.enabled;
        Class<BeautyPanelHost> apiClass3 = BeautyPanelHost.class;
        Class<BeautyComponent> componentClass2 = BeautyComponent.class;
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(componentClass2.getName()).append(" api ").append(apiClass3.getName())));
        ComponentBinder componentBinder3 = new ComponentBinder();
        // The beauty component is exposed through BeautyPanelHost.
        registerComponents.componentManager.registerComponent(registerComponents.scope, loadMode2, valueHolder2, apiClass3, componentClass2, new BeautyComponentFactory(componentBinder3, registerComponents));
        LoadMode loadMode3 = this.dispatchMode;
        ValueHolder3<Boolean> valueHolder3 = this.enabled;
        Class<RecordAdapterApi> apiClass4 = RecordAdapterApi.class;
        Class<RecordAdapterComponent> componentClass3 = RecordAdapterComponent.class;
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(componentClass3.getName()).append(" api ").append(apiClass4.getName())));
        ComponentBinder componentBinder4 = new ComponentBinder();
        // The record adapter factory ignores the DI container and constructs the component
        // directly.
        registerComponents.componentManager.registerComponent(registerComponents.scope, loadMode3, valueHolder3, apiClass4, componentClass3, new RecorderComponentFactory(componentBinder4, registerComponents));
        return Unit.INSTANCE;
    }
}
