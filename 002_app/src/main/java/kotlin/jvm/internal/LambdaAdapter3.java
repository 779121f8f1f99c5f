/*
 * Bundles many small one-argument callbacks into one Function1 type. Each instance stores an
 * integer tag and one captured object, and each static invoke$caseN method receives the adapter
 * plus the call argument. It casts the captured object to whatever that case needs and acts on
 * both. The cases merge maps, forward clamped floats, resume continuations, wire and dismiss
 * dialogs, strip audio filters, register hierarchy data, copy state and build strings. Some cases
 * construct further adapters with tags such as 111 and 121, so the tag chosen at construction
 * decides which case runs later.
 */
package kotlin.jvm.internal;

import app.ApiComponent;
import app.MutableState;
import app.HostActivity;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.Result2;
import app.EmptyList;
import app.ui.MathUtils2;
import app.ObjectRef;
import app.ui.ListUtils3;
import app.ui.StateFlow2;
import app.ui.Dispatchers2;
import app.CoroutineDispatcher;
import app.CoroutineScopeFactory;
import app.Continuation;
import app.CoroutineLauncher;
import app.ui.CancellableContinuation2;
import app.ui.Dialog2;
import app.ResultHolder;
import app.IoDispatcher;
import app.ui.Logger11;
import app.ui.FlowKt2;
import app.ui.BulletinFlowSource;
import app.ui.ConversationManager2;
import app.ui.ApiResult;
import app.ResultFactory;
import app.SuccessResult;
import app.ErrorResult;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ResetInput;
import app.ui.TimelineTrack;
import app.ui.EditorHolder;
import app.ResetRequest;
import app.PoiClaimHierarchyData;
import app.PoiClaimHierarchyState;
import app.NearbyBasicHierarchyData;
import app.NearbyBasicHierarchyState;
import app.ui.DubType;
import app.ui.AssetBatch;
import app.ReadTextToggleBlock;
import app.MediaImportBlock;
import app.MuteStripState;
import app.CarouselVisibilityCollector;
import app.CarouselSelectBlock;
import app.ui.ConversationDao;
import app.ui.BridgeCallbacks;
import app.ui.ExportComponent;
import app.BatchDetailState;
import app.ReadTextInfinSticker;
import app.ui.FilterFlagChecker;
import app.ui.EditorInfiniStickerApi;
import app.ui.ReadTextViewModel;
import app.ui.EditorHolder3;
import app.ui.LocalEmbLogTag;
import app.ui.ChunkListItem;
import app.ui.ChunkMetaInfo;
import app.ui.AlphaVideoScene;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.MuteStripSettingService;
import com.ss.android.ugc.nearby.container.NearbyFragment;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Function1 adapter whose behaviour is fixed by $tag. The captured field carries the single
 * closed-over value that the selected case reads, and it is cast on every use. The object stored
 * must match the type expected by the case for that tag, or the call fails with a
 * ClassCastException.
 */
public class LambdaAdapter3 extends LambdaBase implements Function1 {
    /**
     * Selects the case to run. It is final, so a given instance keeps running the same case for
     * its whole life.
     */
    public final int $tag;
    /**
     * Untyped closure value. The tag-only constructor leaves it null, which only suits cases that
     * ignore it or null-check it first, such as 11, 12 and 134.
     */
    public Object captured;

    /**
     * Passes arity 1 to the base class to match Function1, and leaves nothing captured.
     */
    public LambdaAdapter3(int i) {
        super(1);
        $tag = i;
        captured = null;
    }

    /**
     * Captures the given object for the case selected by i, with the same arity as the tag-only
     * constructor.
     */
    public LambdaAdapter3(MutableState state, int i) {
        super(1);
        $tag = i;
        captured = state;
    }

    /**
     * Copies every entry of the captured map into the argument map. Per HashMap.putAll, keys
     * already present in the argument are overwritten with the captured values. The argument must
     * be a HashMap.
     */
    public static final Object invoke$case0(LambdaAdapter3 lambda, Object p1) {
        Map from = (Map)lambda.captured;
        ((HashMap)p1).putAll(from);
        return Unit.INSTANCE;
    }

    /**
     * Accepts any Number, converts it to float, and keeps it between 0 and 1 through
     * MathUtils2.clamp before handing it to the captured Function1. An Integer 1, for example,
     * arrives as 1.0f.
     */
    public static final Object invoke$case1(LambdaAdapter3 lambda, Object p1) {

        float f = ((Number)p1).floatValue();

        ((Function1)lambda.captured).invoke(Float.valueOf(MathUtils2.clamp(f, 0.0f, 1.0f)));

        return Unit.INSTANCE;
    }

    public static final Object invoke$case10(LambdaAdapter3 lambda, Object obj) {
        Continuation callback = (Continuation)lambda.captured;
        // The Result2.constructor_impl return value is not used, so resumeWith receives obj itself
        // as the continuation's result.
        Result2.constructor_impl(obj);
        callback.resumeWith(obj);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case100(LambdaAdapter3 lambda, Object obj) {
        MuteStripState obj1 = (MuteStripState)obj;
        MuteStripSettingService muteStripSettingService = (MuteStripSettingService)lambda.captured;
        // Persists the current auto-mute-strip value to the captured settings service each time a
        // new MuteStripState is delivered.
        muteStripSettingService.storeAutoMuteStripSetting(obj1.autoMuteStrip.getValue());
        return Unit.INSTANCE;
    }

    public static final Object invoke$case101(LambdaAdapter3 lambda, Object obj) {
        MediaModel m = (MediaModel)obj;
        Map map = (Map)lambda.captured;
        String id = m.id;
        // A null media id is looked up under the empty-string key instead of null.
        Object songs = map.get(id != null ? id : "");
        // Both an absent key and a stored null become EmptyList.INSTANCE, so this case never
        // returns null.
        if (songs == null) {
            songs = EmptyList.INSTANCE;
        }
        return songs;
    }

    public static final Object invoke$case102(LambdaAdapter3 lambda, Object obj) {
        // The captured function turns the argument into the batch list. Its result must be a List
        // or the cast fails here.
        List batches = (List) ((Function1)lambda.captured).invoke(obj);
        Iterator it = batches.iterator();
        Object next = null;
        // The first batch holding anything wins; otherwise the list's fallback item is used.
        while (it.hasNext()) {
            Object candidate = it.next();
            AssetBatch b = (AssetBatch)candidate;
            if (!b.primaryItems.isEmpty() || !b.secondaryItems.isEmpty()) {
                next = candidate;
                break;
            }
        }
        Object result = next;
        // Reached only when no batch had primary or secondary items, including when the list is
        // empty. In that case ListUtils3.fallbackItem decides the result.
        if (result == null) {
          result = ListUtils3.fallbackItem(batches);
        }

        return result;
    }

    public static final Object invoke$case103(LambdaAdapter3 lambda, Object obj) {
        String abilityName = (String)obj;
        Function1 nameMapper = (Function1)lambda.captured;
        // Builds text of the form name(mapped). For example, "share" with a mapper returning
        // "Share" gives "share(Share)". The builder is obtained from StringBuilderUtils, and
        // release produces the returned value.
        StringBuilder builder = StringBuilderUtils.obtain();
        StringBuilder withName = builder.append(abilityName);
        StringBuilder full = withName.append('(').append((String)nameMapper.invoke(abilityName)).append(')');
        return StringBuilderUtils.release(full);
    }

    public static final Object invoke$case104(LambdaAdapter3 lambda, Object obj) {
        // Same formatting as case 103: the ability name followed by the mapper's output in
        // parentheses. The mapper must return a String, or the cast fails.
        String abilityName = (String)obj;
        Function1 nameMapper = (Function1)lambda.captured;
        StringBuilder builder = StringBuilderUtils.obtain();
        StringBuilder withName = builder.append(abilityName);
        StringBuilder full = withName.append('(').append((String)nameMapper.invoke(abilityName)).append(')');
        return StringBuilderUtils.release(full);
    }

    public static Object invoke$case105(LambdaAdapter3 lambda, Object obj) {
        ((EditorInfiniStickerApi)(ApiComponent) obj).observe(new FunctionWrapper((ReadTextInfinSticker)lambda.captured, 140));
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and runs the captured action. Unlike cases 11 and 12, there is no null
     * check, so the captured value must be set.
     */
    public static final Object invoke$case106(LambdaAdapter3 lambda, Object obj) {
        ((Function0)lambda.captured).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$case107(LambdaAdapter3 lambda, Object obj) {
        ((Function0)lambda.captured).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$case108(LambdaAdapter3 lambda, Object obj) {
        boolean show = (Boolean)obj;
        // Launches ReadTextToggleBlock with the requested visibility on a scope newly created from
        // Dispatchers2.MAIN on each call, rather than on a shared scope. Unboxing a null argument
        // would throw before the launch.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.MAIN), null, null,
                new ReadTextToggleBlock((ReadTextViewModel)lambda.captured, show, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case109(LambdaAdapter3 lambda, Object obj) {
        MediaModel media = (MediaModel)obj;
        // Like case 108: each import runs in its own newly created main-dispatcher scope, with the
        // media model and the captured video context handed to MediaImportBlock.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.MAIN), null, null,
                new MediaImportBlock(media, (ShortVideoContext)lambda.captured, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case11(LambdaAdapter3 lambda, Object obj) {
        Function0 callback = (Function0)lambda.captured;
        // Null-tolerant. When captured is null, for example after the tag-only constructor, the
        // call does nothing and still returns Unit.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case110(LambdaAdapter3 lambda, Object obj) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4)obj;
        // Wires both buttons. The positive button gets an ArgBoundFunction1 with tag 374, and the
        // negative button gets a new adapter with tag 111, whose case dismisses the dialog while
        // the same activity is still alive.
        dialogBuilder.positiveButton(2131850839, new ArgBoundFunction1((HostActivity)lambda.captured, 374));
        dialogBuilder.negativeButton(2131850838, new LambdaAdapter3((HostActivity)lambda.captured, 111));
        return Unit.INSTANCE;
    }

    public static final Object invoke$case111(LambdaAdapter3 lambda, Object obj) {
        DialogHolder3 dialogHolder3 = (DialogHolder3)obj;
        // Skips dismissal while the captured activity is finishing, so no dialog call is made
        // during its teardown.
        if (!((HostActivity)lambda.captured).isFinishing()) {
            dialogHolder3.getDialog().dismiss(null);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case112(LambdaAdapter3 lambda, Object obj) {
        // Only an active continuation is resumed, so a late callback after completion or
        // cancellation does nothing. The result delivered is true.
        if (((CancellableContinuation2)lambda.captured).isActive()) {
            Continuation continuation = (CancellableContinuation2)lambda.captured;
            Object bool = Boolean.TRUE;
            Result2.constructor_impl(bool);
            continuation.resumeWith(bool);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case113(LambdaAdapter3 lambda, Object obj) {
        // Counterpart of case 112 that resumes the continuation with false under the same active
        // check.
        if (((CancellableContinuation2)lambda.captured).isActive()) {
            Continuation continuation = (CancellableContinuation2)lambda.captured;
            Object bool = Boolean.FALSE;
            Result2.constructor_impl(bool);
            continuation.resumeWith(bool);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case114(LambdaAdapter3 lambda, Object obj) {
        // The playing state is read before the launch, so CarouselSelectBlock receives the value
        // as it was when the position was chosen, even though the block runs later on the IO
        // dispatcher.
        int pos = ((Number)obj).intValue();
        FullWidthEffectCarouselComponent component = (FullWidthEffectCarouselComponent)lambda.captured;
        boolean isPlaying = (Boolean)component.getCarouselState().getPlayingState().getValue();
        FullWidthEffectCarouselComponent component2 = (FullWidthEffectCarouselComponent)lambda.captured;
        CoroutineLauncher.launch(component2.coroutineScope, Dispatchers2.IO, null,
                new CarouselSelectBlock(component2, isPlaying, pos, null), 2);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case115(LambdaAdapter3 lambda, Object obj) {
        ExportComponent exportComponent = (ExportComponent)obj;
        StateFlow2<Boolean> isVisible = exportComponent.getVisibility();
        CarouselVisibilityCollector collector = new CarouselVisibilityCollector((FullWidthEffectCarouselComponent)lambda.captured, null);
        // Wraps the export component's visibility flow in a source whose collector is bound to the
        // carousel component.
        BulletinFlowSource source = new BulletinFlowSource(collector, isVisible);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((FullWidthEffectCarouselComponent)lambda.captured);
        CoroutineDispatcher defaultDispatcher = Dispatchers2.DEFAULT;
        // Collection starts in the carousel's lifecycle scope combined with the immediate
        // dispatcher, so it is cancelled along with that lifecycle scope.
        FlowKt2.launchIn(CoroutineScopeFactory.plus(lifecycleScope, IoDispatcher.INSTANCE.getImmediate()), source);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case116(LambdaAdapter3 lambda, Object obj) {
        ObjectRef objectRef = (ObjectRef)lambda.captured;
        // Reads the dialog through the shared ObjectRef at call time, so whatever dialog was last
        // stored in element is dismissed. A null element skips the dismissal.
        Dialog2 dialog = (Dialog2)objectRef.element;
        if (dialog != null) {
            dialog.dismiss(null);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case117(LambdaAdapter3 lambda, Object obj) {
        EditorHolder editorHolder = (EditorHolder)obj;
        // Applies a reset only when the captured request is enabled. Its value and extra are
        // copied into a fresh ResetInput on each call.
        if (((ResetRequest)lambda.captured).enabled) {
            ResetInput resetInput = new ResetInput();
            resetInput.value = ((ResetRequest)lambda.captured).value;
            resetInput.extra = ((ResetRequest)lambda.captured).extra;
            editorHolder.filterEditor().applyReset(resetInput);
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes the common audio filter from up to four tracks: the node found by
     * EditorHolder3.findAudioNode, then the ORIGIN, REVERSE_AUDIO and DUB tracks. Each pass scans
     * the same filter list, fetched once at the start, and removes at most the first matching
     * entry. A null id skips its pass. The captured holder refreshes audio at the end in every
     * case.
     */
    public static final Object invoke$case118(LambdaAdapter3 lambda, Object obj) {
        TimelineTrack audioTrack;
        EditorHolder editorHolder = (EditorHolder)obj;
        List modifyFMT2 = editorHolder.audioEditor().getAudioFilters();
        ((EditorHolder3)lambda.captured).getClass();
        NLENode node = EditorHolder3.findAudioNode(editorHolder);
        if (node != null) {
            String uuid = node.getUUID();
            if (uuid != null) {
                Iterator it = modifyFMT2.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        TimelineTrack modifyFMT3 = (TimelineTrack)next;
                        // Both the track id and the common filter name must match, so other
                        // filters on the same track are left in place.
                        if (Intrinsics.areEqual(modifyFMT3.trackId, uuid) && Intrinsics.areEqual(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER(), modifyFMT3.filterName)) {
                            audioTrack = modifyFMT3;
                            break;
                        }
                    } else {
                        audioTrack = null;
                        break;
                    }
                }
                if (audioTrack != null) {
                    editorHolder.audioEditor().removeAudioFilter(audioTrack);
                }
            }
        }
        // Track ids are looked up in the editor's current model, one DubType at a time.
        String originAudioId = editorHolder.audioEditor().getTrackId(editorHolder.editor.getModel(), DubType.ORIGIN);
        if (originAudioId != null) {
            Iterator it2 = modifyFMT2.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next2 = it2.next();
                    TimelineTrack modifyFMT32 = (TimelineTrack)next2;
                    if (Intrinsics.areEqual(modifyFMT32.trackId, originAudioId) && Intrinsics.areEqual(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER(), modifyFMT32.filterName)) {
                        audioTrack = modifyFMT32;
                        break;
                    }
                } else {
                    audioTrack = null;
                    break;
                }
            }
            if (audioTrack != null) {
                editorHolder.audioEditor().removeAudioFilter(audioTrack);
            }
        }
        String reverseAudioId = editorHolder.audioEditor().getTrackId(editorHolder.editor.getModel(), DubType.REVERSE_AUDIO);
        if (reverseAudioId != null) {
            Iterator it3 = modifyFMT2.iterator();
            while (true) {
                if (it3.hasNext()) {
                    Object next3 = it3.next();
                    TimelineTrack modifyFMT33 = (TimelineTrack)next3;
                    if (Intrinsics.areEqual(modifyFMT33.trackId, reverseAudioId) && Intrinsics.areEqual(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER(), modifyFMT33.filterName)) {
                        audioTrack = modifyFMT33;
                        break;
                    }
                } else {
                    audioTrack = null;
                    break;
                }
            }
            if (audioTrack != null) {
                editorHolder.audioEditor().removeAudioFilter(audioTrack);
            }
        }
        String dubAudioId = editorHolder.audioEditor().getTrackId(editorHolder.editor.getModel(), DubType.DUB);
        if (dubAudioId != null) {
            Iterator it4 = modifyFMT2.iterator();
            while (true) {
                if (it4.hasNext()) {
                    Object next4 = it4.next();
                    TimelineTrack modifyFMT34 = (TimelineTrack)next4;
                    if (Intrinsics.areEqual(modifyFMT34.trackId, dubAudioId) && Intrinsics.areEqual(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER(), modifyFMT34.filterName)) {
                        audioTrack = modifyFMT34;
                        break;
                    }
                } else {
                    audioTrack = null;
                    break;
                }
            }
            if (audioTrack != null) {
                editorHolder.audioEditor().removeAudioFilter(audioTrack);
            }
        }
        ((EditorHolder3)lambda.captured).refreshAudio(null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case119(LambdaAdapter3 lambda, Object obj) {
        EditorHolder editorHolder = (EditorHolder)obj;
        FilterBean filterBean = (FilterBean)lambda.captured;
        // A null filter counts as not original, so it takes the preview-refresh branch instead of
        // clearing the filter.
        boolean isOriginFilter = filterBean != null && FilterFlagChecker.isOriginal(filterBean);
        if (isOriginFilter) {
            editorHolder.filterEditor().clearFilter(null, true, false);
        } else {
            editorHolder.previewEditor().refresh(null);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case12(LambdaAdapter3 lambda, Object obj) {
        Function0 callback = (Function0)lambda.captured;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case120(LambdaAdapter3 lambda, Object obj) {
        NLETrack nLETrack = (NLETrack)obj;
        // Tracks that are not main tracks always map to false. For a main track the enable flag is
        // returned, inverted when the track editor reports inversion. For example, an enabled main
        // track yields false while inverted.
        if (!nLETrack.getMainTrack()) {
            return Boolean.FALSE;
        }
        EditorHolder editorHolder = (EditorHolder)lambda.captured;
        if (editorHolder.trackEditor().isInverted()) {
            return Boolean.valueOf(nLETrack.getEnable() ^ true);
        }
        return Boolean.valueOf(nLETrack.getEnable());
    }

    public static final Object invoke$case121(LambdaAdapter3 lambda, Object obj) {
        ResultHolder resultHolder = (ResultHolder)obj;
        // Fills the argument holder with fresh nearby hierarchy data and its matching key string.
        // The captured value is not read.
        resultHolder.data = new NearbyBasicHierarchyData(new NearbyBasicHierarchyState());
        resultHolder.key = "NearbyBasicHierarchyData";
        return Unit.INSTANCE;
    }

    public static final Object invoke$case122(LambdaAdapter3 lambda, Object obj) {
        Assembler assembler = (Assembler)obj;
        // Supplies hierarchy data through an adapter built with tag 121, then registers the
        // component list from ArrayLookup2 entry 516, both on the captured fragment.
        assembler.provideHierarchyData((NearbyFragment)lambda.captured, new LambdaAdapter3((NearbyFragment)lambda.captured, 121));
        assembler.registerComponents((NearbyFragment)lambda.captured, ArrayLookup2.getArray(516));
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as case 121 for the POI-claim hierarchy: fresh data plus its key, with nothing
     * captured read.
     */
    public static final Object invoke$case123(LambdaAdapter3 lambda, Object obj) {
        ResultHolder resultHolder = (ResultHolder)obj;
        resultHolder.data = new PoiClaimHierarchyData(new PoiClaimHierarchyState());
        resultHolder.key = "PoiClaimHierarchyData";
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the argument's dialog first and only then runs the captured action, so the action
     * always runs after the dismissal call.
     */
    public static final Object invoke$case124(LambdaAdapter3 lambda, Object obj) {
        ((DialogHolder3)obj).getDialog().dismiss(null);
        ((Function0)lambda.captured).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$case125(LambdaAdapter3 lambda, Object obj) {
        ((DialogHolder3)obj).getDialog().dismiss(null);
        ((Function0)lambda.captured).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$case126(LambdaAdapter3 lambda, Object obj) {
        Pair pair = (Pair)obj;
        String key = (String)pair.getFirst();
        Object value = pair.getSecond();
        StringBuilder builder = StringBuilderUtils.obtain();
        // Produces one JSON member from a key/value pair. For example, ("a", 3) gives "a":3, ("b",
        // true) gives "b":true, and a null value gives "c":null. A string value such as a"b is
        // written as "a\"b". Backslashes are doubled before quotes are escaped, so the backslash
        // added for a quote is not doubled again.
        StringBuilder keyPart = builder.append('\"').append(key).append("\":");
        ((AlphaVideoScene)lambda.captured).getClass();
        // Numbers and booleans are written bare; any other value becomes an escaped JSON string.
        return StringBuilderUtils.release(keyPart.append(value == null ? "null"
                : !(value instanceof Number) && !(value instanceof Boolean)
                ? StringBuilderUtils.release(StringBuilderUtils.obtain().append('"')
                .append(StringsKt.replace(StringsKt.replace(value.toString(), "\\", "\\\\", false), "\"", "\\\"", false)).append('"'))
                : value.toString()));
    }

    public static final Object invoke$case127(LambdaAdapter3 lambda, Object obj) {
        Function1 callback = (Function1)lambda.captured;
        // Reports only whether the argument was non-null, never the value itself.
        callback.invoke(Boolean.valueOf(obj != null));
        return Unit.INSTANCE;
    }

    public static Object invoke$case128(LambdaAdapter3 lambda, Object obj) {
        int oldSize = ((Number)obj).intValue();
        // Reads the captured list at the given index through ListProtector. This case returns null
        // rather than the element.
        ListProtector.get((List<Object>)lambda.captured, oldSize);
        return null;
    }

    public static Object invoke$case129(LambdaAdapter3 lambda, Object obj) {
        int index = ((Number)obj).intValue();
        // Same indexed read through ListProtector as case 128, also returning null.
        ListProtector.get((List<Object>)lambda.captured, index);
        return null;
    }

    public static final Object invoke$case13(LambdaAdapter3 lambda, Object obj) {
        // Runs the optional callback only when the dialog's aiLivePhotoApi equals the boxed
        // Integer 1. Because areEqual uses equals, a Long 1 would not match.
        if (Intrinsics.areEqual(((Dialog2)obj).aiLivePhotoApi, 1)) {
            Function0 callback = (Function0) lambda.captured;
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$case130(LambdaAdapter3 lambda, Object obj) {
        int oldSize = ((Number)obj).intValue();
        // Same indexed read through ListProtector as case 128, returning null.
        ListProtector.get((List<Object>)lambda.captured, oldSize);
        return null;
    }

    public static final Object invoke$case131(LambdaAdapter3 lambda, Object obj) {
        // Same merge as case 0, with the captured map typed as HashMap. Captured entries overwrite
        // existing keys.
        HashMap from = (HashMap)lambda.captured;
        ((HashMap)obj).putAll(from);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case132(LambdaAdapter3 lambda, Object obj) {
        Throwable err = (Throwable)obj;
        // A null error is replaced with a generic Throwable, so the log call always receives a
        // cause before the continuation is resumed with false.
        if (err == null) {
            err = new Throwable("LocalEmbScanTask downloadModels:unknown error");
        }
        Logger11.logError(LocalEmbLogTag.TAG, "LocalEmbScanTask downloadModels failed", err);
        if (((CancellableContinuation2)lambda.captured).isActive()) {
            Continuation continuation = (CancellableContinuation2)lambda.captured;
            Object bool = Boolean.FALSE;
            Result2.constructor_impl(bool);
            continuation.resumeWith(bool);
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$case133(LambdaAdapter3 lambda, Object obj) {
        int oldSize = ((Number)obj).intValue();
        // Same indexed read through ListProtector as case 128, returning null.
        ListProtector.get((List<Object>)lambda.captured, oldSize);
        return null;
    }

    public static final Object invoke$case134(LambdaAdapter3 lambda, Object obj) {
        // Null-tolerant like case 11: a missing action makes the call a no-op.
        Function0 callback = (Function0)lambda.captured;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case135(LambdaAdapter3 lambda, Object obj) {
        // Reports true to the optional callback and ignores the argument. Case 136 behaves the
        // same.
        Function1 callback = (Function1)lambda.captured;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case136(LambdaAdapter3 lambda, Object obj) {
        Function1 callback = (Function1)lambda.captured;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case137(LambdaAdapter3 lambda, Object obj) {
        // Null-tolerant like case 11. The argument is ignored.
        Function0 callback = (Function0)lambda.captured;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case138(LambdaAdapter3 lambda, Object obj) {
        BatchDetailState state = (BatchDetailState)obj;
        // Returns a copy of the state whose result becomes an ErrorResult wrapping the captured
        // throwable. The input state object itself is not modified by this case.
        return BatchDetailState.copyDefault(state, null, new ErrorResult((Throwable)lambda.captured), 1);
    }

    public static final Object invoke$case139(LambdaAdapter3 lambda, Object obj) {
        BatchDetailState state = (BatchDetailState)obj;
        // Same as case 138, but the result becomes a SuccessResult holding the captured batch
        // list.
        return BatchDetailState.copyDefault(state, null, new SuccessResult((BatchDetailList)lambda.captured), 1);
    }

    public static final Object invoke$case14(LambdaAdapter3 lambda, Object obj) {
        // Unboxing happens here, so a null argument fails before the callback null check is
        // reached.
        boolean showing = (Boolean)obj;
        Function1 callback = (Function1)lambda.captured;
        if (callback != null) {
            callback.invoke(showing);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$case140(LambdaAdapter3 lambda, Object obj) {
        CompletionBlock completionBlock = (CompletionBlock)lambda.captured;
        // Completes the captured bridge block with 1 and the argument string. The trailing 4 is
        // passed through to BridgeCallbacks.complete unchanged.
        BridgeCallbacks.complete(completionBlock, 1, (String)obj, null, 4);
        return Unit.INSTANCE;
    }

    public static final Object invoke$case141(LambdaAdapter3 lambda, Object obj) {
        // Looks for a captured item whose cached key and version both equal those of the argument,
        // with two nulls counting as equal. The result reads key:version=flag, for example
        // "beauty:3=true". With an empty list the flag is false.
        ChunkMetaInfo base = ((ChunkListItem)obj).featureEnabledCache;
        List aeffectInfoList = (List)lambda.captured;
        boolean anyMatch = false;
        // A List is always a Collection, so this reduces to a non-empty check. An empty list skips
        // the loop and leaves anyMatch false.
        if (!(aeffectInfoList instanceof Collection) || !aeffectInfoList.isEmpty()) {
            for (ChunkListItem item : (List<ChunkListItem>)aeffectInfoList) {
                ChunkMetaInfo info = item.featureEnabledCache;
                if (Intrinsics.areEqual(info != null ? info.key : null, base != null ? base.key : null)) {
                    ChunkMetaInfo sameInfo = item.featureEnabledCache;
                    if (Intrinsics.areEqual(sameInfo != null ? Integer.valueOf(sameInfo.version) : null,
                            base != null ? Integer.valueOf(base.version) : null)) {
                        anyMatch = true;
                        break;
                    }
                }
            }
        }

        return new StringBuilder().append(base != null ? base.key : null).append(':')
                .append(base != null ? Integer.valueOf(base.version) : null).append('=').append(anyMatch).toString();
      }

    public static final Object invoke$case142(LambdaAdapter3 lambda, Object obj) {
        // Returns whether the captured list contains the argument, using equals, as an autoboxed
        // Boolean.
        return ((List)lambda.captured).contains(obj);
    }

    public static final Object invoke$case143(LambdaAdapter3 lambda, Object obj) {
        ApiResult result;
        String str = (String)obj;
        // A missing DAO and a null query result both fall back to the same error result with code
        // -9999.
        ConversationDao dao = ((ConversationManager2) lambda.captured).transport;
        if (dao != null) {
            result = dao.query(str);
            if (result != null) {
                return result;
            }
        }
        result = ResultFactory.error(-9999, "conversation bot DAO unavailable");
        return result;
    }

    public static final Object invoke$case144(LambdaAdapter3 lambda, Object obj) {
        // Runs the captured action only for a non-null argument. The value itself is not used.
        if (obj != null) {
            ((Function0)lambda.captured).invoke();
        }
        return Unit.INSTANCE;
    }

}
