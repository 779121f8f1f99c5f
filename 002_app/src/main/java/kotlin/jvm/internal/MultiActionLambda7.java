/*
 * Packs many unrelated two-argument callbacks into one class. Each constructor stores two captured
 * values in argument and delegate along with a case number, and invoke switches on that number,
 * casting the call's two arguments and both captured values to the types that case expects. The
 * cases cover Compose content that draws confirm and cancel buttons, permission results that
 * report an event and start album or camera work, bridge completion, match effect preview views,
 * playbook scheduling on cohost state changes, suggestion lists, a post-publish guide and battle
 * message dispatch. Longer branches live in static helpers that take the instance first and read
 * the same fields. Nothing checks that the case number fits the constructor, so a mismatch with
 * non-null values fails as a ClassCastException inside invoke.
 */
package kotlin.jvm.internal;

import app.ui.ActionIconType;
import app.ui.AlertDialog2;
import app.ui.AttachStateListener10;
import app.ui.AutoCompleteListItem;
import app.ui.AutoPostGuideLauncher;
import app.ui.AutoPostGuideManager;
import app.ui.AwemeActionHost;
import app.ui.BattleEvent3;
import app.ui.BattleEventSource;
import app.ui.BattleMatchHandler;
import app.ui.BattleTypeMapper;
import app.ui.BridgeCallbacks;
import app.ui.CameraAsyncTask;
import app.ui.CameraPermissionHandler;
import app.ui.CoHostSession;
import app.ui.Composer;
import app.ui.ComposerEmpty;
import app.ui.ComposableLambda;
import app.ui.ComposableLambdaFactory;
import app.ui.ComposeHost;
import app.ui.CohostState;
import app.ui.CurrentUserProvider2;
import app.ui.DialogUtils;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EffectState11;
import app.ui.EventTracker31;
import app.ui.GuideConditions;
import app.ui.HostActivity;
import app.ui.ImageReveal;
import app.ui.InterpolatorFactory;
import app.ui.LambdaBase;
import app.ui.LiveCountDownEditView;
import app.ui.Logger13;
import app.ui.MatchEffectPreviewInlineView;
import app.ui.MatchMessage;
import app.ui.MatchType;
import app.ui.MessageData;
import app.ui.MessageHolder4;
import app.ui.MessageWrapper2;
import app.ui.ModelFactory;
import app.ui.MutableLiveData2;
import app.ui.NavBarProvider;
import app.ui.OverlayParams;
import app.ui.PermissionState;
import app.ui.Preference;
import app.ui.PlaybookEntityBase;
import app.ui.PlaybookTask;
import app.ui.PreviewEnabledChecker;
import app.ui.RecyclerAdapter;
import app.ui.ReportHelper4;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator18;
import app.ui.StringBuilderUtils;
import app.ui.StringResources2;
import app.ui.TaskExecutor3;
import app.ui.ThoughtOverlayActionA;
import app.ui.ThoughtOverlayActionB;
import app.ui.ThoughtOverlayActionC;
import app.ui.ViewCompositionStrategies;
import app.ui.ViewCompositionStrategy2;
import app.ui.ViewFadeHelper;
import app.ui.ViewUtils2;
import app.ui.VisibilityAnimator;
import app.ui.XBridgeCallback;
import app.ui.XResultModel;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.android.live.liveinteract.cohost.playentity.CohostEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEffectPreviewEntity;
import com.bytedance.android.live.liveinteract.match.service.IMatchAICommentaryService;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.MultiCoHostScreenshareEducationDialog;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectPanelSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectTabSetting;
import com.bytedance.android.livesdk.model.MatchEffectPreviewConfig;
import com.bytedance.android.livesdk.model.PreviewEffect;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.tux.navigation.TuxNavBar;
import com.bytedance.tux.sheet.intro.TuxPanel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPostPreviewFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.LiveQuickPostFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceAlbumFragment;
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM;
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem;
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginComposeFragment;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.longpress.ThoughtLongPressReplyOverlay;
import com.ss.android.ugc.gamora.editorpro.capabilities.text.captions.inline.ui.InlineCaptionTextFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * Every constructor passes 2 to LambdaBase, the same count as the parameters of invoke. The same
 * three fields are reused by all cases, so what they hold depends entirely on which constructor
 * built the instance.
 */
public class MultiActionLambda7 extends LambdaBase implements Function2 {
    /**
     * Selects the branch of invoke and is fixed at construction. It must name a case whose casts
     * match the types stored by the constructor that was used; values outside 0 to 20 fall to the
     * default branch.
     */
    public final int case_order;
    /**
     * First captured value, held as Object and cast back in each case. It is public and not final,
     * so anything that reassigns it changes what later invocations see.
     */
    public Object argument;
    /**
     * Second captured value, cast back per case like argument. Several Compose cases hold the
     * caller's Function0 here and hand it to the remembered button callbacks.
     */
    public Object delegate;

    /**
     * Pairs a host activity with the album fragment; cases 14 and 15 cast argument to HostActivity
     * and delegate to LocalServiceAlbumFragment.
     */
    public MultiActionLambda7(HostActivity activity, LocalServiceAlbumFragment fragment, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = activity;
        this.delegate = fragment;
    }

    /**
     * Used by case 9, which reads the overlay's visibility state and builds the overlay callbacks
     * keyed on these two values.
     */
    public MultiActionLambda7(OverlayParams params, ThoughtLongPressReplyOverlay overlay, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = params;
        this.delegate = overlay;
    }

    /**
     * Used by case 18, where the host and the function key the remembered unfollow callback and
     * the function alone keys the cancel callback.
     */
    public MultiActionLambda7(AwemeActionHost host, Function0 function, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = host;
        this.delegate = function;
    }

    /**
     * Used by case 20, which reads only the holder stored in delegate; the handler in argument is
     * not cast there.
     */
    public MultiActionLambda7(BattleMatchHandler handler, MessageHolder4 holder, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = handler;
        this.delegate = holder;
    }

    /**
     * Used by case 19, which sends events to the source's listener tagged with this match type.
     */
    public MultiActionLambda7(BattleEventSource source, MatchType matchType, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = source;
        this.delegate = matchType;
    }

    /**
     * Used by case 0, which reads the session's editPreviewApi channel and shows a confirm dialog
     * in the stored context.
     */
    public MultiActionLambda7(CoHostSession session, Context context, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = session;
        this.delegate = context;
    }

    /**
     * Used by case 4, which reads the delay through getEntityConfig() on the base type.
     */
    public MultiActionLambda7(PlaybookEntityBase entity, CohostState state, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = entity;
        this.delegate = state;
    }

    /**
     * Used by case 16, which builds destructive-style confirm and secondary cancel buttons keyed
     * on both values.
     */
    public MultiActionLambda7(LiveCountDownEditView editView, Function0 function, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = editView;
        this.delegate = function;
    }

    /**
     * Used by case 17, which starts a camera task on the handler once a non-empty key and a
     * granted permission arrive.
     */
    public MultiActionLambda7(Activity activity, CameraPermissionHandler handler, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = activity;
        this.delegate = handler;
    }

    /**
     * Used by case 10, which compares incoming results against this text view's current text
     * before filling the list item.
     */
    public MultiActionLambda7(TextView textView, AutoCompleteListItem listItem, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = textView;
        this.delegate = listItem;
    }

    /**
     * Used by case 8, which installs content built from the fragment into this ComposeView.
     */
    public MultiActionLambda7(ComposeView composeView, PushSettingsUnLoginComposeFragment fragment, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = composeView;
        this.delegate = fragment;
    }

    /**
     * Used by case 3, which reads the delay from the entity's config field instead of the getter
     * used by case 4.
     */
    public MultiActionLambda7(CohostEntity cohostEntity, CohostState cohostState, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = cohostEntity;
        this.delegate = cohostState;
    }

    /**
     * Used by case 2, where the config decides between the reusable preview view and a freshly
     * built one, and the entity caches the view.
     */
    public MultiActionLambda7(MatchEffectPreviewConfig previewConfig, MatchEffectPreviewEntity previewEntity, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = previewConfig;
        this.delegate = previewEntity;
    }

    /**
     * Used by case 1, which finishes or fails the completion block; the bridge callback is stored
     * but not read there.
     */
    public MultiActionLambda7(CompletionBlock completionBlock, XBridgeCallback bridgeCallback, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = completionBlock;
        this.delegate = bridgeCallback;
    }

    /**
     * Used by case 6, which binds the post config into the page and may launch the auto post guide
     * over this host activity.
     */
    public MultiActionLambda7(LiveHighLightPageFragment pageFragment, HostActivity hostActivity, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = pageFragment;
        this.delegate = hostActivity;
    }

    /**
     * Used by case 12, whose confirm and cancel callbacks both capture the fragment and the
     * function.
     */
    public MultiActionLambda7(HighlightPostPreviewFragment previewFragment, Function0 function, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = previewFragment;
        this.delegate = function;
    }

    /**
     * Used by case 7, which copies the fragment's nav bar config into this nav bar.
     */
    public MultiActionLambda7(LiveQuickPostFragment quickPostFragment, TuxNavBar navBar, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = quickPostFragment;
        this.delegate = navBar;
    }

    /**
     * Used by case 13, which builds dialog buttons for the draft detail screen.
     */
    public MultiActionLambda7(EffectDraftDetailAssem draftDetailAssem, Function0 function, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = draftDetailAssem;
        this.delegate = function;
    }

    /**
     * Used by case 11; the confirm callback captures both values while the cancel callback
     * captures only the function.
     */
    public MultiActionLambda7(InlineCaptionTextFragment captionFragment, Function0 function, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = captionFragment;
        this.delegate = function;
    }

    /**
     * Used by case 5. A null id never matches an incoming message, so the dialog then stays open.
     */
    public MultiActionLambda7(Long messageId, MultiCoHostScreenshareEducationDialog educationDialog, int caseOrder) {
        super(2);
        this.case_order = caseOrder;
        this.argument = messageId;
        this.delegate = educationDialog;
    }

    /**
     * Reacts only when the fragment passed as the second argument is the same instance as the
     * captured quick post fragment and also implements NavBarProvider; any other fragment, or
     * null, leaves the bar untouched. The first argument is ignored.
     */
    public static final Object updateNavBar(MultiActionLambda7 lambda, Object first, Object second) {
        Fragment fragment = (Fragment)second;
        if(fragment == ((LiveQuickPostFragment)lambda.argument) && (fragment instanceof NavBarProvider)) {
            TuxNavBar navBar = (TuxNavBar)lambda.delegate;
            // A null nav bar skips both updates. The bar is read again before the second step, so
            // each call checks for null separately.
            if(navBar != null) {
                navBar.setNavActions(((LiveQuickPostFragment)fragment).getNavBarConfig());
            }
            TuxNavBar navBar1 = (TuxNavBar)lambda.delegate;
            if(navBar1 != null) {
                navBar1.setNavBackground(0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Expects a String key first and a permission state second. Only a non-empty key together with
     * PermissionState.GRANTED starts capture; an empty key or any other state writes the denial
     * message at level 3 instead. For example, ("", GRANTED) is treated as denied.
     */
    public static final Object startCameraCapture(MultiActionLambda7 lambda, Object first, Object second) {
        if(((String)first).length() > 0 && second == PermissionState.GRANTED) {
            // The report happens before any null check on the activity, so it runs on every
            // granted call.
            ReportHelper4.report("camera", PageFinder.via(((Activity)lambda.argument)));
            Activity activity = (Activity)lambda.argument;
            // The view model is attached to the host only when both the activity and the handler's
            // viewModel are non-null. The camera task below is still created either way.
            if(activity != null) {
                LocalServiceAlbumVM viewModel = ((CameraPermissionHandler)lambda.delegate).viewModel;
                if(viewModel != null) {
                    viewModel.attachHost(activity);
                }
            }
            CameraPermissionHandler handler = (CameraPermissionHandler)lambda.delegate;
            Activity hostActivity = (Activity)lambda.argument;
            // At most one task is tracked per handler. The previous one is cancelled with
            // cancel(false), which by AsyncTask rules marks it cancelled without interrupting a
            // thread that is already running.
            AsyncTask previousTask = handler.cameraTask;
            if(previousTask != null) {
                previousTask.cancel(false);
            }
            CameraAsyncTask cameraTask = new CameraAsyncTask(hostActivity, handler, handler.callback);
            TaskExecutor3.executeTask(cameraTask, handler.executor, new Unit[0]);
            // Stored only after execution is requested, so the next call can find and cancel this
            // task.
            handler.cameraTask = cameraTask;
        }
        else {
            ((CameraPermissionHandler)lambda.delegate).log.log(3, "Camera permission denied");
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the inline view for a match effect preview and returns it, unlike the other cases
     * that return Unit. If previews are enabled for the config, a cached view on the entity is
     * reused and wired to its task; otherwise a new view is built with an explicit effect state
     * and the cache is cleared.
     */
    public static final Object createPreviewView(MultiActionLambda7 lambda, Object first, Object second) {
        PlaybookTask task = (PlaybookTask)first;
        Context context = (Context)second;
        if(PreviewEnabledChecker.isEnabled(((MatchEffectPreviewConfig)lambda.argument))) {
            MatchEffectPreviewInlineView previewView = ((MatchEffectPreviewEntity)lambda.delegate).previewView;
            // The cached view is replaced when it is missing, was made for a different Context, or
            // already has a parent, since an Android view can sit in only one parent. For example,
            // a view created under an old activity context is discarded when a new context
            // arrives.
            if(previewView == null || previewView.getContext() != context || previewView.getParent() != null) {
                previewView = new MatchEffectPreviewInlineView(context);
                MatchEffectPreviewEntity entity = (MatchEffectPreviewEntity)lambda.delegate;
                entity.previewView = previewView;
                // A new view has not loaded anything yet, so the cached resource id is cleared to
                // keep it from claiming a resource the view never showed.
                entity.cachedResourceId = null;
            }
            previewView.setDisplayOnly(((MatchEffectPreviewEntity)lambda.delegate).displayOnly);
            MatchEffectPreviewEntity previewEntity = (MatchEffectPreviewEntity)lambda.delegate;
            // The dismiss callback and the attach action both capture the entity, view and task,
            // so whichever path runs, the same view is wired to the current task.
            DismissCallback entityCallback = new DismissCallback(previewEntity, 1291);
            MatchActionLambda attachAction = new MatchActionLambda(entityCallback, previewEntity, previewView, task, 2);
            // When the view is already on screen the action runs at once, because a listener added
            // now would not receive the attach event that has already happened.
            if(previewView.isAttachedToWindow()) {
                attachAction.invoke();
                return previewView;
            }
            // Defer until the view is attached to a window
            previewView.addOnAttachStateChangeListener(new AttachStateListener10(previewView, attachAction));
            return previewView;
        }
        // On this path the entity's cache is dropped and nothing new is stored, so every call
        // while previews are disabled builds a fresh view.
        MatchEffectPreviewEntity staleEntity = (MatchEffectPreviewEntity)lambda.delegate;
        staleEntity.previewView = null;
        staleEntity.cachedResourceId = null;
        MatchEffectPreviewInlineView newView = new MatchEffectPreviewInlineView(context);
        MatchEffectPreviewEntity previewEntity = (MatchEffectPreviewEntity)lambda.delegate;
        MatchEffectPreviewConfig previewConfig = (MatchEffectPreviewConfig)lambda.argument;
        newView.setDisplayOnly(previewEntity.displayOnly);
        String panelId = previewEntity.effectPanelConfig.getPanelId();
        // A panel id missing from the entity's panel config falls back to the value of the funny
        // effect panel setting.
        if(panelId == null) {
            panelId = LiveMatchVictoryLapFunnyEffectPanelSetting.INSTANCE.getValue();
        }
        // A null resource id is replaced by an empty string before it goes into the PreviewEffect;
        // the effect's resourceId is what reaches the effect state.
        String resourceId = previewConfig.resourceId;
        newView.setEffectState(new EffectState11(panelId, LiveMatchVictoryLapFunnyEffectTabSetting.INSTANCE.getValue(), new PreviewEffect(resourceId == null ? "" : resourceId, "").resourceId, new MultiActionLambda5(previewEntity, newView, task, 25), new CaptureHolderE(previewEntity, newView, task, 6), null, false, null, null, null, null, null, null, 0x3FE0));
        return newView;
    }

    /**
     * Compose content for the inline caption dialog buttons. Each button's click callback is kept
     * in the composer's remembered slot and rebuilt only when a captured input changes or the slot
     * is still empty, so recompositions reuse the same callback objects.
     */
    public static final Object renderCaptionActions(MultiActionLambda7 lambda, Object first, Object second) {
        Composer composer = (Composer)first;
        // The low two bits of the change mask carry Compose's skip hint. A mask of 2 gives 2 & 3
        // == 2, and if the composer also reports skipping the whole body is skipped; a mask of 3
        // gives 3 and always renders.
        if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        }
        else {
            String confirmText = StringResources2.stringResource(2131831192, composer);
            // Each remembered value sits inside its own replace group, and every start must be
            // matched by endReplaceGroup before the next button call, or the composer's slot table
            // falls out of step.
            composer.startReplaceGroup(-1633490746);
            boolean confirmChanged = composer.changed(((InlineCaptionTextFragment)lambda.argument)) | composer.changedInstance(((Function0)lambda.delegate));
            InlineCaptionTextFragment fragment = (InlineCaptionTextFragment)lambda.argument;
            Function0 onDismiss = (Function0)lambda.delegate;
            Object confirmAction = composer.rememberedValue();
            // ComposerEmpty.EMPTY marks a slot with no stored value yet, which happens on the
            // first composition.
            if(confirmChanged || confirmAction == ComposerEmpty.EMPTY) {
                confirmAction = new GuideActionLambda(fragment, onDismiss, 77);
                composer.updateRememberedValue(confirmAction);
            }
            Function0 onConfirmClick = (Function0)confirmAction;
            composer.endReplaceGroup();
            AlertDialog2.showPrimaryDialog(0x30, 0, composer, confirmText, onConfirmClick, true);
            String cancelText = StringResources2.stringResource(2131831191, composer);
            composer.startReplaceGroup(5004770);
            // The cancel callback depends only on the function, so a different fragment alone does
            // not rebuild it.
            boolean cancelChanged = composer.changedInstance(((Function0)lambda.delegate));
            Function0 onCancel = (Function0)lambda.delegate;
            Object cancelAction = composer.rememberedValue();
            if(cancelChanged || cancelAction == ComposerEmpty.EMPTY) {
                cancelAction = new DismissCallback(onCancel, 827);
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancelClick = (Function0)cancelAction;
            composer.endReplaceGroup();
            AlertDialog2.showSecondaryDialog(0x30, 0, composer, cancelText, onCancelClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the caption buttons, but both callbacks are keyed on the fragment and the
     * function together. The numbers 53 and 54 select the confirm and cancel behaviours of
     * ComposeActionCallback.
     */
    public static final Object renderHighlightPreviewActions(MultiActionLambda7 lambda, Object first, Object second) {
        Composer composer = (Composer)first;
        if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        }
        else {
            String confirmText = StringResources2.stringResource(2131853088, composer);
            composer.startReplaceGroup(-1633490746);
            // The two change checks are combined with a non-short-circuit OR, so both inputs are
            // recorded by the composer on every pass.
            boolean confirmChanged = composer.changed(((HighlightPostPreviewFragment)lambda.argument)) | composer.changedInstance(((Function0)lambda.delegate));
            HighlightPostPreviewFragment fragment = (HighlightPostPreviewFragment)lambda.argument;
            Function0 function = (Function0)lambda.delegate;
            Object confirmAction = composer.rememberedValue();
            if(confirmChanged || confirmAction == ComposerEmpty.EMPTY) {
                confirmAction = new ComposeActionCallback(fragment, function, 53);
                composer.updateRememberedValue(confirmAction);
            }
            Function0 onConfirmClick = (Function0)confirmAction;
            composer.endReplaceGroup();
            AlertDialog2.showPrimaryDialog(0x30, 0, composer, confirmText, onConfirmClick, true);
            String cancelText = StringResources2.stringResource(2131853098, composer);
            composer.startReplaceGroup(-1633490746);
            boolean cancelChanged = composer.changed(((HighlightPostPreviewFragment)lambda.argument)) | composer.changedInstance(((Function0)lambda.delegate));
            HighlightPostPreviewFragment fragment1 = (HighlightPostPreviewFragment)lambda.argument;
            Function0 function1 = (Function0)lambda.delegate;
            Object cancelAction = composer.rememberedValue();
            if(cancelChanged || cancelAction == ComposerEmpty.EMPTY) {
                cancelAction = new ComposeActionCallback(fragment1, function1, 54);
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancelClick = (Function0)cancelAction;
            composer.endReplaceGroup();
            AlertDialog2.showSecondaryDialog(0x30, 0, composer, cancelText, onCancelClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog buttons for the draft detail screen. Both callbacks are DraftActionCallback instances
     * that capture the same two values and differ only in their case numbers, 92 and 93.
     */
    public static final Object renderDraftDetailActions(MultiActionLambda7 lambda, Object first, Object second) {
        Composer composer = (Composer)first;
        if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        }
        else {
            String confirmText = StringResources2.stringResource(2131820916, composer);
            composer.startReplaceGroup(-1633490746);
            boolean confirmChanged = composer.changed(((EffectDraftDetailAssem)lambda.argument)) | composer.changedInstance(((Function0)lambda.delegate));
            EffectDraftDetailAssem assem = (EffectDraftDetailAssem)lambda.argument;
            Function0 function = (Function0)lambda.delegate;
            Object confirmAction = composer.rememberedValue();
            if(confirmChanged || confirmAction == ComposerEmpty.EMPTY) {
                confirmAction = new DraftActionCallback(assem, function, 92);
                composer.updateRememberedValue(confirmAction);
            }
            Function0 onConfirmClick = (Function0)confirmAction;
            composer.endReplaceGroup();
            // The confirm button is drawn before the cancel button, so the composer always sees
            // the two replace groups in the same order.
            AlertDialog2.showPrimaryDialog(0x30, 0, composer, confirmText, onConfirmClick, true);
            String cancelText = StringResources2.stringResource(2131820918, composer);
            composer.startReplaceGroup(-1633490746);
            boolean cancelChanged = composer.changed(((EffectDraftDetailAssem)lambda.argument)) | composer.changedInstance(((Function0)lambda.delegate));
            EffectDraftDetailAssem assem1 = (EffectDraftDetailAssem)lambda.argument;
            Function0 function1 = (Function0)lambda.delegate;
            Object cancelAction = composer.rememberedValue();
            if(cancelChanged || cancelAction == ComposerEmpty.EMPTY) {
                cancelAction = new DraftActionCallback(assem1, function1, 93);
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancelClick = (Function0)cancelAction;
            composer.endReplaceGroup();
            AlertDialog2.showSecondaryDialog(0x30, 0, composer, cancelText, onCancelClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the captured ComposeView to dispose its composition when it is detached, then installs
     * content built from the fragment. Both steps repeat on every composition that is not skipped.
     */
    public static final Object bindPushSettingsContent(MultiActionLambda7 lambda, Object first, Object second) {
        Composer composer = (Composer)first;
        if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        }
        else {
            ((ComposeView)lambda.argument).setViewCompositionStrategy(ViewCompositionStrategies.DISPOSE_ON_DETACHED);
            ComposeView composeView = (ComposeView)lambda.argument;
            ComposableLambda content = ComposableLambdaFactory.create(-1943982778, new PushSettingsContent(((PushSettingsUnLoginComposeFragment)lambda.delegate), 74), composer);
            ComposeHost.bindContent(composeView, ViewCompositionStrategy2.Auto, content);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the long-press reply overlay. It reads the visibility flag once per composition and
     * builds six callbacks, each remembered in its own group, before passing them all to
     * ImageReveal.ImageContent.
     */
    public static final Object renderReplyOverlay(MultiActionLambda7 lambda, Object first, Object second) {
        Composer composer = (Composer)first;
        if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        }
        else {
            OverlayParams params = (OverlayParams)lambda.argument;
            // The LiveData value is unboxed into a boolean, so the visibility state must hold a
            // non-null Boolean whenever this content composes.
            boolean visible = (Boolean)((MutableLiveData2)((ThoughtLongPressReplyOverlay)lambda.delegate).isVisibleState).getValue();
            ThoughtLongPressReplyOverlay overlay = (ThoughtLongPressReplyOverlay)lambda.delegate;
            composer.startReplaceGroup(5004770);
            boolean changedA = composer.changed(overlay);
            Object rememberedA = composer.rememberedValue();
            // This callback and the next two are keyed only on the overlay, so they survive
            // recompositions as long as the same overlay instance is captured.
            if(changedA || rememberedA == ComposerEmpty.EMPTY) {
                rememberedA = new ThoughtOverlayActionA(overlay);
                composer.updateRememberedValue(rememberedA);
            }
            Function0 actionA = (Function0)rememberedA;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedDismiss = composer.changed(((ThoughtLongPressReplyOverlay)lambda.delegate));
            ThoughtLongPressReplyOverlay overlay1 = (ThoughtLongPressReplyOverlay)lambda.delegate;
            Object rememberedDismiss = composer.rememberedValue();
            if(changedDismiss || rememberedDismiss == ComposerEmpty.EMPTY) {
                rememberedDismiss = new DismissCallback(overlay1, 791);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 dismissAction = (Function0)rememberedDismiss;
            composer.endReplaceGroup();
            ThoughtLongPressReplyOverlay overlay2 = (ThoughtLongPressReplyOverlay)lambda.delegate;
            composer.startReplaceGroup(5004770);
            boolean changedB = composer.changed(overlay2);
            Object rememberedB = composer.rememberedValue();
            if(changedB || rememberedB == ComposerEmpty.EMPTY) {
                rememberedB = new ThoughtOverlayActionB(overlay2);
                composer.updateRememberedValue(rememberedB);
            }
            Function0 actionB = (Function0)rememberedB;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The two capture callbacks depend on both the params and the overlay. Case numbers 60
            // and 61 in CaptureLambda4 pick different behaviours for the same pair.
            boolean changedFirstCapture = composer.changed(((OverlayParams)lambda.argument)) | composer.changed(((ThoughtLongPressReplyOverlay)lambda.delegate));
            OverlayParams params1 = (OverlayParams)lambda.argument;
            ThoughtLongPressReplyOverlay overlay3 = (ThoughtLongPressReplyOverlay)lambda.delegate;
            Object rememberedFirstCapture = composer.rememberedValue();
            if(changedFirstCapture || rememberedFirstCapture == ComposerEmpty.EMPTY) {
                rememberedFirstCapture = new CaptureLambda4(params1, overlay3, 60);
                composer.updateRememberedValue(rememberedFirstCapture);
            }
            Function1 firstCapture = (Function1)rememberedFirstCapture;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            boolean changedSecondCapture = composer.changed(((OverlayParams)lambda.argument)) | composer.changed(((ThoughtLongPressReplyOverlay)lambda.delegate));
            OverlayParams params2 = (OverlayParams)lambda.argument;
            ThoughtLongPressReplyOverlay overlay4 = (ThoughtLongPressReplyOverlay)lambda.delegate;
            Object rememberedSecondCapture = composer.rememberedValue();
            if(changedSecondCapture || rememberedSecondCapture == ComposerEmpty.EMPTY) {
                rememberedSecondCapture = new CaptureLambda4(params2, overlay4, 61);
                composer.updateRememberedValue(rememberedSecondCapture);
            }
            Function1 secondCapture = (Function1)rememberedSecondCapture;
            composer.endReplaceGroup();
            ThoughtLongPressReplyOverlay overlay5 = (ThoughtLongPressReplyOverlay)lambda.delegate;
            composer.startReplaceGroup(5004770);
            boolean changedC = composer.changed(overlay5);
            Object rememberedC = composer.rememberedValue();
            if(changedC || rememberedC == ComposerEmpty.EMPTY) {
                rememberedC = new ThoughtOverlayActionC(overlay5);
                composer.updateRememberedValue(rememberedC);
            }
            Function0 actionC = (Function0)rememberedC;
            composer.endReplaceGroup();
            // The argument order must match ImageContent's parameters. The trailing 0 is passed as
            // the change mask for the nested call.
            ImageReveal.ImageContent(params, visible, actionA, dismissAction, actionB, firstCapture, secondCapture, actionC, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on case_order. Each branch reinterprets first, second and the captured fields for
     * its own purpose, and most return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.case_order) {
            // Handles a click on an intro panel. A logged-in user gets a tracking event and a
            // confirm dialog whose callbacks capture the session and panel, and the panel is left
            // open. Otherwise the AI commentary status is queried and the panel dismissed, but
            // only when the session's data channel is non-null.
            case 0: {
                TuxPanel panel = (TuxPanel)first;
                if(CurrentUserProvider2.isLoggedIn()) {
                    EventTracker31 tracker = EventTracker31.INSTANCE;
                    DataChannel dataChannel = ((CoHostSession)this.argument).editPreviewApi;
                    EventTracker31.INSTANCE.track(dataChannel, "popup_guide", "ai_icon", "turn_off_ai_comment", "", false);
                    Logger13.info("TwoMatchSpeakingIndicatorComponent", "showIntroPanelForVoiceVisualisation, clicked on Cancel");
                    // The dialog strings come from four resource ids in a fixed order. The confirm
                    // callback gets both the session and the panel, while the dismiss callback
                    // gets only the session.
                    ServiceLocator18.getService().showConfirmDialog(((Context)this.delegate), ResourceUtils.getString(2131855549), ResourceUtils.getString(2131855546), ResourceUtils.getString(2131855547), ResourceUtils.getString(2131855548), new ComposeActionCallback(((CoHostSession)this.argument), panel, 1), new DismissCallback(((CoHostSession)this.argument), 3));
                    return Unit.INSTANCE;
                }
                IMatchAICommentaryService commentaryService = ServiceLocator18.getService();
                DataChannel dataChannel1 = ((CoHostSession)this.argument).editPreviewApi;
                if(dataChannel1 != null) {
                    // With a null channel neither the query nor the dismissal happens, so the
                    // panel stays visible.
                    commentaryService.queryStatus(dataChannel1, ActionIconType.AI_COMMENTARY_ICON, CachedLambdaDispatcher.getCallback(1));
                    panel.dismiss();
                }
                return Unit.INSTANCE;
            }
            // Completes a bridge call: first is a Boolean success flag and second the message.
            // Success returns a result model with code 1 carrying the message, and failure reports
            // code 0 with the same message. A null flag would fail when it is unboxed.
            case 1: {
                boolean succeeded = (Boolean)first;
                String message = (String)second;
                if(succeeded) {
                    CompletionBlock completionBlock = (CompletionBlock)this.argument;
                    XBaseModel model = ModelFactory.create(XResultModel.class, null);
                    ((XResultModel)model).setCode(1);
                    ((XResultModel)model).setMsg(message);
                    BridgeCallbacks.finish(completionBlock, ((XBaseResultModel)model));
                }
                else {
                    BridgeCallbacks.fail(((CompletionBlock)this.argument), 0, message, null, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                return MultiActionLambda7.createPreviewView(this, first, second);
            }
            // Builds a player for the new cohost state, labelled "stateChange", and schedules it
            // after the delay from the entity's config.
            case 3: {
                PlaybookEntityBase entity = (CohostEntity)this.argument;
                entity.scheduleEntry(entity.createPlayer(((CohostState)this.delegate), "stateChange"), ((CohostEntity)this.argument).config.delay);
                return Unit.INSTANCE;
            }
            // Same scheduling as case 3, reached through the base type's getEntityConfig() instead
            // of the CohostEntity field.
            case 4: {
                ((PlaybookEntityBase)this.argument).scheduleEntry(((PlaybookEntityBase)this.argument).createPlayer(((CohostState)this.delegate), "stateChange"), ((PlaybookEntityBase)this.argument).getEntityConfig().delay);
                return Unit.INSTANCE;
            }
            // Closes the education dialog when an incoming message carries the captured id. The
            // first argument is ignored. For example, a captured id of 42 and a message id of 42
            // dismiss and release the dialog, while 43 leaves it open.
            case 5: {
                long messageId = ((MessageData)((MessageWrapper2)second).data).messageId;
                Long expectedId = (Long)this.argument;
                if(expectedId != null) {
                    long expected = (long)expectedId;
                    if(messageId == expected) {
                        ((MultiCoHostScreenshareEducationDialog)this.delegate).dismiss();
                        DialogUtils.release(((MultiCoHostScreenshareEducationDialog)this.delegate));
                    }
                }
                return Unit.INSTANCE;
            }
            // Runs after a post attempt, with the config first and the published flag second. An
            // unpublished result does nothing, and a null config skips only the binding step. The
            // guide path is taken only when the page's post state has aiLivePhotoApi set.
            case 6: {
                PostConfigModel postConfig = (PostConfigModel)first;
                boolean published = (Boolean)second;
                if(published) {
                    if(postConfig != null) {
                        ((LiveHighLightPageFragment)this.argument).bindPostConfig(postConfig, Boolean.FALSE);
                    }
                    if(((LiveHighLightPageFragment)this.argument).getPostState().aiLivePhotoApi) {
                        HostActivity hostActivity = (HostActivity)this.delegate;
                        FragmentManager childFragmentManager = ((LiveHighLightPageFragment)this.argument).getChildFragmentManager();
                        DismissCallback onGuideDismiss = new DismissCallback(((LiveHighLightPageFragment)this.argument), 579);
                        // The shown count lives in a Preference and a null value counts as zero.
                        // For example, a stored 2 passes the check, becomes 3 and shows the guide,
                        // and the next publish only logs. A missing value becomes 1.
                        Preference<Integer> shownCount = AutoPostGuideManager.shownCount;
                        Integer count = shownCount.get();
                        // The guide is shown at most three times
                        if(count != null && count >= 3) {
                            // The appended boolean re-reads the preference rather than reusing
                            // count, so the log records whatever value is stored at that moment.
                            StringBuilder builder = StringBuilderUtils.builder().append("showAutoPostLivingGuideAfterPublish ");
                            Integer currentCount = shownCount.get();
                            Logger13.info("LiveReplayListGuideManager", StringBuilderUtils.toText(builder.append(currentCount != null && currentCount >= 3)));
                        }
                        else if(!GuideConditions.hasPendingGuide() && !GuideConditions.isGuideShowing()) {
                            Integer currentCount = shownCount.get();
                            // The count and the last shown time are written before the guide is
                            // launched, so they are recorded even if the launch itself does
                            // nothing.
                            shownCount.set((currentCount != null ? currentCount : 0) + 1);
                            AutoPostGuideManager.lastShownTime.set(System.currentTimeMillis());
                            AutoPostGuideLauncher.show("highlight_page", hostActivity, childFragmentManager, onGuideDismiss);
                        }
                        else {
                            // Logs both guide conditions joined by " || " so the reason the guide
                            // was skipped can be seen.
                            Logger13.info("LiveReplayListGuideManager", StringBuilderUtils.toText(StringBuilderUtils.builder().append("showAutoPostLivingGuideAfterPublish ").append(GuideConditions.hasPendingGuide()).append(" || ").append(GuideConditions.isGuideShowing())));
                        }
                    }
                    else {
                        Logger13.info("LiveReplayListGuideManager", "auto post notice not show");
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                return MultiActionLambda7.updateNavBar(this, first, second);
            }
            case 8: {
                return MultiActionLambda7.bindPushSettingsContent(this, first, second);
            }
            case 9: {
                return MultiActionLambda7.renderReplyOverlay(this, first, second);
            }
            // Applies autocomplete results: first is the suggestion collection and second is the
            // query they were produced for. They are applied only if that query equals the text
            // view's current text after b0.LJLJI, so results for text the user has since changed
            // are dropped.
            case 10: {
                Collection suggestions = (Collection)first;
                if(Intrinsics.areEqual(second, b0.LJLJI(((TextView)this.argument).getText().toString()).toString())) {
                    AutoCompleteListItem listItem = (AutoCompleteListItem)this.delegate;
                    // 0 is View.VISIBLE. The entrance animation runs only when the list is
                    // currently hidden; a list that is already visible just has its contents
                    // replaced.
                    if(listItem.itemView.getVisibility() != 0) {
                        ViewFadeHelper.reset(listItem.itemView);
                        final View view = listItem.itemView;
                        // The old visibility is read before it is changed, so animateVisibility
                        // receives both the previous and the new state.
                        int previousVisibility = view.getVisibility();
                        view.setVisibility(0);
                        VisibilityAnimator.animateVisibility(previousVisibility, 0, view);
                        View slideView = listItem.itemView;
                        // The list starts 44 dp below its place and fully transparent, then slides
                        // up and fades in over 200 ms with a decelerating curve.
                        float offset = DimenUtils.toPx(DpConverter.dp(44));
                        ViewUtils2.prepareForAnimation(slideView);
                        slideView.setTranslationY(offset);
                        View fadeView = listItem.itemView;
                        ViewUtils2.prepareForAnimation(fadeView);
                        fadeView.setAlpha(0.0f);
                        listItem.itemView.animate().alpha(1.0f).translationY(0.0f).setDuration(200L).setInterpolator(InterpolatorFactory.decelerate()).start();
                    }
                    ((ArrayList)((AutoCompleteListItem)this.delegate).suggestions).clear();
                    ((ArrayList)((AutoCompleteListItem)this.delegate).suggestions).addAll(suggestions);
                    // The suggestions list has already been cleared and refilled in place by this
                    // point. A missing adapter skips the change notification, but the list is
                    // still scrolled back to its first item.
                    RecyclerAdapter adapter = ((AutoCompleteListItem)this.delegate).itemView.getAdapter();
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ((AutoCompleteListItem)this.delegate).itemView.scrollToPosition(0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                return MultiActionLambda7.renderCaptionActions(this, first, second);
            }
            case 12: {
                return MultiActionLambda7.renderHighlightPreviewActions(this, first, second);
            }
            case 13: {
                return MultiActionLambda7.renderDraftDetailActions(this, first, second);
            }
            // Album permission result. The report is sent only when access is granted, but the
            // loading state and the host attachment happen whatever the permission outcome.
            case 14: {
                if(second == PermissionState.GRANTED) {
                    ReportHelper4.report("album", PageFinder.via(((HostActivity)this.argument)));
                }
                ((LocalServiceAlbumFragment)this.delegate).getViewModel().setState(new LoadingState(true, 4));
                ((LocalServiceAlbumFragment)this.delegate).getViewModel().attachHost(((HostActivity)this.argument));
                return Unit.INSTANCE;
            }
            // Camera permission result, which works like case 14 except that no loading state is
            // set before the host is attached.
            case 15: {
                if(second == PermissionState.GRANTED) {
                    ReportHelper4.report("camera", PageFinder.via(((HostActivity)this.argument)));
                }
                ((LocalServiceAlbumFragment)this.delegate).getViewModel().attachHost(((HostActivity)this.argument));
                return Unit.INSTANCE;
            }
            // Dialog buttons for the countdown edit view. The confirm button uses the destructive
            // style, and both callbacks capture the view and the function, with case numbers 87
            // and 88 telling them apart.
            case 16: {
                Composer composer = (Composer)first;
                if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    String confirmText = StringResources2.stringResource(2131829935, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean confirmChanged = composer.changed(((LiveCountDownEditView)this.argument)) | composer.changedInstance(((Function0)this.delegate));
                    LiveCountDownEditView editView = (LiveCountDownEditView)this.argument;
                    Function0 function = (Function0)this.delegate;
                    Object confirmAction = composer.rememberedValue();
                    // A changed view or function rebuilds the confirm callback, so clicks never
                    // reach a view captured in an earlier composition.
                    if(confirmChanged || confirmAction == ComposerEmpty.EMPTY) {
                        confirmAction = new ComposeActionCallback(editView, function, 87);
                        composer.updateRememberedValue(confirmAction);
                    }
                    Function0 onConfirmClick = (Function0)confirmAction;
                    composer.endReplaceGroup();
                    AlertDialog2.showDestructiveDialog(0x30, 0, composer, confirmText, onConfirmClick, true);
                    String cancelText = StringResources2.stringResource(2131829934, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean cancelChanged = composer.changed(((LiveCountDownEditView)this.argument)) | composer.changedInstance(((Function0)this.delegate));
                    LiveCountDownEditView editView1 = (LiveCountDownEditView)this.argument;
                    Function0 function1 = (Function0)this.delegate;
                    Object cancelAction = composer.rememberedValue();
                    if(cancelChanged || cancelAction == ComposerEmpty.EMPTY) {
                        cancelAction = new ComposeActionCallback(editView1, function1, 88);
                        composer.updateRememberedValue(cancelAction);
                    }
                    Function0 onCancelClick = (Function0)cancelAction;
                    composer.endReplaceGroup();
                    AlertDialog2.showSecondaryDialog(0x30, 0, composer, cancelText, onCancelClick, true);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                return MultiActionLambda7.startCameraCapture(this, first, second);
            }
            // Unfollow dialog content. The unfollow button uses the destructive style and its
            // callback captures the host and the function; the cancel callback wraps only the
            // function.
            case 18: {
                Composer composer = (Composer)first;
                if((((Number)second).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Unlike the other dialog cases, the unfollow label is looked up through the
                    // named resource field rather than a numeric id.
                    String unfollowText = StringResources2.stringResource(online.lihon.tiktok.R.string.user_action_unfollow, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean unfollowChanged = composer.changed(((AwemeActionHost)this.argument)) | composer.changedInstance(((Function0)this.delegate));
                    AwemeActionHost host = (AwemeActionHost)this.argument;
                    Function0 function = (Function0)this.delegate;
                    Object unfollowAction = composer.rememberedValue();
                    if(unfollowChanged || unfollowAction == ComposerEmpty.EMPTY) {
                        unfollowAction = new UnfollowCallback(host, function, 52);
                        composer.updateRememberedValue(unfollowAction);
                    }
                    Function0 onUnfollowClick = (Function0)unfollowAction;
                    composer.endReplaceGroup();
                    AlertDialog2.showDestructiveDialog(0x30, 0, composer, unfollowText, onUnfollowClick, true);
                    String cancelText = StringResources2.stringResource(2131828702, composer);
                    composer.startReplaceGroup(5004770);
                    boolean cancelChanged = composer.changedInstance(((Function0)this.delegate));
                    Function0 onCancel = (Function0)this.delegate;
                    Object cancelAction = composer.rememberedValue();
                    if(cancelChanged || cancelAction == ComposerEmpty.EMPTY) {
                        cancelAction = new DismissCallback(onCancel, 1382);
                        composer.updateRememberedValue(cancelAction);
                    }
                    Function0 onCancelClick = (Function0)cancelAction;
                    composer.endReplaceGroup();
                    AlertDialog2.showSecondaryDialog(0x30, 0, composer, cancelText, onCancelClick, true);
                }
                return Unit.INSTANCE;
            }
            // Forwards a match entrance: first is the battle info response and second the entrance
            // type. Both are wrapped with the captured match type into a BattleEvent3 and passed
            // to the source's listener. The log line is fixed text and records nothing about the
            // event.
            case 19: {
                BattleInfoResponse battleInfoResponse = (BattleInfoResponse)first;
                int entranceType = ((Number)second).intValue();
                Logger13.info("CompetitionAudienceLauncher", StringBuilderUtils.toText(StringBuilderUtils.builder().append("dispatchSeiEntrance").append(": sei_audience_competition Dispatch match SEI entrance success, other")));
                ((BattleEventSource)this.argument).listener.invoke(new BattleEvent3(((MatchType)this.delegate), battleInfoResponse, entranceType));
                return Unit.INSTANCE;
            }
            case 20: {
                ((Number)second).intValue();
                // The holder's payload must be a LinkMicBattleMessage. When the message has no
                // battle setting, battle type 0 is mapped instead.
                LinkMicBattleMessage battleMessage = (LinkMicBattleMessage)((MessageHolder4)this.delegate).payload;
                BattleSetting battleSetting = battleMessage.battleSetting;
                MatchType matchType = BattleTypeMapper.fromBattleType(battleSetting != null ? battleSetting.battleType : 0);
                MessageHolder4 holder = (MessageHolder4)this.delegate;
                // The new MatchMessage pairs the mapped type with the unchanged payload and goes
                // to the holder's own callback.
                holder.callback.invoke(new MatchMessage<>(matchType, holder.payload));
                return Unit.INSTANCE;
            }
            // Any case_order other than 0 to 20 returns null instead of Unit, so callers that
            // expect Unit must not build instances with other numbers.
            default: {
                return null;
            }
        }
    }
}
