/*
 * Bundles fifteen single-argument callbacks for the editing screens into one Function1 class. The
 * int $t picks which body invoke runs, and four untyped slots, l0 to l3, carry the values that
 * body captured. Each constructor fills the slots in the order its matching invoke$N body casts
 * them back, so a constructor, a $t value and a body must agree. Several bodies are factories that
 * take a DiContainer, build a component or presenter, and pass it the uptime read just before
 * construction. Others set up dialog buttons with new instances of this class (types 4, 6 and 13),
 * or react to a visibility toggle, a TTS result or a confirm click.
 */
package kotlin.jvm.internal;

import app.ui.ActionHandler5;
import app.ui.ActivityHost2;
import app.ui.AiSupportChecker;
import app.ui.AiTransitionLauncher;
import app.ui.AigcEventReporter2;
import app.ui.CallbackHolder;
import app.ui.CancellableContinuation2;
import app.ui.CaptionModeChecker;
import app.ui.CategoryItem2;
import app.ui.CategoryProvider3;
import app.ui.Component2;
import app.ui.ComponentProvider3;
import app.ui.ComponentRegistry;
import app.ui.ContextProvider3;
import app.ui.Continuation;
import app.ui.DialogBuilder3;
import app.ui.DiContainer;
import app.ui.DialogHelper9;
import app.ui.DispatchMode;
import app.ui.DensityUtils;
import app.ui.DimensionUtils;
import app.ui.DrawableUtils;
import app.ui.EditHost;
import app.ui.EditorContext;
import app.ui.EditorProSavePresenter;
import app.ui.EditParams;
import app.ui.EditProTransitionFragment;
import app.ui.EffectTabHost;
import app.ui.EventLogger2;
import app.ui.EventParams6;
import app.ui.FeatureCheck3;
import app.ui.FeatureFlags103;
import app.ui.FullScreenPresenter;
import app.ui.HostActivity;
import app.ui.InspirationAction;
import app.ui.LambdaBase;
import app.ui.LazyHolder6;
import app.ui.ListFactory;
import app.ui.Logger6;
import app.ui.MagicEffectCleaner;
import app.ui.MultiPageViewProvider;
import app.ui.MultiTabView;
import app.ui.MusicMemeSoundType;
import app.ui.MusicResult2;
import app.ui.NleDraftChecker;
import app.ui.ParentScene;
import app.ui.PreviewEventComponent;
import app.ui.ResultWrapper;
import app.ui.RichTextUtils;
import app.ui.StateRef;
import app.ui.StickerEditListener;
import app.ui.StickerOwnerParams;
import app.ui.StringBuilderUtils;
import app.ui.TextStickerPanel2;
import app.ui.TextStickerPanel3;
import app.ui.TextStickerState;
import app.ui.TtsAudioTask;
import app.ui.TtsRepository;
import app.ui.ViewAnimator2;
import app.ui.ViewUtils;
import app.ui.VisibilityState;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.image.sticker.newengine.ImageGlobalEditStickerNewEngineComponent;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.InlineCaptionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public class AwS102S0400000_23_I1 extends LambdaBase implements Function1 {

    /**
     * Selects the body run by invoke: 0 to 14 each map to invoke$N, and any other value makes
     * invoke return null.
     */
    public final int $t;
    /**
     * l0 to l3 hold captured values whose meaning depends on $t; each body casts them back to the
     * types its constructor stored.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * Slot layout registry, scene, mode, callback is the one read by invoke$11 and invoke$12;
     * holder is not stored.
     */
    public AwS102S0400000_23_I1(CallbackHolder holder, ComponentRegistry registry, ParentScene scene, DispatchMode mode, Function0 callback, int type) {
        // 1 matches the single argument that invoke takes.
        super(1);
        $t = type;
        l0 = registry;
        l1 = scene;
        l2 = mode;
        l3 = callback;
    }

    /**
     * Slot layout registry, handler, host, callback is the one read by invoke$3.
     */
    public AwS102S0400000_23_I1(CallbackHolder holder, ComponentRegistry registry, ActionHandler5 handler, EditHost host, Function1 callback, int type) {
        super(1);
        $t = type;
        l0 = registry;
        l1 = handler;
        l2 = host;
        l3 = callback;
    }

    /**
     * Slot layout registry, bottom container, full container, scene is the one read by invoke$9.
     */
    public AwS102S0400000_23_I1(CallbackHolder holder, ComponentRegistry registry, FrameLayout bottomContainer, FrameLayout fullContainer, ImageEditRootScene scene, int type) {
        super(1);
        $t = type;
        l0 = registry;
        l1 = bottomContainer;
        l2 = fullContainer;
        l3 = scene;
    }

    /**
     * Same argument types as the previous constructor in a different order; this layout (scene in
     * l1, containers in l2 and l3) is the one read by invoke$8.
     */
    public AwS102S0400000_23_I1(CallbackHolder holder, ComponentRegistry registry, ImageEditRootScene scene, FrameLayout bottomContainer, FrameLayout fullContainer, int type) {
        super(1);
        $t = type;
        l0 = registry;
        l1 = scene;
        l2 = bottomContainer;
        l3 = fullContainer;
    }

    /**
     * Slot layout read by invoke$2: the component provider whose registry is checked goes in l0,
     * and the provider supplying the scene goes in l3.
     */
    public AwS102S0400000_23_I1(CallbackHolder holder, ComponentProvider3 provider, FrameLayout bottomContainer, FrameLayout rightContainer, ComponentProvider3 sceneProvider, int type) {
        super(1);
        $t = type;
        l0 = provider;
        l1 = bottomContainer;
        l2 = rightContainer;
        l3 = sceneProvider;
    }

    /**
     * Slot layout read by invoke$1 for the category toggle.
     */
    public AwS102S0400000_23_I1(EditProTransitionFragment fragment, CategoryProvider3 categoryProvider, CategoryItem2 category, MultiPageViewProvider pageProvider, int type) {
        super(1);
        $t = type;
        l0 = fragment;
        l1 = categoryProvider;
        l2 = category;
        l3 = pageProvider;
    }

    /**
     * Slot layout read by invoke$10: l2 is the TTS model list that gets the fetched audio paths,
     * and l3 is the continuation resumed with the result.
     */
    public AwS102S0400000_23_I1(TtsRepository repository, TtsAudioTask task, List models, CancellableContinuation2 continuation, int type) {
        super(1);
        $t = type;
        l0 = repository;
        l1 = task;
        l2 = models;
        l3 = continuation;
    }

    /**
     * Slot layout shared by invoke$6 and invoke$7, so invoke$7 can pass its own slots straight
     * into a type 6 instance.
     */
    public AwS102S0400000_23_I1(EditorContext context, Function1 callback, NLETrackSlot slot, VideoPublishEditModel model, int type) {
        super(1);
        $t = type;
        l0 = context;
        l1 = callback;
        l2 = slot;
        l3 = model;
    }

    /**
     * Slot layout shared by invoke$4 and invoke$5, so invoke$5 can rebuild a type 4 instance from
     * the same four values.
     */
    public AwS102S0400000_23_I1(EditorProSavePresenter presenter, Function2 callback, EditorContext context, EditParams params, int type) {
        super(1);
        $t = type;
        l0 = presenter;
        l1 = callback;
        l2 = context;
        l3 = params;
    }

    public AwS102S0400000_23_I1(NLEModel nleModel, VideoPublishEditModel editModel, ActivityHost2 host, InlineCaptionFragment fragment, int type) {
        super(1);
        $t = type;
        // Types 13 and 14 take the same arguments but read the slots in different orders:
        // invoke$14 expects host, fragment, edit model, NLE model, and invoke$13 expects edit
        // model, NLE model, fragment, host.
        if (type != 13) {
            l0 = host;
            l1 = fragment;
            l2 = editModel;
            l3 = nleModel;
        } else {
            l0 = editModel;
            l1 = nleModel;
            l2 = fragment;
            l3 = host;
        }
    }

    /**
     * action is stored last although it is the second argument, because invoke$0 reads l3 as the
     * InspirationAction.
     */
    public AwS102S0400000_23_I1(TextStickerModel model, InspirationAction action, StickerOwnerParams ownerParams, StickerEditListener listener, int type) {
        super(1);
        $t = type;
        l0 = model;
        l1 = ownerParams;
        l2 = listener;
        l3 = action;
    }

    // Dispatches to the lambda body selected by $t.
    @Override
    public final Object invoke(Object it) {
        switch ($t) {
            case 0:
                return AwS102S0400000_23_I1.invoke$0(this, it);
            case 1:
                return AwS102S0400000_23_I1.invoke$1(this, it);
            case 2:
                return AwS102S0400000_23_I1.invoke$2(this, it);
            case 3:
                return AwS102S0400000_23_I1.invoke$3(this, it);
            case 4:
                return AwS102S0400000_23_I1.invoke$4(this, it);
            case 5:
                return AwS102S0400000_23_I1.invoke$5(this, it);
            case 6:
                return AwS102S0400000_23_I1.invoke$6(this, it);
            case 7:
                return AwS102S0400000_23_I1.invoke$7(this, it);
            case 8:
                return AwS102S0400000_23_I1.invoke$8(this, it);
            case 9:
                return AwS102S0400000_23_I1.invoke$9(this, it);
            case 10:
                return AwS102S0400000_23_I1.invoke$10(this, it);
            case 11:
                return AwS102S0400000_23_I1.invoke$11(this, it);
            case 12:
                return AwS102S0400000_23_I1.invoke$12(this, it);
            case 13:
                return AwS102S0400000_23_I1.invoke$13(this, it);
            case 14:
                return AwS102S0400000_23_I1.invoke$14(this, it);
        }
        return null;
    }

    public static final Object invoke$0(AwS102S0400000_23_I1 _this, Object it) {
        // Builds a TextStickerState that is always VISIBLE and ignores the invoke argument.
        VisibilityState s = VisibilityState.VISIBLE;
        TextStickerState r0 = new TextStickerState((TextStickerModel) _this.l0, (StickerOwnerParams) _this.l1, s, (StickerEditListener) _this.l2, (InspirationAction) _this.l3);
        return r0;
    }

    public static Object invoke$1(AwS102S0400000_23_I1 _this, Object it) {
        EditProTransitionFragment fragment = (EditProTransitionFragment) _this.l0;
        // The argument must be a non-null Boolean; a null or non-Boolean value throws here.
        boolean isShow = ((Boolean) it).booleanValue();

        // Once the fragment's view is destroyed nothing runs, because requireView would fail
        // without a view.
        if (!fragment.mViewDestroyed) {
            View titleRoot = fragment.requireView();

            // The status layout is looked up by id only on the first call and then cached on the
            // fragment; it is hidden (8 is Android's GONE value) whether the toggle is on or off.
            View statusView = fragment.statusLayout;
            if (statusView == null) {
                statusView = titleRoot.findViewById(R.id.zqf);
                fragment.statusLayout = (LinearLayout) statusView;
            }
            LinearLayout statusLayout = (LinearLayout) statusView;
            if (statusLayout != null) {
                ViewUtils.setVisibility(8, statusLayout);
            }

            if (isShow) {
                View categoryView = (CategoryProvider3) _this.l1;
                // The previous visibility is read before forcing VISIBLE so the animator knows
                // which state it is moving from.
                int oldVisibility = categoryView.getVisibility();
                categoryView.setVisibility(View.VISIBLE);
                ViewAnimator2.animateVisibility(oldVisibility, View.VISIBLE, categoryView);

                CategoryItem2 lCat = (CategoryItem2) _this.l2;
                // A category whose key passes the AI support check hides both the footer and the
                // top area; every other category shows them.
                boolean isAi = AiSupportChecker.isSupported(lCat.key);
                if (isAi) {
                    EditProTransitionFragment f1 = (EditProTransitionFragment) _this.l0;
                    f1.setFooterVisible(false);
                    EditProTransitionFragment f2 = (EditProTransitionFragment) _this.l0;
                    f2.setTopVisible(false);
                } else {
                    EditProTransitionFragment f1 = (EditProTransitionFragment) _this.l0;
                    f1.setFooterVisible(true);
                    EditProTransitionFragment f2 = (EditProTransitionFragment) _this.l0;
                    f2.setTopVisible(true);
                }

                List<CategoryItem2> list = ((CategoryProvider3) _this.l1).getCategoryList();
                int size = list.size();
                // Tabs are handled only when there are at least two categories; with one category,
                // size 1 fails this check and the tab block is skipped.
                boolean isListVisible = size > 1;

                if (isListVisible) {
                    EditProTransitionFragment tabFragment = (EditProTransitionFragment) _this.l0;
                    boolean flag = FeatureFlags103.isEnabled();

                    if (flag) {
                        EffectTabHost effectTabHost = tabFragment.effectTabHost;
                        View resourceMultiTab;
                        // The tab setup below runs only when the resource multi-tab is missing or
                        // not yet VISIBLE, so a repeat toggle while it is already shown does
                        // nothing here.
                        if (effectTabHost == null || (resourceMultiTab = effectTabHost.getResourceMultiTab()) == null
                                || resourceMultiTab.getVisibility() != View.VISIBLE) {
                            EffectTabHost tabHost2 = tabFragment.effectTabHost;
                            if (tabHost2 != null && tabHost2.getResourceMultiTab() != null) {
                                // The margin change is skipped for the sticker panel; otherwise
                                // the bottom container is found once, cached like the status
                                // layout, and given a margin of 16 dp converted to pixels and
                                // rounded.
                                boolean isStickerPanel = tabFragment.isStickerPanel;
                                if (!isStickerPanel) {
                                    View root = tabFragment.requireView();
                                    View bottomView = tabFragment.bottomContainer;
                                    if (bottomView == null) {
                                        bottomView = root.findViewById(R.id.y46);
                                        tabFragment.bottomContainer = (LinearLayout) bottomView;
                                    }
                                    if (bottomView != null) {
                                        DrawableUtils.setMargins(bottomView, DensityUtils.round(DimensionUtils.dpToPx(16)), 0, 0, 0, 16);
                                    }
                                }
                            }
                            EffectTabHost tabHost3 = tabFragment.effectTabHost;
                            if (tabHost3 != null) {
                                MultiTabView multiTab = tabHost3.multiTab;
                                if (multiTab != null) {
                                    // Resets the multi-tab offset to 0 before the presenter is
                                    // told the tab is shown and the resource tab is refreshed.
                                    ViewUtils.setViewOffset(multiTab, 0);
                                }
                            }
                            tabFragment.getPresenter().onMultiTabShown();
                            EffectTabHost tabHost4 = tabFragment.effectTabHost;
                            if (tabHost4 != null) {
                                MultiTabView lResource = tabHost4.getResourceMultiTab();
                                if (lResource != null) {
                                    lResource.refresh();
                                }
                            }
                        }
                    }
                }

                LinearLayout titleView = ((EditProTransitionFragment) _this.l0).getTitleLayout();
                if (titleView != null) {
                    // The title layout is hidden whenever the category view is shown.
                    ViewUtils.setVisibility(8, titleView);
                }

                MultiPageViewProvider f3 = (MultiPageViewProvider) _this.l3;
                boolean hasCatPage = f3.hasCategoryPage;
                // hasCategoryPage works as a run-once flag per page provider: the first show
                // activates a page component and sets it, and later shows skip this block.
                if (!hasCatPage) {
                    Component2 comp;

                    EditProTransitionFragment pageFragment = (EditProTransitionFragment) _this.l0;
                    // A negative lastPageId means no page was recorded, so the lazily created page
                    // component is used; otherwise the category holder is used, fetched from the
                    // component provider on first need and cached on the fragment.
                    if (pageFragment.lastPageId < 0) {
                        comp = (Component2) pageFragment.pageComponent.getValue();
                    } else {
                        comp = pageFragment.categoryHolder;
                        if (comp == null) {
                            LazyHolder6 holder = (LazyHolder6) pageFragment.componentProvider.get(null, LazyHolder6.class);
                            comp = holder;
                            pageFragment.categoryHolder = holder;
                        }
                    }
                    if (comp != null) {
                        comp.activate();
                    }

                    MultiPageViewProvider p = (MultiPageViewProvider) _this.l3;
                    p.hasCategoryPage = true;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(AwS102S0400000_23_I1 _this, Object it) {
        StringBuilder current = StringBuilderUtils.obtain();
        // Logs the returned value, which the loop below treats as a list of audio path strings.
        current.append("PPFetchTTSAudioHandler doRealFetch-->onSuccessCallback:");
        current.append(it);
        String fin1 = StringBuilderUtils.toStringAndRelease(current);
        Logger6.log(MusicMemeSoundType.TAG, fin1);
        List list = (List) it;
        List models = (List) _this.l2;
        int i3 = 0;
        for (Object model : list) {
            int i4 = i3;
            i3++;
            // i4 goes negative only if the int counter overflows past Integer.MAX_VALUE, and in
            // that case the helper throws.
            if (i4 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            String audioPath = (String) model;
            // Paths are matched to TTS models by index; paths past the end of the model list are
            // left out of the models but kept in the result. For example, 3 paths and 2 models
            // update models 0 and 1, and the third path appears only in audioPaths.
            if (i4 < models.size()) {
                TTSModel currentModel = (TTSModel) ListProtector.get(models, i4);
                // Each matched model gets the path as its track file and also appends it to its
                // audio path list, so repeated callbacks add entries to that list.
                currentModel.audioTrackFilePath = audioPath;
                List<String> audios = ((TTSModel) ListProtector.get(models, i4)).audioPathList;
                audios.add(audioPath);
            }
        }
        String key = "tts_model_list";
        TtsRepository repository = (TtsRepository) _this.l0;
        TtsAudioTask audioTask = (TtsAudioTask) _this.l1;
        List models2 = (List) _this.l2;
        // The updated model list is stored on the repository under the task and the key
        // "tts_model_list" before the waiting coroutine is resumed.
        repository.putTaskData(audioTask, key, models2);

        Continuation cont = (Continuation) _this.l3;
        MusicResult2 result = new MusicResult2();
        // The result carries the whole path list, not just the paths that were matched to models.
        result.audioPaths = list;

        ResultWrapper.constructor_impl(result);

        MusicResult2 finalResult = result;
        cont.resumeWith(finalResult);
        return Unit.INSTANCE;
    }

    public static Object invoke$11(AwS102S0400000_23_I1 _this, Object diCont) {
        DiContainer container = (DiContainer) diCont;
        // The uptime is read before the component is built so afterInit receives a time that
        // includes construction.
        long startTime = SystemClock.uptimeMillis();
        ParentScene scene = (ParentScene) _this.l1;
        DispatchMode mode = (DispatchMode) _this.l2;
        // Differs from invoke$12 only in the fourth argument, true here; the sixth argument is
        // false only when the dispatch mode is IMMEDIATE.
        PreviewEventComponent component = new PreviewEventComponent(container, scene, R.id.n1z, true, false, mode != DispatchMode.IMMEDIATE, 16, (DefaultConstructorMarker) null);
        PreviewEventComponent pec = component;
        // The captured Function0 is set on the component before it is registered and initialised.
        pec.pendingCallback = (Function0) _this.l3;
        ComponentRegistry registry = (ComponentRegistry) _this.l0;
        // getClass() on a null registry throws NullPointerException, so a missing registry fails
        // before register runs; register itself is called statically.
        registry.getClass();
        ComponentRegistry.register(pec);
        pec.afterInit$als_release(startTime);
        return pec;
    }

    public static Object invoke$12(AwS102S0400000_23_I1 _this, Object diCont) {
        DiContainer container = (DiContainer) diCont;
        long startTime = SystemClock.uptimeMillis();
        ParentScene scene = (ParentScene) _this.l1;
        DispatchMode mode = (DispatchMode) _this.l2;
        // Same as invoke$11 apart from passing false as the fourth constructor argument.
        PreviewEventComponent component = new PreviewEventComponent(container, scene, R.id.n1z, false, false, mode != DispatchMode.IMMEDIATE, 16, (DefaultConstructorMarker) null);
        PreviewEventComponent pec = component;
        pec.pendingCallback = (Function0) _this.l3;
        ComponentRegistry registry = (ComponentRegistry) _this.l0;
        registry.getClass();
        ComponentRegistry.register(pec);
        pec.afterInit$als_release(startTime);
        return pec;
    }

    public static final Object invoke$13(AwS102S0400000_23_I1 _this, Object it) {
        VideoPublishEditModel model = (VideoPublishEditModel) _this.l0;
        // Confirms only when caption mode is enabled for the edit model and the NLE draft passes
        // its check; otherwise the click does nothing.
        if (CaptionModeChecker.isEnabled(model)) {
            NLEModel nle = (NLEModel) _this.l1;
            if (NleDraftChecker.isValid(nle)) {
                InlineCaptionFragment fragment = (InlineCaptionFragment) _this.l2;
                ActivityHost2 host = (ActivityHost2) _this.l3;
                // The fragment is marked confirmed before the host closes it.
                fragment.confirmed = true;
                host.close(fragment);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$14(AwS102S0400000_23_I1 _this, Object builderObj) {
        DialogBuilder3 builder = (DialogBuilder3) builderObj;
        int confirmText = 2131828752;
        // The positive button gets a separate lambda of type 332 that captures only the host and
        // the fragment.
        AwS388S0200000_23_I1 lambda = new AwS388S0200000_23_I1((ActivityHost2) _this.l0, (InlineCaptionFragment) _this.l1, 332);
        builder.setPositiveButton(confirmText, (Function1) lambda);
        int cancelText = 2131828750;
        VideoPublishEditModel model = (VideoPublishEditModel) _this.l2;
        NLEModel nle = (NLEModel) _this.l3;
        InlineCaptionFragment fragment = (InlineCaptionFragment) _this.l1;
        ActivityHost2 host = (ActivityHost2) _this.l0;
        // The negative button gets a type 13 instance of this class; the constructor reorders the
        // slots for type 13 so that invoke$13 finds the edit model in l0.
        AwS102S0400000_23_I1 lambda2 = new AwS102S0400000_23_I1(nle, model, host, fragment, 13);
        builder.setNegativeButton(cancelText, (Function1) lambda2);
        // Lets the dialog be dismissed without pressing either button.
        builder.cancelable = true;
        return Unit.INSTANCE;
    }

    public static Object invoke$2(AwS102S0400000_23_I1 _this, Object diCont) {
        DiContainer container = (DiContainer) diCont;
        long startTime = SystemClock.uptimeMillis();

        FrameLayout bottomContainer = (FrameLayout) _this.l1;
        FrameLayout rightContainer = (FrameLayout) _this.l2;

        // The container's context is read but not used further.
        bottomContainer.getContext();

        // Each panel gets its own new StateRef, so state is not shared between panels built by
        // this factory.
        StateRef stateRef = new StateRef();
        ParentScene scene = ((ComponentProvider3) _this.l3).scene;
        TextStickerPanel3 panel = new TextStickerPanel3(bottomContainer, rightContainer, stateRef, scene, container);
        TextStickerPanel3 component = panel;
        ComponentProvider3 cp = (ComponentProvider3) _this.l0;
        // Calling getClass() on the registry throws if the provider has no registry, before the
        // panel's init is finished.
        cp.registry.getClass();
        component.afterInit$als_release(startTime);
        return component;
    }

    public static Object invoke$3(AwS102S0400000_23_I1 _this, Object diCont) {
        DiContainer container = (DiContainer) diCont;
        long startTime = SystemClock.uptimeMillis();

        ActionHandler5 handler = (ActionHandler5) _this.l1;
        EditHost host = (EditHost) _this.l2;
        // Wraps the captured Function1 in a type 142 lambda that the FullScreenPresenter receives
        // as its action.
        AwS516S0100000_13_I1 actionLambda = new AwS516S0100000_13_I1((Function1) _this.l3, 142);

        FullScreenPresenter component = new FullScreenPresenter(handler, host, actionLambda, container);
        ComponentRegistry registry = (ComponentRegistry) _this.l0;
        registry.getClass();
        component.afterInit$als_release(startTime);
        return component;
    }

    public static final Object invoke$4(AwS102S0400000_23_I1 _this, Object it) {
        HostActivity host;
        EditorProSavePresenter presenter = (EditorProSavePresenter) _this.l0;
        // When the check passes, a dialog is shown first; if the presenter's activity is not a
        // HostActivity, null is passed to the helper instead.
        boolean isExpChecked = FeatureCheck3.isEnabled();
        if (isExpChecked) {
            Activity activity = presenter.host.mActivity;
            if (activity instanceof HostActivity) {
                host = (HostActivity) activity;
            } else {
                host = null;
            }

            DialogHelper9.show(host);
        }
        Function2 callback = (Function2) _this.l1;

        EditorContext lifecycle = (EditorContext) _this.l2;
        EditParams params = (EditParams) _this.l3;
        ((EditorProSavePresenter) _this.l0).save(callback, lifecycle, params);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS102S0400000_23_I1 _this, Object builder) {
        DialogBuilder3 dialogBuilder = (DialogBuilder3) builder;
        EditorProSavePresenter presenter = (EditorProSavePresenter) _this.l0;
        Function2 callback = (Function2) _this.l1;
        EditorContext lifecycle = (EditorContext) _this.l2;
        EditParams params = (EditParams) _this.l3;
        // The positive button runs a type 4 instance with the same presenter, callback, context
        // and params, so confirming goes through invoke$4.
        AwS102S0400000_23_I1 lambda = new AwS102S0400000_23_I1(presenter, callback, lifecycle, params, 4);
        dialogBuilder.setPositiveButton(R.string.g35, (Function1) lambda);
        // The negative button uses a shared Function1 taken from index 402 of the other lambda
        // class's array instead of a new instance.
        dialogBuilder.setNegativeButton(2131831191, AFwS191S0000000_23_I1.get$arr$(402));
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS102S0400000_23_I1 _this, Object it) {
        AiTransitionLauncher launcher = AiTransitionLauncher.INSTANCE;
        EditorContext host = (EditorContext) _this.l0;
        launcher.getClass();
        MagicEffectCleaner.INSTANCE.getClass();
        // Clears the magic effects from the editor context and then updates the rich text of the
        // current segment.
        MagicEffectCleaner.clear(host);
        RichTextUtils.update(host.getSegmentProvider().getCurrent());
        Function1 callback = (Function1) _this.l1;
        // The callback is optional; when it is present it receives the captured track slot.
        if (callback != null) {
            NLETrackSlot slot = (NLETrackSlot) _this.l2;
            callback.invoke(slot);
        }
        AigcEventReporter2 reporter = AigcEventReporter2.INSTANCE;
        VideoPublishEditModel model = (VideoPublishEditModel) _this.l3;
        EditorContext position = (EditorContext) _this.l0;
        reporter.getClass();
        // With no edit model, the effect is still cleared but no analytics event is logged.
        if (model == null) {
            return Unit.INSTANCE;
        }
        EventParams6 params = AigcEventReporter2.buildParams(model, position);

        // Marks the event as coming from the apply button before it is logged as
        // remove_magic_popup_click.
        params.put("click_button_name", "click_apply");

        EventParams6 fin2 = params;

        EventLogger2.onEvent("remove_magic_popup_click", fin2.map);
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS102S0400000_23_I1 _this, Object builderObj) {
        DialogBuilder3 builder = (DialogBuilder3) builderObj;
        EditorContext ctx = (EditorContext) _this.l0;
        Function1 f = (Function1) _this.l1;
        NLETrackSlot track = (NLETrackSlot) _this.l2;
        VideoPublishEditModel model = (VideoPublishEditModel) _this.l3;
        int btn1 = R.string.effect_tool_templateadd_confirm;
        // The positive button runs invoke$6 with the same four captured values.
        AwS102S0400000_23_I1 lambda = new AwS102S0400000_23_I1(ctx, f, track, model, 6);
        builder.setPositiveButton(btn1, (Function1) lambda);
        int btn2 = 2131834184;
        // The negative button gets a type 274 lambda that captures only the edit model and the
        // editor context.
        AwS388S0200000_23_I1 lambda2 = new AwS388S0200000_23_I1((VideoPublishEditModel) _this.l3, (EditorContext) _this.l0, 274);
        builder.setNegativeButton(btn2, (Function1) lambda2);
        return Unit.INSTANCE;
    }

    public static Object invoke$8(AwS102S0400000_23_I1 _this, Object diCont) {
        DiContainer container = (DiContainer) diCont;
        long startTime = SystemClock.uptimeMillis();
        ImageEditRootScene scene = (ImageEditRootScene) _this.l1;
        Object companion = TextStickerPanel2.Companion;
        // The context is taken from the scene, while the panel's scene argument is the same
        // captured ImageEditRootScene.
        Context context = ContextProvider3.getContext(scene);

        FrameLayout bottomContainer = (FrameLayout) _this.l2;
        FrameLayout fullContainer = (FrameLayout) _this.l3;
        ImageEditRootScene scene2 = (ImageEditRootScene) _this.l1;

        // requireSceneContext is called before the panel is built, and its return value is not
        // used.
        scene2.requireSceneContext();
        StateRef stateRef = new StateRef();
        ImageEditRootScene scene3 = (ImageEditRootScene) _this.l1;
        TextStickerPanel2 panel = new TextStickerPanel2(context, bottomContainer, fullContainer, stateRef, scene3, container);
        TextStickerPanel2 component = panel;

        ComponentRegistry registry = (ComponentRegistry) _this.l0;
        registry.getClass();
        component.afterInit$als_release(startTime);
        return component;
    }

    public static Object invoke$9(AwS102S0400000_23_I1 _this, Object diCont) {
        DiContainer container = (DiContainer) diCont;
        long startTime = SystemClock.uptimeMillis();

        ImageEditRootScene scene1 = (ImageEditRootScene) _this.l3;
        VideoPublishEditModel editModel = scene1.editModel;
        VideoPublishEditModel localEditModel = editModel;
        // The edit model and the album data are passed on as read from the scene, and either may
        // be null.
        if (localEditModel == null) {
            localEditModel = null;
        }
        ImageAlbumData albumData = scene1.albumData;
        ImageAlbumData localAlbumData = albumData;
        if (localAlbumData == null) {
            localAlbumData = null;
        }

        FrameLayout bottomContainer = (FrameLayout) _this.l1;
        FrameLayout fullContainer = (FrameLayout) _this.l2;
        ImageEditRootScene scene2 = (ImageEditRootScene) _this.l3;

        // Argument order for this component is container, bottom container, full container, edit
        // model, album data, scene.
        ImageGlobalEditStickerNewEngineComponent panel = new ImageGlobalEditStickerNewEngineComponent(container, bottomContainer, fullContainer, localEditModel, localAlbumData, scene2);
        ImageGlobalEditStickerNewEngineComponent component = panel;

        ComponentRegistry registry = (ComponentRegistry) _this.l0;
        registry.getClass();
        // The component is registered before afterInit so it is already in the registry when init
        // completes.
        ComponentRegistry.register(component);
        component.afterInit$als_release(startTime);
        return component;
    }

}
