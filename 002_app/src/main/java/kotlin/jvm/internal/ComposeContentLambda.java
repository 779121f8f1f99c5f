/*
 * Holds one Compose content lambda that can run any of eighteen different bodies, so many screens
 * can share a single invokable class instead of each defining its own. Each constructor stores
 * four captured objects in arg0 to arg3 and one int in changedFlags, along with a caseIndex.
 * invoke(composer, changed) uses caseIndex to pick a static invoke$N body, which casts the
 * captured objects back to their real types and calls one composable. Most bodies only forward to
 * their target with refreshed change flags. invoke$6 builds a full media preview screen: a pager
 * of media items, a backdrop whose alpha is animated, optional limit and error prompts, and an
 * overlay grid that stays in step with the pager. invoke$13 remembers six callbacks for an avatar
 * layout.
 */
package kotlin.jvm.internal;

import app.ui.ApplierMarker;
import ui.AnimatedFloat;
import app.ui.ValueHolder;
import app.ui.ComposeKeyHelper;
import app.ui.EmptySlot;
import ui.ComposerEmpty;
import ui.Composer;
import app.ui.ComposeSetter;
import app.ui.EffectHelper;
import app.ui.FlagUtils;
import app.ui.FlowKt;
import app.ui.BoxLayout;
import ui.Modifier2;
import ui.AnimationHelper;
import app.ui.EaseOutInterpolator;
import app.ui.AnimationSpecs;
import app.ui.BackgroundModifier;
import app.ui.ComposableLambdaFactory;
import app.ui.MeasurePolicy;
import ui.SemanticsModifier;
import ui.SemanticsHelper;
import app.ui.Alignment;
import app.ui.ThemeHolder;
import ui.BackgroundBox;
import app.ui.PermissionBanner;
import ui.LazyListHelper;
import ui.OffsetHelper;
import app.ui.StringResources2;
import app.ui.FloatRect;
import app.ui.ColorValue;
import app.ui.Alignment2;
import ui.DialogState;
import ui.MutableState;
import app.ui.ModifierCompanion;
import app.ui.MediaCellDefaults;
import app.ui.AlignmentHelper;
import app.ui.CompositionContext;
import app.ui.ScrollProvider;
import app.ui.LazyListState;
import app.ui.ComposeSetter2;
import app.ui.SetBlockNode;
import app.ui.SetLayoutNode;
import app.ui.SetCompositionContext;
import app.ui.ComposeNodeFactory;
import ui.LambdaBase;
import ui.Function3;
import app.ui.Function4;
import ui.EmptyList;
import ui.ObjectRef;
import app.ui.ListUtils3;
import app.ui.Flow;
import ui.CoroutineScope;
import app.ui.MainDispatcher;
import app.ui.Dismissable;
import app.ui.VibeCheckGiftConfig;
import app.ui.FullscreenMediaPreviewCollector;
import app.ui.MediaPreviewIndexSelector;
import ui.MediaPreviewStateUpdater;
import app.ui.ScalingMode;
import ui.PreviewScrollEffect;
import app.ui.MediaPickerDelegate;
import ui.AvatarState;
import ui.AvatarConfig;
import app.ui.AvatarBitmapProcessor;
import ui.AvatarSlot;
import app.ui.ResultReceiver;
import ui.AvatarRenderer;
import ui.AvatarLayout;
import ui.AvatarItemInfo;
import ui.MediaItemCell;
import ui.ActionButton;
import app.ui.AppTheme;
import ui.MediaGrid;
import app.ui.AlbumPreviewKt;
import app.ui.MediaItemRenderer;
import ui.ColorSchemeProvider;
import app.ui.PickerSectionKt;
import ui.CarouselSectionKt;
import ui.PropRankingSection;
import ui.GiftConfigSection;
import ui.FeedbackSection;
import app.ui.AggregatedActionDialogKt;
import ui.MatchFilter;
import app.ui.PropRankingItem;
import ui.ColorScheme;
import ui.PanelSection;
import ui.FanSpotlightSection;
import app.ui.FanSpotlightBlockState;
import ui.MusicListSection;
import ui.MusicPanelState;
import app.ui.TransitionRunner;
import ui.TransitionTarget;
import ui.PanelStateReducer;
import ui.UpRightIconSection;
import ui.IconParams1;
import ui.IconParams2;
import ui.IconParams3;
import ui.AvatarCreationSection;
import ui.AvatarCreationState;
import ui.ViewState2;
import app.ui.AvatarItem;
import app.ui.ItemList4;
import app.ui.LoadingDialog3;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.c;

import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeTrialPageInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel;
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem;
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine;
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ComposeStyleCache;

import node.ComposeUi;

/**
 * Composable lambda shared by several call sites; {@code caseIndex} selects which body runs
 * with the captured arguments.
 */
public class ComposeContentLambda extends LambdaBase implements Function2 {

    /**
     * Chooses the body that invoke runs, from 0 to 17. It is fixed at construction and has to
     * match the constructor that filled the arg fields, because every body casts those fields to
     * the types it expects.
     */
    public final int caseIndex;
    /**
     * The first captured object; its type depends on caseIndex, as do the types of arg1 to arg3.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    /**
     * In most cases this holds the Compose change flags of the enclosing call, which the body
     * sends back with the low bit set. In cases 1, 6, 12 and 13, whose constructors take the int
     * in a different position, it is a plain int argument handed on to the target composable.
     */
    public int changedFlags;

    /**
     * Restart body for case 0: changedArg is unboxed and then ignored. The stored flags are passed
     * on with bit 0 ORed in, which in the Compose flag convention makes the target recompose
     * rather than skip. For example, stored flags 4 become 5 before updateChangedFlags runs.
     */
    public static final Object invoke$0(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        UpRightIconSection.UpRightIcon((UpRightIconViewModel) lambda.arg0, (IconParams1) lambda.arg1,
                (IconParams2) lambda.arg2, (IconParams3) lambda.arg3, composer,
                FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content body for case 1, built by the constructor that takes an Activity.
     */
    public static final Object invoke$1(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two bits of changed equal 2 and the composer says
        // skipping is allowed. For example, changed 6 gives 6 & 3 = 2, so the body can be skipped,
        // while changed 7 gives 3 and forces it to run.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Here changedFlags is a captured int passed as a normal argument, not as change
            // flags. The ObjectRef in arg3 is wrapped in a fresh ObjectCaptureLambda on each run
            // of this body.
            SubscriptionNotificationPrompt.Companion.Content((Activity) lambda.arg0,
                    (AdFreeTrialPageInfo) lambda.arg1, lambda.changedFlags,
                    (Dismissable) lambda.arg2, new ObjectCaptureLambda((ObjectRef) lambda.arg3, 47), composer,
                    196608);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 2: the four captured arguments are forwarded to PanelSection.Panel,
     * with the forced-recompose bit added to the stored flags.
     */
    public static final Object invoke$2(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        PanelSection.Panel((PanelStateReducer) lambda.arg0, (Function1) lambda.arg1,
                (Function0) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 3: forwards to FeedbackSection.Feedback, with the captured view model
     * passed last, and adds the forced bit to the flags.
     */
    public static final Object invoke$3(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        FeedbackSection.Feedback((LoadingDialog3) lambda.arg0, (Function0) lambda.arg1,
                (Function0) lambda.arg2, (ManagePageViewModel) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 4. Unlike the other cases, the target is an instance method on the
     * captured UserMatchedAssem, and the remaining three fields are its arguments.
     */
    public static final Object invoke$4(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ((UserMatchedAssem) lambda.arg0).MatchedContent((Modifier2) lambda.arg1, (User) lambda.arg2,
                (MatchFilter) lambda.arg3, composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 5: forwards one media item cell's modifier, picker view model,
     * resource and callback to MediaItemCell.MediaItem.
     */
    public static final Object invoke$5(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        MediaItemCell.MediaItem((Modifier2) lambda.arg0, (SocialMediaPickerViewModel) lambda.arg1,
                (SocMediaResource) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Full-screen media preview body for case 6. It reads the picker view model from arg0, the
     * click callback from arg1, a FloatRect from arg2 and the back dispatcher from arg3, and uses
     * changedFlags as the first argument when creating the pager state.
     */
    public static final Object invoke$6(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Preview mode decides both which list the pager shows and whether the limit and error
            // prompts and the launched collector are set up at all.
            boolean showAlbumPreview = ((SocialMediaPickerViewModel) lambda.arg0).isSelectedPreview();
            SocialMediaPickerViewModel viewModel = (SocialMediaPickerViewModel) lambda.arg0;
            List selectedMediaResources;
            // In preview mode the pager shows only the selected resources, and a null selection is
            // replaced by an empty list so that later code can index it safely. Otherwise it shows
            // every item in the media state.
            if (showAlbumPreview) {
                selectedMediaResources = viewModel.getSelectedResources();
                if (selectedMediaResources == null) {
                    selectedMediaResources = EmptyList.INSTANCE;
                }
            } else {
                selectedMediaResources = viewModel.getMediaState().items;
            }
            int changed = lambda.changedFlags;

            // The page-count lambda is remembered and rebuilt only when the list instance changes.
            // Each startReplaceGroup here must be closed by endReplaceGroup on every path, because
            // remembered slots are found by the order of the groups.
            composer.startReplaceGroup(5004770);
            boolean listChanged = composer.changedInstance(selectedMediaResources);
            Object pageCountValue = composer.rememberedValue();
            if (!listChanged) {
                Composer.Companion.getClass();
            }
            // A fresh lambda is stored when the list is new or when the slot has never been
            // written, which is marked by the EMPTY sentinel.
            if (listChanged || pageCountValue == ComposerEmpty.EMPTY) {
                pageCountValue = new ObjectCaptureFunction0(selectedMediaResources, 668);
                composer.updateRememberedValue(pageCountValue);
            }
            Function0 pageCount = (Function0) pageCountValue;
            composer.endReplaceGroup();
            // The pager state is created from the captured int and the page-count lambda. Its
            // current page drives the scroll effect, the overlay index and the grid callbacks
            // further down.
            LazyListState listState = LazyListHelper.rememberState(changed, pageCount, composer, 0, 2);

            // The error flag is remembered once and never re-keyed, so it keeps its value across
            // recompositions. MediaPreviewIndexSelector can set it, and the error prompt below
            // reads it.
            composer.startReplaceGroup(1849434622);
            Object showErrorValue = composer.rememberedValue();
            Composer.Companion.getClass();
            EmptySlot empty = ComposerEmpty.EMPTY;
            if (showErrorValue == empty) {
                showErrorValue = FlowKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showErrorValue);
            }
            MutableState showError = (MutableState) showErrorValue;
            composer.endReplaceGroup();

            // This group wraps everything that exists only in preview mode. Turning preview on or
            // off then replaces one group, so the slots remembered after it stay where they were.
            composer.startReplaceGroup(-1994594287);
            if (showAlbumPreview) {
                // The limit flag belongs to preview mode only. FullscreenMediaPreviewCollector
                // receives it and can set it, which shows the limit prompt.
                composer.startReplaceGroup(1849434622);
                Object showLimitValue = composer.rememberedValue();
                if (showLimitValue == empty) {
                    showLimitValue = FlowKt.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(showLimitValue);
                }
                MutableState showLimit = (MutableState) showLimitValue;
                composer.endReplaceGroup();
                Unit unit = Unit.INSTANCE;

                // The collector coroutine body is remembered and rebuilt when the view model
                // instance changes. It is launched with Unit as its effect key.
                composer.startReplaceGroup(-1633490746);
                boolean viewModelChanged = composer.changedInstance((SocialMediaPickerViewModel) lambda.arg0);
                SocialMediaPickerViewModel collectorViewModel = (SocialMediaPickerViewModel) lambda.arg0;
                Object collectorValue = composer.rememberedValue();
                if (viewModelChanged || collectorValue == empty) {
                    collectorValue = new FullscreenMediaPreviewCollector(collectorViewModel, showLimit, null);
                    composer.updateRememberedValue(collectorValue);
                }
                Function2 collector = (Function2) collectorValue;
                composer.endReplaceGroup();
                EffectHelper.launchedEffect(unit, collector, composer);

                composer.startReplaceGroup(-1994587458);
                // When the limit flag is set, a prompt appears whose text is formatted with the
                // strategy's maximum selectable count. Its dismiss lambda is remembered once and
                // captures the same state.
                if ((Boolean) showLimit.getValue()) {
                    String limitMessage = StringResources2.formatString(2131830578,
                            new Object[]{((SocialMediaPickerViewModel) lambda.arg0).avatarView.getSelectorStrategy()
                                    .getMaxSelectable()}, composer);
                    composer.startReplaceGroup(5004770);
                    Object dismissLimitValue = composer.rememberedValue();
                    if (dismissLimitValue == empty) {
                        dismissLimitValue = new ObjectCaptureFunction0(showLimit, 672);
                        composer.updateRememberedValue(dismissLimitValue);
                    }
                    Function0 dismissLimit = (Function0) dismissLimitValue;
                    composer.endReplaceGroup();
                    ActionButton.Content(limitMessage, null, 0L, false, false, null, dismissLimit, composer,
                            1572864, 62);
                }
                composer.endReplaceGroup();

                // The error prompt is drawn whenever showError is true. It has no group of its
                // own, which is possible because it is already inside the preview-only group.
                if ((Boolean) showError.getValue()) {
                    String errorMessage = StringResources2.getString(2131830579, composer);
                    composer.startReplaceGroup(5004770);
                    Object dismissErrorValue = composer.rememberedValue();
                    if (dismissErrorValue == empty) {
                        dismissErrorValue = new ObjectCaptureFunction0(showError, 673);
                        composer.updateRememberedValue(dismissErrorValue);
                    }
                    Function0 dismissError = (Function0) dismissErrorValue;
                    composer.endReplaceGroup();
                    ActionButton.Content(errorMessage, null, 0L, false, false, null, dismissError, composer,
                            1572864, 62);
                }
            }
            composer.endReplaceGroup();

            // Tracks the current scaling gesture mode. It starts as IDLE, and any other value
            // disables pager scrolling further down.
            composer.startReplaceGroup(1849434622);
            Object scaleStateValue = composer.rememberedValue();
            if (scaleStateValue == empty) {
                scaleStateValue = FlowKt.mutableStateOf(ScalingMode.IDLE);
                composer.updateRememberedValue(scaleStateValue);
            }
            MutableState scaleState = (MutableState) scaleStateValue;
            composer.endReplaceGroup();

            // A remembered float from 0 upwards that is read as the scale progress. The backdrop
            // uses 1 minus this value as its visible fraction, and MediaItemRenderer receives it
            // as well.
            composer.startReplaceGroup(1849434622);
            Object scaleValue = composer.rememberedValue();
            if (scaleValue == empty) {
                scaleValue = AnimatedFloat.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(scaleValue);
            }
            ScrollProvider scale = (ScrollProvider) scaleValue;
            composer.endReplaceGroup();

            // The hidden flag sets the alpha target: true animates towards 0 and false towards 1.
            composer.startReplaceGroup(1849434622);
            Object hiddenValue = composer.rememberedValue();
            if (hiddenValue == empty) {
                hiddenValue = FlowKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(hiddenValue);
            }
            MutableState hidden = (MutableState) hiddenValue;
            composer.endReplaceGroup();

            // A derived state computed from scaleState, so readers recompose only when the derived
            // result changes and not on every change of the scale mode. It controls whether the
            // overlay is shown.
            composer.startReplaceGroup(1849434622);
            Object showOverlayValue = composer.rememberedValue();
            if (showOverlayValue == empty) {
                showOverlayValue = FlowKt.derivedStateOf(new StateCaptureFunction0(scaleState, 87));
                composer.updateRememberedValue(showOverlayValue);
            }
            ValueHolder showOverlay = (ValueHolder) showOverlayValue;
            composer.endReplaceGroup();

            // The coroutine scope is remembered once without its own group. The updater and
            // selector lambdas below capture it so they can launch pager work from callbacks.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHelper.createCompositionScope(MainDispatcher.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // The alpha animates over a 300 ms ease-out tween between 1 and 0, depending on
            // hidden. The same alpha is used for the backdrop and for the overlay.
            ValueHolder alphaState = AnimationHelper.animateFloatAsState(
                    ((Boolean) hidden.getValue()).booleanValue() ? 0.0F : 1.0F,
                    AnimationSpecs.tween(300, 0, EaseOutInterpolator.DEFAULT, 2), 0.0F, "alpha", null, composer,
                    3072, 20);
            // The current page is read here so it can serve as the key of the scroll effect, which
            // restarts each time the page changes.
            Integer currentPage = listState.getCurrentPage();

            composer.startReplaceGroup(-1746271574);
            // The scroll effect is rebuilt when preview mode, the view model or the pager state
            // changes. The three results are combined with a non-short-circuit OR so every changed
            // call runs and records its input.
            boolean effectChanged = composer.changedBoolean(showAlbumPreview)
                    | composer.changedInstance((SocialMediaPickerViewModel) lambda.arg0)
                    | composer.changed(listState);
            SocialMediaPickerViewModel effectViewModel = (SocialMediaPickerViewModel) lambda.arg0;
            Object scrollEffectValue = composer.rememberedValue();
            if (effectChanged || scrollEffectValue == empty) {
                scrollEffectValue = new PreviewScrollEffect(showAlbumPreview, effectViewModel, listState, null);
                composer.updateRememberedValue(scrollEffectValue);
            }
            Function2 scrollEffect = (Function2) scrollEffectValue;
            composer.endReplaceGroup();
            EffectHelper.launchedEffect(currentPage, scrollEffect, composer);

            // A derived state over the pager state, remembered once. MediaItemRenderer reads it so
            // it does not have to observe the pager directly.
            composer.startReplaceGroup(1849434622);
            Object listMarkerValue = composer.rememberedValue();
            if (listMarkerValue == empty) {
                listMarkerValue = FlowKt.derivedStateOf(new ObjectCaptureFunction0(listState, 669));
                composer.updateRememberedValue(listMarkerValue);
            }
            ValueHolder listMarker = (ValueHolder) listMarkerValue;
            composer.endReplaceGroup();

            boolean forceFitCenterPreview = ((SocialMediaPickerViewModel) lambda.arg0).avatarView
                    .getMediaAreaUIConfig().getForceFitCenterPreview();
            // The preview engine is rebuilt only when the fit-center setting changes, so switching
            // it swaps the engine and keeps it the same otherwise.
            composer.startReplaceGroup(5004770);
            boolean engineChanged = composer.changedBoolean(forceFitCenterPreview);
            Object engineValue = composer.rememberedValue();
            if (engineChanged || engineValue == empty) {
                engineValue = new PurePreviewMediaEngine(forceFitCenterPreview);
                composer.updateRememberedValue(engineValue);
            }
            PurePreviewMediaEngine engine = (PurePreviewMediaEngine) engineValue;
            composer.endReplaceGroup();

            Modifier2 fillModifier = c.LJ(Modifier2.Companion);
            long backdropColor = ColorValue.BACKDROP;
            // The backdrop alpha is the animated alpha times (1 - scale). For example, alpha 1.0
            // with scale 0.25 gives 0.75, and a hidden screen with alpha 0 stays transparent
            // whatever the scale is.
            float visibleFraction = 1.0F - scale.getFloatValue();
            Modifier2 contentModifier = SemanticsModifier.wrap(
                    BackgroundModifier.background(fillModifier,
                            ColorValue.withAlpha(backdropColor,
                                    ((Number) alphaState.getValue()).floatValue() * visibleFraction),
                            Alignment2.RECTANGLE),
                    SemanticsHelper.current(composer));
            // The remaining captured arguments are unpacked here for the pager items and the
            // overlay.
            Function1 onMediaClick = (Function1) lambda.arg1;
            FloatRect rect = (FloatRect) lambda.arg2;
            OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) lambda.arg3;
            SocialMediaPickerViewModel pickerViewModel = (SocialMediaPickerViewModel) lambda.arg0;
            ThemeHolder.INSTANCE.getClass();
            AlignmentHelper boxAlignment = Alignment.CONTENT_ALIGNMENT;

            // Outer box node
            MeasurePolicy measurePolicy = ComposeStyleCache.measurePolicy(boxAlignment, false);
            int keyHash = ComposeKeyHelper.currentCompositeKeyHash(composer);
            CompositionContext localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = BoxLayout.materializeModifier(composer, contentModifier);
            ComposeUi.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeUi.Factories.CONSTRUCTOR;
            // Nodes can only be emitted into an ApplierMarker applier; for any other applier
            // invalidApplier is called and the body does not continue.
            if (!(composer.getApplier() instanceof ApplierMarker)) {
                ComposeKeyHelper.invalidApplier();
                throw null;
            }
            // A reusable node is created the first time this position is composed and reused after
            // that. Every later setter then updates the node that is current at this point.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SetBlockNode setMeasurePolicy = ComposeUi.Factories.SET_MEASURE_POLICY;
            ComposeSetter.set(composer, measurePolicy, setMeasurePolicy);
            SetCompositionContext setLocalMap = ComposeUi.Factories.SET_LOCAL_MAP;
            ComposeSetter.set(composer, localMap, setLocalMap);
            ComposeSetter2 setKeyHash = ComposeUi.Factories.SET_KEY_HASH;
            // The composite key hash is remembered in a slot and applied only when the node is
            // being inserted or the hash has changed, so an unchanged hash is not written again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            SetLayoutNode setModifier = ComposeUi.Factories.SET_MODIFIER;
            ComposeSetter.set(composer, materialized, setModifier);

            MediaCellDefaults boxScope = MediaCellDefaults.INSTANCE;
            // The surface colour and the colour scheme are read from composition locals, so if
            // either changes the callback below is rebuilt.
            long surfaceColor = AppTheme.current(composer).surfaceColor;
            ColorScheme colorScheme = ColorSchemeProvider.current(composer);
            ColorValue surfaceColorValue = new ColorValue(surfaceColor);
            composer.startReplaceGroup(-1633490746);
            // The colour callback is rebuilt when the scheme instance or the surface colour value
            // changes; changedLong compares the raw colour value.
            boolean colorChanged = composer.changedInstance(colorScheme) | composer.changedLong(surfaceColor);
            Object colorCallbackValue = composer.rememberedValue();
            if (colorChanged || colorCallbackValue == empty) {
                colorCallbackValue = new ObjectLongCaptureFunction1(colorScheme, surfaceColor, 4);
                composer.updateRememberedValue(colorCallbackValue);
            }
            Function1 onColorApplied = (Function1) colorCallbackValue;
            composer.endReplaceGroup();
            BackgroundBox.Content(surfaceColorValue, null, onColorApplied, composer, 0, 2);

            FillElement fillElement = c.LIZJ;
            // Each page is separated by a 12 unit gap, which is passed as the pager's spacing
            // argument.
            float pageSpacing = 12;
            boolean scrollEnabled = true;
            // Swiping between pages is disabled while a scaling mode other than IDLE is active, so
            // a scaling gesture cannot also move the pager.
            if (scaleState.getValue() != ScalingMode.IDLE) {
                scrollEnabled = false;
            }
            composer.startReplaceGroup(5004770);
            // The page key lambda is rebuilt whenever the list instance changes, so the keys
            // always come from the list being shown.
            boolean keyChanged = composer.changedInstance(selectedMediaResources);
            Object pageKeyValue = composer.rememberedValue();
            if (keyChanged || pageKeyValue == empty) {
                pageKeyValue = new KeyCaptureFunction1(selectedMediaResources, 83);
                composer.updateRememberedValue(pageKeyValue);
            }
            Function1 pageKey = (Function1) pageKeyValue;
            composer.endReplaceGroup();
            // The pager displays the list, and each page is rendered by a remembered composable
            // lambda. That lambda captures the list, the click callback, the rect, the engine, the
            // fit setting, the derived marker, the scale mode and the scale value.
            PermissionBanner.Content(listState, fillElement, null, null, 0, pageSpacing, null, null, scrollEnabled,
                    false, pageKey, null, null, null,
                    ComposableLambdaFactory.rememberComposableLambda(651828895,
                            new MediaItemRenderer(selectedMediaResources, onMediaClick, rect, engine,
                                    forceFitCenterPreview, listMarker, scaleState, scale), composer),
                    composer, 221232, 24576, 15052);

            // This group encloses the optional overlay, so showing or hiding it does not shift any
            // slot outside the group.
            composer.startReplaceGroup(429843620);
            if ((Boolean) showOverlay.getValue()) {
                // The overlay fills the box with the overlay colour and fades with the same
                // animated alpha as the backdrop.
                Modifier2 overlayModifier = OffsetHelper.withAlpha(
                        BackgroundModifier.background(fillElement, ColorValue.OVERLAY, Alignment2.RECTANGLE),
                        ((Number) alphaState.getValue()).floatValue());
                // This becomes the position in the full media list that the grid scrolls to; the
                // labelled block below computes it.
                int indexToScrollTo = 0;

                // Overlay box node
                MeasurePolicy overlayPolicy = ComposeStyleCache.measurePolicy(boxAlignment, false);
                int overlayKeyHash = ComposeKeyHelper.currentCompositeKeyHash(composer);
                CompositionContext overlayLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier2 overlayMaterialized = BoxLayout.materializeModifier(composer, overlayModifier);
                // The overlay box uses the same applier check and node setup as the outer box,
                // nested inside it.
                if (!(composer.getApplier() instanceof ApplierMarker)) {
                    ComposeKeyHelper.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, overlayPolicy, setMeasurePolicy);
                ComposeSetter.set(composer, overlayLocalMap, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), overlayKeyHash)) {
                    composer.updateRememberedValue(overlayKeyHash);
                    composer.apply(overlayKeyHash, setKeyHash);
                }
                ComposeSetter.set(composer, overlayMaterialized, setModifier);

                // The picker content is drawn first in the overlay box, and the grid after it.
                AlbumPreviewKt.PickerContent(dispatcher, pickerViewModel, listState, composer, 0);
                List<SocMediaResource> mediaResources = pickerViewModel.getMediaState().items;
                // In preview mode, the block finds the selected resource at the current page and
                // looks up its position in the full list by id. Leaving early through break
                // findIndex keeps the counter at the match; if the loop finishes or no resource is
                // found, the result is -1. For example, with selected [B, D], page 1 and media [A,
                // B, C, D], the result is 3.
                findIndex: {
                    if (showAlbumPreview) {
                        SocMediaResource resource = (SocMediaResource) ListUtils3.getOrNull(
                                listState.getCurrentPage(), selectedMediaResources);
                        if (resource != null) {
                            for (SocMediaResource mediaResource : mediaResources) {
                                if (Intrinsics.areEqual(mediaResource.id, resource.id)) {
                                    break findIndex;
                                }
                                indexToScrollTo++;
                            }
                        }
                        indexToScrollTo = -1;
                    } else {
                        // Outside preview mode the pager already shows the full list, so the
                        // current page is used as the index directly.
                        indexToScrollTo = listState.getCurrentPage();
                    }
                }
                ModifierCompanion modifierCompanion = Modifier2.Companion;
                ThemeHolder.INSTANCE.getClass();
                Modifier2 alignedModifier = boxScope.align(modifierCompanion, Alignment.GRID_ALIGNMENT);

                composer.startReplaceGroup(-1224400529);
                // The updater is rebuilt if the scope, the preview mode, either list instance or
                // the pager state changes. MediaGrid receives it as its loadNextPage argument.
                boolean updaterChanged = composer.changedInstance(scope) | composer.changedBoolean(showAlbumPreview)
                        | composer.changedInstance(mediaResources) | composer.changedInstance(selectedMediaResources)
                        | composer.changed(listState);
                Object updaterValue = composer.rememberedValue();
                if (!updaterChanged) {
                    Composer.Companion.getClass();
                }
                if (updaterChanged || updaterValue == ComposerEmpty.EMPTY) {
                    updaterValue = new MediaPreviewStateUpdater(scope, listState, showAlbumPreview, mediaResources,
                            selectedMediaResources);
                    composer.updateRememberedValue(updaterValue);
                }
                Function2 loadNextPage = (Function2) updaterValue;
                composer.endReplaceGroup();

                composer.startReplaceGroup(-1224400529);
                // The selector is keyed on the same inputs as the updater, in a different order,
                // and it also captures showError, so a grid selection can raise the error prompt.
                boolean selectorChanged = composer.changedBoolean(showAlbumPreview)
                        | composer.changedInstance(mediaResources) | composer.changedInstance(selectedMediaResources)
                        | composer.changed(listState) | composer.changedInstance(scope);
                Object selectorValue = composer.rememberedValue();
                if (!selectorChanged) {
                    Composer.Companion.getClass();
                }
                if (selectorChanged || selectorValue == ComposerEmpty.EMPTY) {
                    selectorValue = new MediaPreviewIndexSelector(listState, scope, showAlbumPreview, mediaResources,
                            selectedMediaResources, showError);
                    composer.updateRememberedValue(selectorValue);
                }
                Function1 onPageSelected = (Function1) selectorValue;
                composer.endReplaceGroup();

                // The grid is placed with the grid alignment inside the overlay box, and the
                // computed index, the pager state and the two remembered callbacks are passed to
                // it.
                MediaGrid.Grid(alignedModifier, pickerViewModel, true, indexToScrollTo, listState, loadNextPage,
                        onPageSelected, null, composer, 384, 128);
                // This closes the overlay node before the overlay group ends, so the nodes and
                // groups nest in the correct order.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // This closes the outer box node that was opened before the background was drawn.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 7: forwards the modifier, callback, creation state and avatar view
     * model to AvatarCreationSection.AvatarCreation, with the forced bit added.
     */
    public static final Object invoke$7(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        AvatarCreationSection.AvatarCreation((Modifier2) lambda.arg0, (Function0) lambda.arg1,
                (AvatarCreationState) lambda.arg2,
                (SocialAvatarCreationViewModelV2) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 8, filled by the constructor that takes a Modifier2 and an ItemList4,
     * and forwarded to CarouselSectionKt.Carousel.
     */
    public static final Object invoke$8(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        CarouselSectionKt.Carousel((Modifier2) lambda.arg0, (ItemList4) lambda.arg1, (Function2) lambda.arg2,
                (Function4) lambda.arg3, composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 9: forwards the dialog state, the avatar item and two callbacks to
     * AggregatedActionDialog.
     */
    public static final Object invoke$9(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        AggregatedActionDialogKt.AggregatedActionDialog((DialogState) lambda.arg0, (AvatarItem) lambda.arg1,
                (Function0) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Converts a pager index into a position in the full media list, using the same rule as the
     * inline block in invoke$6. In preview mode it returns the position of the first media item
     * whose id equals that of the selected resource at index, or -1 if there is none. Otherwise it
     * returns index unchanged. For example, with selected [X, Y], media [Y, X] and index 0, it
     * returns 1.
     */
    public static final int indexInMediaResources(List selectedMediaResources, List mediaResources, int index,
            boolean showAlbumPreview) {
        if (showAlbumPreview) {
            SocMediaResource resource = (SocMediaResource) ListUtils3.getOrNull(index, selectedMediaResources);
            // The default is reset to -1 first, so a missing resource or an id that matches
            // nothing ends up at the final return with -1.
            index = -1;
            if (resource != null) {
                int i = 0;
                for (SocMediaResource item : (List<SocMediaResource>) mediaResources) {
                    if (Intrinsics.areEqual(item.id, resource.id)) {
                        return i;
                    }
                    i++;
                }
            }
        }
        return index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // This dispatches to the body chosen when the object was built. A caseIndex outside 0 to
        // 17 returns null without composing anything.
        switch (caseIndex) {
            case 0: return invoke$0(this, p1, p2);
            case 1: return invoke$1(this, p1, p2);
            case 2: return invoke$2(this, p1, p2);
            case 3: return invoke$3(this, p1, p2);
            case 4: return invoke$4(this, p1, p2);
            case 5: return invoke$5(this, p1, p2);
            case 6: return invoke$6(this, p1, p2);
            case 7: return invoke$7(this, p1, p2);
            case 8: return invoke$8(this, p1, p2);
            case 9: return invoke$9(this, p1, p2);
            case 10: return invoke$10(this, p1, p2);
            case 11: return invoke$11(this, p1, p2);
            case 12: return invoke$12(this, p1, p2);
            case 13: return invoke$13(this, p1, p2);
            case 14: return invoke$14(this, p1, p2);
            case 15: return invoke$15(this, p1, p2);
            case 16: return invoke$16(this, p1, p2);
            case 17: return invoke$17(this, p1, p2);
            default: return null;
        }
    }

    /**
     * Used with case 8, whose casts expect a Modifier2, an ItemList4, a Function2 and a Function4
     * in that order. Any other caseIndex would cast these fields to the wrong types.
     */
    public ComposeContentLambda(Modifier2 modifier, ItemList4 list, Function2 function2, Function4 function3, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = modifier;
        this.arg1 = list;
        this.arg2 = function2;
        this.arg3 = function3;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 5: a media cell's modifier, picker view model, resource and callback.
     */
    public ComposeContentLambda(Modifier2 modifier, SocialMediaPickerViewModel viewModel, SocMediaResource resource, Function0 function0, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = modifier;
        this.arg1 = viewModel;
        this.arg2 = resource;
        this.arg3 = function0;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 7: modifier, callback, creation state and avatar creation view model.
     */
    public ComposeContentLambda(Modifier2 modifier, Function0 function0, AvatarCreationState state, SocialAvatarCreationViewModelV2 vm, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = modifier;
        this.arg1 = function0;
        this.arg2 = state;
        this.arg3 = vm;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 9: dialog state, avatar item and two callbacks.
     */
    public ComposeContentLambda(DialogState state, AvatarItem item, Function0 function0, Function0 function1, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = state;
        this.arg1 = item;
        this.arg2 = function0;
        this.arg3 = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 11: the gift config followed by the three callbacks that GiftConfigSection
     * expects.
     */
    public ComposeContentLambda(VibeCheckGiftConfig config, Function1 function0, Function0 function1, Function1 function2, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = config;
        this.arg1 = function0;
        this.arg2 = function1;
        this.arg3 = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 17: a ranking item and three callbacks.
     */
    public ComposeContentLambda(PropRankingItem item, Function0 function0, Function0 function1, Function0 function2, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = item;
        this.arg1 = function0;
        this.arg2 = function1;
        this.arg3 = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 10: block state, music list view model, share view model and a Flow.
     */
    public ComposeContentLambda(FanSpotlightBlockState state, OriginMusicListViewModel vm, FanSpotlightProfileDetailShareVM shareVM, Flow flow, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = state;
        this.arg1 = vm;
        this.arg2 = shareVM;
        this.arg3 = flow;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 16: panel state, modifier and two callbacks.
     */
    public ComposeContentLambda(MusicPanelState state, Modifier2 modifier, Function1 function0, Function0 function1, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = state;
        this.arg1 = modifier;
        this.arg2 = function0;
        this.arg3 = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 14: transition target, view state and two callbacks.
     */
    public ComposeContentLambda(TransitionTarget target, ViewState2 state, Function0 function0, Function0 function1, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = target;
        this.arg1 = state;
        this.arg2 = function0;
        this.arg3 = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 2: a reducer, a Function1 and two Function0 callbacks.
     */
    public ComposeContentLambda(PanelStateReducer reducer, Function1 function0, Function0 function1, Function0 function2, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = reducer;
        this.arg1 = function0;
        this.arg2 = function1;
        this.arg3 = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 3: dialog, two callbacks and the manage page view model.
     */
    public ComposeContentLambda(LoadingDialog3 dialog, Function0 function0, Function0 function1, ManagePageViewModel vm, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = dialog;
        this.arg1 = function0;
        this.arg2 = function1;
        this.arg3 = vm;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 1. Here the int comes third and is stored in changedFlags as a plain argument
     * for the prompt's Content call.
     */
    public ComposeContentLambda(Activity activity, AdFreeTrialPageInfo info, int changedFlags, Dismissable dismissable, ObjectRef ref, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = activity;
        this.arg1 = info;
        this.changedFlags = changedFlags;
        this.arg2 = dismissable;
        this.arg3 = ref;
    }

    /**
     * Used with case 0: a view model and three parameter objects for the icon.
     */
    public ComposeContentLambda(UpRightIconViewModel vm, IconParams1 params1, IconParams2 params2, IconParams3 params3, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = vm;
        this.arg1 = params1;
        this.arg2 = params2;
        this.arg3 = params3;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 4: the assem whose method is called, followed by its three arguments.
     */
    public ComposeContentLambda(UserMatchedAssem assem, Modifier2 modifier, User user, MatchFilter filter, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = assem;
        this.arg1 = modifier;
        this.arg2 = user;
        this.arg3 = filter;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 6. The int comes second and becomes the first argument to the pager state;
     * the callback, rect and back dispatcher fill arg1 to arg3.
     */
    public ComposeContentLambda(SocialMediaPickerViewModel vm, int changedFlags, Function1 function0, FloatRect rect, OnBackPressedDispatcher dispatcher, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = vm;
        this.changedFlags = changedFlags;
        this.arg1 = function0;
        this.arg2 = rect;
        this.arg3 = dispatcher;
    }

    /**
     * Used with case 15: picker view model, delegate, rect and a callback.
     */
    public ComposeContentLambda(SocialMediaPickerViewModel vm, MediaPickerDelegate delegate, FloatRect rect, Function0 function0, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = vm;
        this.arg1 = delegate;
        this.arg2 = rect;
        this.arg3 = function0;
        this.changedFlags = changedFlags;
    }

    /**
     * Used with case 12. The config is typed Object here and cast to AvatarConfig in the body, and
     * the int is passed to the renderer as a plain argument.
     */
    public ComposeContentLambda(Object config, AvatarSlot slot, int changedFlags, ResultReceiver receiver, AvatarBitmapProcessor bitmapProcessor, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = config;
        this.arg1 = slot;
        this.changedFlags = changedFlags;
        this.arg2 = receiver;
        this.arg3 = bitmapProcessor;
    }

    /**
     * Used with case 13. The state is typed Object here and cast to AvatarState in the body, and
     * the int becomes the third argument of the layout.
     */
    public ComposeContentLambda(Object state, AvatarItemInfo info, int changedFlags, AvatarSlot slot, ResultReceiver receiver, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.arg0 = state;
        this.arg1 = info;
        this.changedFlags = changedFlags;
        this.arg2 = slot;
        this.arg3 = receiver;
    }

    /**
     * Restart body for case 10: forwards the block state, both view models and the Flow to
     * FanSpotlightSection.FanSpotlight.
     */
    public static final Object invoke$10(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        FanSpotlightSection.FanSpotlight((FanSpotlightBlockState) lambda.arg0, (OriginMusicListViewModel) lambda.arg1,
                (FanSpotlightProfileDetailShareVM) lambda.arg2, (Flow) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 11: forwards the gift config and its three callbacks to
     * GiftConfigSection.GiftConfig.
     */
    public static final Object invoke$11(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        GiftConfigSection.GiftConfig((VibeCheckGiftConfig) lambda.arg0, (Function1) lambda.arg1,
                (Function0) lambda.arg2, (Function1) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content body for case 12. It uses the same skip rule as case 1, then passes the captured int
     * as an ordinary argument and 0 as the renderer's own flags.
     */
    public static final Object invoke$12(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AvatarRenderer.Avatar((AvatarConfig) lambda.arg0, (AvatarSlot) lambda.arg1,
                    lambda.changedFlags, (ResultReceiver) lambda.arg2,
                    (AvatarBitmapProcessor) lambda.arg3, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Content body for case 13. It builds six callbacks around one ResultReceiver, remembers them,
     * and passes them to the avatar layout together with the slot's type.
     */
    public static final Object invoke$13(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AvatarState avatarState = (AvatarState) lambda.arg0;
            AvatarItemInfo avatarInfo = (AvatarItemInfo) lambda.arg1;
            int changed = lambda.changedFlags;
            int slotType = ((AvatarSlot) lambda.arg2).type;
            ResultReceiver receiver = (ResultReceiver) lambda.arg3;

            // Each callback is remembered in its own group and rebuilt when changed(receiver)
            // reports a new receiver. changed compares by equality, so an equal but different
            // receiver keeps the old callbacks.
            composer.startReplaceGroup(5004770);
            boolean cameraChanged = composer.changed(receiver);
            Object cameraAction = composer.rememberedValue();
            if (!cameraChanged) {
                Composer.Companion.getClass();
            }
            if (cameraChanged || cameraAction == ComposerEmpty.EMPTY) {
                cameraAction = new ObjectCaptureFunction0(receiver, 1140);
                composer.updateRememberedValue(cameraAction);
            }
            Function0 onCameraClick = (Function0) cameraAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            boolean albumChanged = composer.changed(receiver);
            Object albumAction = composer.rememberedValue();
            if (!albumChanged) {
                Composer.Companion.getClass();
            }
            if (albumChanged || albumAction == ComposerEmpty.EMPTY) {
                albumAction = new ObjectCaptureFunction0(receiver, 1142);
                composer.updateRememberedValue(albumAction);
            }
            Function0 onAlbumClick = (Function0) albumAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            boolean recorderChanged = composer.changed(receiver);
            Object recorderAction = composer.rememberedValue();
            if (!recorderChanged) {
                Composer.Companion.getClass();
            }
            if (recorderChanged || recorderAction == ComposerEmpty.EMPTY) {
                recorderAction = new ObjectCaptureFunction0(receiver, 1145);
                composer.updateRememberedValue(recorderAction);
            }
            Function0 onRecordClick = (Function0) recorderAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            boolean editorChanged = composer.changed(receiver);
            Object editorAction = composer.rememberedValue();
            if (!editorChanged) {
                Composer.Companion.getClass();
            }
            if (editorChanged || editorAction == ComposerEmpty.EMPTY) {
                // The edit and remove callbacks take one argument, and the generate callback takes
                // three, so they are built with the one-argument and three-argument capture
                // classes.
                editorAction = new ObjectCaptureFunction1(receiver, 1004);
                composer.updateRememberedValue(editorAction);
            }
            Function1 onEditClick = (Function1) editorAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            boolean removeChanged = composer.changed(receiver);
            Object removeAction = composer.rememberedValue();
            if (!removeChanged) {
                Composer.Companion.getClass();
            }
            if (removeChanged || removeAction == ComposerEmpty.EMPTY) {
                removeAction = new ObjectCaptureFunction1(receiver, 1005);
                composer.updateRememberedValue(removeAction);
            }
            Function1 onRemoveClick = (Function1) removeAction;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            boolean generateChanged = composer.changed(receiver);
            Object generateAction = composer.rememberedValue();
            if (!generateChanged) {
                Composer.Companion.getClass();
            }
            if (generateChanged || generateAction == ComposerEmpty.EMPTY) {
                generateAction = new ObjectCaptureFunction3(receiver, 52);
                composer.updateRememberedValue(generateAction);
            }
            Function3 onGenerateClick = (Function3) generateAction;
            composer.endReplaceGroup();

            // Only the type is read from the slot. The fifth argument is null, and the three
            // trailing ints are the layout's own flag arguments.
            AvatarLayout.Layout(avatarState, avatarInfo, changed, slotType, null,
                    onCameraClick, onAlbumClick, onRecordClick,
                    onEditClick, onRemoveClick,
                    onGenerateClick, composer, 0, 0, 16);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 14: forwards the target, view state and two callbacks to
     * TransitionRunner.Transition.
     */
    public static final Object invoke$14(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        TransitionRunner.Transition((TransitionTarget) lambda.arg0, (ViewState2) lambda.arg1,
                (Function0) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 15: forwards the picker view model, delegate, rect and callback to
     * PickerSectionKt.Picker.
     */
    public static final Object invoke$15(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        PickerSectionKt.Picker((SocialMediaPickerViewModel) lambda.arg0, (MediaPickerDelegate) lambda.arg1,
                (FloatRect) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 16: forwards the panel state, modifier and two callbacks to
     * MusicListSection.MusicList.
     */
    public static final Object invoke$16(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        MusicListSection.MusicList((MusicPanelState) lambda.arg0, (Modifier2) lambda.arg1,
                (Function1) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for case 17: forwards the ranking item and three callbacks to
     * PropRankingSection.PropRanking, with the forced bit added to the stored flags.
     */
    public static final Object invoke$17(ComposeContentLambda lambda, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        PropRankingSection.PropRanking((PropRankingItem) lambda.arg0, (Function0) lambda.arg1,
                (Function0) lambda.arg2, (Function0) lambda.arg3,
                composer, FlagUtils.updateChangedFlags(lambda.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
