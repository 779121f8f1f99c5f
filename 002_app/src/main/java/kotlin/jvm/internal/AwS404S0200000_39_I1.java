/*
 * Packs many small one-argument callbacks into one Function1 class. Each instance holds two
 * captured objects and an int kind, and invoke switches on kind to run one branch, which casts the
 * captured objects and the incoming argument to the types that branch expects. The constructors
 * differ only in parameter types, and several store their arguments in swapped order, so what
 * firstArg and secondArg hold depends on both the constructor used and the kind. Some branches
 * create further instances of this class, or of sibling lambda classes, with new kind values. For
 * example, the edit-text setup branches build their own text-change handlers. Kinds 0 to 63 have
 * branches; any other kind makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.TransactionBuilder;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EventTracker2;
import app.ui.Dialog2;
import app.ui.ActionDispatcher;
import app.ui.ParamBuilder;
import app.ui.BoolHolder;
import app.ui.Logger13;
import app.ui.DeferredResult;
import app.ui.CacheDeferredImpl;
import app.ui.ActionButton2;
import app.ui.JsCallback2;
import app.ui.ViewUtils4;
import app.ui.RenderView;
import app.ui.DialogHolder3;
import app.ui.TextWatcherAdapter;
import app.ui.FocusChangeAdapter;
import app.ui.InitConfig2;
import app.ui.EditorState4;
import app.ui.DialogBuilder7;
import app.ui.BindingParams;
import app.ui.CameraApiComponent;
import app.ui.LoadingDialog4;
import app.ui.ComposerTransition;
import app.ui.SessionType2;
import app.ui.SensitiveApiManager;
import app.ui.EditorActionListener3;
import app.ui.ExtractFramesState;
import app.ui.AdRequestState;
import app.ui.EffectConfig4;
import app.ui.DeviceController;
import app.ui.ShakeFreeCallback;
import app.ui.ShakeFreeState;
import app.ui.CameraCallbackBase;
import app.ui.CertCameraTask;
import app.ui.RunnableTask3;
import app.ui.CameraModeTask;
import app.ui.AudioInitTask;
import app.ui.AudioConfigTask;
import app.ui.CertDeviceTask;
import app.ui.CameraPreviewTask;
import app.ui.CameraRouteTask;
import app.ui.SessionBuilder2;
import app.ui.EffectHost3;
import app.ui.CameraControllerApi;
import app.ui.ArModeSwitchParams;
import app.ui.ComposerController2;
import app.ui.AiChatExtractFramesComp;
import app.ui.OcrResultView;
import app.ui.ConfirmationState;
import app.ui.FragmentWrapper;
import app.ui.FragmentHolder7;
import app.ui.ActivityHolder6;
import app.ui.DialogButtonHandler;
import app.ui.ConditionResult;
import app.ui.ProgressKeyFactory;
import app.ui.ListHolder9;
import app.ui.PlayerContext3;
import app.ui.PlaybackTaskHolder;
import app.ui.MessageQueue4;
import app.ui.PlaybackErrorHandler2;
import app.ui.PlaybackTask;
import app.ui.EngineError;
import app.ui.GiftPlayTask;
import app.ui.FlowCallback;
import app.ui.AnimatedView6;
import app.ui.GiftQueueProvider;
import app.ui.GiftTrayMessageQueue;
import app.ui.GiftQueueItem;
import app.ui.FlowRequest;
import app.ui.PlayStateKind;
import app.ui.DurationConstants;
import app.ui.GiftReceiveTraceCoordinator;
import app.ui.DurationMap;
import app.ui.DurationBucket;
import app.ui.DequeueReason;
import app.ui.DurationSlots;
import app.ui.BcToggleHelper;
import app.ui.EffectContext3;
import app.ui.CreationScope;
import app.ui.MappingFunction;
import app.ui.ImportSoundsHolder;
import app.ui.PlaybackPresenter2;
import app.ui.ReplayRow1;
import app.ui.PlaylistRow;

import adapters.PairClickListener;
import adapters.SingleClickListener;
import adapters.TaggedRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTabInfo;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorEndPageBugFixABSetting;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.bytedance.pipo.ocr.view.OcrResultFragment;
import com.ss.android.ugc.aweme.choosemusic.fragment.ImportDeviceSoundsFragment;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.live.VoiceBroadcastSceneRootFragment;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureUploadHandler;
import com.ss.android.ugc.effectmanager.effect.model.ComposerNode;
import com.ss.android.ugc.profile.platform.base.data.DialogButtonAction;
import com.ss.android.ugc.profile.platform.base.data.DialogButtonModel;
import com.ss.android.vesdk.VECameraSettings;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cert.CertHolder;

/**
 * Arity 1 is passed to the base class by every constructor. The kind passed with the captured pair
 * must match the branch whose casts fit that pair, or invoke throws ClassCastException when it
 * runs.
 */
public class AwS404S0200000_39_I1 extends LambdaBase implements Function1 {
    /**
     * Chooses the branch run by invoke. It is final and set before anything else in every
     * constructor. Values 0 through 63 are handled, and all others fall through to a null result.
     */
    public final int kind;
    /**
     * Untyped first captured value. Its real type is only known from the constructor that set it
     * and is recovered by a cast inside the matching invoke branch.
     */
    public Object firstArg;
    /**
     * Untyped second captured value, cast per branch the same way as firstArg.
     */
    public Object secondArg;

    /**
     * Captures the ad request state and effect config read by branch 10. That branch wraps each in
     * a new sibling lambda before opening a session.
     */
    public AwS404S0200000_39_I1(AdRequestState state, EffectConfig4 config4, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = state;
        this.secondArg = config4;
    }

    /**
     * Captures the callback and shake-free state read by branch 22, which casts the callback to
     * CameraApiComponent to reach its device controller.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, ShakeFreeState state, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = state;
    }

    /**
     * Stores the task first and the callback second, the reverse of most camera constructors here,
     * because branch 20 reads the task from firstArg and the component from secondArg.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, CertCameraTask certCameraTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = certCameraTask;
        this.secondArg = callback;
    }

    /**
     * Captures the pair for branch 26: audio start, then the task's optional runnable.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, RunnableTask3 runnableTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = runnableTask;
    }

    /**
     * Captures the pair for branch 28, which applies the task's camera mode with the certificate
     * passed to invoke.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, CameraModeTask cameraModeTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = cameraModeTask;
    }

    /**
     * Captures the pair for branch 21, which configures the camera controller with the task's
     * setting.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, AudioInitTask audioInitTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = audioInitTask;
    }

    /**
     * Captures the pair for branch 23, which initialises the audio controller with the task's
     * config.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, AudioConfigTask audioConfigTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = audioConfigTask;
    }

    /**
     * Captures the pair for branch 25, where the callback is used as CameraCallbackBase itself
     * rather than cast to CameraApiComponent.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, CertDeviceTask certDeviceTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = certDeviceTask;
    }

    /**
     * Task first and callback second, matching branch 24, which reads the preview task from
     * firstArg.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, CameraPreviewTask cameraPreviewTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = cameraPreviewTask;
        this.secondArg = callback;
    }

    /**
     * Captures the pair for branch 27, which applies the route and options held by the task.
     */
    public AwS404S0200000_39_I1(CameraCallbackBase callback, CameraRouteTask cameraRouteTask, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = callback;
        this.secondArg = cameraRouteTask;
    }

    /**
     * Parameters and certificate fixed at construction, used by branches 40 and 41 against
     * whatever effect host is passed to invoke.
     */
    public AwS404S0200000_39_I1(ArModeSwitchParams arModeSwitchParams, Cert cert, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = arModeSwitchParams;
        this.secondArg = cert;
    }

    /**
     * Controller and node for branch 51, which turns an integer percentage into an intensity
     * update for this node.
     */
    public AwS404S0200000_39_I1(ComposerController2 composerController, ComposerNode composerNode, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = composerController;
        this.secondArg = composerNode;
    }

    /**
     * Captures the view and fragment that branches 14, 16 and 18 pass on. Those branches nest this
     * instance inside the text handlers they create, and the handlers read the view and fragment
     * back through this instance's fields.
     */
    public AwS404S0200000_39_I1(OcrResultView ocrResultView, OcrResultFragment ocrResultFragment, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = ocrResultView;
        this.secondArg = ocrResultFragment;
    }

    /**
     * Holder and manager for branch 7. The holder may be null, and the branch checks for that.
     */
    public AwS404S0200000_39_I1(FragmentHolder7 fragmentHolder7, FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = fragmentHolder7;
        this.secondArg = fragmentManager;
    }

    /**
     * Captured pair that branch 63 forwards unchanged into a sibling lambda of kind 114.
     */
    public AwS404S0200000_39_I1(ActivityHolder6 activityHolder6, BaseActivity baseActivity, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = activityHolder6;
        this.secondArg = baseActivity;
    }

    /**
     * Shared by branches 0, 1 and 4, which fill the result from the negated predicate.
     */
    public AwS404S0200000_39_I1(ConditionResult conditionResult, Function1 function1, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = conditionResult;
        this.secondArg = function1;
    }

    /**
     * Holder and deferred for branch 52. The deferred is completed once the holder's list is set.
     */
    public AwS404S0200000_39_I1(ListHolder9 listHolder9, CacheDeferredImpl cacheDeferredImpl, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = listHolder9;
        this.secondArg = cacheDeferredImpl;
    }

    /**
     * Holder and render view for branch 55, which obtains a playback task from the view.
     */
    public AwS404S0200000_39_I1(PlaybackTaskHolder playbackTaskHolder, RenderView renderView, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = playbackTaskHolder;
        this.secondArg = renderView;
    }

    /**
     * Only kind 57 keeps the declared order. Branch 57 reads the queue from firstArg, while branch
     * 58 reads the function from firstArg and the queue from secondArg.
     */
    public AwS404S0200000_39_I1(MessageQueue4 messageQueue4, Function1 function1, int kind) {
        this.kind = kind;
        super(1);
        // This test is true for every kind except 57. For example, kind 58 takes the first path,
        // storing the function first, and kind 57 takes the else path.
        if (57 - kind != 0) {
            this.firstArg = function1;
            this.secondArg = messageQueue4;
        } else {
            this.firstArg = messageQueue4;
            this.secondArg = function1;
        }
    }

    /**
     * Task and optional error callback for branch 2. The callback is read back as a plain
     * Function1 and may be null.
     */
    public AwS404S0200000_39_I1(GiftPlayTask giftPlayTask, AwS573S0100000_39_I1 callback, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = giftPlayTask;
        this.secondArg = callback;
    }

    /**
     * View and the callback that branch 53 swaps out in favour of the one passed to invoke.
     */
    public AwS404S0200000_39_I1(AnimatedView6 animatedView6, FlowCallback flowCallback, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = animatedView6;
        this.secondArg = flowCallback;
    }

    /**
     * View and the play state recorded at construction. Branch 54 compares that recorded state
     * with WAITING, separately from the view's current state.
     */
    public AwS404S0200000_39_I1(AnimatedView6 animatedView6, PlayStateKind playStateKind, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = animatedView6;
        this.secondArg = playStateKind;
    }

    /**
     * Queue and request for branch 5, which hands both, with the invoke argument, to handleResult.
     */
    public AwS404S0200000_39_I1(GiftTrayMessageQueue giftTrayMessageQueue, FlowRequest flowRequest, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = giftTrayMessageQueue;
        this.secondArg = flowRequest;
    }

    /**
     * Coordinator and duration map for branch 62, which accumulates reported durations into the
     * map.
     */
    public AwS404S0200000_39_I1(GiftReceiveTraceCoordinator giftReceiveTraceCoordinator, DurationMap durationMap, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = giftReceiveTraceCoordinator;
        this.secondArg = durationMap;
    }

    /**
     * Scope and entry for branch 61.
     */
    public AwS404S0200000_39_I1(CreationScope creationScope, Map.Entry entry, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = creationScope;
        this.secondArg = entry;
    }

    /**
     * Presenter and tab for branch 30, which stores the tab's replay count on the presenter.
     */
    public AwS404S0200000_39_I1(PlaybackPresenter2 playbackPresenter2, AnchorReplaySettingsTab anchorReplaySettingsTab, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = playbackPresenter2;
        this.secondArg = anchorReplaySettingsTab;
    }

    /**
     * Row and tab for branch 29, which derives the row's switched-off flag from the tab.
     */
    public AwS404S0200000_39_I1(ReplayRow1 replayRow1, AnchorReplaySettingsTab anchorReplaySettingsTab, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = replayRow1;
        this.secondArg = anchorReplaySettingsTab;
    }

    /**
     * Context and init config passed unchanged to the media controller by branches 44 and 45.
     */
    public AwS404S0200000_39_I1(Context context, InitConfig2 initConfig2, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = context;
        this.secondArg = initConfig2;
    }

    /**
     * Context and button model for branches 33, 34 and 36 to 38. Branch 35 creates these with
     * kinds 33 and 34, one per button.
     */
    public AwS404S0200000_39_I1(Context context, DialogButtonModel dialogButtonModel, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = context;
        this.secondArg = dialogButtonModel;
    }

    /**
     * List first and context second, the reverse of the parameter order, because branch 35
     * iterates firstArg as the button list.
     */
    public AwS404S0200000_39_I1(Context context, List list4, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = list4;
        this.secondArg = context;
    }

    /**
     * Bitmap and component for branch 12, which puts the bitmap into a state copy, and branch 13,
     * which recycles it.
     */
    public AwS404S0200000_39_I1(Bitmap bitmap, AiChatExtractFramesComp aiChatExtractFramesComp, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = bitmap;
        this.secondArg = aiChatExtractFramesComp;
    }

    /**
     * Kind 31 stores the row first; every other kind keeps the tab first. Branch 31 therefore
     * reads the row from firstArg, while branch 32 reads the tab from firstArg.
     */
    public AwS404S0200000_39_I1(AnchorReplaySettingsTab anchorReplaySettingsTab, PlaylistRow playlistRow, int kind) {
        this.kind = kind;
        super(1);
        // Non-zero for any kind but 31. For example, kind 32 keeps the tab first and kind 31
        // swaps.
        if (31 - kind != 0) {
            this.firstArg = anchorReplaySettingsTab;
            this.secondArg = playlistRow;
        } else {
            this.firstArg = playlistRow;
            this.secondArg = anchorReplaySettingsTab;
        }
    }

    /**
     * Bridge and callback for branches 49 and 50, which send "1" or "0" respectively through the
     * bridge.
     */
    public AwS404S0200000_39_I1(IESJsBridge iESJsBridge, JsCallback2 jsCallback2, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = iESJsBridge;
        this.secondArg = jsCallback2;
    }

    /**
     * Fragment and holder captured for branch 6. Both are passed to the click listener it
     * installs.
     */
    public AwS404S0200000_39_I1(ImportDeviceSoundsFragment importDeviceSoundsFragment, ImportSoundsHolder importSoundsHolder, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = importDeviceSoundsFragment;
        this.secondArg = importSoundsHolder;
    }

    /**
     * The two models that branch 9 registers in the effect context, keyed by their classes.
     */
    public AwS404S0200000_39_I1(CreativeModel creativeModel, VideoPublishEditModel videoPublishEditModel, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = creativeModel;
        this.secondArg = videoPublishEditModel;
    }

    /**
     * Fragment and manager for branch 8, which removes the fragment's scene and clears its
     * reference.
     */
    public AwS404S0200000_39_I1(VoiceBroadcastSceneRootFragment voiceBroadcastSceneRootFragment, FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = voiceBroadcastSceneRootFragment;
        this.secondArg = fragmentManager;
    }

    /**
     * Handler and dialog for branch 59, which forwards upload progress to the handler with this
     * dialog.
     */
    public AwS404S0200000_39_I1(AIGCPictureUploadHandler aIGCPictureUploadHandler, LoadingDialog4 loadingDialog3, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = aIGCPictureUploadHandler;
        this.secondArg = loadingDialog3;
    }

    /**
     * Lower and upper bound of the fps range set by branch 39. Both are unboxed there, so a null
     * bound throws NullPointerException at invoke time.
     */
    public AwS404S0200000_39_I1(Integer num, Integer num2, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = num;
        this.secondArg = num2;
    }

    /**
     * Two lists passed in this order to applyNodes by branch 42 or updateNodes by branch 43.
     */
    public AwS404S0200000_39_I1(List list, List list2, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = list;
        this.secondArg = list2;
    }

    /**
     * Set of pending ids and the result that branch 3 updates as ids are removed.
     */
    public AwS404S0200000_39_I1(Set set, ConditionResult conditionResult, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = set;
        this.secondArg = conditionResult;
    }

    /**
     * Optional action and confirmation state for branch 60. The action may be null.
     */
    public AwS404S0200000_39_I1(Function0 function0, ConfirmationState confirmationState, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = function0;
        this.secondArg = confirmationState;
    }

    /**
     * Stores the flag holder first and the function second, the reverse of the parameters, because
     * branch 11 reads the holder from firstArg.
     */
    public AwS404S0200000_39_I1(Function1 function12, BoolHolder booleanRef, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = booleanRef;
        this.secondArg = function12;
    }

    /**
     * Outer function and mapping holder for branch 48, which runs the mapper first and then the
     * outer function.
     */
    public AwS404S0200000_39_I1(Function1 function12, MappingFunction mappingFunction, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = function12;
        this.secondArg = mappingFunction;
    }

    /**
     * Stored as given, but branches 46 and 47 pass secondArg before firstArg to loadMedia, so
     * loadMedia receives the Function0 first.
     */
    public AwS404S0200000_39_I1(Function1 function12, Function0 function02, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = function12;
        this.secondArg = function02;
    }

    /**
     * Used by branches 14, 16 and 18 to build text handlers of kinds 19, 15 and 17. The outer
     * instance lets those handlers reach the view model and view, and the edit text is checked for
     * focus.
     */
    public AwS404S0200000_39_I1(AwS404S0200000_39_I1 taggedLambda3, EditText editText, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = taggedLambda3;
        this.secondArg = editText;
    }

    /**
     * Captures a sibling lambda and a message queue as the two values.
     */
    public AwS404S0200000_39_I1(AwS604S0100000_39_I1 parentLambda, MessageQueue4 messageQueue4, int kind) {
        this.kind = kind;
        super(1);
        this.firstArg = parentLambda;
        this.secondArg = messageQueue4;
    }

    /**
     * Dispatches on kind. Every branch casts this to its own type, then casts the captured fields
     * and the argument to what it needs, so a mismatched kind fails with ClassCastException. Most
     * branches return Unit.INSTANCE, but some return a value: branches 0, 1, 3 and 4 return a
     * ConditionResult, 12 returns a state copy, 29 to 32 return a BindingParams copy, and 48
     * returns the outer function's result.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Branches 0, 1 and 4 are identical. They run the captured predicate on the argument
            // and store its negation as the second value of assign. For example, a predicate
            // returning true yields assign(false, false, false). Unboxing means a null predicate
            // result throws NullPointerException.
            case 0:
                AwS404S0200000_39_I1 taggedLambda = (AwS404S0200000_39_I1) this;
                Object obj2 = obj;
                ConditionResult conditionResult = (ConditionResult) taggedLambda.firstArg;
                conditionResult.assign(false, !((Boolean) ((Function1) taggedLambda.secondArg).invoke(obj2)), false);
                return conditionResult;
            case 1:
                AwS404S0200000_39_I1 taggedLambda2 = (AwS404S0200000_39_I1) this;
                Object obj3 = obj;
                ConditionResult conditionResult2 = (ConditionResult) taggedLambda2.firstArg;
                conditionResult2.assign(false, !((Boolean) ((Function1) taggedLambda2.secondArg).invoke(obj3)), false);
                return conditionResult2;
            // Branch 2 builds the log text from the task's message id and the error, passing the
            // error's cause as the throwable, or null when the error itself is null. After
            // logging, the error is forwarded to the optional callback, also when it is null.
            case 2:
                AwS404S0200000_39_I1 taggedLambda3 = (AwS404S0200000_39_I1) this;
                EngineError engineError = (EngineError) obj;
                Logger13.logError("GiftCtlManagerKt_gift_video_engine", StringBuilderUtils.release(StringBuilderUtils.obtain().append("playController.start callback error, msgId=").append(((GiftPlayTask) taggedLambda3.firstArg).messageId).append(", err=").append(engineError)), engineError != null ? engineError.cause : null);
                Function1 function1 = (Function1) taggedLambda3.secondArg;
                if (function1 != null) {
                    function1.invoke(engineError);
                }
                return Unit.INSTANCE;
            // Branch 3 removes the finished request's record id from the shared set, then stores
            // whether any ids remain. For example, with pending ids {a, b}, finishing a leaves {b}
            // and stores true; finishing b then leaves the set empty and stores false.
            case 3:
                AwS404S0200000_39_I1 taggedLambda4 = (AwS404S0200000_39_I1) this;
                FlowRequest flowRequest = (FlowRequest) obj;
                ((Set) taggedLambda4.firstArg).remove(flowRequest.getRecord().id);
                ConditionResult conditionResult3 = (ConditionResult) taggedLambda4.secondArg;
                conditionResult3.assign(false, !((Set) taggedLambda4.firstArg).isEmpty(), false);
                return conditionResult3;
            case 4:
                AwS404S0200000_39_I1 taggedLambda5 = (AwS404S0200000_39_I1) this;
                Object obj4 = obj;
                ConditionResult conditionResult4 = (ConditionResult) taggedLambda5.firstArg;
                conditionResult4.assign(false, !((Boolean) ((Function1) taggedLambda5.secondArg).invoke(obj4)), false);
                return conditionResult4;
            // Branch 5 hands the incoming callback, together with the captured request, to the
            // queue's handleResult.
            case 5:
                AwS404S0200000_39_I1 taggedLambda6 = (AwS404S0200000_39_I1) this;
                FlowCallback flowCallback = (FlowCallback) obj;
                ((GiftTrayMessageQueue) taggedLambda6.firstArg).handleResult((FlowRequest) taggedLambda6.secondArg, flowCallback);
                return Unit.INSTANCE;
            // Branch 6 configures the action button passed in. Its text is null when the fragment
            // has no context, otherwise it is taken from the fragment's context. Variant 0 and
            // size 3 are set around a click listener that captures the fragment and sounds holder
            // with tag 0.
            case 6:
                AwS404S0200000_39_I1 taggedLambda7 = (AwS404S0200000_39_I1) this;
                ActionButton2 actionButton = (ActionButton2) obj;
                Context context = ((ImportDeviceSoundsFragment) taggedLambda7.firstArg).getContext();
                actionButton.setText(context != null ? context.getString(2131825222) : null);
                actionButton.setButtonVariant(0);
                ViewUtils.setClickListener(actionButton, new PairClickListener((ImportDeviceSoundsFragment) taggedLambda7.firstArg, (ImportSoundsHolder) taggedLambda7.secondArg, 0));
                actionButton.setButtonSize(3);
                return Unit.INSTANCE;
            // Branch 7 does nothing when the holder is null, its fragment is null, or the fragment
            // is not added. Otherwise the fragment is removed, using applyNow when the AB setting
            // is enabled and applyAsync when it is not.
            case 7:
                AwS404S0200000_39_I1 taggedLambda8 = (AwS404S0200000_39_I1) this;
                FragmentWrapper fragmentHolder = (FragmentHolder7) taggedLambda8.firstArg;
                if (fragmentHolder != null) {
                    Fragment fragment = fragmentHolder.getFragment();
                    FragmentManager fragmentManager = (FragmentManager) taggedLambda8.secondArg;
                    if (fragment != null && fragment.isAdded()) {
                        if (AnchorEndPageBugFixABSetting.INSTANCE.enable()) {
                            TransactionBuilder transaction = fragmentManager.LJIIJ();
                            transaction.removeFragment(fragment);
                            transaction.applyNow();
                        } else {
                            TransactionBuilder transaction2 = fragmentManager.LJIIJ();
                            transaction2.removeFragment(fragment);
                            transaction2.applyAsync();
                        }
                    }
                }
                return Unit.INSTANCE;
            // Branch 8 removes the scene fragment asynchronously when one exists. It then clears
            // sceneWrapper in every case, so a second run finds null and does nothing.
            case 8:
                AwS404S0200000_39_I1 taggedLambda9 = (AwS404S0200000_39_I1) this;
                FragmentWrapper fragmentWrapper = ((VoiceBroadcastSceneRootFragment) taggedLambda9.firstArg).sceneWrapper;
                if (fragmentWrapper != null) {
                    Fragment fragment2 = fragmentWrapper.getFragment();
                    if (fragment2 != null) {
                        TransactionBuilder transaction3 = ((FragmentManager) taggedLambda9.secondArg).LJIIJ();
                        transaction3.removeFragment(fragment2);
                        transaction3.applyAsync();
                    }
                }
                ((VoiceBroadcastSceneRootFragment) taggedLambda9.firstArg).sceneWrapper = null;
                return Unit.INSTANCE;
            // Branch 9 puts both captured models into the effect context's models, keyed by their
            // own classes.
            case 9:
                AwS404S0200000_39_I1 taggedLambda10 = (AwS404S0200000_39_I1) this;
                EffectContext3 effectContext3 = (EffectContext3) obj;
                CreativeModel creativeModel = (CreativeModel) taggedLambda10.firstArg;
                effectContext3.models.put(CreativeModel.class, creativeModel);
                VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) taggedLambda10.secondArg;
                effectContext3.models.put(VideoPublishEditModel.class, videoPublishEditModel);
                return Unit.INSTANCE;
            // Branch 10 sets the listener before opening the session, so the listener is already
            // attached when openSession runs. The captured ad state and effect config are each
            // wrapped in a new sibling lambda, with kinds 68 and 69.
            case 10:
                AwS404S0200000_39_I1 taggedLambda11 = (AwS404S0200000_39_I1) this;
                SessionBuilder2 sessionBuilder2 = (SessionBuilder2) obj;
                sessionBuilder2.setListener(new AwS573S0100000_39_I1((AdRequestState) taggedLambda11.firstArg, 68));
                sessionBuilder2.openSession(SessionType2.DEFAULT_SESSION, true, null, new AwS573S0100000_39_I1((EffectConfig4) taggedLambda11.secondArg, 69));
                return Unit.INSTANCE;
            // Branch 11 uses a captured flag holder that is passed in from outside.
            case 11:
                AwS404S0200000_39_I1 taggedLambda12 = (AwS404S0200000_39_I1) this;
                BoolHolder booleanRef = (BoolHolder) taggedLambda12.firstArg;
                // Forwards only the first value
                if (!booleanRef.element) {
                    booleanRef.element = true;
                    ((Function1) taggedLambda12.secondArg).invoke(obj);
                }
                return Unit.INSTANCE;
            // Branch 12 returns a copy of the incoming state carrying the captured bitmap and the
            // editor's duration. When the component has no editor, the duration is 0.
            case 12:
                AwS404S0200000_39_I1 taggedLambda13 = (AwS404S0200000_39_I1) this;
                ExtractFramesState extractFramesState = (ExtractFramesState) obj;
                Bitmap bitmap = (Bitmap) taggedLambda13.firstArg;
                EditorState4 editorState4 = ((AiChatExtractFramesComp) taggedLambda13.secondArg).editor;
                return ExtractFramesState.copy(extractFramesState, null, false, bitmap, 0, editorState4 != null ? editorState4.getDuration() : 0, false, false, null, 235);
            // Branch 13 recycles the captured bitmap first, then passes the component and the
            // incoming string to runIfAlive inside a tagged runnable with tag 6.
            case 13:
                AwS404S0200000_39_I1 taggedLambda14 = (AwS404S0200000_39_I1) this;
                String str = (String) obj;
                ViewUtils.recycleBitmap((Bitmap) taggedLambda14.firstArg);
                AiChatExtractFramesComp aiChatExtractFramesComp = (AiChatExtractFramesComp) taggedLambda14.secondArg;
                LifecycleOwnerExtensionsKt.runIfAlive(aiChatExtractFramesComp, new TaggedRunnable(aiChatExtractFramesComp, str, 6));
                return Unit.INSTANCE;
            // Branch 14 wires an edit text: a text watcher with arguments 2, "/" and 4 whose
            // changes reach a kind-19 handler, a focus adapter built from sibling lambdas of kinds
            // 34 and 6, and an editor action listener.
            case 14:
                AwS404S0200000_39_I1 taggedLambda15 = (AwS404S0200000_39_I1) this;
                EditText editText = (EditText) obj;
                editText.addTextChangedListener(new TextWatcherAdapter(editText, 2, "/", 4, new AwS404S0200000_39_I1(taggedLambda15, editText, 19)));
                editText.setOnFocusChangeListener(new FocusChangeAdapter(new AwS435S0200000_39_I1(taggedLambda15, editText, 34), new AwS604S0100000_39_I1(taggedLambda15, 6)));
                editText.setOnEditorActionListener(new EditorActionListener3());
                return Unit.INSTANCE;
            // Branch 15 is the handler created by branch 16. Its firstArg is the instance that
            // holds the view and fragment, so the fragment is that instance's secondArg and the
            // view its firstArg. The clear button is shown only for a focused field with non-empty
            // text, and it is never hidden here.
            case 15:
                AwS404S0200000_39_I1 taggedLambda16 = (AwS404S0200000_39_I1) this;
                String str2 = (String) obj;
                ((OcrResultFragment) ((AwS404S0200000_39_I1) taggedLambda16.firstArg).secondArg).viewModel.diContainer.postValue(str2);
                if (((EditText) taggedLambda16.secondArg).isFocused() && str2.length() != 0) {
                    ((OcrResultView) ((AwS404S0200000_39_I1) taggedLambda16.firstArg).firstArg).setClearButton(true);
                }
                return Unit.INSTANCE;
            // Branch 16 wires the same listeners as branch 14, with watcher arguments 0, "" and
            // Integer.MAX_VALUE, a kind-15 text handler, and sibling kinds 32 and 4.
            case 16:
                AwS404S0200000_39_I1 taggedLambda17 = (AwS404S0200000_39_I1) this;
                EditText editText2 = (EditText) obj;
                editText2.addTextChangedListener(new TextWatcherAdapter(editText2, 0, "", Integer.MAX_VALUE, new AwS404S0200000_39_I1(taggedLambda17, editText2, 15)));
                editText2.setOnFocusChangeListener(new FocusChangeAdapter(new AwS435S0200000_39_I1(taggedLambda17, editText2, 32), new AwS604S0100000_39_I1(taggedLambda17, 4)));
                editText2.setOnEditorActionListener(new EditorActionListener3());
                return Unit.INSTANCE;
            // Branch 17 is the handler made by branch 18. It posts the text to cardNumber and
            // shows the clear button under the same focus and non-empty rule as branch 15.
            case 17:
                AwS404S0200000_39_I1 taggedLambda18 = (AwS404S0200000_39_I1) this;
                String str3 = (String) obj;
                ((OcrResultFragment) ((AwS404S0200000_39_I1) taggedLambda18.firstArg).secondArg).viewModel.cardNumber.postValue(str3);
                if (((EditText) taggedLambda18.secondArg).isFocused() && str3.length() != 0) {
                    ((OcrResultView) ((AwS404S0200000_39_I1) taggedLambda18.firstArg).firstArg).setClearButton(true);
                }
                return Unit.INSTANCE;
            // Branch 18 wires the field with watcher arguments 4, " " and 19, a kind-17 handler,
            // and sibling kinds 33 and 5.
            case 18:
                AwS404S0200000_39_I1 taggedLambda19 = (AwS404S0200000_39_I1) this;
                EditText editText3 = (EditText) obj;
                editText3.addTextChangedListener(new TextWatcherAdapter(editText3, 4, " ", 19, new AwS404S0200000_39_I1(taggedLambda19, editText3, 17)));
                editText3.setOnFocusChangeListener(new FocusChangeAdapter(new AwS435S0200000_39_I1(taggedLambda19, editText3, 33), new AwS604S0100000_39_I1(taggedLambda19, 5)));
                editText3.setOnEditorActionListener(new EditorActionListener3());
                return Unit.INSTANCE;
            // Branch 19 is the handler made by branch 14. It posts the text to expiryDate and
            // shows the clear button under the same rule.
            case 19:
                AwS404S0200000_39_I1 taggedLambda20 = (AwS404S0200000_39_I1) this;
                String str4 = (String) obj;
                ((OcrResultFragment) ((AwS404S0200000_39_I1) taggedLambda20.firstArg).secondArg).viewModel.expiryDate.postValue(str4);
                if (((EditText) taggedLambda20.secondArg).isFocused() && str4.length() != 0) {
                    ((OcrResultView) ((AwS404S0200000_39_I1) taggedLambda20.firstArg).firstArg).setClearButton(true);
                }
                return Unit.INSTANCE;
            // Branch 20 starts the component with the certificate passed in, but only when the
            // task carries a cert holder. The task's options are forwarded unchanged.
            case 20:
                AwS404S0200000_39_I1 taggedLambda21 = (AwS404S0200000_39_I1) this;
                Cert cert = (Cert) obj;
                CertCameraTask certCameraTask = (CertCameraTask) taggedLambda21.firstArg;
                CertHolder certHolder = certCameraTask.certHolder;
                if (certHolder != null) {
                    ((CameraApiComponent) taggedLambda21.secondArg).startWithCertHolder(certHolder, cert, certCameraTask.options);
                }
                return Unit.INSTANCE;
            // Branch 21 reaches the camera controller through the component's camera host and
            // configures it with the incoming certificate and the task's setting.
            case 21:
                AwS404S0200000_39_I1 taggedLambda22 = (AwS404S0200000_39_I1) this;
                ((CameraApiComponent) taggedLambda22.firstArg).getCameraHost().getCameraController().configureWithCert((Cert) obj, ((AudioInitTask) taggedLambda22.secondArg).setting);
                return Unit.INSTANCE;
            // Branch 22 logs the sensitive API call with the target state before checking
            // anything, so it is logged even when no switch happens. The mode is set and the
            // camera reopened only when the controller is enabled and ready. The reopen keeps the
            // current camera position and reports through a callback that carries the requested
            // state.
            case 22:
                AwS404S0200000_39_I1 taggedLambda23 = (AwS404S0200000_39_I1) this;
                DeviceController deviceController = ((CameraApiComponent) taggedLambda23.firstArg).getDeviceController();
                boolean enabled = ((ShakeFreeState) taggedLambda23.secondArg).enabled;
                deviceController.getClass();
                SensitiveApiManager.logSensitiveApiCall("ACTION_NAME_SWITCH_SHAKE_FREE_MODE", StringBuilderUtils.release(StringBuilderUtils.obtain().append("toState: ").append(enabled)));
                if (deviceController.enabled && deviceController.isReady()) {
                    deviceController.cameraController.setShakeFreeMode(enabled);
                    CameraControllerApi cameraControllerApi = deviceController.cameraController;
                    cameraControllerApi.reopen(cameraControllerApi.getCameraPosition(), new ShakeFreeCallback(deviceController, enabled), null);
                }
                return Unit.INSTANCE;
            // Branch 23 initialises the audio controller from the task's config. The argument
            // passed to invoke is not read.
            case 23:
                AwS404S0200000_39_I1 taggedLambda24 = (AwS404S0200000_39_I1) this;
                ((CameraApiComponent) taggedLambda24.firstArg).getAudioHost().getAudioController().init(((AudioConfigTask) taggedLambda24.secondArg).config);
                return Unit.INSTANCE;
            // Branch 24 switches AR mode to the task's target with the incoming certificate, but
            // only when the task has params. Otherwise it does nothing.
            case 24:
                AwS404S0200000_39_I1 taggedLambda25 = (AwS404S0200000_39_I1) this;
                Cert cert2 = (Cert) obj;
                CameraPreviewTask cameraPreviewTask = (CameraPreviewTask) taggedLambda25.firstArg;
                ArModeSwitchParams arModeSwitchParams = cameraPreviewTask.params;
                if (arModeSwitchParams != null) {
                    ((CameraApiComponent) taggedLambda25.secondArg).switchArMode(cameraPreviewTask.target, arModeSwitchParams, cert2);
                }
                return Unit.INSTANCE;
            // Branch 25 applies the task's device with the incoming certificate and a false flag.
            case 25:
                AwS404S0200000_39_I1 taggedLambda26 = (AwS404S0200000_39_I1) this;
                ((CameraCallbackBase) taggedLambda26.firstArg).applyDeviceTask(((CertDeviceTask) taggedLambda26.secondArg).device, (Cert) obj, false);
                return Unit.INSTANCE;
            // Branch 26 starts audio with the certificate first, and only then runs the task's
            // optional runnable, so the runnable runs after startWithCert has returned.
            case 26:
                AwS404S0200000_39_I1 taggedLambda27 = (AwS404S0200000_39_I1) this;
                ((CameraApiComponent) taggedLambda27.firstArg).getAudioHost().getAudioController().startWithCert((Cert) obj);
                Runnable runnable = ((RunnableTask3) taggedLambda27.secondArg).callback;
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
            // Branch 27 applies the task's route and options together with the certificate passed
            // to invoke.
            case 27:
                AwS404S0200000_39_I1 taggedLambda28 = (AwS404S0200000_39_I1) this;
                Cert cert3 = (Cert) obj;
                CameraApiComponent cameraApiComponent = (CameraApiComponent) taggedLambda28.firstArg;
                CameraRouteTask cameraRouteTask = (CameraRouteTask) taggedLambda28.secondArg;
                cameraApiComponent.applyRoute(cameraRouteTask.route, cert3, cameraRouteTask.options);
                return Unit.INSTANCE;
            // Branch 28 applies the task's camera mode with the incoming certificate.
            case 28:
                AwS404S0200000_39_I1 taggedLambda29 = (AwS404S0200000_39_I1) this;
                ((CameraApiComponent) taggedLambda29.firstArg).applyCameraMode(((CameraModeTask) taggedLambda29.secondArg).mode, (Cert) obj);
                return Unit.INSTANCE;
            // Branch 29 marks the row switched off only when the tab has info and its switch_ is
            // 0. A missing info counts as on. The flag then chooses between two string resources
            // for the copied params, and a click listener with tag 6 is attached.
            case 29:
                AwS404S0200000_39_I1 taggedLambda30 = (AwS404S0200000_39_I1) this;
                BindingParams bindingParams = (BindingParams) obj;
                ReplayRow1 replayRow = (ReplayRow1) taggedLambda30.firstArg;
                AnchorReplaySettingsTabInfo anchorReplaySettingsTabInfo = ((AnchorReplaySettingsTab) taggedLambda30.secondArg).info;
                replayRow.switchedOff = anchorReplaySettingsTabInfo != null && anchorReplaySettingsTabInfo.switch_ == 0;
                ReplayRow1 replayRow2 = (ReplayRow1) taggedLambda30.firstArg;
                return BindingParams.copy(bindingParams, replayRow2.context.getString(ViewUtils4.isTrue(replayRow2.switchedOff) ? 2131826864 : 2131826862), new PairClickListener((ReplayRow1) taggedLambda30.firstArg, (AnchorReplaySettingsTab) taggedLambda30.secondArg, 6), true, null, null, false, null, false, false, null, false, false, 16777194);
            // Branch 30 stores the replay count on the presenter, or 0 without info. The text
            // argument is String.valueOf of a nullable Long, so with no info it is the string
            // "null" rather than a number. For example, count 5 gives "5".
            case 30:
                AwS404S0200000_39_I1 taggedLambda31 = (AwS404S0200000_39_I1) this;
                BindingParams bindingParams2 = (BindingParams) obj;
                PlaybackPresenter2 playbackPresenter2 = (PlaybackPresenter2) taggedLambda31.firstArg;
                AnchorReplaySettingsTabInfo anchorReplaySettingsTabInfo2 = ((AnchorReplaySettingsTab) taggedLambda31.secondArg).info;
                playbackPresenter2.replayCount = anchorReplaySettingsTabInfo2 != null ? anchorReplaySettingsTabInfo2.count : 0;
                return BindingParams.copy(bindingParams2, null, new SingleClickListener((PlaybackPresenter2) taggedLambda31.firstArg, 142), true, null, String.valueOf(anchorReplaySettingsTabInfo2 != null ? Long.valueOf(anchorReplaySettingsTabInfo2.count) : null), false, null, false, false, null, false, false, 16777067);
            // Branch 31 returns a copy whose click listener has tag 7 and captures the tab and
            // row. The row is read from firstArg because the constructor swaps the pair for kind
            // 31.
            case 31:
                AwS404S0200000_39_I1 taggedLambda32 = (AwS404S0200000_39_I1) this;
                BindingParams bindingParams3 = (BindingParams) obj;
                PlaylistRow playlistRow = (PlaylistRow) taggedLambda32.firstArg;
                AnchorReplaySettingsTab anchorReplaySettingsTab = (AnchorReplaySettingsTab) taggedLambda32.secondArg;
                return BindingParams.copy(bindingParams3, null, new PairClickListener(anchorReplaySettingsTab, playlistRow, 7), true, null, null, false, null, false, false, null, false, false, 16777195);
            // Branch 32 is the same as branch 31 except for listener tag 8, and here the tab is
            // read from firstArg.
            case 32:
                AwS404S0200000_39_I1 taggedLambda33 = (AwS404S0200000_39_I1) this;
                BindingParams bindingParams4 = (BindingParams) obj;
                return BindingParams.copy(bindingParams4, null, new PairClickListener((AnchorReplaySettingsTab) taggedLambda33.firstArg, (PlaylistRow) taggedLambda33.secondArg, 8), true, null, null, false, null, false, false, null, false, false, 16777195);
            // Branches 33, 34 and 36 to 38 are identical. Each hands the dialog holder, captured
            // context and the model's action and dismiss flag to DialogButtonHandler.handle.
            case 33:
                AwS404S0200000_39_I1 taggedLambda34 = (AwS404S0200000_39_I1) this;
                DialogHolder3 holder = (DialogHolder3) obj;
                DialogButtonHandler dialogButtonHandler = DialogButtonHandler.INSTANCE;
                Context context2 = (Context) taggedLambda34.firstArg;
                DialogButtonAction buttonAction = ((DialogButtonModel) taggedLambda34.secondArg).getButtonAction();
                Boolean dismissAfterClick = ((DialogButtonModel) taggedLambda34.secondArg).getDismissAfterClick();
                dialogButtonHandler.getClass();
                DialogButtonHandler.handle(holder, context2, buttonAction, dismissAfterClick);
                return Unit.INSTANCE;
            case 34:
                AwS404S0200000_39_I1 taggedLambda35 = (AwS404S0200000_39_I1) this;
                DialogHolder3 dialogHolder2 = (DialogHolder3) obj;
                DialogButtonHandler dialogButtonHandler2 = DialogButtonHandler.INSTANCE;
                Context context3 = (Context) taggedLambda35.firstArg;
                DialogButtonAction buttonAction2 = ((DialogButtonModel) taggedLambda35.secondArg).getButtonAction();
                Boolean dismissAfterClick2 = ((DialogButtonModel) taggedLambda35.secondArg).getDismissAfterClick();
                dialogButtonHandler2.getClass();
                DialogButtonHandler.handle(dialogHolder2, context3, buttonAction2, dismissAfterClick2);
                return Unit.INSTANCE;
            // Branch 35 adds one button per model, in list order. Style 0 adds a button of type 0
            // handled by kind 33, and style 1 adds type 1 handled by kind 34. A model with a null
            // style, any other style value, or null text adds nothing. For example, styles [1,
            // null, 0] with all texts present add a type-1 button, then a type-0 button.
            case 35:
                AwS404S0200000_39_I1 taggedLambda36 = (AwS404S0200000_39_I1) this;
                DialogBuilder7 dialogBuilder2 = (DialogBuilder7) obj;
                for (DialogButtonModel dialogButtonModel : (List<DialogButtonModel>) taggedLambda36.firstArg) {
                    Integer buttonStyle = dialogButtonModel.getButtonStyle();
                    if (buttonStyle != null) {
                        if (buttonStyle.intValue() == 0) {
                            String remoteButtonText = dialogButtonModel.getRemoteButtonText();
                            if (remoteButtonText != null) {
                                dialogBuilder2.addButton(0, remoteButtonText, new AwS404S0200000_39_I1((Context) taggedLambda36.secondArg, dialogButtonModel, 33));
                            }
                        } else if (buttonStyle.intValue() == 1) {
                            String remoteButtonText2 = dialogButtonModel.getRemoteButtonText();
                            if (remoteButtonText2 != null) {
                                dialogBuilder2.addButton(1, remoteButtonText2, new AwS404S0200000_39_I1((Context) taggedLambda36.secondArg, dialogButtonModel, 34));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 36:
                AwS404S0200000_39_I1 taggedLambda37 = (AwS404S0200000_39_I1) this;
                DialogHolder3 dialogHolder3 = (DialogHolder3) obj;
                DialogButtonHandler dialogButtonHandler3 = DialogButtonHandler.INSTANCE;
                Context context4 = (Context) taggedLambda37.firstArg;
                DialogButtonAction buttonAction3 = ((DialogButtonModel) taggedLambda37.secondArg).getButtonAction();
                Boolean dismissAfterClick3 = ((DialogButtonModel) taggedLambda37.secondArg).getDismissAfterClick();
                dialogButtonHandler3.getClass();
                DialogButtonHandler.handle(dialogHolder3, context4, buttonAction3, dismissAfterClick3);
                return Unit.INSTANCE;
            case 37:
                AwS404S0200000_39_I1 taggedLambda38 = (AwS404S0200000_39_I1) this;
                DialogHolder3 dialogHolder4 = (DialogHolder3) obj;
                DialogButtonHandler dialogButtonHandler4 = DialogButtonHandler.INSTANCE;
                Context context5 = (Context) taggedLambda38.firstArg;
                DialogButtonAction buttonAction4 = ((DialogButtonModel) taggedLambda38.secondArg).getButtonAction();
                Boolean dismissAfterClick4 = ((DialogButtonModel) taggedLambda38.secondArg).getDismissAfterClick();
                dialogButtonHandler4.getClass();
                DialogButtonHandler.handle(dialogHolder4, context5, buttonAction4, dismissAfterClick4);
                return Unit.INSTANCE;
            case 38:
                AwS404S0200000_39_I1 taggedLambda39 = (AwS404S0200000_39_I1) this;
                DialogHolder3 dialogHolder5 = (DialogHolder3) obj;
                DialogButtonHandler dialogButtonHandler5 = DialogButtonHandler.INSTANCE;
                Context context6 = (Context) taggedLambda39.firstArg;
                DialogButtonAction buttonAction5 = ((DialogButtonModel) taggedLambda39.secondArg).getButtonAction();
                Boolean dismissAfterClick5 = ((DialogButtonModel) taggedLambda39.secondArg).getDismissAfterClick();
                dialogButtonHandler5.getClass();
                DialogButtonHandler.handle(dialogHolder5, context6, buttonAction5, dismissAfterClick5);
                return Unit.INSTANCE;
            // Branch 39 builds a two-element array of lower and upper bound from the captured
            // Integers and sets it as the fps range on the builder passed in.
            case 39:
                AwS404S0200000_39_I1 taggedLambda40 = (AwS404S0200000_39_I1) this;
                ((VECameraSettings.Builder) obj).setFpsRange(new int[]{(Integer) taggedLambda40.firstArg, (Integer) taggedLambda40.secondArg});
                return Unit.INSTANCE;
            // Branches 40 and 41 are identical. Each applies the captured AR params and
            // certificate through the camera controller of the incoming effect host.
            case 40:
                ((EffectHost3) obj).getCameraController().applyArMode((ArModeSwitchParams) this.firstArg, (Cert) this.secondArg);
                return Unit.INSTANCE;
            case 41:
                ((EffectHost3) obj).getCameraController().applyArMode((ArModeSwitchParams) this.firstArg, (Cert) this.secondArg);
                return Unit.INSTANCE;
            // Branch 42 passes both captured lists to applyNodes; branch 43 passes them to
            // updateNodes. The order is firstArg, then secondArg.
            case 42:
                ((EffectHost3) obj).getEffectController().applyNodes((List) this.firstArg, (List) this.secondArg);
                return Unit.INSTANCE;
            case 43:
                ((EffectHost3) obj).getEffectController().updateNodes((List) this.firstArg, (List) this.secondArg);
                return Unit.INSTANCE;
            // Branch 44 calls initMedia and branch 45 calls prepareMedia. Both receive the
            // captured context and config.
            case 44:
                ((EffectHost3) obj).getMediaController().initMedia((Context) this.firstArg, (InitConfig2) this.secondArg);
                return Unit.INSTANCE;
            case 45:
                ((EffectHost3) obj).getMediaController().prepareMedia((Context) this.firstArg, (InitConfig2) this.secondArg);
                return Unit.INSTANCE;
            // Branches 46 and 47 are identical and pass the Function0 from secondArg first and the
            // Function1 from firstArg second.
            case 46:
                ((EffectHost3) obj).getMediaController().loadMedia((Function0) this.secondArg, (Function1) this.firstArg);
                return Unit.INSTANCE;
            case 47:
                ((EffectHost3) obj).getMediaController().loadMedia((Function0) this.secondArg, (Function1) this.firstArg);
                return Unit.INSTANCE;
            // Branch 48 composes two functions: the mapper runs on the argument, and the outer
            // function runs on its result. For example, a mapper x -> x + 1 and outer y -> y * 2
            // turn 3 into 8.
            case 48:
                AwS404S0200000_39_I1 taggedLambda41 = (AwS404S0200000_39_I1) this;
                Object obj5 = obj;
                Function1 function12 = (Function1) taggedLambda41.firstArg;
                return function12.invoke(((MappingFunction) taggedLambda41.secondArg).mapper.invoke(obj5));
            // Branch 49 reports "1" through the bridge and logs the click as accept_confirmation.
            // Branch 50 below reports "0" and logs cancel under the same event name.
            case 49:
                AwS404S0200000_39_I1 taggedLambda42 = (AwS404S0200000_39_I1) this;
                BcToggleHelper bcToggleHelper = BcToggleHelper.INSTANCE;
                IESJsBridge iESJsBridge = (IESJsBridge) taggedLambda42.firstArg;
                JsCallback2 jsCallback2 = (JsCallback2) taggedLambda42.secondArg;
                bcToggleHelper.getClass();
                BcToggleHelper.sendResult(iESJsBridge, jsCallback2, "1");
                ParamBuilder paramBuilder = new ParamBuilder();
                paramBuilder.putEncoded("click_button", "accept_confirmation");
                EventTracker2.logEvent("tcm_bctoggle_msc_popup_click", paramBuilder.values);
                return Unit.INSTANCE;
            case 50:
                AwS404S0200000_39_I1 taggedLambda43 = (AwS404S0200000_39_I1) this;
                BcToggleHelper bcToggleHelper2 = BcToggleHelper.INSTANCE;
                IESJsBridge iESJsBridge2 = (IESJsBridge) taggedLambda43.firstArg;
                JsCallback2 jsCallback22 = (JsCallback2) taggedLambda43.secondArg;
                bcToggleHelper2.getClass();
                BcToggleHelper.sendResult(iESJsBridge2, jsCallback22, "0");
                ParamBuilder paramBuilder2 = new ParamBuilder();
                paramBuilder2.putEncoded("click_button", "cancel");
                EventTracker2.logEvent("tcm_bctoggle_msc_popup_click", paramBuilder2.values);
                return Unit.INSTANCE;
            // Branch 51 treats the incoming number as a percentage: 75 becomes an intensity of
            // 0.75f. A new transition is made on each call, updated for this node's unzip path and
            // tag, and committed.
            case 51:
                AwS404S0200000_39_I1 taggedLambda44 = (AwS404S0200000_39_I1) this;
                int intValue = ((Number) obj).intValue();
                ComposerTransition transition = ((ComposerController2) taggedLambda44.firstArg).editPreviewApi.newTransition();
                String unzipPath = ((ComposerNode) taggedLambda44.secondArg).effect.getUnzipPath();
                String tag_name = ((ComposerNode) taggedLambda44.secondArg).tag_name;
                ((ComposerController2) taggedLambda44.firstArg).getClass();
                transition.updateIntensity(intValue / 100.0f, unzipPath, tag_name);
                transition.commit();
                return Unit.INSTANCE;
            // Branch 52 stores the list on the holder before completing the deferred with null, so
            // the items are already set by the time complete is called.
            case 52:
                AwS404S0200000_39_I1 taggedLambda45 = (AwS404S0200000_39_I1) this;
                List list = (List) obj;
                ((ListHolder9) taggedLambda45.firstArg).items = list;
                ((DeferredResult) taggedLambda45.secondArg).complete(null);
                return Unit.INSTANCE;
            // Branch 53 asks the view to replace the captured callback with the incoming one. The
            // incoming callback is passed as the first argument.
            case 53:
                AwS404S0200000_39_I1 taggedLambda46 = (AwS404S0200000_39_I1) this;
                FlowCallback flowCallback2 = (FlowCallback) obj;
                ((AnimatedView6) taggedLambda46.firstArg).replaceCallback(flowCallback2, (FlowCallback) taggedLambda46.secondArg);
                return Unit.INSTANCE;
            // Branch 54 ends a request. It clears requesting and refreshPending up front,
            // remembering whether a refresh was pending. An IDLE view plays the callback now. A
            // WAITING view plays it as waiting only if the state recorded at construction was also
            // WAITING; otherwise the callback is enqueued, if a queue provider exists. A null
            // callback skips all of this, and the remembered refresh still runs at the end.
            case 54:
                AwS404S0200000_39_I1 taggedLambda47 = (AwS404S0200000_39_I1) this;
                FlowCallback flowCallback3 = (FlowCallback) obj;
                AnimatedView6 animatedView6 = (AnimatedView6) taggedLambda47.firstArg;
                animatedView6.requesting = false;
                boolean refresh = animatedView6.refreshPending;
                animatedView6.refreshPending = false;
                if (flowCallback3 != null) {
                    PlayStateKind playState = animatedView6.state;
                    switch (playState) {
                        case IDLE:
                            ((AnimatedView6) taggedLambda47.firstArg).playNow(flowCallback3);
                            break;
                        case WAITING:
                            if ((PlayStateKind) taggedLambda47.secondArg == PlayStateKind.WAITING) {
                                ((AnimatedView6) taggedLambda47.firstArg).playWaiting(flowCallback3);
                                break;
                            }
                            GiftQueueProvider giftQueueProvider = ((AnimatedView6) taggedLambda47.firstArg).queueProvider;
                            if (giftQueueProvider != null) {
                                giftQueueProvider.enqueue(flowCallback3);
                            }
                            break;
                        default:
                            GiftQueueProvider giftQueueProvider2 = ((AnimatedView6) taggedLambda47.firstArg).queueProvider;
                            if (giftQueueProvider2 != null) {
                                giftQueueProvider2.enqueue(flowCallback3);
                            }
                            break;
                    }
                }
                if (refresh) {
                    ((AnimatedView6) taggedLambda47.firstArg).refresh();
                }
                return Unit.INSTANCE;
            // Branch 55 reports error code -16 through the queue's listener when the file path
            // list is null or empty, and does not start. Otherwise it obtains a playback task from
            // the render view, keyed by the alpha player context with -1, and stores it on the
            // holder. It then calls onStart before play, and play runs only if a task was
            // obtained.
            case 55:
                AwS404S0200000_39_I1 taggedLambda48 = (AwS404S0200000_39_I1) this;
                MessageQueue4 messageQueue4 = (MessageQueue4) obj;
                PlaybackTaskHolder playbackTaskHolder = (PlaybackTaskHolder) taggedLambda48.firstArg;
                RenderView renderView = (RenderView) taggedLambda48.secondArg;
                playbackTaskHolder.getClass();
                List list2 = messageQueue4.filePaths;
                if (list2 == null || list2.isEmpty()) {
                    messageQueue4.listener.onError(PlayerContext3.ALPHA_PLAYER, new EngineError(-16, "filepath list is empty", null));
                } else {
                    PlayerContext3 playerContext3 = PlayerContext3.ALPHA_PLAYER;
                    playbackTaskHolder.playbackTask = (PlaybackTask) renderView.obtain(ProgressKeyFactory.keyOf(playerContext3), -1, new PlaybackErrorHandler2(playbackTaskHolder));
                    messageQueue4.listener.onStart(playerContext3);
                    PlaybackTask playbackTask = playbackTaskHolder.playbackTask;
                    if (playbackTask != null) {
                        playbackTask.play(messageQueue4);
                    }
                }
                return Unit.INSTANCE;
            // Branch 56 passes the captured queue and the incoming argument, in that order, to the
            // two-argument function.
            case 56:
                ((Function2) this.firstArg).invoke((MessageQueue4) this.secondArg, obj);
                return Unit.INSTANCE;
            // Branch 57 stores the results on the queue before invoking the callback with that
            // same queue, so the callback sees the new results.
            case 57:
                AwS404S0200000_39_I1 taggedLambda49 = (AwS404S0200000_39_I1) this;
                List list3 = (List) obj;
                MessageQueue4 messageQueue42 = (MessageQueue4) taggedLambda49.firstArg;
                messageQueue42.results = list3;
                ((Function1) taggedLambda49.secondArg).invoke(messageQueue42);
                return Unit.INSTANCE;
            // Branch 58 invokes the function with the queue. The function is read from firstArg
            // because the constructor stores the pair that way for kinds other than 57.
            case 58:
                ((Function1) this.firstArg).invoke((MessageQueue4) this.secondArg);
                return Unit.INSTANCE;
            // Branch 59 forwards the incoming number as a float, together with the captured
            // dialog, to the handler's onUploadProgress.
            case 59:
                AwS404S0200000_39_I1 taggedLambda50 = (AwS404S0200000_39_I1) this;
                ((AIGCPictureUploadHandler) taggedLambda50.firstArg).onUploadProgress(((Number) obj).floatValue(), (LoadingDialog4) taggedLambda50.secondArg);
                return Unit.INSTANCE;
            // Branch 60 runs the optional action first, then sets the holder's shouldDismiss to
            // false and dismisses the confirmation dialog directly when one exists.
            case 60:
                AwS404S0200000_39_I1 taggedLambda51 = (AwS404S0200000_39_I1) this;
                DialogHolder3 holder2 = (DialogHolder3) obj;
                Function0 function03 = (Function0) taggedLambda51.firstArg;
                if (function03 != null) {
                    function03.invoke();
                }
                holder2.shouldDismiss = false;
                Dialog2 dialog2 = ((ConfirmationState) taggedLambda51.secondArg).dialog;
                if (dialog2 != null) {
                    dialog2.dismiss(null);
                }
                return Unit.INSTANCE;
            // Branch 61 reads the entry's key without using it, then notifies the scope's
            // listeners.
            case 61:
                AwS404S0200000_39_I1 taggedLambda52 = (AwS404S0200000_39_I1) this;
                ((Map.Entry) taggedLambda52.secondArg).getKey();
                ((CreationScope) taggedLambda52.firstArg).notifyListeners();
                return Unit.INSTANCE;
            // Branch 62 counts an item's pending duration once. It requires the item to be in the
            // coordinator's current session and generation, to be traced, and to have a status of
            // DIRECT_PLAY or DEQUEUED. durationReported is set and pendingDuration zeroed before
            // anything is added, so a repeat call adds nothing. Category 0 and non-positive
            // durations are skipped. For example, 1200 ms in category 3 creates bucket 3 if it is
            // missing and adds 1200 to its slot 7.
            case 62:
                AwS404S0200000_39_I1 taggedLambda53 = (AwS404S0200000_39_I1) this;
                GiftQueueItem giftQueueItem = (GiftQueueItem) obj;
                long sessionId = giftQueueItem.sessionId;
                GiftReceiveTraceCoordinator coordinator = (GiftReceiveTraceCoordinator) taggedLambda53.firstArg;
                if (sessionId == coordinator.config.sessionId && coordinator.isCurrentGeneration(giftQueueItem) && giftQueueItem.traced) {
                    DequeueReason dequeueReason = giftQueueItem.status;
                    if ((dequeueReason == DequeueReason.DIRECT_PLAY || dequeueReason == DequeueReason.DEQUEUED) && 1 != 0 && !giftQueueItem.durationReported) {
                        giftQueueItem.durationReported = true;
                        long pendingDuration = giftQueueItem.pendingDuration;
                        giftQueueItem.pendingDuration = 0L;
                        if (pendingDuration > 0L) {
                            DurationMap durationMap = (DurationMap) taggedLambda53.secondArg;
                            int category = giftQueueItem.category;
                            if (category != 0) {
                                DurationBucket durationBucket = durationMap.buckets.get(category);
                                if (durationBucket == null) {
                                    durationBucket = new DurationBucket();
                                    Integer categoryKey = category;
                                    durationMap.buckets.put(categoryKey, durationBucket);
                                }
                                DurationSlots durationSlots = durationBucket.slots;
                                durationSlots.getClass();
                                int mode = DurationConstants.MODE;
                                if (pendingDuration != 0L) {
                                    durationSlots.values[7] += pendingDuration;
                                }
                            } else {
                                durationMap.getClass();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // Branch 63 dispatches a new sibling lambda of kind 114 that carries the captured
            // holder and activity.
            case 63:
                ((ActionDispatcher) obj).dispatch(new AwS435S0200000_39_I1((ActivityHolder6) this.firstArg, (BaseActivity) this.secondArg, 114));
                return Unit.INSTANCE;
            // Kinds without a branch return null instead of Unit.INSTANCE.
            default:
                return null;
        }
    }
}
