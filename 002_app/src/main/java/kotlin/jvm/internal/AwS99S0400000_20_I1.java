/*
 * Implements a one-argument function object whose body is chosen by the tag $t: invoke switches on
 * it and passes this instance and the argument to one of sixteen static bodies, which cast the
 * untyped slots l0 to l3 back to what the matching constructor stored. Tags 1 and 3 register
 * components into a ComponentRegistry2, many behind feature flags or entry checks. Tags 4, 5, 6
 * and 13 fill an ActivityRequester with providers, tags 7 to 11 each build a timed component, and
 * the rest fill an event or panel state, launch click coroutines or track render size.
 */
package kotlin.jvm.internal;

import X.ValueHolder;
import X.VisibilityState;
import X.ComponentRegistry;
import X.ApiComponent;
import X.LoadMode;
import X.ViewUtils;
import X.ComponentBinder;
import X.ActivityResolver;
import X.ComponentRegistry2;
import X.Logger2;
import X.MutableState;
import X.BaseComponent;
import X.AutoPickSheetScope;
import X.BaseFragment2;
import X.StringBuilderUtils;
import X.LambdaBase;
import X.ListUtils;
import X.IntRef;
import X.CoroutineScope;
import X.CoroutineLauncher;
import X.MaterialSelectHost;
import X.EventParam2;
import X.EffectService2;
import X.SceneHost;
import X.BaseMediaScene;
import X.SkylightPlayerListenerB;
import X.SkylightPlayerListenerC;
import X.SkylightPlayerListenerD;
import X.SkylightPlayerListenerE;
import X.RecordStateApi;
import X.PropTabParamGroup;
import X.ExportComponent;
import X.AigcEnabledFlag;
import X.ExteriorRecordFlag;
import X.ChooseMediaCallbackHolder;
import X.MediaScanTask;
import X.ScenePlaceholder;
import X.FeatureFlag10;
import X.AigcOptimizationApi;
import X.EffectServiceFactory;
import X.AlbumRequestApi;
import X.ShortVideoUtils;
import X.EffectStateSource;
import X.CreativeEvent;
import X.PanelItemConfig;
import X.EffectPanelState;
import X.DefaultEffectState;
import X.PanelConfig5;
import X.StickerPanelPresenter;
import X.SearchDataSource;
import X.SearchPanelCreator;
import X.PanelStateWrapper;
import X.EffectSearchPanel;
import X.StickerPanelState;
import X.FilterComponent;
import X.FilterComponentType;
import X.FilterPanelHost;
import X.EntranceComponent;
import X.EntranceViewModel;
import X.SlideFlag;
import X.ScopedOwner;
import X.ScopedOwnerApi;
import X.EffectSourceComponent;
import X.EffectSourceApi;
import X.StickerCarouselComponent;
import X.CarouselApiComponent;
import X.CarouselPresenter;
import X.ActionHandler3;
import X.CarouselPresenterApi;
import X.CarouselSubtitleComponent;
import X.SlideComponentApi;
import X.CarouselPanelComponent;
import X.HideComponentApi;
import X.AbTestGate3;
import X.ControlProgressConfig;
import X.FeatureFlags89;
import X.FirstFrameFlag;
import X.StickerDownloadHelper;
import X.CancellableTarget;
import X.SceneComponentFlag;
import X.RenderSizeHandler;
import X.CancellableTargetFactory;
import X.AigcComponent;
import X.RecordToolComponent;
import X.RecordToolApi;
import X.StickerBarScene;
import X.AudioSession2;
import X.ChooseMusicRecommend;
import X.RecordPageApi;
import X.RecordPageComponent;
import X.RecordCommerceComponent;
import X.DelayRecordPageFlag;
import X.RecordStickerComponent3;
import X.DisturbingStickerWarningComponent;
import X.LifecycleOwnerComponent;
import X.TimerState;
import X.TtepComponentType;
import X.CarouselClickCoroutine;
import X.CarouselV2ClickCoroutine;
import X.EffectDiscoverApi;
import X.OptionSceneApi;
import X.MediaPageApi;
import X.UIDelayRecordConfig;
import X.SocialRecordPageFactory;
import X.UIDelayRecordPageFactory;
import X.BeautyApi;
import X.SplitShootApi;
import X.AdapterHolder;
import X.CameraModel;
import X.CameraState2;
import X.AdapterApi;
import X.FilterPanelComponent;
import X.FilterSwipeScene;
import X.StickerModel2;
import X.ModerationComponent;
import X.DeviceUtils2;
import X.InternalModerationSpi;
import X.ModerationComponentApi;
import X.ControlApi;
import X.LifecycleFlag;
import X.CountdownModel2;
import X.AiCapabilityCheck;
import X.CountdownFlag;
import X.SplitShootComponent;
import X.ApiComponentOwner;
import X.LifecycleHost;
import X.BottomTabApi;
import X.FilterPanel;
import X.CameraSpecApi;
import X.LayoutTask;
import X.CameraGestureController;
import X.EffectComponentType;
import X.StickerState;
import X.SceneLayoutApi;
import X.BottomTabComponent;
import X.BottomPanel2;
import X.RecordCommonApi;
import X.CommerceApi;
import X.EffectPanelView2;
import X.AlbumDockerBarApi;
import X.MusicCutAssemImpl;
import X.BeautyControlApi;
import X.SlotViewToken;
import X.BusinessState2;
import X.MusicComponent2;
import X.CameraStateType;
import X.BeautyPanelGate;
import X.MediaSource3;
import X.EffectPanelComponent;
import X.MediaPageController;
import X.ScenePlaceholderApi;
import X.CountdownModelImpl;
import X.PanelAssemType;
import X.GesturePresenterHost;
import X.SceneComponentApi;
import X.ControlComponent;
import X.FtcSignal;
import X.TemplateRepository;
import X.TemplateModel;
import X.FeatureGate63;
import X.CommentStickerController;
import X.TikTokViewScene;
import X.DuetGestureHintPresenter;
import X.DuetComponent;
import X.DuetApi;
import X.AnimState;
import X.RecordFlashBase;
import X.RecordGestureController;
import X.ActivityBindingSpec;
import X.AlbumInteractor;
import X.ActivityRequester;
import X.DiContainer;
import X.SceneComponentHolder;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel;
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.DMCameraModel;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization;
import com.ss.android.ugc.aweme.record.ExteriorRecordPageFactoryImpl;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost;
import com.ss.android.ugc.aweme.shortvideo.cameraspec.CameraSpecComponent;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi;
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownApi;
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.OptionalComponents;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ecom.search.ExtendAlbumScene;
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene;
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene;
import com.ss.android.ugc.aweme.sticker.StickerPanelComponent;
import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent;
import com.ss.android.ugc.aweme.ttep.ttepcomponent.bottomtab.TTEPRecordBottomTabComponent;
import com.ss.android.ugc.aweme.ttep.ttepcomponent.dockbar.TTEPRecordDockBarComponent;
import com.ss.android.ugc.aweme.verify.EffectsFeaturesKillSwitchConfig;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene;
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayComponent;
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent;
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator;
import com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent;
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController;
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask;
import com.ss.android.ugc.gamora.recorder.sticker.abtest.AIGCGenerationOptimizationConfig;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AigcGeneratingFragment;
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel;
import com.ss.android.ugc.slideslip.SlideSlipStickerComponent;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VESize;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.creative.scene.ShortVideoProviderFactory;
import app.creative.scene.StickerSearchFactory;
import app.creative.scene.StickerCategoryFactory;
import app.creative.scene.SceneLambdaAdapter;
import app.creative.scene.SceneDispatchLambda;
import providers.ScenePlaceholderFactory;

import autopick.ScopeHolder;

/**
 * Each instance carries one tag and four captured values. The constructor overloads differ only in
 * the static types they accept, so the pairing between overload and tag is what keeps the casts in
 * the bodies valid: a body that expects other slot types throws ClassCastException when invoke
 * runs.
 */
public class AwS99S0400000_20_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int $t;
    /**
     * Four untyped capture slots. Their meaning depends on which constructor filled them, and each
     * body casts them back to the types that constructor took. No body writes these fields, so
     * every read within one call sees the same values.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * Pairs with tags 8 to 11. Those bodies read l1 as the SceneHost and l2 and l3 as the two
     * SlideSlipStickerComponent values, in that order, and pass all three to the component they
     * construct.
     */
    public AwS99S0400000_20_I1(ComponentBinder binder, ComponentRegistry2 scope, SceneHost host, SlideSlipStickerComponent first,
            SlideSlipStickerComponent second, int type) {
        // Passes 1 to LambdaBase, the same count as the single argument that invoke accepts.
        super(1);
        $t = type;
        l0 = scope;
        l1 = host;
        l2 = first;
        l3 = second;
    }

    /**
     * Pairs with tag 7, which resolves an activity from the first component in l1 and hands that
     * result, together with l2 and l3, to StickerCarouselComponent.
     */
    public AwS99S0400000_20_I1(ComponentBinder binder, ComponentRegistry2 scope, SlideSlipStickerComponent first,
            SlideSlipStickerComponent second, SlideSlipStickerComponent third, int type) {
        super(1);
        $t = type;
        l0 = scope;
        l1 = first;
        l2 = second;
        l3 = third;
    }

    /**
     * Pairs with tags 14 and 15. Those bodies read the state in l1 as a ValueHolder whose Boolean
     * value decides whether a click launches a coroutine; l0 is the scope it launches on, and l2
     * and l3 go into the coroutine.
     */
    public AwS99S0400000_20_I1(CoroutineScope coroutineScope, MutableState state, AutoPickSheetScope sheetScope, ScopeHolder holder,
            int type) {
        super(1);
        $t = type;
        l0 = coroutineScope;
        l1 = state;
        l2 = sheetScope;
        l3 = holder;
    }

    /**
     * Pairs with tag 2. The two IntRef objects hold the last render width and height seen; that
     * body reads them for its log line and then overwrites them, so they act as shared mutable
     * state across calls.
     */
    public AwS99S0400000_20_I1(StickerPanelPresenter presenter, IntRef widthRef, IntRef heightRef, RenderSizeHandler handler,
            int type) {
        super(1);
        $t = type;
        l0 = presenter;
        l1 = widthRef;
        l2 = heightRef;
        l3 = handler;
    }

    /**
     * Pairs with tag 1. That body resolves ShortVideoContext from the container in l0, uses the
     * host in l2 for most component factories, and reads l3 only for the TemplateModel
     * registration.
     */
    public AwS99S0400000_20_I1(DiContainer container, UIDelayRecordConfig config, SceneHost host, SceneHost host2, int type) {
        super(1);
        $t = type;
        l0 = container;
        l1 = config;
        l2 = host;
        l3 = host2;
    }

    /**
     * Pairs with tag 3. There, l0 supplies the entrance switches, l1 the container, l3 the host
     * for most factories, and l2 is read both as a SceneHost for TemplateModel and as a
     * ShortVideoHost for the record page config.
     */
    public AwS99S0400000_20_I1(OptionalComponents components, DiContainer container, SceneHost host, SceneHost host2, int type) {
        super(1);
        $t = type;
        l0 = components;
        l1 = container;
        l2 = host;
        l3 = host2;
    }

    /**
     * Pairs with tag 4, which always provides the ShortVideoHost from l1 and uses the host in l2
     * and the factory in l3 only when the effect panel entrance is on.
     */
    public AwS99S0400000_20_I1(OptionalComponents components, ShortVideoHost host, SceneHost host2,
            ExteriorRecordPageFactoryImpl impl, int type) {
        super(1);
        $t = type;
        l0 = components;
        l1 = host;
        l2 = host2;
        l3 = impl;
    }

    /**
     * Pairs with tag 5. The context, effect and list in l1 to l3 are handed to both the
     * CancellableTarget and the EffectService2 factories, so those two providers see the same
     * captured objects.
     */
    public AwS99S0400000_20_I1(VideoRecordContainerScene scene, ShortVideoContext context, Effect effect, List list,
            int type) {
        super(1);
        $t = type;
        l0 = scene;
        l1 = context;
        l2 = effect;
        l3 = list;
    }

    /**
     * Pairs with tag 13, which builds providers from the ShortVideoHost, the SceneHost, the social
     * page factory and the media scene.
     */
    public AwS99S0400000_20_I1(ShortVideoHost host, SceneHost host2, SocialRecordPageFactory factory, BaseMediaScene scene,
            int type) {
        super(1);
        $t = type;
        l0 = host;
        l1 = host2;
        l2 = factory;
        l3 = scene;
    }

    /**
     * Pairs with tag 6, which builds the same core set of providers as tag 13 but with the UI
     * delay record page factory in l2.
     */
    public AwS99S0400000_20_I1(ShortVideoHost host, SceneHost host2, UIDelayRecordPageFactory factory, BaseMediaScene scene,
            int type) {
        super(1);
        $t = type;
        l0 = host;
        l1 = host2;
        l2 = factory;
        l3 = scene;
    }

    /**
     * Pairs with tag 0, which copies the effect into the event and packs the other three values
     * into its parameter list.
     */
    public AwS99S0400000_20_I1(Effect effect, EffectStateSource source, PropTabParamGroup group, RecordStateApi api, int type) {
        super(1);
        $t = type;
        l0 = effect;
        l1 = source;
        l2 = group;
        l3 = api;
    }

    /**
     * Pairs with tag 12. The Function0 in l0 supplies the panel item config, the container in l1
     * resolves ShortVideoContext, the Function1 in l2 may be null, and the scene in l3 goes into
     * every panel controller variant.
     */
    public AwS99S0400000_20_I1(Function0 function, DiContainer container, Function1 function1, SocialRecordScene scene,
            int type) {
        super(1);
        $t = type;
        l0 = function;
        l1 = container;
        l2 = function1;
        l3 = scene;
    }

    /**
     * Fills the CreativeEvent passed as the argument in place: the captured effect, a disabled
     * flag and a parameter list built from the other three slots. It returns Unit rather than the
     * event, so callers see only the side effect.
     */
    public static final Object invoke$0(AwS99S0400000_20_I1 lambda, Object arg) {
        CreativeEvent event = (CreativeEvent) arg;
        event.effect = (Effect) lambda.l0;
        event.enabled = false;
        // The three captured values go into one EventParam2 array, so each of their types must be
        // assignable to EventParam2; the resulting list keeps the order state source, tab group,
        // record state.
        event.params = ListUtils.listOf(new EventParam2[]{(EffectStateSource) lambda.l1, (PropTabParamGroup) lambda.l2,
                (RecordStateApi) lambda.l3});
        return Unit.INSTANCE;
    }

    /**
     * Registers the full component set for the tag 1 page into the ComponentRegistry2 given as the
     * argument. Each block logs one line, creates a fresh ComponentBinder and calls register with
     * the scope's registry name, a load mode, null, the api class, the component class and a
     * factory object that captures the binder, the scope and usually the host from l2.
     * Registration order follows the statement order, and some blocks run only behind flags or
     * entry checks.
     */
    public static final Object invoke$1(AwS99S0400000_20_I1 lambda, Object arg) {
        ComponentRegistry2 scope = (ComponentRegistry2) arg;
        SceneHost host = (SceneHost) lambda.l2;
        // Every registration in this body uses this one IMMEDIATE mode; unlike tag 3, nothing here
        // is registered lazily.
        LoadMode immediate = LoadMode.IMMEDIATE;
        // The log text names the component class first and the api class second, while register
        // receives them the other way round, api class then component class.
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(GesturePresenterHost.class.getName()).append(" api ")
                .append(CameraGestureController.class.getName())));
        // A new binder is created for every registration and never shared, so each factory holds
        // its own binder.
        ComponentBinder binder = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, CameraGestureController.class,
                GesturePresenterHost.class, new AwS385S0200000_20_I1(binder, scope, host, 7));
        // The host is cast from l2 again before each block; since nothing here writes l2, every
        // cast yields the same object.
        SceneHost host1 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(RecordGestureController.class.getName()).append(" api ")
                .append(BeautyControlApi.class.getName())));
        ComponentBinder binder1 = new ComponentBinder();
        // The beauty gesture controller is registered without a gate here, whereas tag 3 skips it
        // when BeautyPanelGate reports disabled.
        scope.registry.register(scope.registryName, immediate, null, BeautyControlApi.class, RecordGestureController.class,
                new AwS401S0200000_36_I1(binder1, scope, host1, 6));
        SceneHost host2 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(ExitCoordinator.class.getName()).append(" api ").append(FilterPanel.class.getName())));
        ComponentBinder binder2 = new ComponentBinder();
        // FilterPanel with ExitCoordinator always loads immediately in this body; tag 3 switches
        // it to LAZY when the delay record page flag is on.
        scope.registry.register(scope.registryName, immediate, null, FilterPanel.class, ExitCoordinator.class,
                new AwS385S0200000_20_I1(binder2, scope, host2, 22));
        SceneHost host3 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(ChooseMusicScene.class.getName()).append(" api ").append(AudioSession2.class.getName())));
        ComponentBinder binder3 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, AudioSession2.class, ChooseMusicScene.class,
                new AwS385S0200000_20_I1(binder3, scope, host3, 24));
        SceneHost host4 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(AdapterApi.class.getName()).append(" api ").append(AdapterHolder.class.getName())));
        ComponentBinder binder4 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, AdapterHolder.class, AdapterApi.class,
                new AwS401S0200000_36_I1(binder4, scope, host4, 7));
        SceneHost host5 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(SpeedSetupTask.class.getName()).append(" api ").append(BottomPanel2.class.getName())));
        ComponentBinder binder5 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, BottomPanel2.class, SpeedSetupTask.class,
                new AwS385S0200000_20_I1(binder5, scope, host5, 27));
        SceneHost host6 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(StickerPanelComponent.class.getName()).append(" api ")
                .append(RecordStickerPanelViewModel.class.getName())));
        ComponentBinder binder6 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, RecordStickerPanelViewModel.class,
                StickerPanelComponent.class, new AwS385S0200000_20_I1(binder6, scope, host6, 29));
        // The ApiComponent and StickerModel2 registrations below use a factory built from only the
        // binder and the scope, so those components get no host.
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(BaseComponent.class.getName()).append(" api ").append(ApiComponent.class.getName())));
        ComponentBinder binder7 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, ApiComponent.class, BaseComponent.class,
                new AwS554S0100000_20_I1(binder7, scope, 12));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(StickerState.class.getName()).append(" api ").append(StickerModel2.class.getName())));
        ComponentBinder binder8 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, StickerModel2.class, StickerState.class,
                new AwS554S0100000_20_I1(binder8, scope, 14));
        // BusinessState2 is registered only when DeviceUtils2 reports enabled; otherwise no
        // EffectComponentType api is registered by this body.
        if (DeviceUtils2.isEnabled()) {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(BusinessState2.class.getName()).append(" api ")
                    .append(EffectComponentType.class.getName())));
            ComponentBinder binder9 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, EffectComponentType.class, BusinessState2.class,
                    new AwS554S0100000_20_I1(binder9, scope, 33));
        }
        // The following blocks, through CountdownApi, are registered without any condition, each
        // with the host from l2.
        SceneHost host7 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(RecordProgressController.class.getName()).append(" api ")
                .append(LifecycleHost.class.getName())));
        ComponentBinder binder9 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, LifecycleHost.class, RecordProgressController.class,
                new AwS385S0200000_20_I1(binder9, scope, host7, 20));
        SceneHost host8 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(SplitShootComponent.class.getName()).append(" api ").append(SplitShootApi.class.getName())));
        ComponentBinder binder10 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, SplitShootApi.class, SplitShootComponent.class,
                new AwS385S0200000_20_I1(binder10, scope, host8, 21));
        SceneHost host9 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(TTEPRecordDockBarComponent.class.getName()).append(" api ")
                .append(AlbumDockerBarApi.class.getName())));
        ComponentBinder binder11 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, AlbumDockerBarApi.class,
                TTEPRecordDockBarComponent.class, new AwS385S0200000_20_I1(binder11, scope, host9, 23));
        SceneHost host10 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(TTEPRecordBottomTabComponent.class.getName()).append(" api ")
                .append(BottomTabApi.class.getName())));
        ComponentBinder binder12 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, BottomTabApi.class,
                TTEPRecordBottomTabComponent.class, new AwS385S0200000_20_I1(binder12, scope, host10, 25));
        SceneHost host11 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(RecordCommerceComponent.class.getName()).append(" api ")
                .append(CommerceApi.class.getName())));
        ComponentBinder binder13 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, CommerceApi.class, RecordCommerceComponent.class,
                new AwS385S0200000_20_I1(binder13, scope, host11, 26));
        SceneHost host12 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(FilterPanelComponent.class.getName()).append(" api ")
                .append(FilterPanelViewModel.class.getName())));
        ComponentBinder binder14 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, FilterPanelViewModel.class,
                FilterPanelComponent.class, new AwS385S0200000_20_I1(binder14, scope, host12, 28));
        SceneHost host13 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(FilterSwipeScene.class.getName()).append(" api ").append(FilterPanelHost.class.getName())));
        ComponentBinder binder15 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, FilterPanelHost.class, FilterSwipeScene.class,
                new AwS385S0200000_20_I1(binder15, scope, host13, 3));
        SceneHost host14 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(MusicCutComponent.class.getName()).append(" api ")
                .append(MusicCutAssemImpl.class.getName())));
        ComponentBinder binder16 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, MusicCutAssemImpl.class, MusicCutComponent.class,
                new AwS385S0200000_20_I1(binder16, scope, host14, 4));
        SceneHost host15 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(CountdownApi.class.getName()).append(" api ").append(PanelAssemType.class.getName())));
        ComponentBinder binder17 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, PanelAssemType.class, CountdownApi.class,
                new AwS385S0200000_20_I1(binder17, scope, host15, 5));
        // When SceneComponentFlag is on, two registrations are added together: the scene component
        // holder with the host and ControlComponent with only the scope.
        if (SceneComponentFlag.isEnabled()) {
            SceneHost host16 = (SceneHost) lambda.l2;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(SceneComponentHolder.class.getName()).append(" api ")
                    .append(SceneComponentApi.class.getName())));
            ComponentBinder binder18 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, SceneComponentApi.class,
                    SceneComponentHolder.class, new AwS385S0200000_20_I1(binder18, scope, host16, 9));
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(ControlComponent.class.getName()).append(" api ").append(ControlApi.class.getName())));
            ComponentBinder binder19 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, ControlApi.class, ControlComponent.class,
                    new AwS554S0100000_20_I1(binder19, scope, 18));
        }
        // The AIGC optimization api is registered if either of the two optimization configs
        // reports enabled, so turning off one alone does not remove it.
        if (AIGCGenerationOptimizationConfig.INSTANCE.isEnabled()
                || AIGCPhotoGenerationOptimization.INSTANCE.isEnabled()) {
            SceneHost host16 = (SceneHost) lambda.l2;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(RecordStickerComponent3.class.getName()).append(" api ")
                    .append(AigcOptimizationApi.class.getName())));
            ComponentBinder binder18 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, AigcOptimizationApi.class,
                    RecordStickerComponent3.class, new AwS385S0200000_20_I1(binder18, scope, host16, 13));
        }
        // The kill switch config is read through its lazy holder; the warning component is
        // registered only while the config's effectWarningFeature is false, so setting it true
        // removes this component.
        if (!((EffectsFeaturesKillSwitchConfig.DisableConfig) EffectsFeaturesKillSwitchConfig.disableConfigLazy.getValue()).effectWarningFeature) {
            SceneHost host16 = (SceneHost) lambda.l2;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(DisturbingStickerWarningComponent.class.getName()).append(" api ")
                    .append(ExportComponent.class.getName())));
            ComponentBinder binder18 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, ExportComponent.class,
                    DisturbingStickerWarningComponent.class, new AwS385S0200000_20_I1(binder18, scope, host16, 14));
        }
        // The lazy value is cast to Boolean and unboxed directly, so the flag holder must yield a
        // non-null Boolean here.
        if ((Boolean) LifecycleFlag.lazy.getValue()) {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(LifecycleOwnerComponent.class.getName()).append(" api ")
                    .append(TimerState.class.getName())));
            ComponentBinder binder18 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, TimerState.class, LifecycleOwnerComponent.class,
                    new AwS554S0100000_20_I1(binder18, scope, 21));
        }
        SceneHost host16 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(ShortVideoComponent.class.getName()).append(" api ")
                .append(ShortVideoComponentApi.class.getName())));
        ComponentBinder binder18 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, ShortVideoComponentApi.class,
                ShortVideoComponent.class, new AwS385S0200000_20_I1(binder18, scope, host16, 15));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(EffectPanelComponent.class.getName()).append(" api ")
                .append(EffectPanelView2.class.getName())));
        ComponentBinder binder19 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, EffectPanelView2.class, EffectPanelComponent.class,
                new AwS554S0100000_20_I1(binder19, scope, 24));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(MusicRecommendComponent.class.getName()).append(" api ")
                .append(ChooseMusicRecommend.class.getName())));
        ComponentBinder binder20 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, ChooseMusicRecommend.class,
                MusicRecommendComponent.class, new AwS554S0100000_20_I1(binder20, scope, 25));
        // The entrance component's factory receives the DiContainer from l0 instead of a host.
        DiContainer container = (DiContainer) lambda.l0;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(EntranceComponent.class.getName()).append(" api ")
                .append(EntranceViewModel.class.getName())));
        ComponentBinder binder21 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, EntranceViewModel.class, EntranceComponent.class,
                new AwS385S0200000_20_I1(binder21, scope, container, 16));
        // Duet mode is read from the ShortVideoContext resolved out of the container. Only in duet
        // mode is a slot component added; it is placed in the view with id R.id.tzt, starts hidden
        // and uses DuetGestureHintPresenter as its slot type.
        if (((DiContainer) lambda.l0).resolve(ShortVideoContext.class, null).isDuetMode()) {
            VisibilityState hidden = VisibilityState.HIDE;
            SceneHost host17 = (SceneHost) lambda.l2;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ")
                    .append(DuetComponent.class.getName()).append(" api ").append(DuetApi.class.getName())));
            ComponentBinder binder22 = new ComponentBinder();
            scope.registry.registerWithVisibility(scope.registryName, immediate, null, DuetApi.class, DuetComponent.class,
                    DuetGestureHintPresenter.class, online.lihon.tiktok.R.id.tzt, hidden,
                    new AwS385S0200000_20_I1(binder22, scope, host17, 6));
        }
        // The host must already contain a view with id R.id.tzt, since requireViewById is used and
        // the result is cast to ViewGroup for the camera spec container below.
        ViewGroup group = (ViewGroup) ((SceneHost) lambda.l2).requireViewById(online.lihon.tiktok.R.id.tzt);
        // Full-size container that hosts the camera spec slot.
        int generateViewId = View.generateViewId();
        FrameLayout layout = new FrameLayout(group.getContext());
        ViewUtils.applyLayoutParams(layout, new FrameLayout.LayoutParams(-1, -1));
        layout.setId(generateViewId);
        // The new layout is attached before the registration, so the generated id handed to
        // registerWithVisibility already names a view inside the host hierarchy.
        group.addView(layout);
        // This hidden state is also used later for the AIGC slot component.
        VisibilityState hidden = VisibilityState.HIDE;
        SceneHost host17 = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ")
                .append(CameraSpecComponent.class.getName()).append(" api ").append(CameraSpecApi.class.getName())));
        ComponentBinder binder22 = new ComponentBinder();
        // registerWithVisibility takes, after the mode and null, the api class, the component
        // class, the slot type, the container view id and the initial visibility; here the
        // container is the layout just generated, not a fixed resource id.
        scope.registry.registerWithVisibility(scope.registryName, immediate, null, CameraSpecApi.class,
                CameraSpecComponent.class, SlotViewToken.class, generateViewId, hidden,
                new AwS385S0200000_20_I1(binder22, scope, host17, 8));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(CommentStickerController.class.getName()).append(" api ")
                .append(ApiComponentOwner.class.getName())));
        ComponentBinder binder23 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, ApiComponentOwner.class,
                CommentStickerController.class, new AwS554S0100000_20_I1(binder23, scope, 27));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(CameraModel.class.getName()).append(" api ").append(CameraState2.class.getName())));
        ComponentBinder binder24 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, CameraState2.class, CameraModel.class,
                new AwS554S0100000_20_I1(binder24, scope, 30));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(FilterComponent.class.getName()).append(" api ")
                .append(FilterComponentType.class.getName())));
        ComponentBinder binder25 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, FilterComponentType.class, FilterComponent.class,
                new AwS554S0100000_20_I1(binder25, scope, 31));
        // TemplateModel is the only registration in this body that reads l3; its factory gets both
        // hosts, l2 first and l3 second.
        SceneHost host18 = (SceneHost) lambda.l2;
        SceneHost secondHost = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(TemplateModel.class.getName()).append(" api ").append(TemplateRepository.class.getName())));
        ComponentBinder binder26 = new ComponentBinder();
        ComponentRegistry registry = scope.registry;
        String registryName = scope.registryName;
        AwS211S0300000_20_I1 factory = new AwS211S0300000_20_I1(binder26, scope, host18, secondHost, 0);
        registry.register(registryName, immediate, null, TemplateRepository.class, TemplateModel.class, factory);
        // ShortVideoContext is resolved again; the entry source in enterFrom decides which of the
        // two optional components below, if either, is registered.
        ShortVideoContext context = ((DiContainer) lambda.l0).resolve(ShortVideoContext.class, null);
        // Intrinsics.areEqual tolerates a null enterFrom, which matches neither literal, so a
        // context with no entry source registers neither component.
        if (Intrinsics.areEqual(context.enterFrom, "effect_qr_scan")) {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(TTEPPreviewEffectLogicComponent.class.getName()).append(" api ")
                    .append(TtepComponentType.class.getName())));
            ComponentBinder binder27 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, TtepComponentType.class,
                    TTEPPreviewEffectLogicComponent.class, new AwS554S0100000_20_I1(binder27, scope, 32));
        } else if (Intrinsics.areEqual(context.enterFrom, "effect_internal_moderation")) {
            // The moderation component depends on the pluggable SPI: when no implementation is
            // found the call returns null and the registration is skipped, and when found the SPI
            // object is passed into the factory with the scope and host.
            InternalModerationSpi moderationSpi = PluggableExtentionKt.pluggableSpiForReal(InternalModerationSpi.class);
            if (moderationSpi != null) {
                SceneHost host19 = (SceneHost) lambda.l2;
                Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                        .append(ModerationComponent.class.getName()).append(" api ")
                        .append(ModerationComponentApi.class.getName())));
                ComponentBinder binder27 = new ComponentBinder();
                scope.registry.register(scope.registryName, immediate, null, ModerationComponentApi.class,
                        ModerationComponent.class, new AwS385S0200000_20_I1(binder27, scope, moderationSpi, host19, 11));
            }
        }
        SceneHost host19 = (SceneHost) lambda.l2;
        // These last blocks build the same log text with plain string concatenation; the message
        // format is unchanged.
        Logger2.log("register component " + RecordToolComponent.class.getName() + " api "
                + RecordToolApi.class.getName());
        ComponentBinder binder27 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, RecordToolApi.class, RecordToolComponent.class,
                new AwS385S0200000_20_I1(binder27, scope, host19, 19));
        // The AIGC generation component is a hidden slot in the R.id.tzt view with
        // AigcGeneratingFragment as the slot type, registered only when the AI capability check
        // passes.
        if (AiCapabilityCheck.isEnabled()) {
            SceneHost host20 = (SceneHost) lambda.l2;
            Logger2.log("register slotUIComponent " + AIGCGenerationComponent.class.getName() + " api "
                    + AigcComponent.class.getName());
            ComponentBinder binder28 = new ComponentBinder();
            scope.registry.registerWithVisibility(scope.registryName, immediate, null, AigcComponent.class,
                    AIGCGenerationComponent.class, AigcGeneratingFragment.class, online.lihon.tiktok.R.id.tzt, hidden,
                    new AwS385S0200000_20_I1(binder28, scope, host20, 10));
        }
        // MediaScanTask needs both the AI capability check and the AIGC flag; with only the
        // capability check, the generation slot above is registered but this one is not.
        if (AiCapabilityCheck.isEnabled() && AigcEnabledFlag.isEnabled()) {
            Logger2.log("register component " + MediaScanTask.class.getName() + " api "
                    + ChooseMediaCallbackHolder.class.getName());
            ComponentBinder binder28 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, ChooseMediaCallbackHolder.class,
                    MediaScanTask.class, new AwS548S0100000_14_I1(binder28, scope, 14));
        }
        // Unit is returned because Function1 needs an object; the effect of this body is entirely
        // in the registry.
        return Unit.INSTANCE;
    }

    /**
     * Builds a CarouselPanelComponent from the host and the two components in l1 to l3, ignoring
     * the argument. The uptime is taken before the constructor runs, so the value given to
     * afterInit marks the start of construction.
     */
    public static Object invoke$10(AwS99S0400000_20_I1 lambda, Object arg) {
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<HideComponentApi> component = new CarouselPanelComponent((SceneHost) lambda.l1,
                (SlideSlipStickerComponent) lambda.l2, (SlideSlipStickerComponent) lambda.l3);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * The argument must be a DiContainer. ActionHandler3 is looked up with resolveOptional, so the
     * subtitle component is built even when no handler is bound, receiving whatever that call
     * returns.
     */
    public static Object invoke$11(AwS99S0400000_20_I1 lambda, Object arg) {
        DiContainer container = (DiContainer) arg;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<SlideComponentApi> component = new CarouselSubtitleComponent((SceneHost) lambda.l1,
                (SlideSlipStickerComponent) lambda.l2, (SlideSlipStickerComponent) lambda.l3,
                (ActionHandler3) container.resolveOptional(null, ActionHandler3.class));
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Configures the EffectPanelState passed as the argument in place. It evaluates the Function0
     * for the config, sets fixed defaults, picks one of three panel controller variants from the
     * entry context, turns on auto select and keep selection, and finally hands the state to the
     * optional callback in l2.
     */
    public static final Object invoke$12(AwS99S0400000_20_I1 lambda, Object arg) {
        EffectPanelState state = (EffectPanelState) arg;
        // The Function0 is evaluated on every call, so each state gets whatever config the
        // supplier returns at that moment.
        state.config = (PanelItemConfig) ((Function0) lambda.l0).invoke();
        state.defaultState = DefaultEffectState.INSTANCE;
        // The adapter and the effect service both come from shared accessor classes at fixed
        // indexes, the same values for every state this body fills.
        state.adapter = AFwS185S0000000_20_I1.get$arr$(332);
        state.effectService = AFwS235S0000000_20_I1.get$arr$(25);
        AwS242S0300000_20_I1 panelController;
        // The controller variant depends on the entry: a social entry takes the first variant.
        // Otherwise the context is resolved again and walked down to its DM camera model.
        if (ShortVideoUtils.isSocialEntry((ShortVideoContext) ((DiContainer) lambda.l1).resolveOptional(null, ShortVideoContext.class))) {
            panelController = new AwS242S0300000_20_I1((DiContainer) lambda.l1, state, (SocialRecordScene) lambda.l3, 17);
        } else {
            ShortVideoContext context = (ShortVideoContext) ((DiContainer) lambda.l1).resolveOptional(null, ShortVideoContext.class);
            CreativeModel creativeModel;
            CreativeInitialModel initialModel;
            DMCameraModel dmCameraModel;
            // Any null link in context, creativeModel, initialModel or dmCameraModel falls to the
            // last variant, as does enterFromDM false. For example, a non-social context whose
            // dmCameraModel has enterFromDM true gets the middle variant, while one with no
            // initialModel gets the last.
            if (context != null && (creativeModel = context.creativeModel) != null
                    && (initialModel = creativeModel.initialModel) != null
                    && (dmCameraModel = initialModel.dmCameraModel) != null && dmCameraModel.enterFromDM) {
                panelController = new AwS242S0300000_20_I1((DiContainer) lambda.l1, state, (SocialRecordScene) lambda.l3, 18);
            } else {
                panelController = new AwS242S0300000_20_I1((DiContainer) lambda.l1, state, (SocialRecordScene) lambda.l3, 19);
            }
        }
        state.panelController = panelController;
        // These two flags are set after the controller is assigned but before the callback, so the
        // callback sees a fully configured state.
        state.autoSelect = true;
        state.keepSelection = true;
        // The callback runs last, so any field it changes overrides the values set above; when l2
        // is null the state keeps those values unchanged.
        Function1 callback = (Function1) lambda.l2;
        if (callback != null) {
            callback.invoke(state);
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers providers on the ActivityRequester for the social record page. Each provide call
     * pairs a class, an optional name and a factory; flag checks decide whether the search data
     * source and FtcSignal are added.
     */
    public static final Object invoke$13(AwS99S0400000_20_I1 lambda, Object arg) {
        ActivityRequester requester = (ActivityRequester) arg;
        Class hostClass = ShortVideoHost.class;
        ShortVideoHost shortVideoHost = (ShortVideoHost) lambda.l0;
        requester.provide(hostClass, null, new SceneDispatchLambda(shortVideoHost, 43));
        Class stateClass = PanelStateWrapper.class;
        SceneHost host = (SceneHost) lambda.l1;
        requester.provide(stateClass, null, new SceneDispatchLambda(host, 44));
        requester.provide(PanelConfig5.class, null, new StickerSearchFactory(26));
        // The search data source is provided if either flag is on; with both off, SearchDataSource
        // has no provider from this body.
        if (FeatureFlags89.isEnabled() || AbTestGate3.isEnabled()) {
            requester.provide(SearchDataSource.class, null, new StickerSearchFactory(27));
        }
        Class creatorClass = SearchPanelCreator.class;
        SocialRecordPageFactory factory = (SocialRecordPageFactory) lambda.l2;
        SceneHost host1 = (SceneHost) lambda.l1;
        requester.provide(creatorClass, null, new StickerCategoryFactory(factory, host1, 4));
        // FtcSignal is provided only while FeatureGate63 is disabled.
        if (!FeatureGate63.isEnabled()) {
            requester.provide(FtcSignal.class, null, new StickerSearchFactory(28));
        }
        requester.provide(RecordCommonApi.class, null, new StickerSearchFactory(29));
        Class layoutClass = SceneLayoutApi.class;
        BaseMediaScene scene = (BaseMediaScene) lambda.l3;
        SceneHost host2 = (SceneHost) lambda.l1;
        requester.provide(layoutClass, null, new StickerCategoryFactory(scene, host2, 5));
        // Three Boolean providers share the class and are told apart only by their names, so a
        // lookup must pass the exact name to get the intended flag.
        requester.provide(Boolean.class, "enableDelayRecordPage", new ShortVideoProviderFactory(41));
        requester.provide(Boolean.class, "enableDelayToolbar", new StickerSearchFactory(24));
        Class flagClass = Boolean.class;
        SceneHost host3 = (SceneHost) lambda.l1;
        requester.provide(flagClass, "enableRecordEditorProComponent", new SceneDispatchLambda(host3, 41));
        Class configClass = ControlProgressConfig.class;
        // The FirstFrameFlag value is read and the config built when this body runs; the provider
        // registered under the name lazyControlProgressConfig returns that already-built object
        // rather than reading the flag later.
        ControlProgressConfig progressConfig = new ControlProgressConfig(((Number) FirstFrameFlag.lazy.getValue()).intValue());
        requester.provide(configClass, "lazyControlProgressConfig", new SceneDispatchLambda(progressConfig, 42));
        return Unit.INSTANCE;
    }

    /**
     * Handles a carousel click: the argument is the clicked position as a Number. When the
     * holder's Boolean value is false, a CarouselClickCoroutine with the sheet scope, position and
     * scope holder is launched on the captured coroutine scope; when true the click is dropped.
     */
    public static final Object invoke$14(AwS99S0400000_20_I1 lambda, Object arg) {
        int position = ((Number) arg).intValue();
        ValueHolder holder = (ValueHolder) lambda.l1;
        int defaultValue = ScopeHolder.DEFAULT_VALUE;
        // The value is unboxed directly, so the holder must contain a non-null Boolean; the launch
        // happens only for false.
        if (!(Boolean) holder.getValue()) {
            CoroutineLauncher.launch((CoroutineScope) lambda.l0, null, null,
                    new CarouselClickCoroutine((AutoPickSheetScope) lambda.l2, position, (ScopeHolder) lambda.l3, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same click handling as tag 14 with the same gate and arguments, but the launched coroutine
     * is CarouselV2ClickCoroutine.
     */
    public static final Object invoke$15(AwS99S0400000_20_I1 lambda, Object arg) {
        int position = ((Number) arg).intValue();
        ValueHolder holder = (ValueHolder) lambda.l1;
        int defaultValue = ScopeHolder.DEFAULT_VALUE;
        if (!(Boolean) holder.getValue()) {
            CoroutineLauncher.launch((CoroutineScope) lambda.l0, null, null,
                    new CarouselV2ClickCoroutine((AutoPickSheetScope) lambda.l2, position, (ScopeHolder) lambda.l3, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to new display settings: it reads the render size, logs the old and new dimensions
     * with the fit mode and current effect id, stores the new size in the two IntRef values, and
     * forwards the settings to the handler in l3.
     */
    public static final Object invoke$2(AwS99S0400000_20_I1 lambda, Object arg) {
        VEDisplaySettings settings = (VEDisplaySettings) arg;
        VESize renderSize = settings.getRenderSize();
        // Both dimensions default to -1, which is used when getRenderSize returns null; the size
        // is read twice, once per dimension.
        int height = -1;
        int width;
        if (renderSize != null) {
            width = renderSize.width;
        } else {
            width = -1;
        }
        VESize renderSize1 = settings.getRenderSize();
        if (renderSize1 != null) {
            height = renderSize1.height;
        }
        // The effect id is only for the log; with no last effect it is logged as null.
        Effect effect = ((StickerPanelPresenter) lambda.l0).getLastEffect();
        String effectId = effect != null ? effect.getEffect_id() : null;
        // For refs at 720 and 1280 and a new render size of 1080 by 1920, the message reads IM VE
        // renderSize: 720x1280 -> 1080x1920 followed by the fit mode and effect id.
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IM VE renderSize: ")
                .append(((IntRef) lambda.l1).element).append('x').append(((IntRef) lambda.l2).element).append(" -> ")
                .append(width).append('x').append(height).append(", fitMode=").append(settings.getFitMode())
                .append(", currentEffect=").append(effectId));
        // The message is built and logged before the refs are overwritten just below, which is why
        // it shows the previous size on the left; after the write the handler receives the
        // settings.
        StickerDownloadHelper.log(message);
        ((IntRef) lambda.l1).element = width;
        ((IntRef) lambda.l2).element = height;
        ((RenderSizeHandler) lambda.l3).onRenderSize(settings);
        return Unit.INSTANCE;
    }

    /**
     * Registers the component set for the tag 3 page into the given scope. Unlike tag 1, the host
     * comes from l3, the OptionalComponents in l0 switch whole groups on or off, and several
     * components can load lazily.
     */
    public static final Object invoke$3(AwS99S0400000_20_I1 lambda, Object arg) {
        ComponentRegistry2 scope = (ComponentRegistry2) arg;
        // The record page component is registered only when the delay record page flag is on and
        // the exterior record flag is off; its factory receives the container from l1.
        if (DelayRecordPageFlag.isEnabled() && !ExteriorRecordFlag.isEnabled()) {
            DiContainer container = (DiContainer) lambda.l1;
            LoadMode immediate = LoadMode.IMMEDIATE;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(RecordPageComponent.class.getName()).append(" api ")
                    .append(RecordPageApi.class.getName())));
            ComponentBinder binder = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, RecordPageApi.class, RecordPageComponent.class,
                    new AwS385S0200000_20_I1(binder, scope, container, 332));
        }
        SceneHost host = (SceneHost) lambda.l3;
        LoadMode immediate = LoadMode.IMMEDIATE;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(GesturePresenterHost.class.getName()).append(" api ")
                .append(CameraGestureController.class.getName())));
        ComponentBinder binder = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, CameraGestureController.class,
                GesturePresenterHost.class, new AwS385S0200000_20_I1(binder, scope, host, 353));
        if (!BeautyPanelGate.isDisabled()) {
            SceneHost host1 = (SceneHost) lambda.l3;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(RecordGestureController.class.getName()).append(" api ")
                    .append(BeautyControlApi.class.getName())));
            ComponentBinder binder1 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, BeautyControlApi.class,
                    RecordGestureController.class, new AwS401S0200000_36_I1(binder1, scope, host1, 163));
        }
        // The exit coordinator loads lazily whenever the delay record page flag is on, even when
        // the record page itself was skipped above because the exterior flag is on.
        LoadMode exitMode = DelayRecordPageFlag.isEnabled() ? LoadMode.LAZY : immediate;
        SceneHost host1 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(ExitCoordinator.class.getName()).append(" api ").append(FilterPanel.class.getName())));
        ComponentBinder binder1 = new ComponentBinder();
        scope.registry.register(scope.registryName, exitMode, null, FilterPanel.class, ExitCoordinator.class,
                new AwS385S0200000_20_I1(binder1, scope, host1, 357));
        // The chooseMusicEntrance switch adds four music registrations together; with it off, none
        // of MusicComponent2, ChooseMusicScene, MusicPlayComponent or MusicCutComponent is
        // registered here.
        if (((OptionalComponents) lambda.l0).chooseMusicEntrance) {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(MusicComponent2.class.getName()).append(" api ")
                    .append(CameraStateType.class.getName())));
            ComponentBinder binder2 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, CameraStateType.class, MusicComponent2.class,
                    new AwS554S0100000_20_I1(binder2, scope, 777));
            SceneHost host2 = (SceneHost) lambda.l3;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(ChooseMusicScene.class.getName()).append(" api ")
                    .append(AudioSession2.class.getName())));
            ComponentBinder binder3 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, AudioSession2.class, ChooseMusicScene.class,
                    new AwS385S0200000_20_I1(binder3, scope, host2, 268));
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(MusicPlayComponent.class.getName()).append(" api ").append(BeautyApi.class.getName())));
            ComponentBinder binder4 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, BeautyApi.class, MusicPlayComponent.class,
                    new AwS554S0100000_20_I1(binder4, scope, 719));
            SceneHost host3 = (SceneHost) lambda.l3;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(MusicCutComponent.class.getName()).append(" api ")
                    .append(MusicCutAssemImpl.class.getName())));
            ComponentBinder binder5 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, MusicCutAssemImpl.class,
                    MusicCutComponent.class, new AwS385S0200000_20_I1(binder5, scope, host3, 297));
        }
        SceneHost host2 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(AdapterApi.class.getName()).append(" api ").append(AdapterHolder.class.getName())));
        ComponentBinder binder2 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, AdapterHolder.class, AdapterApi.class,
                new AwS401S0200000_36_I1(binder2, scope, host2, 162));
        // The effectPanelEntrance switch gates the sticker panel group: the sticker panel, comment
        // sticker controller, camera model, option scene and, behind their own flags, effect
        // discover, effect search and the scoped owner.
        boolean effectPanelEntrance = ((OptionalComponents) lambda.l0).effectPanelEntrance;
        if (effectPanelEntrance) {
            SceneHost host3 = (SceneHost) lambda.l3;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(StickerPanelComponent.class.getName()).append(" api ")
                    .append(RecordStickerPanelViewModel.class.getName())));
            ComponentBinder binder3 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, RecordStickerPanelViewModel.class,
                    StickerPanelComponent.class, new AwS385S0200000_20_I1(binder3, scope, host3, 300));
            ((DiContainer) lambda.l1).resolve(ShortVideoContext.class, null).prepare();
            // The ShortVideoContext was prepared just above, after the sticker panel registration
            // and before the rest of this group.
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(CommentStickerController.class.getName()).append(" api ")
                    .append(ApiComponentOwner.class.getName())));
            ComponentBinder binder4 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, ApiComponentOwner.class,
                    CommentStickerController.class, new AwS554S0100000_20_I1(binder4, scope, 726));
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(CameraModel.class.getName()).append(" api ").append(CameraState2.class.getName())));
            ComponentBinder binder5 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, CameraState2.class, CameraModel.class,
                    new AwS554S0100000_20_I1(binder5, scope, 729));
            // Effect discover needs the test group to be 1 or 2 and FeatureFlag10 off; group 0 or
            // 3 skips it, and group 2 with FeatureFlag10 on also skips it.
            int group = AbTestGate3.getGroup();
            if (1 <= group && group < 3 && !FeatureFlag10.isEnabled()) {
                SceneHost host4 = (SceneHost) lambda.l3;
                Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                        .append(EffectDiscoverApi.class.getName()).append(" api ")
                        .append(EffectDiscoverViewModel.class.getName())));
                ComponentBinder binder6 = new ComponentBinder();
                scope.registry.register(scope.registryName, immediate, null, EffectDiscoverViewModel.class,
                        EffectDiscoverApi.class, new AwS385S0200000_20_I1(binder6, scope, host4, 308));
            }
            // FeatureFlag10 on selects the search panel instead of effect discover, so at most one
            // of the two is registered.
            if (FeatureFlag10.isEnabled()) {
                SceneHost host4 = (SceneHost) lambda.l3;
                Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                        .append(EffectSearchPanel.class.getName()).append(" api ")
                        .append(StickerPanelState.class.getName())));
                ComponentBinder binder6 = new ComponentBinder();
                scope.registry.register(scope.registryName, immediate, null, StickerPanelState.class,
                        EffectSearchPanel.class, new AwS385S0200000_20_I1(binder6, scope, host4, 312));
            }
            SceneHost host4 = (SceneHost) lambda.l3;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(OptionSceneApi.class.getName()).append(" api ")
                    .append(OptionSceneViewModel.class.getName())));
            ComponentBinder binder6 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, OptionSceneViewModel.class,
                    OptionSceneApi.class, new AwS385S0200000_20_I1(binder6, scope, host4, 316));
            // ScopedOwner is added only within the effect panel group and only when SlideFlag is
            // on.
            if (SlideFlag.isEnabled()) {
                SceneHost host5 = (SceneHost) lambda.l3;
                Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                        .append(ScopedOwner.class.getName()).append(" api ").append(ScopedOwnerApi.class.getName())));
                ComponentBinder binder7 = new ComponentBinder();
                scope.registry.register(scope.registryName, immediate, null, ScopedOwnerApi.class, ScopedOwner.class,
                        new AwS385S0200000_20_I1(binder7, scope, host5, 319));
            }
        }
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(StickerState.class.getName()).append(" api ").append(StickerModel2.class.getName())));
        ComponentBinder binder3 = new ComponentBinder();
        // From here the registrations apply to every tag 3 page, regardless of the
        // OptionalComponents switches.
        scope.registry.register(scope.registryName, immediate, null, StickerModel2.class, StickerState.class,
                new AwS554S0100000_20_I1(binder3, scope, 736));
        if (DeviceUtils2.isEnabled()) {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(BusinessState2.class.getName()).append(" api ")
                    .append(EffectComponentType.class.getName())));
            ComponentBinder binder4 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, EffectComponentType.class, BusinessState2.class,
                    new AwS554S0100000_20_I1(binder4, scope, 737));
        }
        SceneHost host3 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(RecordProgressController.class.getName()).append(" api ")
                .append(LifecycleHost.class.getName())));
        ComponentBinder binder4 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, LifecycleHost.class, RecordProgressController.class,
                new AwS385S0200000_20_I1(binder4, scope, host3, 331));
        SceneHost host4 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(LayoutTask.class.getName()).append(" api ").append(AlbumDockerBarApi.class.getName())));
        ComponentBinder binder5 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, AlbumDockerBarApi.class, LayoutTask.class,
                new AwS385S0200000_20_I1(binder5, scope, host4, 335));
        SceneHost host5 = (SceneHost) lambda.l3;
        SceneHost pageHost = (SceneHost) lambda.l2;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(TemplateModel.class.getName()).append(" api ").append(TemplateRepository.class.getName())));
        ComponentBinder binder6 = new ComponentBinder();
        // TemplateModel receives the l3 host first and the l2 value second.
        scope.registry.register(scope.registryName, immediate, null, TemplateRepository.class, TemplateModel.class,
                new AwS211S0300000_20_I1(binder6, scope, host5, pageHost, 37));
        SceneHost host6 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(BottomTabComponent.class.getName()).append(" api ").append(BottomTabApi.class.getName())));
        ComponentBinder binder7 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, BottomTabApi.class, BottomTabComponent.class,
                new AwS385S0200000_20_I1(binder7, scope, host6, 339));
        // The filter panel and, when the countdown flag is on, the countdown model use this lazy
        // mode; the other registrations below stay immediate except the album slot.
        LoadMode lazy = LoadMode.LAZY;
        SceneHost host7 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(FilterPanelComponent.class.getName()).append(" api ")
                .append(FilterPanelViewModel.class.getName())));
        ComponentBinder binder8 = new ComponentBinder();
        scope.registry.register(scope.registryName, lazy, null, FilterPanelViewModel.class, FilterPanelComponent.class,
                new AwS385S0200000_20_I1(binder8, scope, host7, 342));
        SceneHost host8 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(ShortVideoComponent.class.getName()).append(" api ")
                .append(ShortVideoComponentApi.class.getName())));
        ComponentBinder binder9 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, ShortVideoComponentApi.class,
                ShortVideoComponent.class, new AwS385S0200000_20_I1(binder9, scope, host8, 344));
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(FilterComponent.class.getName()).append(" api ")
                .append(FilterComponentType.class.getName())));
        ComponentBinder binder10 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, FilterComponentType.class, FilterComponent.class,
                new AwS554S0100000_20_I1(binder10, scope, 755));
        // Both branches register CountdownModelImpl for CountdownModel2; the flag changes only the
        // load mode and the factory object.
        if (CountdownFlag.isEnabled()) {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(CountdownModelImpl.class.getName()).append(" api ")
                    .append(CountdownModel2.class.getName())));
            ComponentBinder binder11 = new ComponentBinder();
            scope.registry.register(scope.registryName, lazy, null, CountdownModel2.class, CountdownModelImpl.class,
                    new AwS554S0100000_20_I1(binder11, scope, 758));
        } else {
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                    .append(CountdownModelImpl.class.getName()).append(" api ")
                    .append(CountdownModel2.class.getName())));
            ComponentBinder binder11 = new ComponentBinder();
            scope.registry.register(scope.registryName, immediate, null, CountdownModel2.class, CountdownModelImpl.class,
                    new AwS554S0100000_20_I1(binder11, scope, 761));
        }
        SceneHost host9 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ")
                .append(MediaPageController.class.getName()).append(" api ").append(MediaPageApi.class.getName())));
        ComponentBinder binder11 = new ComponentBinder();
        scope.registry.register(scope.registryName, immediate, null, MediaPageApi.class, MediaPageController.class,
                new AwS385S0200000_20_I1(binder11, scope, host9, 351));
        // The record page optional config is reached through the ShortVideoHost cast of l2 and its
        // context's creative model.
        RecordPageOptionalConfig recordPageOptionalConfig = ((ShortVideoHost) lambda.l2).shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig;
        // The flash slot is registered shown in R.id.tzt unless a config exists whose exterior
        // page type equals the PHOTO_SEARCH ordinal. A null config therefore registers it; a
        // config of that type skips it.
        if (!(recordPageOptionalConfig != null
                && recordPageOptionalConfig.exteriorRecordPageType == MediaSource3.PHOTO_SEARCH.ordinal())) {
            SceneHost host10 = (SceneHost) lambda.l3;
            VisibilityState shown = VisibilityState.SHOW;
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ")
                    .append(RecordFlashBase.class.getName()).append(" api ").append(AnimState.class.getName())));
            ComponentBinder binder12 = new ComponentBinder();
            scope.registry.registerWithVisibility(scope.registryName, immediate, null, AnimState.class,
                    RecordFlashBase.class, BaseFragment2.class, online.lihon.tiktok.R.id.tzt, shown,
                    new AwS385S0200000_20_I1(binder12, scope, host10, 303));
        }
        // The album interactor is a lazy, hidden slot in the view with id R.id.tzg, with
        // ExtendAlbumScene as its slot type, the only slot in this body outside R.id.tzt.
        VisibilityState hidden = VisibilityState.HIDE;
        SceneHost host10 = (SceneHost) lambda.l3;
        Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ")
                .append(AlbumInteractor.class.getName()).append(" api ").append(AlbumRequestApi.class.getName())));
        ComponentBinder binder12 = new ComponentBinder();
        scope.registry.registerWithVisibility(scope.registryName, lazy, null, AlbumRequestApi.class,
                AlbumInteractor.class, ExtendAlbumScene.class, online.lihon.tiktok.R.id.tzg, hidden,
                new AwS385S0200000_20_I1(binder12, scope, host10, 306));
        return Unit.INSTANCE;
    }

    /**
     * Registers providers for the exterior record page. The ShortVideoHost and RecordCommonApi are
     * always provided; the panel state, panel config, search data source and search panel creator
     * only when the effect panel entrance is on.
     */
    public static final Object invoke$4(AwS99S0400000_20_I1 lambda, Object arg) {
        ActivityRequester requester = (ActivityRequester) arg;
        Class hostClass = ShortVideoHost.class;
        ShortVideoHost shortVideoHost = (ShortVideoHost) lambda.l1;
        requester.provide(hostClass, null, new SceneDispatchLambda(shortVideoHost, 39));
        if (((OptionalComponents) lambda.l0).effectPanelEntrance) {
            Class stateClass = PanelStateWrapper.class;
            SceneHost host = (SceneHost) lambda.l2;
            requester.provide(stateClass, null, new SceneDispatchLambda(host, 40));
            requester.provide(PanelConfig5.class, null, new StickerSearchFactory(22));
            // Inside the effect panel branch, the search data source additionally needs one of the
            // two flags.
            if (FeatureFlags89.isEnabled() || AbTestGate3.isEnabled()) {
                requester.provide(SearchDataSource.class, null, new StickerSearchFactory(23));
            }
            Class creatorClass = SearchPanelCreator.class;
            ExteriorRecordPageFactoryImpl factory = (ExteriorRecordPageFactoryImpl) lambda.l3;
            SceneHost host1 = (SceneHost) lambda.l2;
            requester.provide(creatorClass, null, new StickerCategoryFactory(factory, host1, 3));
        }
        // RecordCommonApi is provided outside the branch, so it exists even without the effect
        // panel entrance.
        requester.provide(RecordCommonApi.class, null, new StickerSearchFactory(25));
        return Unit.INSTANCE;
    }

    /**
     * Registers providers for a video record container scene. The scene itself is bound once and
     * then aliased to nine other types, the context, effect and list from l1 to l3 feed two
     * factories, and a View and a placeholder api are also bound to the scene.
     */
    public static final Object invoke$5(AwS99S0400000_20_I1 lambda, Object arg) {
        ActivityRequester requester = (ActivityRequester) arg;
        Class sceneClass = VideoRecordContainerScene.class;
        VideoRecordContainerScene scene = (VideoRecordContainerScene) lambda.l0;
        ActivityBindingSpec binding = requester.provide(sceneClass, null, new SceneDispatchLambda(scene, 8));
        // Each alias call adds one of the listed types to the binding returned for the scene, so
        // lookups by those types are served by the same scene provider.
        binding.alias(LifecycleOwner.class);
        binding.alias(BaseMediaScene.class);
        binding.alias(TikTokCameraBaseGroupScene.class);
        binding.alias(MaterialSelectHost.class);
        binding.alias(SkylightPlayerListenerB.class);
        binding.alias(SkylightPlayerListenerC.class);
        binding.alias(SkylightPlayerListenerD.class);
        binding.alias(SkylightPlayerListenerE.class);
        binding.alias(ScenePlaceholder.class);
        requester.provide(StickerBarScene.class, null, new StickerSearchFactory(8));
        Class targetClass = CancellableTarget.class;
        ShortVideoContext context = (ShortVideoContext) lambda.l1;
        Effect effect = (Effect) lambda.l2;
        List effects = (List) lambda.l3;
        // The cancellable target and the effect service below receive the same context, effect and
        // list objects captured at construction.
        requester.provide(targetClass, null, new CancellableTargetFactory(context, effect, effects));
        Class listClass = ArrayList.class;
        ShortVideoContext context1 = (ShortVideoContext) lambda.l1;
        // The ArrayList provider is told apart only by the name gradleKey, so a lookup must use
        // that exact name.
        requester.provide(listClass, "gradleKey", new SceneLambdaAdapter(context1, 65));
        Class serviceClass = EffectService2.class;
        ShortVideoContext context2 = (ShortVideoContext) lambda.l1;
        List effects1 = (List) lambda.l3;
        Effect effect1 = (Effect) lambda.l2;
        requester.provide(serviceClass, null, new EffectServiceFactory(context2, effect1, effects1));
        StringBuilder builder = StringBuilderUtils.newBuilder().append("TikTok#").append(TikTokViewScene.class.getSimpleName());
        Class viewClass = View.class;
        // The View provider's name is built from a literal prefix and the simple name of the view
        // scene class, so renaming that class changes the lookup key.
        String key = StringBuilderUtils.build(builder);
        VideoRecordContainerScene scene1 = (VideoRecordContainerScene) lambda.l0;
        requester.provide(viewClass, key, new SceneDispatchLambda(scene1, 7));
        Class placeholderClass = ScenePlaceholderApi.class;
        VideoRecordContainerScene scene2 = (VideoRecordContainerScene) lambda.l0;
        requester.provide(placeholderClass, null, new ScenePlaceholderFactory(scene2, 8));
        return Unit.INSTANCE;
    }

    /**
     * Registers providers for the UI delay record page: the ShortVideoHost, panel state, panel
     * config, search panel creator, RecordCommonApi, scene layout and the enableDelayRecordPage
     * flag, with the search data source and FtcSignal behind flags as in tag 13.
     */
    public static final Object invoke$6(AwS99S0400000_20_I1 lambda, Object arg) {
        ActivityRequester requester = (ActivityRequester) arg;
        Class hostClass = ShortVideoHost.class;
        ShortVideoHost shortVideoHost = (ShortVideoHost) lambda.l0;
        requester.provide(hostClass, null, new SceneDispatchLambda(shortVideoHost, 11));
        Class stateClass = PanelStateWrapper.class;
        SceneHost host = (SceneHost) lambda.l1;
        requester.provide(stateClass, null, new SceneDispatchLambda(host, 12));
        requester.provide(PanelConfig5.class, null, new StickerSearchFactory(10));
        if (FeatureFlags89.isEnabled() || AbTestGate3.isEnabled()) {
            requester.provide(SearchDataSource.class, null, new StickerSearchFactory(11));
        }
        Class creatorClass = SearchPanelCreator.class;
        UIDelayRecordPageFactory factory = (UIDelayRecordPageFactory) lambda.l2;
        SceneHost host1 = (SceneHost) lambda.l1;
        requester.provide(creatorClass, null, new StickerCategoryFactory(factory, host1, 0));
        // FtcSignal is provided only while FeatureGate63 is disabled.
        if (!FeatureGate63.isEnabled()) {
            requester.provide(FtcSignal.class, null, new StickerSearchFactory(12));
        }
        requester.provide(RecordCommonApi.class, null, new StickerSearchFactory(13));
        Class layoutClass = SceneLayoutApi.class;
        BaseMediaScene scene = (BaseMediaScene) lambda.l3;
        SceneHost host2 = (SceneHost) lambda.l1;
        requester.provide(layoutClass, null, new StickerCategoryFactory(scene, host2, 1));
        // Only one named Boolean is provided here; this body adds no toolbar, editor or progress
        // config providers.
        requester.provide(Boolean.class, "enableDelayRecordPage", new ShortVideoProviderFactory(22));
        return Unit.INSTANCE;
    }

    /**
     * Builds a StickerCarouselComponent, ignoring the argument. The uptime is taken first so
     * afterInit receives the start of construction, and onComponentCreated runs before afterInit.
     */
    public static Object invoke$7(AwS99S0400000_20_I1 lambda, Object arg) {
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CarouselApiComponent> component = new StickerCarouselComponent(
                ActivityResolver.resolve((SlideSlipStickerComponent) lambda.l1), (SlideSlipStickerComponent) lambda.l2,
                (SlideSlipStickerComponent) lambda.l3);
        ComponentRegistry2.onComponentCreated(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds an EffectSourceComponent from the host and the two components; as in tag 7, the
     * creation hook runs before afterInit, with the uptime taken before construction.
     */
    public static Object invoke$8(AwS99S0400000_20_I1 lambda, Object arg) {
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<EffectSourceApi> component = new EffectSourceComponent((SceneHost) lambda.l1,
                (SlideSlipStickerComponent) lambda.l2, (SlideSlipStickerComponent) lambda.l3);
        ComponentRegistry2.onComponentCreated(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * The argument must be a DiContainer; it is passed to CarouselPresenter and also used to look
     * up an optional ActionHandler3.
     */
    public static Object invoke$9(AwS99S0400000_20_I1 lambda, Object arg) {
        DiContainer container = (DiContainer) arg;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CarouselPresenterApi> component = new CarouselPresenter((SceneHost) lambda.l1,
                (SlideSlipStickerComponent) lambda.l2, (SlideSlipStickerComponent) lambda.l3, container,
                (ActionHandler3) container.resolveOptional(null, ActionHandler3.class));
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    @Override
    public final Object invoke(Object arg) {
        // Dispatches on the tag given at construction; each case forwards this instance and the
        // argument to the matching static body.
        switch ($t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            case 2:
                return invoke$2(this, arg);
            case 3:
                return invoke$3(this, arg);
            case 4:
                return invoke$4(this, arg);
            case 5:
                return invoke$5(this, arg);
            case 6:
                return invoke$6(this, arg);
            case 7:
                return invoke$7(this, arg);
            case 8:
                return invoke$8(this, arg);
            case 9:
                return invoke$9(this, arg);
            case 10:
                return invoke$10(this, arg);
            case 11:
                return invoke$11(this, arg);
            case 12:
                return invoke$12(this, arg);
            case 13:
                return invoke$13(this, arg);
            case 14:
                return invoke$14(this, arg);
            case 15:
                return invoke$15(this, arg);
            // A tag outside 0 to 15 runs no body and returns null instead of Unit.
            default:
                return null;
        }
    }
}
