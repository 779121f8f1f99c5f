/*
 * Packs six captured values into one Function1 whose invoke runs one of four bodies chosen by
 * caseIndex, each meant to pair with one constructor. Case 0 builds an AutoPickRootSlotComponent
 * from a DiContainer argument. Case 1 registers camera-scene objects and factories on an
 * ActivityRequester, then passes the requester to a captured Function1. Case 2 starts a mix studio
 * loading coroutine and adds a LoadingAssem to a ComponentBuilder. Case 3 takes a Boolean export
 * step result and either continues the export or submits what was collected. Fields are reused
 * with different types per case and cast back on use, so constructor and caseIndex must match or a
 * ClassCastException results.
 */
package kotlin.jvm.internal;

import app.ui.ActivityEventType;
import app.ui.ActivityHost;
import app.ui.ActivityRequester;
import app.ui.AssemDefaultPolicy;
import app.ui.AutoPickAlsComponentParams;
import app.ui.AutoPickRootSlotComponent;
import app.ui.AutoPickState;
import app.ui.BaseComponent;
import app.ui.CaptureConfig2;
import app.ui.ChatroomMixStudioLoadingCoroutine;
import app.ui.ChooseMediaRouteTargetB;
import app.ui.ChooseMediaRouteTargetC;
import app.ui.ChooseMediaRouteTargetD;
import app.ui.ChooseMediaRouteTargetE;
import app.ui.ChooseMediaRouteTargetF;
import app.ui.ChooseMediaRouteTargetG;
import app.ui.ChooseMediaRouteTargetH;
import app.ui.ChooseMediaRouteTargetJ;
import app.ui.ClassRefs;
import app.ui.ComponentBinder;
import app.ui.ComponentBuilder;
import app.ui.ComponentRegistry2;
import app.ui.ContextProvider;
import app.ui.CoroutineLauncher;
import app.ui.DiContainer;
import app.ui.EffectEventListener;
import app.ui.ExportCoordinator;
import app.ui.ExportItem;
import app.ui.ExportSessionTarget;
import app.ui.ExportTelemetry;
import app.ui.FlagHolder7;
import app.ui.HostActivity;
import app.ui.InitialStateFactory;
import app.ui.KClassRef;
import app.ui.LambdaBase;
import app.ui.MarginHolder;
import app.ui.MutableStateFlow2;
import app.ui.RuntimeConfig3;
import app.ui.RuntimeProbe;
import app.ui.SharedState;
import app.ui.StateFlowFactory;
import app.ui.StateSelector;
import app.ui.ViewModelRouteTarget;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.LoadingAssem;
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;

import app.creative.scene.SceneDispatchLambda;
import app.creative.scene.SceneLambdaAdapter;
import app.creative.scene.ShortVideoProviderFactory;
import app.creative.scene.StickerSearchFactory;

public class AwS18S0600000_14_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 3 makes invoke return null without touching
     * the fields.
     */
    public final int caseIndex;
    /**
     * Depending on the case, holds the registry, the Function1 run after registration, the UIAssem
     * host, or the shared results list.
     */
    public Object primary;
    /**
     * Holds the slot params, the camera scene, the emoji ability or the ExportItem, depending on
     * the case.
     */
    public Object scene;
    /**
     * Holds the ContextProvider, the ShortVideoContext, the input field ability or the shared
     * AtomicInteger counter.
     */
    public Object context;
    /**
     * Holds the creation callback, the ActivityEventType, the MarginHolder or the
     * ExportCoordinator.
     */
    public Object component;
    public Object info;
    public Object layout;

    public AwS18S0600000_14_I1(ComponentBinder boundary, ComponentRegistry2 registry, AutoPickAlsComponentParams slotConfig,
                               ContextProvider contextProvider, Function1 onRootCreated, Function1 onRootBound,
                               Function0 onRootEmpty, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.primary = registry;
        this.scene = slotConfig;
        this.context = contextProvider;
        this.component = onRootCreated;
        this.info = onRootBound;
        this.layout = onRootEmpty;
    }

    /**
     * Here primary receives this$0, which registerServices later invokes as a Function1.
     */
    public AwS18S0600000_14_I1(AwS99S0400000_20_I1 this$0, TikTokCameraBaseGroupScene scene,
                               ShortVideoContext context, ActivityEventType activityEventType,
                               SharedState sharedState, CaptureConfig2 captureConfig, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.primary = this$0;
        this.scene = scene;
        this.context = context;
        this.component = activityEventType;
        this.info = sharedState;
        this.layout = captureConfig;
    }

    public AwS18S0600000_14_I1(UIAssem host, IEmojiBtnAbility emojiAbility, IInputFieldAbility inputFieldAbility,
                               MarginHolder actViewModel, MixStudioStatusRepository mixStudioStatusRepository,
                               FrameLayout root, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.primary = host;
        this.scene = emojiAbility;
        this.context = inputFieldAbility;
        this.component = actViewModel;
        this.info = mixStudioStatusRepository;
        this.layout = root;
    }

    /**
     * The same AtomicInteger and results list are passed on to startExport, so every chained step
     * shares them.
     */
    public AwS18S0600000_14_I1(ArrayList results, ExportItem item, AtomicInteger startIndex,
                               ExportCoordinator this$0, CreativeInfo creativeInfo, List items, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.primary = results;
        this.scene = item;
        this.context = startIndex;
        this.component = this$0;
        this.info = creativeInfo;
        this.layout = items;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0:
                return createAutoPickRoot(this, p1);
            case 1:
                return registerServices(this, p1);
            case 2:
                return launchMixStudio(this, p1);
            case 3:
                return handleUploadResult(this, p1);
            default:
                return null;
        }
    }

    /** Creates the auto-pick root component for the given container and finishes its init. */
    public static Object createAutoPickRoot(AwS18S0600000_14_I1 state, Object arg) {
        // The receiver container goes into the component; all its other inputs come from the
        // captured fields.
        DiContainer $this$createRoot = (DiContainer) arg;
        // The uptime mark is taken before construction, so afterInit receives a start time that
        // covers building the component.
        long mark = SystemClock.uptimeMillis();
        BaseComponent<AutoPickState> root = new AutoPickRootSlotComponent(
                ((AutoPickAlsComponentParams) state.scene).params, $this$createRoot,
                (ContextProvider) state.context, (Function1) state.component, (Function1) state.info,
                (Function0) state.layout);
        root.afterInit$als_release(mark);
        return root;
    }

    /**
     * Registers the camera scene's host, context and view-model services, then hands the
     * registrar on to the captured Function1.
     */
    public static final Object registerServices(AwS18S0600000_14_I1 state, Object arg) {
        ActivityRequester nxt = (ActivityRequester) arg;
        // Registrations are keyed by type plus an optional name. Most suppliers read from the
        // captured scene; a few read from the ShortVideoContext or other captured values.
        nxt.register(ActivityHost.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 64));
        nxt.register(HostActivity.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 66));
        nxt.register(Activity.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 67));
        nxt.register(Context.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 69));
        // Context is registered a second time under the name "applicationContext", in addition to
        // the unnamed entry above.
        nxt.register(Context.class, "applicationContext", new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 76));
        nxt.register(ShortVideoContext.class, null, new SceneDispatchLambda((ShortVideoContext) state.context, 70));
        nxt.register(BaseActivity.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 72));
        nxt.register(ViewModelProvider.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 73));
        nxt.register(ViewModelRouteTarget.class, null, new SceneDispatchLambda((TikTokCameraBaseGroupScene) state.scene, 74));
        nxt.register(ChooseMediaRouteTargetH.class, null, new ShortVideoProviderFactory(18));
        nxt.register(ChooseMediaRouteTargetG.class, null, new ShortVideoProviderFactory(21));
        nxt.register(ExportSessionTarget.class, null, new SceneLambdaAdapter((ShortVideoContext) state.context, 10));
        nxt.register(EffectEventListener.class, null, new SceneDispatchLambda((ShortVideoContext) state.context, 86));
        nxt.register(ChooseMediaRouteTargetC.class, null, new ShortVideoProviderFactory(12));
        nxt.register(ChooseMediaRouteTargetB.class, null, new StickerSearchFactory(7));
        nxt.register(ChooseMediaRouteTargetD.class, null, new ShortVideoProviderFactory(13));
        // These entries use the captured ActivityEventType, SharedState and CaptureConfig2 rather
        // than the scene.
        nxt.register(ActivityEventType.class, null, new SceneDispatchLambda((ActivityEventType) state.component, 59));
        nxt.register(String.class, "sessionId", new SceneDispatchLambda((ShortVideoContext) state.context, 78));
        nxt.register(Boolean.class, "studio_delay_recorder_init", new SceneDispatchLambda((ShortVideoContext) state.context, 80));
        nxt.register(SharedState.class, null, new SceneDispatchLambda((SharedState) state.info, 61));
        nxt.register(ChooseMediaRouteTargetE.class, null, new ShortVideoProviderFactory(14));
        nxt.register(CaptureConfig2.class, "lazyBeautyFilter", new SceneDispatchLambda((CaptureConfig2) state.layout, 83));
        nxt.register(ChooseMediaRouteTargetF.class, null, new ShortVideoProviderFactory(15));
        nxt.register(FlagHolder7.class, null, new ShortVideoProviderFactory(16));
        // Registered only while the runtime flag is on
        if (RuntimeConfig3.enabled) {
            new RuntimeProbe(RuntimeConfig3.settings);
            nxt.register(ChooseMediaRouteTargetJ.class, null, new ShortVideoProviderFactory(17));
        }
        ((Function1) state.primary).invoke(nxt);
        return Unit.INSTANCE;
    }

    /**
     * Starts the mix studio loading coroutine, adds the loading assem to the builder and
     * places it in the captured layout.
     */
    public static final Object launchMixStudio(AwS18S0600000_14_I1 state, Object arg) {
        // Everything built here is attached to this receiver builder and to the host captured in
        // primary.
        ComponentBuilder $this$container = (ComponentBuilder) arg;
        UIAssem host = (UIAssem) state.primary;
        IEmojiBtnAbility emojiAbility = (IEmojiBtnAbility) state.scene;
        IInputFieldAbility inputFieldAbility = (IInputFieldAbility) state.context;
        MarginHolder actViewModel = (MarginHolder) state.component;
        MixStudioStatusRepository mixStudioStatusRepo = (MixStudioStatusRepository) state.info;
        // The single state flow created here goes to the coroutine, the selector's lambda and the
        // assem factory, so all three refer to the same flow.
        MutableStateFlow2 viewStateFlow = StateFlowFactory.create(new InitialStateFactory(3));
        MixStudioEntranceControl entryControl = PluggableExtentionKt.pluggableSpiForReal(MixStudioEntranceControl.class);
        // Launched in the host's lifecycle scope, so the coroutine is cancelled when that
        // lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null,
                new ChatroomMixStudioLoadingCoroutine(emojiAbility, mixStudioStatusRepo, entryControl, viewStateFlow, null), 3);
        KClassRef loadingAssemClass = ClassRefs.of(LoadingAssem.class);
        StateSelector selector = new StateSelector(
                new AwS94S0400000_14_I1(actViewModel, viewStateFlow, entryControl, inputFieldAbility, 10), null);
        AFwS228S0000000_14_I1 sharedViewModel = AFwS228S0000000_14_I1.get$arr$(29);
        AssemDefaultPolicy policy = AssemDefaultPolicy.DEFAULT;
        // The assem factory runs on the receiver builder before containerId is set, so the id is
        // assigned after the assem is added.
        new AwS5S0700000_21_I1(loadingAssemClass, host, policy, viewStateFlow, selector, null, sharedViewModel, 14)
                .invoke($this$container);
        // Uses the id of the captured FrameLayout as the builder's container id.
        $this$container.containerId = ((FrameLayout) state.layout).getId();
        return Unit.INSTANCE;
    }

    /**
     * On success keeps the item and continues the export; otherwise reports the collected
     * results, if any, and hands them to the coordinator's sink.
     */
    public static final Object handleUploadResult(AwS18S0600000_14_I1 state, Object arg) {
        // Unboxing the argument means a null result throws NullPointerException. On true, the item
        // is appended and the shared counter advanced before startExport runs again with the same
        // list and counter, so exports chain one step at a time; for example a counter at 2
        // becomes 3 for the next call.
        if ((Boolean) arg) {
            ((ArrayList) state.primary).add((ExportItem) state.scene);
            ((AtomicInteger) state.context).incrementAndGet();
            ((ExportCoordinator) state.component).startExport((CreativeInfo) state.info, (List) state.layout,
                    (AtomicInteger) state.context, (ArrayList) state.primary);
        } else {
            ExportCoordinator coordinator = (ExportCoordinator) state.component;
            CreativeInfo creativeInfo = (CreativeInfo) state.info;
            ArrayList results = (ArrayList) state.primary;
            // Telemetry is skipped when nothing was collected, but the sink still receives the
            // list even when it is empty.
            if (!results.isEmpty()) {
                ExportTelemetry.report(ExportTelemetry.createEvent(creativeInfo));
            }
            coordinator.resultSink.submit(results);
        }
        return Unit.INSTANCE;
    }
}
