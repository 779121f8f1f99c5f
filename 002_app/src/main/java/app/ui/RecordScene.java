/*
 * Record scene that acts as its own API component, lifecycle owner and state receiver, so every
 * subscription and state read it offers passes itself to shared helpers. Construction fixes the
 * parent scene and DI container. onCreate runs the base component's creation and then starts the
 * AI fingerprint features the settings allow. The subscribe and select overloads forward to
 * JediSubscribeHelper or JediSelectHelper with this scene as receiver. The withState and
 * withSubstate overloads read one to five states and hand them, in argument order, to a transform
 * whose result they return.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecordScene extends BaseComponent implements RecordSceneApi, JediView, DiContainerOwner {
    public static final int SCENE_ID = 8;
    /**
     * Host scene given at construction, reachable only through getParentScene.
     */
    public final SceneHost parentScene;
    /**
     * Dependency container given at construction and handed out unchanged by getDiContainer.
     */
    public final DiContainer diContainer;
    public RecordScene(SceneHost parentScene, DiContainer diContainer) {
        this.parentScene = parentScene;
        this.diContainer = diContainer;
    }
    // Starts whichever AI fingerprint features are switched on.
    @Override
    public void initFingerprintParse() {
        // The two switches are read separately, so fingerprinting and parsing start independently:
        // both, either or neither.
        if (FingerprintSwitch.isEnabled()) {
            AiFingerprintHelper.startFingerprint();
        }
        // Same settings call shape as FingerprintSwitch, but for the parse switch; it is queried
        // on every call, not cached in this class.
        if (SettingsManager2.getInstance()
                .getBooleanValue(31744, "ai_fingerprint_parse_switch", true, false)) {
            AiFingerprintHelper.startFingerprintParse();
        }
    }
    /**
     * Subscribes to an asynchronous value selected from the view model's state, with separate
     * callbacks for error, completion and success; JediSubscribeHelper does the work with this
     * scene as receiver and returns the handle.
     */
    @Override 
    public <S extends JediState, T> Disposable2 asyncSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends AsyncValue2<? extends T>> selector,
            SubscribeConfig3<AsyncState<AsyncValue2<T>>> config,
            Function2<? super JediReceiver, ? super Throwable, Unit> onError,
            Function1<? super JediReceiver, Unit> onComplete,
            Function2<? super JediReceiver, ? super T, Unit> onSuccess) {
        return JediSubscribeHelper.asyncSubscribe(
                this, viewModel, selector, config, onError, onComplete, onSuccess);
    }

    /**
     * Hands back the scene itself; asApiHost likewise returns this, typed as RecordSceneApi.
     */
    @Override 
    public ApiComponent getApiComponent() {
        asApiHost();
        return this;
    }

    @Override 
    public DiContainer getDiContainer() {
        return diContainer;
    }

    /**
     * The scene is its own lifecycle owner and its own lifecycle owner holder, so both getters
     * yield this same object.
     */
    @Override 
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override 
    public LifecycleOwnerHolder2 getLifecycleOwnerHolder() {
        return this;
    }

    public final SceneHost getParentScene() {
        return parentScene;
    }

    /**
     * getReceiver, getJediReceiver and getReceiverHolder all return this scene, so every receiver
     * a helper gets is the scene itself.
     */
    @Override 
    public Receiver getReceiver() {
        getJediReceiver();
        return this;
    }

    public JediReceiver getJediReceiver() {
        return this;
    }

    @Override 
    public ReceiverHolder2<JediReceiver> getReceiverHolder() {
        return this;
    }

    /**
     * Reads one view model's current state through JediSelectHelper, passing this scene along.
     */
    public <VM1 extends JediViewModel<S1>, S1 extends JediState> S1 getState(VM1 viewModel) {
        return JediSelectHelper.getState(this, viewModel);
    }

    /**
     * Returns true on every call, independent of any state of the scene.
     */
    @Override 
    public boolean getUniqueOnlyGlobal() {
        return true;
    }

    /**
     * The base component's creation runs first, so fingerprint features start only after it
     * returns.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initFingerprintParse();
    }

    /**
     * Typed view of the scene as its API; returns this.
     */
    public RecordSceneApi asApiHost() {
        return this;
    }

    /**
     * Forwards one selector and its action to JediSelectHelper; unlike selectSubscribe, no handle
     * is returned to the caller.
     */
    @Override
    public <S extends JediState, A> void selectNonNullSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends A> selector,
            SubscribeConfig3<AsyncState<A>> config,
            Function2<? super JediView, ? super A, Unit> action) {
        JediSelectHelper.selectNonNullSubscribe(this, viewModel, selector, config, action);
    }

    /**
     * Five-selector form: forwards the five selectors, the config and the lambda to
     * JediSubscribeHelper in order; the config is typed on a five-tuple and the lambda takes this
     * receiver plus the five selected values.
     */
    @Override 
    public <S extends JediState, A, B, C, D, E> Disposable2 selectSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends A> selector1,
            StateSelector<S, ? extends B> selector2,
            StateSelector<S, ? extends C> selector3,
            StateSelector<S, ? extends D> selector4,
            StateSelector<S, ? extends E> selector5,
            SubscribeConfig3<Tuple5<A, B, C, D, E>> config,
            SixArgFunction<? super JediReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> lambda) {
        return JediSubscribeHelper.selectSubscribe(
                this, viewModel, selector1, selector2, selector3, selector4, selector5, config, lambda);
    }

    /**
     * Four-selector form of the same forwarding, with a four-tuple config and a five-argument
     * action.
     */
    @Override 
    public <S extends JediState, A, B, C, D> Disposable2 selectSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends A> selector1,
            StateSelector<S, ? extends B> selector2,
            StateSelector<S, ? extends C> selector3,
            StateSelector<S, ? extends D> selector4,
            SubscribeConfig3<Tuple42<A, B, C, D>> config,
            FiveArgFunction<? super JediReceiver, ? super A, ? super B, ? super C, ? super D, Unit> action) {
        return JediSubscribeHelper.selectSubscribe(
                this, viewModel, selector1, selector2, selector3, selector4, config, action);
    }

    /**
     * Three-selector form, with a three-tuple config and a four-argument action.
     */
    @Override 
    public <S extends JediState, A, B, C> Disposable2 selectSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends A> selector1,
            StateSelector<S, ? extends B> selector2,
            StateSelector<S, ? extends C> selector3,
            SubscribeConfig3<Tuple32<A, B, C>> config,
            FourArgFunction<? super JediReceiver, ? super A, ? super B, ? super C, Unit> action) {
        return JediSubscribeHelper.selectSubscribe(
                this, viewModel, selector1, selector2, selector3, config, action);
    }

    /**
     * Two-selector form, with a two-tuple config and a three-argument action.
     */
    @Override 
    public <S extends JediState, A, B> Disposable2 selectSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends A> selector1,
            StateSelector<S, ? extends B> selector2,
            SubscribeConfig3<Tuple22<A, B>> config,
            ThreeArgFunction<? super JediReceiver, ? super A, ? super B, Unit> action) {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, selector1, selector2, config, action);
    }

    /**
     * Single-selector form; its config is typed on AsyncState of the selected value rather than on
     * a tuple.
     */
    @Override 
    public <S extends JediState, A> Disposable2 selectSubscribe(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends A> selector,
            SubscribeConfig3<AsyncState<A>> config,
            Function2<? super JediReceiver, ? super A, Unit> action) {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, selector, config, action);
    }

    /**
     * Subscribes to the whole state S instead of a selection, returning the helper's handle.
     */
    @Override 
    public <S extends JediState> Disposable2 subscribe(
            JediViewModel<S> viewModel,
            SubscribeConfig3<S> config,
            Function2<? super JediReceiver, ? super S, Unit> action) {
        return JediSubscribeHelper.subscribe(this, viewModel, config, action);
    }

    /**
     * The selector yields a JediEvent of A while the action takes A itself, so JediSelectHelper
     * supplies the unwrapped value; no handle is returned.
     */
    @Override 
    public <S extends JediState, A> void subscribeEvent(
            JediViewModel<S> viewModel,
            StateSelector<S, ? extends JediEvent<? extends A>> selector,
            SubscribeConfig3<AsyncState<JediEvent<A>>> config,
            Function2<? super JediView, ? super A, Unit> action) {
        JediSelectHelper.subscribeEvent(this, viewModel, selector, config, action);
    }

    /**
     * Reads three view models' states through StateAccessHelper and passes them to transform in
     * argument order, returning its result.
     */
    public <
                    VM1 extends JediViewModel<S1>,
                    S1 extends JediState,
                    VM2 extends JediViewModel<S2>,
                    S2 extends JediState,
                    VM3 extends JediViewModel<S3>,
                    S3 extends JediState,
                    R>
            R withState(
                    VM1 viewModel1,
                    VM2 viewModel2,
                    VM3 viewModel3,
                    ThreeArgFunction<? super S1, ? super S2, ? super S3, ? extends R> transform) {
        return (R) StateAccessHelper.withState(viewModel1, viewModel2, viewModel3, transform);
    }

    /**
     * Four view model version of the same read.
     */
    public <
                    VM1 extends JediViewModel<S1>,
                    S1 extends JediState,
                    VM2 extends JediViewModel<S2>,
                    S2 extends JediState,
                    VM3 extends JediViewModel<S3>,
                    S3 extends JediState,
                    VM4 extends JediViewModel<S4>,
                    S4 extends JediState,
                    R>
            R withState(
                    VM1 viewModel1,
                    VM2 viewModel2,
                    VM3 viewModel3,
                    VM4 viewModel4,
                    FourArgFunction<? super S1, ? super S2, ? super S3, ? super S4, ? extends R> transform) {
        return (R) StateAccessHelper.withState(viewModel1, viewModel2, viewModel3, viewModel4, transform);
    }

    /**
     * Five view model version of the same read.
     */
    public <
                    VM1 extends JediViewModel<S1>,
                    S1 extends JediState,
                    VM2 extends JediViewModel<S2>,
                    S2 extends JediState,
                    VM3 extends JediViewModel<S3>,
                    S3 extends JediState,
                    VM4 extends JediViewModel<S4>,
                    S4 extends JediState,
                    VM5 extends JediViewModel<S5>,
                    S5 extends JediState,
                    R>
            R withState(
                    VM1 viewModel1,
                    VM2 viewModel2,
                    VM3 viewModel3,
                    VM4 viewModel4,
                    VM5 viewModel5,
                    FiveArgFunction<? super S1, ? super S2, ? super S3, ? super S4, ? super S5, ? extends R> transform) {
        return (R) StateAccessHelper.withState(
                viewModel1, viewModel2, viewModel3, viewModel4, viewModel5, transform);
    }

    /**
     * Two view model version of the same read.
     */
    public <VM1 extends JediViewModel<S1>, S1 extends JediState, VM2 extends JediViewModel<S2>, S2 extends JediState, R>
            R withState(VM1 viewModel1, VM2 viewModel2, Function2<? super S1, ? super S2, ? extends R> transform) {
        return (R) StateAccessHelper.withState(viewModel1, viewModel2, transform);
    }

    /**
     * Unlike the other overloads, this one skips StateAccessHelper and passes viewModel.y53()
     * straight to transform.
     */
    @Override 
    public <VM1 extends JediViewModel<S1>, S1 extends JediState, R>
            R withState(VM1 viewModel, Function1<? super S1, ? extends R> transform) {
        return transform.invoke(viewModel.y53());
    }

    /**
     * Reads the values of three substate bindings through StateAccessHelper and hands them to
     * transform in argument order.
     */
    public <M1 extends SubstateBinding<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateBinding<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, M3 extends SubstateBinding<S3, PROP3>, PROP3 extends JediState, S3 extends JediState, R>
            R withSubstate(
                    SubstateBinding<S1, PROP1> substate1,
                    SubstateBinding<S2, PROP2> substate2,
                    SubstateBinding<S3, PROP3> substate3,
                    ThreeArgFunction<? super PROP1, ? super PROP2, ? super PROP3, ? extends R> transform) {
        return (R) StateAccessHelper.withSubstate(substate1, substate2, substate3, transform);
    }

    /**
     * Four-binding version of the same substate read.
     */
    public <M1 extends SubstateBinding<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateBinding<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, M3 extends SubstateBinding<S3, PROP3>, PROP3 extends JediState, S3 extends JediState, M4 extends SubstateBinding<S4, PROP4>, PROP4 extends JediState, S4 extends JediState, R>
            R withSubstate(
                    SubstateBinding<S1, PROP1> substate1,
                    SubstateBinding<S2, PROP2> substate2,
                    SubstateBinding<S3, PROP3> substate3,
                    SubstateBinding<S4, PROP4> substate4,
                    FourArgFunction<? super PROP1, ? super PROP2, ? super PROP3, ? super PROP4, ? extends R> transform) {
        return (R) StateAccessHelper.withSubstate(substate1, substate2, substate3, substate4, transform);
    }

    /**
     * Five-binding version of the same substate read.
     */
    public <M1 extends SubstateBinding<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateBinding<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, M3 extends SubstateBinding<S3, PROP3>, PROP3 extends JediState, S3 extends JediState, M4 extends SubstateBinding<S4, PROP4>, PROP4 extends JediState, S4 extends JediState, M5 extends SubstateBinding<S5, PROP5>, PROP5 extends JediState, S5 extends JediState, R>
            R withSubstate(
                    SubstateBinding<S1, PROP1> substate1,
                    SubstateBinding<S2, PROP2> substate2,
                    SubstateBinding<S3, PROP3> substate3,
                    SubstateBinding<S4, PROP4> substate4,
                    SubstateBinding<S5, PROP5> substate5,
                    FiveArgFunction<? super PROP1, ? super PROP2, ? super PROP3, ? super PROP4, ? super PROP5, ? extends R> transform) {
        return (R) StateAccessHelper.withSubstate(
                substate1, substate2, substate3, substate4, substate5, transform);
    }

    /**
     * Two-binding version of the same substate read.
     */
    public <M1 extends SubstateBinding<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, M2 extends SubstateBinding<S2, PROP2>, PROP2 extends JediState, S2 extends JediState, R>
            R withSubstate(
                    SubstateBinding<S1, PROP1> substate1,
                    SubstateBinding<S2, PROP2> substate2,
                    Function2<? super PROP1, ? super PROP2, ? extends R> transform) {
        return (R) StateAccessHelper.withSubstate(substate1, substate2, transform);
    }

    /**
     * Single-binding version; the transform gets that binding's value.
     */
    public <M1 extends SubstateBinding<S1, PROP1>, PROP1 extends JediState, S1 extends JediState, R>
            R withSubstate(SubstateBinding<S1, PROP1> substate, Function1<? super PROP1, ? extends R> transform) {
        return (R) StateAccessHelper.withSubstate(substate, transform);
    }
}
