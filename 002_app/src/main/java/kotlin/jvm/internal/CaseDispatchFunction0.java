/*
 * Packs up to three captured objects and a case index into one zero-argument function, so a single
 * class serves twenty-three unrelated callbacks. Each constructor stores its arguments in
 * firstCapture, secondCapture and thirdCapture and records the index. invoke switches on that
 * index and hands the instance to one static method, which casts the slots back to the types its
 * constructor took. The index passed to a constructor must therefore match its captures, or those
 * casts throw ClassCastException. Most cases return kotlin.Unit.INSTANCE; a few return a Boolean,
 * a view model, a controller or a list of views, and an unknown index returns null.
 */
package kotlin.jvm.internal;

import app.ui.ActivityResolver;
import app.ui.ApiComponent;
import app.ui.ActionButton2;
import app.ui.AddYoursMeta;
import app.ui.AdapterHolder;
import app.ui.AccessoryHolder;
import app.ui.AddYoursStickerPresenter2;
import app.ui.AiCoverCollageFragment;
import app.ui.AigcPromptScene;
import app.ui.AnimState;
import app.ui.ArrayUtils;
import app.ui.AspectIconProvider;
import app.ui.AudioVolume;
import app.ui.BooleanRef;
import app.ui.BottomPanel2;
import app.ui.BottomTabApi;
import app.ui.BottomTabSource;
import app.ui.BulletinState;
import app.ui.CallbackEntry;
import app.ui.CallbackRegistry5;
import app.ui.CameraController2;
import app.ui.CellViewHolder;
import app.ui.ClickDebouncer2;
import app.ui.ClickGuard;
import app.ui.CollectionUtils;
import app.ui.ComponentRegistry4;
import app.ui.ContextBinder;
import app.ui.ContextProvider3;
import app.ui.ContextViewModelFactory;
import app.ui.CoverAutoShowListener;
import app.ui.CoverItemState;
import app.ui.DiContainer;
import app.ui.DmStickerLauncher;
import app.ui.EditorHost3;
import app.ui.EditorInfiniStickerApi;
import app.ui.EditorLogger;
import app.ui.EmptyList;
import app.ui.EventParams3;
import app.ui.EventTracker2;
import app.ui.FeatureFlags91;
import app.ui.FeatureGate1;
import app.ui.FeatureGate2;
import app.ui.FullBrightnessScene;
import app.ui.FullBrightnessView;
import app.ui.ForwardScene;
import app.ui.InteractStickerCommonParam;
import app.ui.InteractStickerHost;
import app.ui.IntRef;
import app.ui.ItemState4;
import app.ui.ListTaskRunner;
import app.ui.ListUtils3;
import app.ui.LambdaBase;
import app.ui.Logger34;
import app.ui.MutableState;
import app.ui.ModelBuilder;
import app.ui.ModelObserver;
import app.ui.NleNodeHelper;
import app.ui.ObjectRef;
import app.ui.OnThisDayStickerController;
import app.ui.PanelContext5;
import app.ui.PlayerHolder;
import app.ui.PresenterProvider2;
import app.ui.PublishItemContext;
import app.ui.PublishItemHolder;
import app.ui.PublishItemState;
import app.ui.RadioItemView;
import app.ui.RecordPageApi;
import app.ui.SceneHost;
import app.ui.SelectionState10;
import app.ui.StateHolder;
import app.ui.StickerEditor2;
import app.ui.StickerParams2;
import app.ui.StoryRemixStickerPresenter;
import app.ui.StringBuilderUtils;
import app.ui.SwitchAccessory;
import app.ui.PlaybackEventHub;
import app.ui.SoundEffectIdResolver;
import app.ui.TabSource2;
import app.ui.ToolbarItem3;
import app.ui.ViewEnabler;
import app.ui.ViewUtils;
import app.ui.VolumeEventSinkA;
import app.ui.VolumeEventSinkB;
import app.ui.BrightnessState;

import app.observer.StateObserver;
import app.observer.StateObserver2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.LruCache;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.addyours.model.UserInvitee;
import com.ss.android.ugc.aweme.compliance.privacy.settings.video.v2.items.visibility.VideoVisibilityViewModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams;
import com.ss.android.ugc.aweme.creative.model.stickers.AddYoursStickerExtras;
import com.ss.android.ugc.aweme.creative.model.story.StoryRemixExternalStickerInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.VideoContextUtils;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.effect.logic.SoundEffectTabModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Function0 created from switch dispatch (caseIndex 0-22).
 */
public class CaseDispatchFunction0 extends LambdaBase implements Function0 {

    /**
     * Slot for the first captured object; its runtime type depends on caseIndex, and for cases 17
     * to 19 it holds the InteractStickerHost rather than that constructor's first argument.
     */
    public Object firstCapture;
    /**
     * Second captured object, cast back in the case method; case 11 stores an arbitrary Object key
     * here and uses it without a cast.
     */
    public Object secondCapture;
    /**
     * Third captured object; in case 14 it is a possibly null Function0 run after the data source
     * is set, and in case 21 it is the Function0 whose Boolean result is returned.
     */
    public Object thirdCapture;
    /**
     * Selects which static case method invoke runs. It is final and never checked against the
     * captures, so the caller must pass the index that matches the arguments, e.g. 9 with the
     * brightness view, scene and state; a mismatch makes the casts inside the case method throw
     * ClassCastException.
     */
    public final int caseIndex;

    // caseIndex 0
    public CaseDispatchFunction0(AIGCGenerationParam param, AIPlaygroundGenerateParams params, AigcPromptScene scene, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        // Captures the base generation parameters, the playground parameters whose generation type
        // is reused, and the scene that launches the generation.
        this.firstCapture = param;
        this.secondCapture = params;
        this.thirdCapture = scene;
    }

    // caseIndex 1
    public CaseDispatchFunction0(CoverItemState state, AiCoverCollageFragment fragment, RecyclerView.ViewHolder viewHolder, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = state;
        this.secondCapture = fragment;
        this.thirdCapture = viewHolder;
    }

    // caseIndex 2
    public CaseDispatchFunction0(Function0 function0, Function1 function1, CellViewHolder holder, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = function0;
        this.secondCapture = function1;
        this.thirdCapture = holder;
    }

    // caseIndex 3
    public CaseDispatchFunction0(VolumeEventSinkB sink, AudioVolume audioVolume, ObjectRef ref, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = sink;
        this.secondCapture = audioVolume;
        this.thirdCapture = ref;
    }

    // caseIndex 4
    public CaseDispatchFunction0(VolumeEventSinkA sink, AudioVolume audioVolume, ObjectRef ref, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = sink;
        this.secondCapture = audioVolume;
        this.thirdCapture = ref;
    }

    // caseIndex 5
    public CaseDispatchFunction0(StoryRemixStickerPresenter presenter, EditorInfiniStickerApi api, StoryRemixExternalStickerInfo info, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = presenter;
        this.secondCapture = api;
        this.thirdCapture = info;
    }

    // caseIndex 6
    public CaseDispatchFunction0(ModelBuilder builder, SceneHost host, DiContainer diContainer, TabSource2 tabSource, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        // The DI container goes into the second slot and the tab source into the third;
        // bindLifecycle reads them back in that order.
        this.firstCapture = builder;
        this.secondCapture = diContainer;
        this.thirdCapture = tabSource;
    }

    // caseIndex 7
    public CaseDispatchFunction0(StickerModel model, List<UserInvitee> userInvitees, AddYoursStickerPresenter2 presenter, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = model;
        this.secondCapture = userInvitees;
        this.thirdCapture = presenter;
    }

    // caseIndex 8
    public CaseDispatchFunction0(Pair pair, ItemState4 item4, PresenterProvider2 provider, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = pair;
        this.secondCapture = item4;
        this.thirdCapture = provider;
    }

    // caseIndex 9
    public CaseDispatchFunction0(FullBrightnessView view, FullBrightnessScene scene, BrightnessState brightnessState, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = view;
        this.secondCapture = scene;
        this.thirdCapture = brightnessState;
    }

    // caseIndex 10
    public CaseDispatchFunction0(ListTaskRunner runner, List items, Function1 func, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = runner;
        this.secondCapture = items;
        this.thirdCapture = func;
    }

    // caseIndex 11
    public CaseDispatchFunction0(CallbackRegistry5 registry, Object id, CallbackEntry callback, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = registry;
        this.secondCapture = id;
        this.thirdCapture = callback;
    }

    // caseIndex 12
    public CaseDispatchFunction0(PublishItemContext context, PublishItemState state, ContextBinder binder, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = context;
        this.secondCapture = state;
        this.thirdCapture = binder;
    }

    // caseIndex 13
    public CaseDispatchFunction0(MutableState state1, MutableState state2, MutableState state3, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = state1;
        this.secondCapture = state2;
        this.thirdCapture = state3;
    }

    // caseIndex 14
    public CaseDispatchFunction0(PlayerHolder holder, NLEModel model, Function0 func, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = holder;
        this.secondCapture = model;
        this.thirdCapture = func;
    }

    // caseIndex 15
    public CaseDispatchFunction0(BooleanRef ref, PublishItemHolder holder, RadioItemView view, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = ref;
        this.secondCapture = holder;
        this.thirdCapture = view;
    }

    // caseIndex 16
    public CaseDispatchFunction0(BulletinState state, AccessoryHolder holder, SwitchAccessory accessory, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = state;
        this.secondCapture = holder;
        this.thirdCapture = accessory;
    }

    // caseIndex 17, 18, 19
    public CaseDispatchFunction0(StateHolder stateHolder, Aweme aweme, InteractStickerHost host, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        // Stored in a different order from the parameters: host first, state holder second, aweme
        // third, which is the order launchDmStickerA, B and C cast them in.
        this.firstCapture = host;
        this.secondCapture = stateHolder;
        this.thirdCapture = aweme;
    }

    // caseIndex 20
    public CaseDispatchFunction0(View view, ForwardScene forwardScene, Function0 func, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = view;
        this.secondCapture = forwardScene;
        this.thirdCapture = func;
    }

    // caseIndex 21
    public CaseDispatchFunction0(ClickGuard clickGuard, ComposeNestedLambda lambda, Function0 func, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = clickGuard;
        this.secondCapture = lambda;
        this.thirdCapture = func;
    }

    // caseIndex 22
    public CaseDispatchFunction0(ActionButton2 button, ExpandedTitleModule module, ImageCarouselHolder holder, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.firstCapture = button;
        this.secondCapture = module;
        this.thirdCapture = holder;
    }

    @Override
    public final Object invoke() {
        // Each branch passes this instance to a static method instead of running inline; cases 17,
        // 18 and 19 share one constructor and differ only in the integer their launch method hands
        // to PublishPageLambda.
        switch (this.caseIndex) {
            case 0:
                return buildAiGeneration(this);
            case 1:
                return updateCoverSelection(this);
            case 2:
                return runAndHighlight(this);
            case 3:
                return applyVolume(this);
            case 4:
                return removeVolume(this);
            case 5:
                return injectRemix(this);
            case 6:
                return bindLifecycle(this);
            case 7:
                return updateAddYoursInvitees(this);
            case 8:
                return logSoundEffectShow(this);
            case 9:
                return applyFullBrightnessScene(this);
            case 10:
                return setItemsAndRun(this);
            case 11:
                return removeCallback(this);
            case 12:
                return createVisibilityViewModel(this);
            case 13:
                return resetStates(this);
            case 14:
                return setDataSafely(this);
            case 15:
                return evaluatePredicate(this);
            case 16:
                return evaluateFilter(this);
            case 17:
                return launchDmStickerA(this);
            case 18:
                return launchDmStickerB(this);
            case 19:
                return launchDmStickerC(this);
            case 20:
                return createOnThisDayController(this);
            case 21:
                return debounceOrRun(this);
            case 22:
                return collectViews(this);
            default:
                // An index outside 0 to 22 does nothing and yields null instead of throwing.
                return null;
        }
    }

    /**
     * Derives a new generation request from the captured one. It copies the base parameters with
     * copyWith$default, supplying a fresh AIPlaygroundGenerateParams built from the captured
     * generation type. It then wraps that copy in BoundLambda2 and passes it to the scene's
     * launchGeneration.
     */
    public static final Object buildAiGeneration(CaseDispatchFunction0 self) {
        AIGCGenerationParam aiGcGeneration = (AIGCGenerationParam) self.firstCapture;
        AIPlaygroundGenerateParams aiPlaygroundGenerateParams = (AIPlaygroundGenerateParams) self.secondCapture;
        // An empty image list, so the new playground parameters carry the generation type but no
        // image arguments.
        EmptyList imageArgs = EmptyList.INSTANCE;
        AIGenerationType generationType = aiPlaygroundGenerateParams.aiPlaygroundGenerationType;

        AIGCGenerationParam param = AIGCGenerationParam.copyWith$default(
                aiGcGeneration, null, null, null, null, null, null,
                false, 0, false, null,
                new AIPlaygroundGenerateParams(generationType, imageArgs),
                null, null, -16777217, 7
        );
        ((AigcPromptScene) self.thirdCapture).launchGeneration(new BoundLambda2(param, 64));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Recomputes two flags on the cover item state from the item view's position, then highlights
     * the fragment according to the first flag. isOverlapping compares screen rectangles from
     * ViewEnabler.getLocationRect. With the item's bottom at 900 and the delete area's top at 850
     * it becomes true; with the top at 950 it is false. setHighlighted reads isBelowCover after it
     * has been reassigned here.
     */
    public static final Object updateCoverSelection(CaseDispatchFunction0 self) {
        ((CoverItemState) self.firstCapture).isBelowCover =
                ((AiCoverCollageFragment) self.secondCapture).isItemBelowCover((RecyclerView.ViewHolder) self.thirdCapture);
        float bottom = ViewEnabler.getLocationRect(((RecyclerView.ViewHolder) self.thirdCapture).itemView).bottom;
        View deleteArea = ((AiCoverCollageFragment) self.secondCapture).deleteArea;
        ((CoverItemState) self.firstCapture).isOverlapping =
                bottom > ViewEnabler.getLocationRect(deleteArea == null ? null : deleteArea).top;
        ((AiCoverCollageFragment) self.secondCapture).setHighlighted(
                ((CoverItemState) self.firstCapture).isBelowCover);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Runs the first captured action before handing the holder's itemView to the second function,
     * so whatever the first action changes is already in place when the view callback runs.
     */
    public static final Object runAndHighlight(CaseDispatchFunction0 self) {
        ((Function0) self.firstCapture).invoke();
        ((Function1) self.secondCapture).invoke(((CellViewHolder) self.thirdCapture).itemView);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reads the Pair from the ObjectRef when invoked, not when constructed, so a value assigned to
     * the ref after construction is the one passed to applyVolume.
     */
    public static final Object applyVolume(CaseDispatchFunction0 self) {
        ((VolumeEventSinkB) self.firstCapture).applyVolume(
                (AudioVolume) self.secondCapture, (Pair) ((ObjectRef) self.thirdCapture).element);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same shape as applyVolume but on the other sink type, calling removeVolume with the ref's
     * current Pair.
     */
    public static final Object removeVolume(CaseDispatchFunction0 self) {
        ((VolumeEventSinkA) self.firstCapture).removeVolume(
                (AudioVolume) self.secondCapture, (Pair) ((ObjectRef) self.thirdCapture).element);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Forwards the sticker API and the external remix sticker info to the presenter in a single
     * call, then returns Unit.
     */
    public static final Object injectRemix(CaseDispatchFunction0 self) {
        ((StoryRemixStickerPresenter) self.firstCapture).injectRemixSticker(
                (EditorInfiniStickerApi) self.secondCapture,
                (StoryRemixExternalStickerInfo) self.thirdCapture);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Wires the tab source and model builder to the surrounding components. It resolves the
     * LifecycleOwner once and gives the builder a SafeHandler bound to it. It then registers
     * observers on camera, panel, playback, animation and sticker events, all tied to that owner.
     * For each optional component, FeatureFlags91 decides between deferring through
     * ComponentRegistry4.whenComponentReady and looking the component up now with
     * diContainer.find, in which case an absent component is skipped. The IntRef step is shared
     * with the listeners created here, so they see the value it ends with.
     */
    public static final Object bindLifecycle(CaseDispatchFunction0 self) {
        ModelBuilder builder = (ModelBuilder) self.firstCapture;
        DiContainer diContainer = (DiContainer) self.secondCapture;
        TabSource2 tabSource = (TabSource2) self.thirdCapture;

        // Throws NullPointerException immediately if the builder slot is null, before any observer
        // is registered.
        builder.getClass();
        // One LifecycleOwner is used for the handler and for every observe call below, so all
        // registrations here are tied to the same owner.
        LifecycleOwner lifecycleOwner = diContainer.get(LifecycleOwner.class, null);
        builder.handler = new SafeHandler(lifecycleOwner);
        CameraController2 cameraController = builder.cameraController;
        (cameraController == null ? null : cameraController).getZoomEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 12));

        // Mutable step value shared by reference with CoverAutoShowListener, ConfigBranchLambda
        // and StateObserver2. It starts at 1, and the branch below may raise it to 4 and then to
        // 5.
        IntRef step = new IntRef();
        step.element = 1;
        ToolbarItem3 toolbarItem = tabSource.getToolbarItem();
        // An existing listener on the toolbar item is kept; only a missing one is set.
        if (toolbarItem.listener == null) {
            toolbarItem.listener = new CoverAutoShowListener(step, diContainer, builder);
        }
        // With the flag on, panel setup is deferred to ConfigBranchLambda until PanelContext5 is
        // ready. With it off, the panel is looked up now and the steps run inline, and they are
        // skipped entirely when the panel is absent.
        if (FeatureFlags91.isEnabled()) {
            ComponentRegistry4 registry = diContainer.get(ComponentRegistry4.class, null);
            registry.whenComponentReady(PanelContext5.class,
                    new ConfigBranchLambda(builder, step, tabSource, diContainer, lifecycleOwner, 2));
        } else {
            ApiComponent apiComponent = (ApiComponent) diContainer.find(null, PanelContext5.class);
            if (apiComponent != null) {
                PanelContext5 panelContext5 = (PanelContext5) apiComponent;
                ShortVideoContext shortVideoContext = builder.shortVideoContext;
                // Music and track checks run only for a context that VideoContextUtils accepts;
                // the settings observer below is registered whether or not they run.
                if (VideoContextUtils.isValidContext(shortVideoContext == null ? null : shortVideoContext)) {
                    ShortVideoContext shortVideoContext2 = builder.shortVideoContext;
                    String musicPath = (shortVideoContext2 == null ? null : shortVideoContext2).getMusicPath();
                    // A non-empty music path moves step to 4 and disables the toolbar item, giving
                    // it the icon for that step; e.g. a path of length 12 passes, while an empty
                    // string or null leaves step at 1.
                    if (musicPath != null && musicPath.length() > 0) {
                        step.element = 4;
                        ToolbarItem3 toolbarItem2 = tabSource.getToolbarItem();
                        toolbarItem2.icon = AspectIconProvider.getIcon(step.element);
                        toolbarItem2.iconAttr = R.attr.a0f;
                        toolbarItem2.enabled = false;
                        ModelBuilder.bindItem(diContainer, toolbarItem2, true);
                    }
                    ShortVideoContext shortVideoContext3 = builder.shortVideoContext;
                    ArrayList trackList = (shortVideoContext3 == null ? null : shortVideoContext3).getTrackList();
                    // A non-empty track list sets step to 5, overwriting 4 when both a music path
                    // and tracks exist, so the shared step ends at 5 in that case. The toolbar
                    // item is then added to the adapter now, or once AdapterHolder is ready.
                    if (trackList != null && !trackList.isEmpty()) {
                        step.element = 5;
                        if (FeatureFlags91.isEnabled()) {
                            ComponentRegistry4 registry2 = diContainer.get(ComponentRegistry4.class, null);
                            registry2.whenComponentReady(AdapterHolder.class, new BoundLambda2(tabSource, 495));
                        } else {
                            ApiComponent apiComponent3 = (ApiComponent) diContainer.find(null, AdapterHolder.class);
                            if (apiComponent3 != null) {
                                ((AdapterHolder) apiComponent3).getAdapter().addItem(tabSource.getToolbarItem(), true);
                            }
                        }
                    }
                }
                panelContext5.getSettingsEvent()
                        .observe(lifecycleOwner, new StateObserver2(builder, step, diContainer, tabSource, 2));
            }
        }
        // Built once and reused by every branch below, so the same action reaches the bottom panel
        // whether it runs now or after the panel becomes ready.
        BeautyObserverAction beautyObserverAction = new BeautyObserverAction(lifecycleOwner, diContainer, tabSource, builder, 3);
        // Nothing about the bottom panel is set up when the container has no BottomPanel2.
        // Otherwise FeatureFlags91 defers through the registry. Failing that, FeatureGate1 with
        // FeatureGate2 also defers, and FeatureGate1 alone defers through RecordPageApi when one
        // exists and runs immediately when it does not. With neither gate the action runs
        // immediately.
        if (diContainer.contains(BottomPanel2.class)) {
            if (FeatureFlags91.isEnabled()) {
                ComponentRegistry4 registry3 = diContainer.get(ComponentRegistry4.class, null);
                registry3.whenComponentReady(BottomPanel2.class, new BoundLambda2(beautyObserverAction, 493));
            } else if (FeatureGate1.isEnabled()) {
                if (FeatureGate2.isEnabled()) {
                    ComponentRegistry4 registry4 = diContainer.get(ComponentRegistry4.class, null);
                    registry4.whenComponentReady(BottomPanel2.class, new BoundLambda2(beautyObserverAction, 494));
                } else {
                    RecordPageApi recordPageApi = (RecordPageApi) diContainer.find(null, RecordPageApi.class);
                    if (recordPageApi != null) {
                        recordPageApi.whenComponentReady(BottomPanel2.class, beautyObserverAction);
                    } else {
                        beautyObserverAction.invoke(diContainer.get(BottomPanel2.class, null));
                    }
                }
            } else {
                beautyObserverAction.invoke(diContainer.get(BottomPanel2.class, null));
            }
        }
        // Playback wiring is deferred to a BeautyObserverAction when the flag is on. Otherwise the
        // play observer gets a fresh SafeHandler and the pause observer a ModelObserver holding
        // the hub itself, and the adapter is refreshed only after both are registered.
        if (FeatureFlags91.isEnabled()) {
            ComponentRegistry4 registry5 = diContainer.get(ComponentRegistry4.class, null);
            registry5.whenComponentReady(PlaybackEventHub.class,
                    new BeautyObserverAction(lifecycleOwner, diContainer, tabSource, builder, 0));
        } else {
            ApiComponent apiComponent4 = (ApiComponent) diContainer.find(null, PlaybackEventHub.class);
            if (apiComponent4 != null) {
                PlaybackEventHub eventHub = (PlaybackEventHub) apiComponent4;
                SafeHandler safeHandler = new SafeHandler(lifecycleOwner);
                eventHub.getPlayEvent()
                        .observe(lifecycleOwner, new StateObserver2(tabSource, safeHandler, diContainer, builder, 3));
                eventHub.getPauseEvent().observe(lifecycleOwner,
                        new ModelObserver<>(builder, tabSource, diContainer, eventHub, lifecycleOwner));
                diContainer.get(AdapterHolder.class, null).refresh();
            }
        }
        // The camera controller is read from the builder again for each event, so these
        // registrations use whatever controller the builder holds at this point. Each
        // StateObserver receives a different trailing integer (4 to 11, plus 12 for zoom above)
        // along with the shared container, builder and tab source.
        CameraController2 cameraController2 = builder.cameraController;
        (cameraController2 == null ? null : cameraController2).getGestureEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 4));
        // The bottom tab source is fetched under the BottomTabApi key and cast to BottomTabSource.
        BottomTabSource bottomTabSource = (BottomTabSource) diContainer.get(BottomTabApi.class, null);
        bottomTabSource.getBottomTabIndexChangeEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 5));
        CameraController2 cameraController3 = builder.cameraController;
        (cameraController3 == null ? null : cameraController3).getCameraReadyEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 6));
        CameraController2 cameraController4 = builder.cameraController;
        (cameraController4 == null ? null : cameraController4).getFlashEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 7));
        CameraController2 cameraController5 = builder.cameraController;
        (cameraController5 == null ? null : cameraController5).getLensEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 8));
        CameraController2 cameraController6 = builder.cameraController;
        (cameraController6 == null ? null : cameraController6).getEffectEvent()
                .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 9));
        // Animation and sticker-state observers follow the same flag pattern: BeautyObserverAction
        // variants 1 and 2 are deferred when the flag is on, observers 10 and 11 are attached
        // directly when the component is found, and nothing happens when it is not.
        if (FeatureFlags91.isEnabled()) {
            ComponentRegistry4 registry6 = diContainer.get(ComponentRegistry4.class, null);
            registry6.whenComponentReady(AnimState.class,
                    new BeautyObserverAction(lifecycleOwner, builder, diContainer, tabSource, 1));
        } else {
            ApiComponent apiComponent5 = (ApiComponent) diContainer.find(null, AnimState.class);
            if (apiComponent5 != null) {
                AnimState animState = (AnimState) apiComponent5;
                animState.getAnimEvent()
                        .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 10));
            }
        }
        if (FeatureFlags91.isEnabled()) {
            ComponentRegistry4 registry7 = diContainer.get(ComponentRegistry4.class, null);
            registry7.whenComponentReady(ShortVideoComponentApi.class,
                    new BeautyObserverAction(lifecycleOwner, builder, diContainer, tabSource, 2));
        } else {
            ApiComponent apiComponent6 = (ApiComponent) diContainer.find(null, ShortVideoComponentApi.class);
            if (apiComponent6 != null) {
                ShortVideoComponentApi componentApi = (ShortVideoComponentApi) apiComponent6;
                componentApi.getStickerState()
                        .observe(lifecycleOwner, new StateObserver(diContainer, builder, tabSource, 11));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Applies a new invitee list to an add-yours sticker; any other sticker model leaves
     * everything untouched. The steps run in order: show a tip counting the invitees, store the
     * list in the creative model's extras, convert the invitees to numeric uids, copy the sticker
     * model with those uids, and pass that copy to the sticker editor's removeSticker.
     */
    public static final Object updateAddYoursInvitees(CaseDispatchFunction0 self) {
        StickerModel stickerModel = (StickerModel) self.firstCapture;
        if (stickerModel instanceof AddYoursStickerModel) {
            AddYoursStickerModel model =
                    (AddYoursStickerModel) ((stickerModel instanceof AddYoursStickerModel) ? stickerModel : null);
            if (model != null) {
                List<UserInvitee> userInvitees = (List<UserInvitee>) self.secondCapture;
                AddYoursStickerPresenter2 presenter = (AddYoursStickerPresenter2) self.thirdCapture;

                // An empty list shows no tip, but the later steps still run, so the extras and the
                // model copy then carry an empty invitee list and an empty uid list.
                if (!userInvitees.isEmpty()) {
                    StickerEditor2 stickerApi = presenter.getStickerApi4();
                    if (stickerApi != null) {
                        Resources resources = ActivityResolver.resolveContext(presenter).getResources();
                        // The plural form is chosen and formatted by the invitee count; with 3
                        // invitees the quantity form for 3 is picked and 3 is substituted into it.
                        String text = resources.getQuantityString(
                                2131755084, userInvitees.size(),
                                Integer.valueOf(userInvitees.size()));
                        stickerApi.showStickerTip(true, text, model.getId(), StickerParams2.BOTTOM,
                                null, null, null, null, null);
                    }
                }

                // Extras are updated only when present; a null extras object is skipped without
                // creating one.
                AddYoursStickerExtras extras = ListUtils3.wrapNullable(
                        presenter.getModel23().creativeModel.stickerModel.addYoursStickerExtras);
                if (extras != null) {
                    extras.setAddYoursInvitees(userInvitees);
                }

                // Uids keep the invitee order, each uid string being converted with
                // CastLongProtector.parseLong.
                ArrayList<Long> uids = new ArrayList<>(CollectionUtils.capacityFor(userInvitees, 10));
                Iterator<UserInvitee> iter = userInvitees.iterator();
                while (iter.hasNext()) {
                    UserInvitee invitee = iter.next();
                    uids.add(CastLongProtector.parseLong(invitee.getUid()));
                }

                // Every field is carried over from the current model except the uid list, which is
                // replaced by the parsed uids.
                AddYoursStickerModel updatedModel = model.copy(
                        model.baseStickerModel, model.topicID, model.topicText,
                        model.topicTextFromRecommendTopicList, model.visible, model.editable,
                        model.clickable, uids, model.addYoursEnterMethod,
                        model.isOperationSet, model.fontSize, model.topicType,
                        model.followTopicText, model.followTopicId, model.needRemindUserCanChangeTopic,
                        model.isEdited, model.sourceOfTrendsAddYoursInVideo, model.isCandidateState,
                        model.initialRecommendTopicByContent, model.videoCount,
                        model.isSelectedAddYours, model.recommendAyInitialScale);

                // The editor is fetched again rather than reusing the earlier reference, and the
                // call is skipped when it is null.
                StickerEditor2 editor = presenter.getStickerApi4();
                if (editor != null) {
                    editor.removeSticker(updatedModel);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds and sends a sound_effect_show tracking event for one sound effect item. The Pair
     * holds a category index first and a position second. Category 0 marks the source as favorite,
     * and the logged index is one-based, so a Pair of (0, 2) logs source favorite and index 3.
     * Nothing is sent unless both the publish model and the editor host are available.
     */
    public static final Object logSoundEffectShow(CaseDispatchFunction0 self) {
        Pair categoryInfo = (Pair) self.firstCapture;
        ItemState4 itemState = (ItemState4) self.secondCapture;
        PresenterProvider2 provider = (PresenterProvider2) self.thirdCapture;

        boolean isFavorite = ((Number) categoryInfo.getFirst()).intValue() == 0;
        String effectId = SoundEffectIdResolver.resolve(itemState.effectId);
        int index = ((Number) categoryInfo.getSecond()).intValue() + 1;

        // tab_name falls back to an empty string when the category index finds no tab or the tab
        // has no name; the same first value of the Pair selects the tab.
        String tabName = "";
        ArrayList<SoundEffectTabModel> tabs = provider.tabs;
        SoundEffectTabModel tabModel = (SoundEffectTabModel) ListUtils3.getOrNull(
                ((Number) categoryInfo.getFirst()).intValue(), tabs);
        if (tabModel != null && tabModel.name != null) {
            tabName = tabModel.name;
        }

        VideoPublishEditModel publishModel = provider.getPublishModel();
        EditorHost3 host = provider.getHostHolder().get();

        if (publishModel != null && host != null) {
            EventParams3 params = EditorLogger.newEvent(-1L, publishModel, host,
                    new Pair(-1, -1));
            params.put("tab_name", tabName);
            params.putInt(index, "index");

            // music_id is read from the root node's extra and falls back to an empty string when
            // there is no root node or no extra under that key.
            NLENode rootNode = NleNodeHelper.findRootNode(host);
            String musicId = "";
            if (rootNode != null) {
                String extra = rootNode.getExtra("ep_audio_music_id");
                if (extra != null) {
                    musicId = extra;
                }
            }
            params.put("music_id", musicId);
            params.put("sound_effect_source", isFavorite ? "favorite" : "other");
            params.put("sound_effect_id", effectId);
            // Every event sent from this method carries is_editor_pro set to 1.
            params.putInt(1, "is_editor_pro");
            EventTracker2.track("sound_effect_show", params.params);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Makes the full-brightness view visible (0 is View.VISIBLE) if it is not already, then
     * applies brightness only when the scene resolves to an Activity. The state's brightness value
     * is applied as the immersion color and also stored in scene.immersionColor, so the stored
     * color matches the applied one.
     */
    public static Object applyFullBrightnessScene(CaseDispatchFunction0 self) {
        FullBrightnessView fullBrightnessView = (FullBrightnessView) self.firstCapture;
        FullBrightnessScene scene = (FullBrightnessScene) self.secondCapture;
        BrightnessState options = (BrightnessState) self.thirdCapture;

        if (fullBrightnessView.getVisibility() != 0) {
            ViewUtils.setVisibility(fullBrightnessView, 0);
        }
        Activity activity = ContextProvider3.resolveOrNull(scene);
        if (activity != null) {
            scene.applyFullBrightness();
            int hexColor = options.brightness;
            scene.applyImmersionColor(hexColor);
            scene.immersionColor = options.brightness;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets the items on the runner before passing the runner to the function, so the function
     * always sees the new list.
     */
    public static final Object setItemsAndRun(CaseDispatchFunction0 self) {
        ((ListTaskRunner) self.firstCapture).setItems((List) self.secondCapture);
        ((Function1) self.thirdCapture).invoke((ListTaskRunner) self.firstCapture);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Removes the callback registered under id only as that exact id and callback pair, and
     * returns the result of that remove call.
     */
    public static final Object removeCallback(CaseDispatchFunction0 self) {
        CallbackRegistry5 registry = (CallbackRegistry5) self.firstCapture;
        Object id = self.secondCapture;
        CallbackEntry callback = (CallbackEntry) self.thirdCapture;

        return registry.getCallbacks().remove(id, callback);
    }

    /**
     * Creates or reuses a VideoVisibilityViewModel. ViewModelProvider.get with state.tag as key
     * returns the instance the store owner already holds under that key, and only otherwise asks
     * ContextViewModelFactory, built around the binder, to create one. Two calls with the same tag
     * and store owner therefore share one view model.
     */
    public static final Object createVisibilityViewModel(CaseDispatchFunction0 self) {
        PublishItemContext context = (PublishItemContext) self.firstCapture;
        PublishItemState state = (PublishItemState) self.secondCapture;
        ContextBinder binder = (ContextBinder) self.thirdCapture;

        ContextViewModelFactory factory = new ContextViewModelFactory(binder);
        ViewModelProvider provider = new ViewModelProvider(context.storeOwner, factory);
        return provider.get(state.tag, VideoVisibilityViewModel.class);
    }

    /**
     * Resets three UI states to their empty values: 0L for the first, an empty string for the
     * second and -1 for the third.
     */
    public static final Object resetStates(CaseDispatchFunction0 self) {
        MutableState widthState = (MutableState) self.firstCapture;
        MutableState textState = (MutableState) self.secondCapture;
        MutableState indexState = (MutableState) self.thirdCapture;

        LruCache<String, Float> cache = SelectionState10.widthCache;
        widthState.setValue(0L);
        textState.setValue("");
        indexState.setValue(-1);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Points the editor's media session at the captured model, logging the calling thread's name
     * on success and the exception message on failure. No Exception escapes, so the callback still
     * runs either way. Returns Unit after running a non-null callback and null when the callback
     * slot is null.
     */
    public static Object setDataSafely(CaseDispatchFunction0 self) {
        try {
            PlayerHolder playerHolder = (PlayerHolder) self.firstCapture;
            INLEMediaSession mediaSession = playerHolder.editorHost.getMediaSession();
            // A missing media session skips setDataSource but still logs the success line.
            if (mediaSession != null) {
                mediaSession.setDataSource((NLEModel) self.secondCapture);
            }
            StringBuilder versionMsg = StringBuilderUtils.obtain()
                    .append("setDataSourceV1, thread=");
            Thread thread = ViewUtils.currentThread();
            versionMsg.append(thread.getName());
            Logger34.i("EP_ANR_OPT", StringBuilderUtils.toStringAndRelease(versionMsg));
        } catch (Exception e) {
            Logger34.e("DefaultPlayer", StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append("setDataSource::error = ").append(e.getMessage())));
        }
        Function0 callback = (Function0) self.thirdCapture;
        if (callback != null) {
            callback.invoke();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Stores the filter's verdict on the radio view in the shared BooleanRef and returns it boxed.
     * With no filter the result is false, so any holder of the same ref also sees false.
     */
    public static final Object evaluatePredicate(CaseDispatchFunction0 self) {
        BooleanRef result = (BooleanRef) self.firstCapture;
        PublishItemHolder holder = (PublishItemHolder) self.secondCapture;
        RadioItemView view = (RadioItemView) self.thirdCapture;

        Function1<View, Boolean> predicate = holder.filter;
        result.element = predicate != null ? predicate.invoke(view).booleanValue() : false;
        return ((BooleanRef) self.firstCapture).element;
    }

    /**
     * Calls the bulletin's two-argument filter with the accessory holder and the switch's negated
     * checked state, so a checked switch passes false and an unchecked one true. With no filter it
     * returns false.
     */
    public static final Object evaluateFilter(CaseDispatchFunction0 self) {
        BulletinState callback = (BulletinState) self.firstCapture;
        AccessoryHolder bulletin = (AccessoryHolder) self.secondCapture;
        SwitchAccessory filter = (SwitchAccessory) self.thirdCapture;

        Function2 filterFn = callback.filter;
        if (filterFn != null) {
            return (Boolean) filterFn.invoke(bulletin, !filter.isChecked());
        }
        return false;
    }

    /**
     * Opens the DM sticker flow for the sticker model held in the state holder. It passes the
     * add-yours metadata when the host has common parameters and null otherwise. launchDmStickerB
     * and launchDmStickerC repeat these steps and differ only in the integer 39, 40 or 41 given to
     * the PublishPageLambda callback.
     */
    public static final Object launchDmStickerA(CaseDispatchFunction0 self) {
        InteractStickerHost host = (InteractStickerHost) self.firstCapture;
        StateHolder holder = (StateHolder) self.secondCapture;
        Aweme aweme = (Aweme) self.thirdCapture;

        Context context = host.getContext();
        InteractStickerCommonParam commonParam = host.getInteractStickerContainerCommonParam();
        AddYoursMeta addYoursMeta = commonParam != null ? commonParam.addYoursMeta : null;
        // The holder's value is cast to DMGroupChatStickerModel, so any other non-null type throws
        // ClassCastException here.
        DMGroupChatStickerModel stickerModel = (DMGroupChatStickerModel) holder.value;

        DmStickerLauncher.launch(context, stickerModel, addYoursMeta,
                new PublishPageLambda(holder, aweme, host, 39));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same steps as launchDmStickerA, with 40 as the PublishPageLambda integer.
     */
    public static final Object launchDmStickerB(CaseDispatchFunction0 self) {
        InteractStickerHost host = (InteractStickerHost) self.firstCapture;
        StateHolder holder = (StateHolder) self.secondCapture;
        Aweme aweme = (Aweme) self.thirdCapture;

        Context context = host.getContext();
        InteractStickerCommonParam commonParam = host.getInteractStickerContainerCommonParam();
        AddYoursMeta addYoursMeta = commonParam != null ? commonParam.addYoursMeta : null;
        DMGroupChatStickerModel stickerModel = (DMGroupChatStickerModel) holder.value;

        DmStickerLauncher.launch(context, stickerModel, addYoursMeta,
                new PublishPageLambda(holder, aweme, host, 40));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same steps as launchDmStickerA, with 41 as the PublishPageLambda integer.
     */
    public static final Object launchDmStickerC(CaseDispatchFunction0 self) {
        InteractStickerHost host = (InteractStickerHost) self.firstCapture;
        StateHolder holder = (StateHolder) self.secondCapture;
        Aweme aweme = (Aweme) self.thirdCapture;

        Context context = host.getContext();
        InteractStickerCommonParam commonParam = host.getInteractStickerContainerCommonParam();
        AddYoursMeta addYoursMeta = commonParam != null ? commonParam.addYoursMeta : null;
        DMGroupChatStickerModel stickerModel = (DMGroupChatStickerModel) holder.value;

        DmStickerLauncher.launch(context, stickerModel, addYoursMeta,
                new PublishPageLambda(holder, aweme, host, 41));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds a new OnThisDayStickerController on each call. It takes the root view, the scene's
     * ids, media, size, container and listeners, plus the captured callback and an empty list.
     * Nothing is cached, so every invoke yields a distinct controller.
     */
    public static final Object createOnThisDayController(CaseDispatchFunction0 self) {
        View root = (View) self.firstCapture;
        ForwardScene scene = (ForwardScene) self.secondCapture;
        Function0 callback = (Function0) self.thirdCapture;

        return new OnThisDayStickerController(root,
                scene.extraIds,
                scene.media,
                scene.width,
                scene.height,
                scene.getDiContainer(),
                scene.listeners,
                callback,
                EmptyList.INSTANCE);
    }

    /**
     * Guards an action against repeated clicks. When ClickDebouncer2 reports that the guard's last
     * click falls inside the 500L window, it returns true without running anything. Otherwise it
     * runs the action first and then returns the fallback's Boolean result.
     */
    public static final Object debounceOrRun(CaseDispatchFunction0 self) {
        ClickGuard guard = (ClickGuard) self.firstCapture;
        Function0 action = (Function0) self.secondCapture;
        Function0 fallback = (Function0) self.thirdCapture;

        if (ClickDebouncer2.isWithinWindow(500L, guard.lastClick)) {
            return true;
        } else {
            action.invoke();
            return (Boolean) fallback.invoke();
        }
    }

    /**
     * Gathers up to four views: the button's parent when it is a View, the title view from the
     * module binding, and two views found by id under the carousel root. A slot stays null when
     * the parent is not a View or the carousel has no root view. The array then goes through
     * ArrayUtils.filterNotNull, whose result is returned.
     */
    public static final Object collectViews(CaseDispatchFunction0 self) {
        ActionButton2 button = (ActionButton2) self.firstCapture;
        ExpandedTitleModule module = (ExpandedTitleModule) self.secondCapture;
        ImageCarouselHolder carousel = (ImageCarouselHolder) self.thirdCapture;

        View[] views = new View[4];
        ViewParent buttonParent = button.getParent();
        views[0] = buttonParent instanceof View ? (View) buttonParent : null;
        views[1] = module.getBinding().titleView;
        View carouselRoot = carousel.rootView;
        views[2] = carouselRoot != null ? carouselRoot.findViewById(R.id.under_image_text_scroll_container) : null;
        View carouselRoot2 = carousel.rootView;
        views[3] = carouselRoot2 != null ? carouselRoot2.findViewById(R.id.under_subtitle_line) : null;

        return ArrayUtils.filterNotNull(views);
    }
}
