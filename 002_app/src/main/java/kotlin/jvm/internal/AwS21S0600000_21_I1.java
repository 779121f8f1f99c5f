/*
 * Holds three one-argument lambda bodies chosen by a switch id. Id 0 parses an asset JSON string
 * and, if parsing succeeds, prefetches cut resources and prepares a template source. Id 1 builds a
 * GeneratingState3 from the captured values. Id 2 configures a ComponentBuilder for a mix studio
 * entrance in the chat input and starts coroutines in the assem's lifecycle scope. Each of the
 * three constructors fills the six fields l0–l5 with the objects one body reads, so constructor
 * and id must match; any other id makes invoke return null.
 */
package kotlin.jvm.internal;

import app.AbilityLocator;
import app.ui.AssemArgsProvider;
import app.ui.AssemConfig;
import app.ui.AssemVMFactory;
import app.ui.BleLogger;
import app.CampusSource;
import app.ui.ChatContext;
import app.ChatroomBannerSubscription;
import app.ChatroomInputEvent;
import app.ClassRefs;
import app.ui.CompressCallback;
import app.ComponentBuilder;
import app.ComponentMode;
import app.CoroutineLauncher;
import app.ui.EffectService2;
import app.ui.ElementState;
import app.EntranceLambda;
import app.ui.ExperimentGate;
import app.ui.FlowBridge;
import app.ui.FlowKt2;
import app.GeneratingPolicy;
import app.ui.GeneratingState3;
import app.ui.JsonParser2;
import app.ui.KClassRef;
import app.LambdaBase;
import app.LauncherSubscription;
import app.LazyFactory;
import app.LazyValue;
import app.ui.LazyValue3;
import app.ui.ListUtils3;
import app.MixStudioState;
import app.ui.MusicLoadJob;
import app.ui.MutableStateFlow2;
import app.ui.NewListFactory;
import app.ui.QuickSendSubscription;
import app.Result2;
import app.ResultFailure;
import app.ui.StateFlow2;
import app.ui.StateFlow3;
import app.StateFlowFactory;
import app.ui.TemplateType;
import app.ui.TemplateTypeMapper;
import app.ui.TickerDefaults;
import app.ui.TickerPolicy;
import app.ViewModelDelegate;
import app.ui.ViewModelFactory;
import app.ui.ViewModelOwnerProvider;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.MixStudioViewAssem;
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility;
import com.ss.android.ugc.aweme.im.sticker.api.assem.IStickerRecommendBannerStateAbility;
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.ids.IdAndElementViewModel;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModelKt;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;
import com.ss.android.ugc.effectmanager.effect.model.FileInf;
import com.ss.android.ugc.effectmanager.effect.model.NleInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS21S0600000_21_I1 extends LambdaBase implements Function1 {
    public final int $t;
    /**
     * l0–l5 hold the six captured objects in constructor parameter order; their types depend on
     * which constructor ran.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;

    /**
     * These captures serve id 2; l5 is the FrameLayout whose id becomes the builder's container
     * id.
     */
    public AwS21S0600000_21_I1(UIAssem assem, IEmojiBtnAbility emojiAbility, IInputFieldAbility inputFieldAbility, SessionInfo info,
            MixStudioStatusRepository repository, FrameLayout layout, int switchId) {
        super(1);
        this.$t = switchId;
        this.l0 = assem;
        this.l1 = emojiAbility;
        this.l2 = inputFieldAbility;
        this.l3 = info;
        this.l4 = repository;
        this.l5 = layout;
    }

    /**
     * These captures serve id 0 and are handed to AutoCutHelper.prepareTemplateSource.
     */
    public AwS21S0600000_21_I1(List list, CreativeInfo info, EffectService2 effectService, MusicLoadJob musicLoadJob, CompressCallback compressCallback, LifecycleOwner owner, int switchId) {
        super(1);
        this.$t = switchId;
        this.l0 = list;
        this.l1 = info;
        this.l2 = effectService;
        this.l3 = musicLoadJob;
        this.l4 = compressCallback;
        this.l5 = owner;
    }

    /**
     * These captures serve id 1; l1 is the view model whose element cache state is read on each
     * call.
     */
    public AwS21S0600000_21_I1(List list, IdAndElementViewModel model, LinkedHashMap orderedMap, Map map, StateFlow2 stateFlow, ElementState elementState,
            int switchId) {
        super(1);
        this.$t = switchId;
        this.l0 = list;
        this.l1 = model;
        this.l2 = orderedMap;
        this.l3 = map;
        this.l4 = stateFlow;
        this.l5 = elementState;
    }

    /**
     * Any Throwable from parsing is caught and turned into a ResultFailure, so a malformed string
     * leaves asset null and the lambda returns Unit without doing anything else.
     */
    public static final Object invoke$0(AwS21S0600000_21_I1 lambda, Object p1) {
        String json = (String) p1;
        AutoCutHelper helper = AutoCutHelper.INSTANCE;
        Object parsed;
        try {
            JsonParser2.INSTANCE.getClass();
            parsed = (Asset) JsonParser2.fromJson(json, Asset.class);
            Result2.constructor_impl(parsed);
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
            Result2.constructor_impl(parsed);
        }
        boolean failure_impl = Result2.isFailure_impl(parsed);
        FileInf file = null;
        // isFailure_impl tells a ResultFailure apart from a parsed Asset, and only a parsed Asset
        // is cast.
        Asset asset = (Asset) (failure_impl ? null : parsed);
        if (asset != null) {
            List list = (List) lambda.l0;
            CreativeInfo info = (CreativeInfo) lambda.l1;
            EffectService2 effectService = (EffectService2) lambda.l2;
            MusicLoadJob musicLoadJob = (MusicLoadJob) lambda.l3;
            CompressCallback compressCallback = (CompressCallback) lambda.l4;
            LifecycleOwner owner = (LifecycleOwner) lambda.l5;
            AssetType type = AssetPanelModelKt.toAssetType(asset.getAsset_type());
            TemplateType templateType;
            // A null asset type, or one that toAssetType or TemplateTypeMapper cannot map, falls
            // back to TemplateType.AIGT, and that type's value is used for both calls below.
            if (type == null || (templateType = TemplateTypeMapper.fromAssetType(type)) == null) {
                templateType = TemplateType.AIGT;
            }
            int value = templateType.getValue();
            Set ursSet;
            // With the experiment gate on, URS ids come from the nle_info of business_extra; with
            // it off, they come from business_extra directly. A missing list on either path gives
            // a null set.
            if (ExperimentGate.isEnabled()) {
                NleInfo nle_info = asset.getBusiness_extra().getNle_info();
                if (nle_info != null) {
                    List<String> urs_list = nle_info.getUrs_list();
                    if (urs_list != null) {
                        ursSet = ListUtils3.toSet(urs_list);
                    } else {
                        ursSet = null;
                    }
                } else {
                    ursSet = null;
                }
            } else {
                List<String> urs_list = asset.getBusiness_extra().getUrs_list();
                if (urs_list != null) {
                    ursSet = ListUtils3.toSet(urs_list);
                } else {
                    ursSet = null;
                }
            }
            AutoCutHelper cutHelper = AutoCutHelper.INSTANCE;
            Integer typeValue = value;
            cutHelper.getClass();
            // The prefetch runs before preparation, with the literal tag "fake" and the boxed
            // template type value.
            AutoCutHelper.prefetchCutsameResources(ursSet, "fake", typeValue);
            // The gate also picks the file: the first entry of package_list when it is on, or
            // asset.getFile() when it is off.
            if (ExperimentGate.isEnabled()) {
                List<FileInf> package_list = asset.getPackage_list();
                if (package_list != null) {
                    file = ListUtils3.firstOrNull(package_list);
                }
            } else {
                file = asset.getFile();
            }
            String asset_id = asset.getAsset_id();
            List<String> url_list;
            String url;
            // A missing file, URL list or first URL each leave an empty URL string.
            if (file == null || (url_list = file.getUrl_list()) == null || (url = ListUtils3.firstOrNull(url_list)) == null) {
                url = "";
            }
            JsonParser2.INSTANCE.getClass();
            // The CreativeInfo is passed as its JSON form, and the two boolean flags are fixed at
            // false and true.
            AutoCutHelper.prepareTemplateSource(asset_id, url, value, list, String.valueOf(JsonParser2.toJson(info)), false, effectService, musicLoadJob, true, compressCallback, owner);
        }
        return Unit.INSTANCE;
    }

    /**
     * The element cache state is read from the view model on every call rather than captured, and
     * is combined with the singleton GeneratingPolicy.
     */
    public static final Object invoke$1(AwS21S0600000_21_I1 lambda, Object p1) {
        GeneratingPolicy policy = GeneratingPolicy.INSTANCE;
        List list = (List) lambda.l0;
        StateFlow2 flow = ((IdAndElementViewModel) lambda.l1).getElementCache().getState();
        LinkedHashMap orderedMap = (LinkedHashMap) lambda.l2;
        Map map = (Map) lambda.l3;
        StateFlow2 stateFlow = (StateFlow2) lambda.l4;
        ElementState elementState = (ElementState) lambda.l5;
        // The argument's value is unused, but getClass() throws NullPointerException on null, so
        // callers must pass a non-null object.
        p1.getClass();
        return new GeneratingState3(policy, list, flow, orderedMap, map, stateFlow, elementState);
    }

    /**
     * The quick send and banner work runs only when the entrance control exists and reports the
     * entrance enabled; the launcher subscription and the component setup run on every call.
     */
    public static final Object invoke$2(AwS21S0600000_21_I1 lambda, Object p1) {
        ComponentBuilder builder = (ComponentBuilder) p1;
        UIAssem assem = (UIAssem) lambda.l0;
        IEmojiBtnAbility emojiAbility = (IEmojiBtnAbility) lambda.l1;
        IInputFieldAbility inputFieldAbility = (IInputFieldAbility) lambda.l2;
        SessionInfo sessionInfo = (SessionInfo) lambda.l3;
        MixStudioStatusRepository repository = (MixStudioStatusRepository) lambda.l4;
        // One MixStudioState flow, starting at (false, null), is shared by the launcher
        // subscription, the entrance lambda and the component, so all three see the same state.
        MutableStateFlow2 stateFlow = StateFlowFactory.create(new MixStudioState(false, null));
        MixStudioLauncher launcher = PluggableExtentionKt.pluggableSpiForReal(MixStudioLauncher.class);
        MixStudioEntranceControl control = PluggableExtentionKt.pluggableSpiForReal(MixStudioEntranceControl.class);
        View view = assem.getContainerView();
        String conversationId = sessionInfo.getConversationId();
        if (control != null && control.isEntranceEnabled()) {
            IStickerRecommendBannerStateAbility ability = AbilityLocator.getAbility(AbilityLocator.getAbilityOwner(assem),
                    IStickerRecommendBannerStateAbility.class, null);
            StateFlow2 bannerState;
            // Without the banner ability or its state, a new flow holding false is used, so both
            // subscriptions still receive a banner state flow.
            if (ability == null || (bannerState = ability.getBannerState()) == null) {
                bannerState = StateFlowFactory.create(Boolean.FALSE);
            }
            AwS75S1000000_21_I1 conversationLambda = new AwS75S1000000_21_I1(conversationId, 5);
            KClassRef kClass = ClassRefs.classOf(IMStickerPanelEventViewModel.class);
            AFwS187S0000000_21_I1 reducers = AFwS187S0000000_21_I1.get$arr$(479);
            AwS524S0100000_21_I1 statusCallback = new AwS524S0100000_21_I1(assem, 1324);
            AssemConfig consumeBinding = new AssemConfig(assem, true, true);
            AssemArgsProvider argsProvider = new AssemArgsProvider(assem);
            // The sticker panel view model is built lazily through this delegate, keyed by the
            // conversation id lambda and the assem's owner, and it is handed only to the quick
            // send subscription.
            ViewModelDelegate viewModelLazy = new ViewModelDelegate<>(kClass, conversationLambda, new NewListFactory(), AssemVMFactory.create(assem), ViewModelOwnerProvider.from(assem), reducers, statusCallback, consumeBinding, argsProvider);
            LazyValue3 lazyValue = new LazyValue3<>(assem.checkSupervisorPrepared(), new ViewModelFactory(assem, ChatContext.class, null));
            BleLogger bleLogger = BleLogger.Companion.forSource(CampusSource.SOCIAL_AVATAR);
            LazyValue lazy = LazyFactory.lazy(AFwS142S0000000_21_I1.get$arr$(654));
            StateFlow2<ChatroomInputEvent> eventFlow = emojiAbility.getInputEvents();
            FlowBridge flowBridge = new FlowBridge(eventFlow, 59);
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(assem);
            TickerDefaults.INSTANCE.getClass();
            // Emoji input events become a state flow in the assem's lifecycle scope, using
            // TickerPolicy.DEFAULT and starting at true before any event arrives.
            StateFlow3 banner = FlowKt2.stateIn(flowBridge, lifecycleScope, TickerPolicy.DEFAULT, Boolean.TRUE);
            // The AtomicReference starts empty and is shared by the two subscriptions launched
            // below.
            AtomicReference ref = new AtomicReference<>(null);
            // Both coroutines run in the assem's lifecycle scope, so they are cancelled when that
            // lifecycle is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(assem), null, null,
                    new QuickSendSubscription(repository, bleLogger, "ChatroomInputButton", bannerState, banner, emojiAbility, assem, view, ref, lazy, lazyValue, viewModelLazy, null), 3);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(assem), null, null,
                    new ChatroomBannerSubscription(bannerState, banner, bleLogger, "ChatroomInputButton", ref, null), 3);
        }
        // The launcher subscription starts even when the entrance is disabled; it receives the
        // session and the shared state flow.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(assem), null, null, new LauncherSubscription(launcher, sessionInfo, stateFlow, emojiAbility, null), 3);
        KClassRef kClass = ClassRefs.classOf(MixStudioViewAssem.class);
        // The entrance lambda captures the abilities, control, launcher, session and shared state;
        // AwS5S0700000_21_I1 with id 12 then applies the MixStudioViewAssem class, mode, state and
        // entrance to the builder.
        EntranceLambda entrance = new EntranceLambda(new AwS5S0700000_21_I1(assem, emojiAbility, control, launcher, sessionInfo, inputFieldAbility, stateFlow, 13), null);
        AFwS228S0000000_14_I1 defaults = AFwS228S0000000_14_I1.get$arr$(28);
        ComponentMode mode = ComponentMode.INSTANCE;
        new AwS5S0700000_21_I1(kClass, assem, mode, stateFlow, entrance, null, defaults, 12).invoke(builder);
        // The container id comes from the FrameLayout in l5 and is written after the configuration
        // lambda has run on the builder.
        builder.containerId = ((FrameLayout) lambda.l5).getId();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1) {
        // As in the constructors, the id must match the captured field types, since each body
        // casts l0–l5 to its own types.
        switch ($t) {
            case 0:
                return invoke$0((AwS21S0600000_21_I1) this, p1);
            case 1:
                return invoke$1((AwS21S0600000_21_I1) this, p1);
            case 2:
                return invoke$2((AwS21S0600000_21_I1) this, p1);
            default:
                return null;
        }
    }
}
