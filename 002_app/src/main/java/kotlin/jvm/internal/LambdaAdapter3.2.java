/*
 * Static lambda bodies that each take an adapter and one argument, read the adapter's captured
 * value, and either mutate the argument, call into the captured object, or return a new state
 * value. Every method casts captured to the type it expects, so an adapter built around the wrong
 * value fails with ClassCastException at call time. Several bodies ignore the argument entirely.
 * Some build further adapters or wrappers around the same captured object, so one captured value
 * can end up behind several callbacks. Results that must outlive the call are written back through
 * captured ObjectRef, BooleanRef or FloatState holders, or delivered by resuming a captured
 * Continuation.
 */
package kotlin.jvm.internal;

import X.ActionButton2;
import X.AssemSpec;
import X.BatchDetailState;
import X.BooleanRef;
import X.Cancellable2;
import X.CancellableContinuation;
import X.ChoosePhotoDurationTask;
import X.CollectListArgs;
import X.Continuation;
import X.CoroutineLauncher;
import X.CutoutPaths;
import X.DialogButtonsBuilder;
import X.Disposable;
import X.DpConverter;
import X.EffectChangeState;
import X.EffectEditEvent;
import X.EffectEditEventTask;
import X.EffectEditState;
import X.EffectEditV2Event;
import X.EffectEditV2EventTask;
import X.EffectListState;
import X.EffectSnapshotState;
import X.EffectUpdateState;
import X.EmptyList;
import X.FailResult;
import X.FeedbackPanelType;
import X.FileChecker;
import X.FloatState;
import X.GradientDrawableBuilder;
import X.HostActivity;
import X.InstructionEditArgsState;
import X.ItemCallbacks;
import X.KClassFactory;
import X.LambdaBase;
import X.ListUtils;
import X.LogUtils;
import X.MapUtils;
import X.MattingResult;
import X.MattingSlotHandler;
import X.MutableCollectionUtils;
import X.NoBranchMatchedException;
import X.ObjectRef;
import X.PoiBannerState;
import X.RecUserVideoState;
import X.ResultCompat;
import X.ResultFailure;
import X.SearchContextArgs;
import X.SearchContextHelper;
import X.SectionConfig;
import X.SectionType;
import X.SharePopupCallbacks;
import X.SlotUtils;
import X.SmartReplyInstructionState;
import X.SmartReplyPageArgs;
import X.StringBuilderUtils;
import X.SuccessResult;
import X.TrackTypeUtils;
import X.TrackUtils;
import X.TripleResult;
import X.ValueEvent;
import X.ViewModelArgs;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.ai.api.bot.domain.SmartReplyBusiness;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.creator.CreatorAssem;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.user.UserAssem;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;
import com.ss.android.ugc.aweme.poi.collect.PoiCollectListFragment;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM;
import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyFrameBottomAssemAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.DynamicSearchFragment;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController;
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.BotShareScreenShowDialogFragment;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

/**
 * Shared holder for many small lambda bodies; each static method reads the value
 * captured by the given adapter and handles the single lambda argument.
 */
public class LambdaAdapter3 extends LambdaBase implements Function1 {
    /**
     * The only per-instance state: the context each static body casts to its own expected type,
     * such as a callback, continuation, view model, fragment, state or list. Nothing here checks
     * that type.
     */
    public Object captured;

    /**
     * Chooses the assem class from the captured config's panel type: CREATOR gives CreatorAssem
     * and USER gives UserAssem. Any other value throws NoBranchMatchedException before the spec is
     * touched. The spec argument is mutated in place, not returned.
     */
    public static final Object buildFeedbackPanelAssem(LambdaAdapter3 lambda, Object arg) {
        AssemSpec spec = (AssemSpec) arg;
        FeedbackPanelType panelType = ((FeedbackPanelConfig) lambda.captured).panelType;
        Class assemClass;
        switch (panelType) {
            case CREATOR:
                assemClass = CreatorAssem.class;
                break;
            case USER:
                assemClass = UserAssem.class;
                break;
            default:
                throw new NoBranchMatchedException();
        }
        // The Java Class is passed through KClassFactory.getOrCreate before storing, because the
        // spec field holds the value that call returns rather than a raw Class.
        spec.assemClass = KClassFactory.getOrCreate(assemClass);
        spec.containerId = online.lihon.tiktok.R.id.ib_;
        return Unit.INSTANCE;
    }

    /**
     * Builds edit args from a captured state that may be null; the argument is unused. The id
     * falls back to "" when the state or its id is null. For example, a null state yields id ""
     * and two sections whose text is null.
     */
    public static final Object buildInstructionEditArgs(LambdaAdapter3 lambda, Object arg) {
        SmartReplyInstructionState state = (SmartReplyInstructionState) lambda.captured;
        String checkFirst = null;
        String id;
        if (state == null || (id = state.getId()) == null) {
            id = "";
        }
        Pair[] pairs = new Pair[2];
        SectionType cannotReply = SectionType.AI_CANNOT_REPLY;
        // Captured is read and null-checked again for each section. Each read sees the same value,
        // so the three checks always agree.
        SmartReplyInstructionState avoidState = (SmartReplyInstructionState) lambda.captured;
        SmartReplyBusiness business;
        String avoid;
        if (avoidState != null && (business = avoidState.getBusiness()) != null) {
            avoid = business.avoid;
        } else {
            avoid = null;
        }
        // AI_CANNOT_REPLY takes the business's avoid text, or null when the state or business is
        // missing.
        SectionConfig cannotReplyConfig = new SectionConfig(cannotReply, avoid);
        pairs[0] = new Pair<>(cannotReply, cannotReplyConfig);
        SectionType askForApproval = SectionType.ASK_FOR_APPROVAL;
        SmartReplyInstructionState approvalState = (SmartReplyInstructionState) lambda.captured;
        if (approvalState != null) {
            SmartReplyBusiness approvalBusiness = approvalState.getBusiness();
            if (approvalBusiness != null) {
                checkFirst = approvalBusiness.checkFirst;
            }
        }
        // ASK_FOR_APPROVAL takes checkFirst the same way. Exactly two entries go into the map, one
        // per section type.
        SectionConfig approvalConfig = new SectionConfig(askForApproval, checkFirst);
        pairs[1] = new Pair<>(askForApproval, approvalConfig);
        Map map = MapUtils.mapOf(pairs);
        return new InstructionEditArgsState(id, map);
    }

    /**
     * Overwrites args on the ViewModelArgs argument with the captured page args and leaves its
     * other fields alone.
     */
    public static final Object applySmartReplyPageArgs(LambdaAdapter3 lambda, Object arg) {
        ((ViewModelArgs) arg).args = (SmartReplyPageArgs) lambda.captured;
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and reports TRUE to the captured Function1.
     */
    public static final Object onConfirmClicked(LambdaAdapter3 lambda, Object arg) {
        ((Function1) lambda.captured).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of onConfirmClicked: the argument is ignored and FALSE is reported.
     */
    public static final Object onCancelClicked(LambdaAdapter3 lambda, Object arg) {
        ((Function1) lambda.captured).invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Both buttons get new adapters around the same captured callback, so one listener receives
     * the outcome of whichever button is pressed.
     */
    public static final Object setupConfirmDialogButtons(LambdaAdapter3 lambda, Object arg) {
        DialogButtonsBuilder builder = (DialogButtonsBuilder) arg;
        builder.setPositiveButton(2131831202, new LambdaAdapter3((Function1) lambda.captured, 56));
        builder.setNegativeButton(2131821387, new LambdaAdapter3((Function1) lambda.captured, 57));
        return Unit.INSTANCE;
    }

    /**
     * The argument is the list of resolved effects. The first effect's unzip path is logged, then
     * the captured continuation is resumed with that path. When the list is empty or the path is
     * null, it is resumed with "".
     */
    public static final Object onGenderDetectEffectDownloaded(LambdaAdapter3 lambda, Object arg) {
        List list = (List) arg;
        StringBuilder builder = StringBuilderUtils.obtain().append("getGenderDetectEffectPath: ");
        Effect effect = (Effect) ListUtils.firstOrNull(list);
        // A missing effect appends the text "null" to the log line, because StringBuilder.append
        // writes "null" for a null reference.
        LogUtils.info("BeautyGenderDetect", StringBuilderUtils.release(builder.append(effect != null ? effect.getUnzipPath() : null)));
        Continuation continuation = (Continuation) lambda.captured;
        // The list is read a second time with the same call, so this gives the same first element
        // that was just logged.
        Effect firstEffect = (Effect) ListUtils.firstOrNull(list);
        String unzipPath;
        if (firstEffect == null || (unzipPath = firstEffect.getUnzipPath()) == null) {
            unzipPath = "";
        }
        // The return value of constructor_impl is not used; the continuation receives the plain
        // string. Unlike onGenderDetectEffectFailed, this is not wrapped in ResultFailure.
        ResultCompat.constructor_impl(unzipPath);
        continuation.resumeWith(unzipPath);
        return Unit.INSTANCE;
    }

    /**
     * Nothing happens if either the argument or the captured callback is null; only non-null
     * values are forwarded.
     */
    public static final Object forwardNonNull(LambdaAdapter3 lambda, Object arg) {
        if (arg != null) {
            Function1 callback = (Function1) lambda.captured;
            if (callback != null) {
                callback.invoke(arg);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The exception is wrapped in ResultFailure before resuming, so the awaiting side receives a
     * failure instead of a path.
     */
    public static final Object onGenderDetectEffectFailed(LambdaAdapter3 lambda, Object arg) {
        Exception e = (Exception) arg;
        Continuation continuation = (Continuation) lambda.captured;
        ResultFailure failure = new ResultFailure<>(e);
        ResultCompat.constructor_impl(failure);
        continuation.resumeWith(failure);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument. A null data object gives a banner state holding a null list. The
     * captured response itself must be non-null, or the field read throws.
     */
    public static final Object buildPoiBannerState(LambdaAdapter3 lambda, Object arg) {
        PoiActivityApi.PoiActivityResponse data = ((PoiActivityApi.PoiActivityBaseResponse) lambda.captured).data;
        List list = data != null ? data.bannersList : null;
        return new PoiBannerState(list);
    }

    /**
     * Calling getValue on the fragment's lazy argument computes it on first use. The result is
     * cast to String and wrapped in CollectListArgs.
     */
    public static final Object applyCollectListArgs(LambdaAdapter3 lambda, Object arg) {
        ((ViewModelArgs) arg).args = new CollectListArgs((String) ((PoiCollectListFragment) lambda.captured).collectArgLazy.getValue());
        return Unit.INSTANCE;
    }

    /**
     * Wraps the captured edit state unchanged and ignores the argument. The next three state
     * builders of this kind follow the same pattern with different wrapper types.
     */
    public static final Object createEffectSnapshotState(LambdaAdapter3 lambda, Object arg) {
        EffectEditState state = (EffectEditState) lambda.captured;
        return new EffectSnapshotState(state);
    }

    public static final Object createEffectListState(LambdaAdapter3 lambda, Object arg) {
        EffectEditState state = (EffectEditState) lambda.captured;
        return new EffectListState(state);
    }

    /**
     * The result keeps the argument's edit state but has the captured list supplied to copy in
     * place of its list. A new EffectListState is returned rather than the argument being updated.
     */
    public static final Object replaceEffectList(LambdaAdapter3 lambda, Object arg) {
        EffectEditState state = EffectEditState.copy(((EffectListState) arg).editState, null, null, null, (List) lambda.captured, 7);
        return new EffectListState(state);
    }

    /**
     * Launches EffectEditEventTask in the view model's scope and returns at once. The event is
     * therefore handled asynchronously, after this call has returned Unit.
     */
    public static final Object handleEffectEditEvent(LambdaAdapter3 lambda, Object arg) {
        EffectEditEvent event = (EffectEditEvent) arg;
        CoroutineLauncher.launch(((EffectEditVM) lambda.captured).getAssemVMScope(), null, null, new EffectEditEventTask(event, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Same as handleEffectEditEvent, but for the V2 view model and event types.
     */
    public static final Object handleEffectEditV2Event(LambdaAdapter3 lambda, Object arg) {
        EffectEditV2Event event = (EffectEditV2Event) arg;
        CoroutineLauncher.launch(((EffectEditV2VM) lambda.captured).getAssemVMScope(), null, null, new EffectEditV2EventTask(event, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object createEffectChangeState(LambdaAdapter3 lambda, Object arg) {
        EffectEditState state = (EffectEditState) lambda.captured;
        return new EffectChangeState(state);
    }

    public static final Object createEffectUpdateState(LambdaAdapter3 lambda, Object arg) {
        EffectEditState state = (EffectEditState) lambda.captured;
        return new EffectUpdateState(state);
    }

    /**
     * The iterable is copied to a list and joined with ", ". The text is written into the captured
     * ObjectRef, because this lambda itself returns only Unit.
     */
    public static final Object joinToRefElement(LambdaAdapter3 lambda, Object arg) {
        Iterable iterable = (Iterable) arg;
        ((ObjectRef) lambda.captured).element = ListUtils.joinToString(ListUtils.toList(iterable), ", ", null, null, 0, null,
                StatelessLambdas.get(2), 30);
        return Unit.INSTANCE;
    }

    /**
     * Selects the tapped video in the shared view model first, then returns a new state holding
     * that same Aweme.
     */
    public static final Object onRecUserVideoClicked(LambdaAdapter3 lambda, Object arg) {
        Aweme aweme = (Aweme) arg;
        ((RecUserVideoListSharedVM) lambda.captured).selectAweme(aweme);
        return new RecUserVideoState(aweme);
    }

    /**
     * Has the same body as onRecUserVideoClicked: it selects the video and then wraps it in a
     * state.
     */
    public static final Object onRecUserVideoSelected(LambdaAdapter3 lambda, Object arg) {
        Aweme aweme = (Aweme) arg;
        ((RecUserVideoListSharedVM) lambda.captured).selectAweme(aweme);
        return new RecUserVideoState(aweme);
    }

    /**
     * Installs the bind handler and the click handler on the callbacks argument, both wrapping the
     * same captured assem.
     */
    public static final Object setupKeyFrameBottomCallbacks(LambdaAdapter3 lambda, Object arg) {
        ItemCallbacks callbacks = (ItemCallbacks) arg;
        callbacks.onBind = new FunctionWrapper((SearchDetailKeyFrameBottomAssemAssem) lambda.captured, 98);
        callbacks.setOnClick(new CapturingLambda((SearchDetailKeyFrameBottomAssemAssem) lambda.captured, 21));
        return Unit.INSTANCE;
    }

    public static final Object bindSearchFragmentArgs(LambdaAdapter3 lambda, Object arg) {
        Assembler assembler = (Assembler) arg;
        DynamicSearchFragment fragment = (DynamicSearchFragment) lambda.captured;
        // The nested adapter carries the same fragment, so the bound arguments are computed from
        // this fragment.
        assembler.bindFragmentArgs(fragment, new LambdaAdapter3(fragment, 74));
        return Unit.INSTANCE;
    }

    public static final Object applySearchContextArgs(LambdaAdapter3 lambda, Object arg) {
        ViewModelArgs args = (ViewModelArgs) arg;
        // The search context is read from the captured fragment when this runs, not when the
        // adapter was built.
        args.args = new SearchContextArgs(SearchContextHelper.getSearchContext((DynamicSearchFragment) lambda.captured));
        // The args are stored under this fixed key, so any reader must look them up with the same
        // string.
        args.key = "search_context_data_key";
        return Unit.INSTANCE;
    }

    /**
     * Sets a slot's matting resource file to the local model directory. This only happens when the
     * slot needs the model and that directory exists. Otherwise the slot is left unchanged.
     */
    public static final Object applyMattingModelPath(LambdaAdapter3 lambda, Object arg) {
        NLETrackSlot slot = (NLETrackSlot) arg;
        if (MattingSlotHandler.needsMattingModel(slot)) {
            String absolutePath = CutoutPaths.getMattingModelDir().getAbsolutePath();
            if (FileChecker.exists(absolutePath)) {
                NLEAIMatting aiMatting = slot.getAIMatting();
                // The chain from AI matting to segment to resource algorithm stops silently at the
                // first null, leaving the slot as it was.
                if (aiMatting != null) {
                    NLESegmentAIMatting segment = aiMatting.getSegment();
                    if (segment != null) {
                        NLEResourceNode resourceAlgorithm = segment.getResourceAlgorithm();
                        if (resourceAlgorithm != null) {
                            resourceAlgorithm.setResourceFile(absolutePath);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and resumes the captured continuation with an empty result list, the
     * message "cancel continuation", false and -1.
     */
    public static final Object cancelMattingContinuation(LambdaAdapter3 lambda, Object arg) {
        Continuation continuation = (CancellableContinuation) lambda.captured;
        MattingResult result = new MattingResult(EmptyList.INSTANCE, "cancel continuation", false, -1);
        ResultCompat.constructor_impl(result);
        continuation.resumeWith(result);
        return Unit.INSTANCE;
    }

    public static final Object resumeWithTripleResult(LambdaAdapter3 lambda, Object arg) {
        Continuation continuation = (Continuation) lambda.captured;
        // The argument becomes the first element, and the other two are empty strings.
        TripleResult result = new TripleResult<>(arg, "", "");
        ResultCompat.constructor_impl(result);
        continuation.resumeWith(result);
        return Unit.INSTANCE;
    }

    /**
     * Number.longValue drops any fraction. The task is launched in the scene's lifecycle scope, so
     * it is bound to that scene's lifecycle.
     */
    public static final Object launchChoosePhotoDurationTask(LambdaAdapter3 lambda, Object arg) {
        long longValue = ((Number) arg).longValue();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((MvChoosePhotoScene) lambda.captured), null, null,
                new ChoosePhotoDurationTask(longValue, (MvChoosePhotoScene) lambda.captured, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Resets the preview first. Then, if a load job is present, calls LIZ(null) on it and clears
     * the field. A second call finds no job and only resets the preview again.
     */
    public static final Object stopVideoImageMixedLoading(LambdaAdapter3 lambda, Object arg) {
        ((VideoImageMixedController) lambda.captured).resetPreview();
        VideoImageMixedController controller = (VideoImageMixedController) lambda.captured;
        JobSupport job = controller.loadJob;
        if (job != null) {
            job.LIZ(null);
        }
        controller.loadJob = null;
        return Unit.INSTANCE;
    }

    public static final Object applyButtonBackground(LambdaAdapter3 lambda, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // Both corners and colour are fixed: 8 dp converted to pixels, and a theme attribute that
        // is resolved when build runs against the captured activity.
        builder.cornerRadius = DpConverter.dpToPx(8);
        builder.colorAttr = online.lihon.tiktok.R.attr.e6;
        button.setBackground(builder.build((HostActivity) lambda.captured));
        return Unit.INSTANCE;
    }

    public static final Object invokeWithIndex(LambdaAdapter3 lambda, Object arg) {
        // The number is truncated to int and passed as the first argument, with null as the
        // second.
        int intValue = ((Number) arg).intValue();
        ((Function2) lambda.captured).invoke(intValue, null);
        return Unit.INSTANCE;
    }

    /**
     * Returns a boxed Boolean that defaults to true, both when the model is null and when no audio
     * slot matches the node.
     */
    public static final Object isAudioSlotVisible(LambdaAdapter3 lambda, Object arg) {
        NLENode node = (NLENode) arg;
        NLEModel model = (NLEModel) lambda.captured;
        boolean visible = true;
        if (model != null) {
            AbstractList tracks = model.getTracks();
            ArrayList audioTracks = new ArrayList<>();
            for (Object item : tracks) {
                NLETrack track = (NLETrack) item;
                // Only AUDIO tracks that are music or voice tracks are searched. A node on a video
                // track never matches and stays visible.
                if (TrackTypeUtils.getTrackType(track) == NLETrackType.AUDIO && (TrackUtils.isMusicTrack(track) || TrackUtils.isVoiceTrack(track))) {
                    audioTracks.add(item);
                }
            }
            ArrayList slots = new ArrayList<>();
            for (NLETrack track : (ArrayList<NLETrack>) audioTracks) {
                // Slots of all selected tracks are flattened into one list, in track order.
                MutableCollectionUtils.addAll(slots, track.getSlots());
            }
            // Find the slot with the same UUID as the node.
            Iterator iterator = slots.iterator();
            Object match;
            // The loop ends either when the iterator is exhausted, with match null, or at the
            // first slot whose UUID equals the node's. Intrinsics.areEqual lets two null UUIDs
            // count as equal.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((NLENode) match).getUUID(), node.getUUID()));
            NLETrackSlot slot = (NLETrackSlot) match;
            if (slot != null) {
                // For example, if the node's UUID matches a slot on a voice track, the result is
                // that slot's visibility. If nothing matches, the default true is kept.
                visible = SlotUtils.isSlotVisible(slot);
            }
        }
        return visible;
    }

    public static final Object disposeCaptured(LambdaAdapter3 lambda, Object arg) {
        ((Disposable) lambda.captured).dispose();
        return Unit.INSTANCE;
    }

    /**
     * Returns a String or an Integer, so callers must accept either. A resource with id 42 and
     * media key "k" gives "42_k". An index that gives no resource, for example 9 in a three-item
     * list, gives the boxed Integer 9.
     */
    public static final Object buildMediaResourceKey(LambdaAdapter3 lambda, Object arg) {
        int intValue = ((Number) arg).intValue();
        SocMediaResource resource = (SocMediaResource) ListUtils.getOrNull(intValue, (List) lambda.captured);
        Object key;
        if (resource != null) {
            key = StringBuilderUtils.release(StringBuilderUtils.obtain().append(resource.id).append('_').append(resource.getMediaKey()));
            // If release yields null, this falls through to the index key rather than returning
            // null.
            if (key != null) {
                return key;
            }
        }
        key = intValue;
        return key;
    }

    public static final Object cancelCaptured(LambdaAdapter3 lambda, Object arg) {
        // A null captured cancellable makes this a no-op.
        Cancellable2 cancellable = (Cancellable2) lambda.captured;
        if (cancellable != null) {
            cancellable.cancel();
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps only the first index reported. For example, calls with 4 and then 7 leave element at
     * 4, because later values are dropped once element is set.
     */
    public static final Object keepFirstIndex(LambdaAdapter3 lambda, Object arg) {
        int intValue = ((Number) arg).intValue();
        ObjectRef ref = (ObjectRef) lambda.captured;
        if (ref.element == null) {
            ref.element = intValue;
        }
        return Unit.INSTANCE;
    }

    /**
     * Has the same first-write-wins body as keepFirstIndex.
     */
    public static final Object keepFirstPosition(LambdaAdapter3 lambda, Object arg) {
        int intValue = ((Number) arg).intValue();
        ObjectRef ref = (ObjectRef) lambda.captured;
        if (ref.element == null) {
            ref.element = intValue;
        }
        return Unit.INSTANCE;
    }

    /**
     * The confirm and cancel handlers each wrap the same captured fragment.
     */
    public static final Object setupBotSharePopupCallbacks(LambdaAdapter3 lambda, Object arg) {
        SharePopupCallbacks callbacks = (SharePopupCallbacks) arg;
        callbacks.onConfirm = new FunctionWrapper((BotShareScreenShowDialogFragment) lambda.captured, 122);
        callbacks.onCancel = new FunctionWrapper((BotShareScreenShowDialogFragment) lambda.captured, 123);
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the event and passes its value to the callback, which may be null.
     */
    public static final Object forwardEventValue(LambdaAdapter3 lambda, Object arg) {
        ValueEvent event = (ValueEvent) arg;
        ((Function1) lambda.captured).invoke(event.value);
        return Unit.INSTANCE;
    }

    /**
     * Has the same body as forwardEventValue.
     */
    public static final Object deliverEventValue(LambdaAdapter3 lambda, Object arg) {
        ValueEvent event = (ValueEvent) arg;
        ((Function1) lambda.captured).invoke(event.value);
        return Unit.INSTANCE;
    }

    /**
     * Identical to applyButtonBackground: 8 dp corners and the same theme attribute, built against
     * the captured activity.
     */
    public static final Object applyPanelBackground(LambdaAdapter3 lambda, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.cornerRadius = DpConverter.dpToPx(8);
        builder.colorAttr = online.lihon.tiktok.R.attr.e6;
        button.setBackground(builder.build((HostActivity) lambda.captured));
        return Unit.INSTANCE;
    }

    public static final Object invokeIfPresent(LambdaAdapter3 lambda, Object arg) {
        // A null callback makes this a no-op, and the argument is never read.
        Function0 callback = (Function0) lambda.captured;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object withFailure(LambdaAdapter3 lambda, Object arg) {
        // Returns a copy of the argument with a FailResult holding the captured throwable.
        return BatchDetailState.copy((BatchDetailState) arg, new FailResult<>((Throwable) lambda.captured), null, 2);
    }

    public static final Object withBatchDetailList(LambdaAdapter3 lambda, Object arg) {
        // The success counterpart of withFailure: a SuccessResult around the captured list goes in
        // the same copy position.
        return BatchDetailState.copy((BatchDetailState) arg, new SuccessResult<>((BatchDetailList) lambda.captured), null, 2);
    }

    public static final Object registerPreviewPhotoAssems(LambdaAdapter3 lambda, Object arg) {
        Assembler assembler = (Assembler) arg;
        PreviewPhotoFragment fragment = (PreviewPhotoFragment) lambda.captured;
        // The nested lambda captures both the assembler and the fragment, so registration can
        // refer to either one.
        assembler.registerFragmentAssems(fragment, new DoubleCaptureLambda(assembler, fragment, 28));
        return Unit.INSTANCE;
    }

    public static final Object setFloatStateValue(LambdaAdapter3 lambda, Object arg) {
        float floatValue = ((Number) arg).floatValue();
        ((FloatState) lambda.captured).setValue(floatValue);
        return Unit.INSTANCE;
    }

    /**
     * The drawable is built with the captured button's context rather than an activity. Only the
     * colour attribute differs from applyCapturedViewAltBackground.
     */
    public static final Object applyCapturedViewBackground(LambdaAdapter3 lambda, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = online.lihon.tiktok.R.attr.a02;
        builder.cornerRadius = DpConverter.dpToPx(8);
        button.setBackground(builder.build(((ActionButton2) lambda.captured).getContext()));
        return Unit.INSTANCE;
    }

    public static final Object applyCapturedViewAltBackground(LambdaAdapter3 lambda, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = online.lihon.tiktok.R.attr.a0n;
        builder.cornerRadius = DpConverter.dpToPx(8);
        button.setBackground(builder.build(((ActionButton2) lambda.captured).getContext()));
        return Unit.INSTANCE;
    }

    public static final Object registerTakoContentAssems(LambdaAdapter3 lambda, Object arg) {
        ((Assembler) arg).registerAssemChildren((TakoContentAssem) lambda.captured, StatelessLambdaTable.get(462));
        return Unit.INSTANCE;
    }

    public static final Object setBooleanRef(LambdaAdapter3 lambda, Object arg) {
        // Unboxing a null argument throws NullPointerException. Otherwise the flag is stored in
        // the captured holder for the caller to read afterwards.
        boolean booleanValue = (Boolean) arg;
        ((BooleanRef) lambda.captured).element = booleanValue;
        return Unit.INSTANCE;
    }

    public static final Object resumeCancellableContinuation(LambdaAdapter3 lambda, Object arg) {
        // Resumes with the argument exactly as given, without any failure wrapping, so the
        // awaiting side always sees a success value.
        Continuation continuation = (CancellableContinuation) lambda.captured;
        ResultCompat.constructor_impl(arg);
        continuation.resumeWith(arg);
        return Unit.INSTANCE;
    }
}
