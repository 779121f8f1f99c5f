/*
 * Holds one captured object and a set of static bodies that each run one single-argument function
 * over that object. Every body takes the instance and the argument `p`, casts `captured` to the
 * type that body expects, and either returns `Unit.INSTANCE` after a side effect, or returns a
 * Boolean, string or new value. The bodies read `captured` but never assign it, so it is the only
 * state they share. `buildDialog` creates further instances around the same captured function. The
 * longest body, `reuseEditMixAudio`, mutes the source tracks of an editor model and adds one audio
 * track that plays a stored mix file.
 */
package kotlin.jvm.internal;
import core.StringBuilderPool;
import core.MapUtils;
import core.LambdaBase;
import core.ResultBox;
import core.DisposableRef;
import core.RangeUtils;
import core.TextChecks;
import core.CollectionUtils;
import core.Resumable;
import core.CancellableResumable;
import core.EventReporter;
import core.StatusEvent;
import core.Dimens;
import app.ui.ParamBuilder;
import core.CachePolicy;
import core.RoundedBackgroundBuilder;
import core.StyledLabel;
import core.FileChecks;
import core.PayloadMap;
import core.DialogBuilder;
import app.ui.EditorHolder;
import core.MapHolder;
import core.AudioKind;
import core.EditorLookup;
import core.SeverityLevel;
import core.LevelConfig;
import core.CounterState;
import core.TextModel;
import core.NleTrackUtils;
import core.EditorSession;
import core.EditPreviewHost;
import core.GalleryState;
import app.ui.EditModelUtils;
import core.EditLogger;
import core.EditComponent;
import core.EditModelHolder;

import compare.IndexedComparator;
import android.content.Context;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResType;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.lemon.postmode.ui.fragment.LemonPostDetailFragment;
import com.ss.android.ugc.aweme.poi.detail.innerfeed.LSInnerFeedVideoSharedVM;
import com.ss.android.ugc.aweme.setting.model.BlackList;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;

/**
 * Function object whose behaviour is one of the static bodies below; each body treats `captured`
 * as a different type, so an instance only works with the body that matches what it captured.
 */
public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {
    /**
     * The single value each body works on: a callback, list, map, editor component, continuation
     * and so on, depending on the body; a wrong type fails at the cast with ClassCastException.
     */
    public Object captured;

    /**
     * Ignores `p` and calls the captured one-argument callback with false; a null callback is
     * skipped without error, and `Unit` is returned either way.
     */
    public static final Object invokeFalse(AwS547S0100000_13_I1 self, Object p) {
        Function1 function1 = (Function1) self.captured;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes `p` as a Boolean only for its cast and null check (a null or non-Boolean argument
     * throws), discards the value, then runs the captured no-argument callback, which must not be
     * null.
     */
    public static final Object invokeFunction0(AwS547S0100000_13_I1 self, Object p) {
        ((Boolean) p).booleanValue();
        ((Function0) self.captured).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Runs the captured callback only when the event's `aiLivePhotoApi` equals 1;
     * `Intrinsics.areEqual` is null-safe, so a null field simply skips the call, as does a null
     * callback.
     */
    public static final Object invokeIfFlagOne(AwS547S0100000_13_I1 self, Object p) {
        if (Intrinsics.areEqual(((StatusEvent) p).aiLivePhotoApi, 1)) {
            Function0 function0 = (Function0) self.captured;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Splits a non-null Pair into its two halves and passes them to the captured two-argument
     * function; a null pair does nothing.
     */
    public static final Object invokePair(AwS547S0100000_13_I1 self, Object p) {
        Pair<Object, Object> pair = (Pair<Object, Object>) p;
        if (pair != null) {
            ((Function2) self.captured).invoke(pair.getFirst(), pair.getSecond());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as `invokeFalse` but passes true, and likewise skips a null callback.
     */
    public static final Object invokeTrue(AwS547S0100000_13_I1 self, Object p) {
        Function1 function1 = (Function1) self.captured;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * True only for an entry whose kind is exactly "default" and whose float value
     * `CachePolicy.acceptsValue` accepts; any other kind is false without consulting the policy.
     */
    public static final Object isDefaultCacheEntry(AwS547S0100000_13_I1 self, Object p) {
        boolean result;
        CacheEntry cacheEntry = (CacheEntry) p;
        if (Intrinsics.areEqual(cacheEntry.kind, "default")) {
            CachePolicy policy = (CachePolicy) self.captured;
            float f = cacheEntry.value;
            // `getClass()` makes a null captured policy throw NullPointerException here even
            // though the check below is static.
            policy.getClass();
            if (CachePolicy.acceptsValue(f)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns the negation of `CollectionUtils.isDifferent`, comparing the draft's id list against
     * the captured list, so the result is true exactly when that helper reports no difference.
     */
    public static final Object isDraftChanged(AwS547S0100000_13_I1 self, Object p) {
        return !CollectionUtils.isDifferent(((AwemeDraft) p).getIds(), (List) self.captured);
    }

    /**
     * Matches a slot against the captured one by UUID and additionally requires
     * `NleTrackUtils.isSlotActive`; the second check runs only after the UUIDs match.
     */
    public static final Object isSameSlotActive(AwS547S0100000_13_I1 self, Object p) {
        NLETrackSlot nLETrackSlot = (NLETrackSlot) p;
        return Intrinsics.areEqual(((NLETrackSlot) self.captured).getUUID(), nLETrackSlot.getUUID()) && NleTrackUtils.isSlotActive(nLETrackSlot);
    }

    /**
     * Decides per captured AudioKind whether a track counts; kinds other than the three handled
     * return false.
     */
    public static final Object isTrackMatchingKind(AwS547S0100000_13_I1 self, Object p) {
        NLETrack nLETrack = (NLETrack) p;
        AudioKind kind = (AudioKind) self.captured;

        if (AudioKind.MUSIC == kind) {
            // Because `&&` binds tighter than `||`, a music-slot track matches even when disabled,
            // while a plain music track must also be enabled.
            return nLETrack.getEnable() && NleTrackUtils.isMusicTrack(nLETrack) || NleTrackUtils.isMusicSlotTrack(nLETrack);
        } else if (AudioKind.VIDEO_VOICE == kind) {
            // Voice from video means an enabled track whose type is VIDEO.
            return nLETrack.getEnable() && nLETrack.getTrackType() == NLETrackType.VIDEO;
        } else if (AudioKind.RECORDING == kind) {
            // A recording is an enabled track that is either a recording track or carries the
            // extra "AudioTrackType" set to "DUB".
            return nLETrack.getEnable() && (NleTrackUtils.isRecordingTrack(nLETrack) || Intrinsics.areEqual(nLETrack.getExtra("AudioTrackType"), "DUB"));
        } else {
            return false;
        }
    }

    /**
     * For any kind other than VIDEO_VOICE every slot passes; for VIDEO_VOICE only slots whose main
     * segment's resource type is VIDEO pass.
     */
    public static final Object isVideoSlot(AwS547S0100000_13_I1 self, Object p) {
        return (AudioKind) self.captured != AudioKind.VIDEO_VOICE || ((NLETrackSlot) p).getMainSegment().getResource().getResourceType() == NLEResType.VIDEO;
    }

    /**
     * Converts `p` to an int index, reads that element of the captured list through ListProtector
     * and discards it; the result is always null.
     */
    public static Object touchListItem(AwS547S0100000_13_I1 self, Object p) {
        int index = ((Number) p).intValue();
        ListProtector.get((List<?>) self.captured, index);
        return null;
    }

    /**
     * Same as `touchListItem`: the read element is discarded and null is returned.
     */
    public static Object touchListItem2(AwS547S0100000_13_I1 self, Object p) {
        int index = ((Number) p).intValue();
        ListProtector.get((List<?>) self.captured, index);
        return null;
    }

    /**
     * Returns a new holder whose map is a copy of the argument's map, overwritten only on keys it
     * already has. Example: argument {a:1, b:2} with captured {b:9, c:3} gives {a:1, b:9}; c is
     * dropped.
     */
    public static final Object mergeMaps(AwS547S0100000_13_I1 self, Object p) {
        Map<?, ?> map = ((MapHolder) p).map;
        // Copying into a LinkedHashMap keeps the argument's key order and leaves the argument's
        // own map unchanged.
        HashMap jsonMap = new LinkedHashMap<>(map);

        for (Map.Entry<?, ?> entry : ((Map<?, ?>) self.captured).entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();

            // The containsKey guard is what stops captured keys from adding new entries.
            if (jsonMap.containsKey(key)) {
                jsonMap.put(key, value);
            }
        }

        return new MapHolder(jsonMap);
    }

    /**
     * The captured view model is only null-checked via `getClass()`; each call returns a fresh
     * counter starting at 0.
     */
    public static final Object newCounter(AwS547S0100000_13_I1 self, Object p) {
        ((LSInnerFeedVideoSharedVM) self.captured).getClass();
        return new CounterState(0);
    }

    /**
     * Reports a cancel event whose only parameter, "object_id", is the captured item's aid.
     */
    public static final Object reportCancel(AwS547S0100000_13_I1 self, Object p) {
        ParamBuilder builder = new ParamBuilder();
        builder.putEncoded("object_id", ((Aweme) self.captured).getAid());
        EventReporter.onEvent("tns_share_warning_cancel_ktf", builder.params);
        return Unit.INSTANCE;
    }

    /**
     * Disposes the captured reference whatever `p` is, and returns `Unit`.
     */
    public static final Object disposeSubscription(AwS547S0100000_13_I1 self, Object p) {
        ((DisposableRef) self.captured).dispose();
        return Unit.INSTANCE;
    }

    public static Object disposeSubscription2(AwS547S0100000_13_I1 self, Object p) {
        ((DisposableRef) self.captured).dispose();
        return Unit.INSTANCE;
    }

    /**
     * Resumes the captured continuation with `p` only while it is still active; once cancelled or
     * finished, the value is dropped instead of resuming it a second time.
     */
    public static final Object resumeIfActive(AwS547S0100000_13_I1 self, Object p) {
        if (((CancellableResumable) self.captured).isActive()) {
            Resumable continuation = (CancellableResumable) self.captured;
            ResultBox.constructor_impl(p);
            continuation.resumeWith(p);
        }
        return Unit.INSTANCE;
    }

    public static final Object resumeIfActive2(AwS547S0100000_13_I1 self, Object p) {
        if (((CancellableResumable) self.captured).isActive()) {
            Resumable continuation = (CancellableResumable) self.captured;
            ResultBox.constructor_impl(p);
            continuation.resumeWith(p);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes `p` (a null argument throws), reboxes it and resumes the captured continuation with
     * it, with no active check.
     */
    public static final Object resumeWithBoolean(AwS547S0100000_13_I1 self, Object p) {
        Boolean b = ((Boolean) p).booleanValue();
        Resumable continuation = (Resumable) self.captured;
        ResultBox.constructor_impl(b);
        continuation.resumeWith(b);
        return Unit.INSTANCE;
    }

    public static final Object resumeWithBoolean2(AwS547S0100000_13_I1 self, Object p) {
        Boolean b = ((Boolean) p).booleanValue();
        Resumable continuation = (Resumable) self.captured;
        ResultBox.constructor_impl(b);
        continuation.resumeWith(b);
        return Unit.INSTANCE;
    }

    /**
     * Resumes the captured continuation with `p` unconditionally, unlike `resumeIfActive`.
     */
    public static final Object resumeWithValue(AwS547S0100000_13_I1 self, Object p) {
        Resumable continuation = (CancellableResumable) self.captured;
        ResultBox.constructor_impl(p);
        continuation.resumeWith(p);
        return Unit.INSTANCE;
    }

    /**
     * Given an editor session, reuses a stored mixed-audio file: mutes the origin and main tracks,
     * then adds one audio track of that file spanning the main track's first slot with a positive
     * end time. Each stage is skipped silently when its input is missing.
     */
    public static final Object reuseEditMixAudio(AwS547S0100000_13_I1 self, Object p) {
        EditorSession session = (EditorSession) p;

        EditComponent component = (EditComponent) self.captured;
        EditModelHolder holder = component.editModelContainer;
        if (holder == null) holder = holder;

        String str = holder.editModel.creativeModel.publishModel.editMixAudioFilePath;
        // Both checks must pass; otherwise only "reuse=false" is logged and the model is left
        // untouched.
        if (TextChecks.isValidText(str) && FileChecks.isValidFile(str)) {
            component.logger().flush();
            StringBuilder p2 = StringBuilderPool.obtain().append("reuse=true, editMixAudioFilePath: ").append(str);
            EditLogger.log("ReuseEditMixAudio", StringBuilderPool.release(p2));

            // Each lookup below can yield null (no editor holder, editor, model or track list),
            // and any null ends the work at that point without an error.
            EditorHolder editorHolder = EditorLookup.getEditorHolder(session);
            if (editorHolder != null) {
                NLEEditor nLEEditor = editorHolder.editor;
                if (nLEEditor != null) {
                    NLEModel model = nLEEditor.getModel();
                    if (model != null) {

                        List<NLETrack> tracks = model.getTracks();
                        if (tracks != null) {
                            Collection trackCollection = new ArrayList<Object>();

                            for (Object obj : tracks) {
                                NLETrack nLETrack = (NLETrack) obj;

                                // Keeps a track when it is an origin track or the main track;
                                // every other track is skipped.
                                if ((!NleTrackUtils.isOriginTrack(nLETrack)) && (!nLETrack.getMainTrack())) {
                                    continue;
                                }

                                trackCollection.add(obj);
                            }

                            for (Object trackSoundSegment : (ArrayList) trackCollection) {
                                NLETrack trackSound = (NLETrack) trackSoundSegment;

                                for (NLETrackSlot slot : trackSound.getSlots()) {
                                    // Setting each kept slot's main segment to volume 0 silences
                                    // the original sound so the mixed file does not play on top of
                                    // it.
                                    NleTrackUtils.setSegmentVolume(slot.getMainSegment(), 0.0F);
                                }
                            }
                        }

                        List<NLETrack> tracks2 = model.getTracks();
                        Object mainTrack = null;
                        if (tracks2 != null) {
                            Iterator iterator = tracks2.iterator();

                            // Linear search for the first track flagged as main; if none exists,
                            // `mainTrack` stays null and no audio track is added.
                            do {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                Object next = iterator.next();
                                NLETrack nLETrack = (NLETrack) next;

                                if (nLETrack.getMainTrack()) {
                                    mainTrack = next;
                                    break;
                                }
                            } while (true);
                        }

                        NLETrack nLETrack = (NLETrack) mainTrack;

                        if (nLETrack != null) {
                            List slots = nLETrack.getSlots();
                            NLETimeSpaceNode timeSpaceNode = null;

                            if (slots != null) {
                                Iterator iterator2 = ((Iterable) slots).iterator();

                                do {
                                    if (!iterator2.hasNext()) {
                                        break;
                                    }

                                    Object next2 = iterator2.next();
                                    NLETimeSpaceNode nLETimeSpaceNode = (NLETimeSpaceNode) next2;

                                    // Takes the first slot whose end time is above 0; its end time
                                    // becomes the new track's length, so a main track whose slots
                                    // all end at 0 adds nothing.
                                    if (nLETimeSpaceNode.getEndTime() > 0L) {
                                        timeSpaceNode = (NLETimeSpaceNode) next2;
                                        break;
                                    }
                                } while (true);
                            }

                            if (timeSpaceNode != null) {
                                long endTime = timeSpaceNode.getEndTime();
                                // Start of the timing that is logged as "addTrackTime" once the
                                // track has been added.
                                long addTimetamp = System.currentTimeMillis();

                                VecNLETrackSPtr trackVector = model.getTracks();
                                if (trackVector != null) {
                                    NLETrack nLETrack3 = new NLETrack();
                                    nLETrack3.setMainTrack(false);
                                    NLENode nLENode = model.getCover();

                                    // A null cover counts as disabled. Only then may an existing
                                    // empty audio track give up its layer; with an enabled cover
                                    // the layer is always one above the current maximum.
                                    if (!(nLENode != null ? nLENode.getEnable() : false)) {
                                        // Default layer: one above the highest layer in the model,
                                        // for example 4 when the highest is 3.
                                        nLETrack3.setLayer(1 + NleTrackUtils.maxTrackLayer(model));
                                        List<NLETrack> allTracks = model.getTracks();
                                        ArrayList<NLETrack> audioTracks = new ArrayList<>();
                                        for (NLETrack candidate : allTracks) {
                                            if (!candidate.getMainTrack() && Intrinsics.areEqual(NleTrackUtils.getTrackKind(candidate), "audio")) {
                                                audioTracks.add(candidate);
                                            }
                                        }
                                        // Only non-main tracks whose kind is "audio" are
                                        // candidates, ordered by the comparator before the first
                                        // empty one is chosen.
                                        Iterable sortedTracks = CollectionUtils.sortedCopy(new IndexedComparator(69), audioTracks);
                                        Iterator iterator3 = sortedTracks.iterator();

                                        // Reuse the layer of the first empty audio track, if there is one.
                                        do {
                                            if (!iterator3.hasNext()) {
                                                break;
                                            }

                                            Object next3 = iterator3.next();
                                            NLETrack nLETrack4 = (NLETrack) next3;

                                            if (nLETrack4.getSlots().size() == 0) {
                                                // The empty track is removed before its layer is
                                                // taken. Example: highest layer 3 and an empty audio
                                                // track on layer 2 gives a new track on layer 2
                                                // instead of 4.
                                                model.removeTrack(nLETrack4);
                                                nLETrack3.setLayer(nLETrack4.getLayer());
                                                break;
                                            }
                                        } while (true);
                                    } else {
                                        nLETrack3.setLayer(1 + NleTrackUtils.maxTrackLayer(model));
                                    }

                                    nLETrack3.setExtra("track_type", "audio");
                                    nLETrack3.setExtraTrackType(NLETrackType.AUDIO);
                                    // The layer is also stored as a string extra, so it must be
                                    // written after the layer is final.
                                    nLETrack3.setExtra("track_layer", String.valueOf(nLETrack3.getLayer()));
                                    nLETrack3.setExtra("AudioTrackType", "ORIGIN");
                                    NLETrackSlot slotSound = new NLETrackSlot();
                                    NLESegmentAudio nLESegmentAudio = new NLESegmentAudio();
                                    NLEResourceAV nLEResourceAV = new NLEResourceAV();
                                    nLEResourceAV.setResourceName("reuse_edit_mix_audio_file");
                                    nLEResourceAV.setResourceType(NLEResType.AUDIO);
                                    // The resource duration, clip end and slot placement all
                                    // derive from `endTime`: with an end time of 15000 the clip
                                    // runs from 0 to 15000 and the slot starts at 0.
                                    nLEResourceAV.setDuration(endTime);
                                    nLEResourceAV.setResourceFile(str);
                                    nLESegmentAudio.setAVFile(nLEResourceAV);
                                    nLESegmentAudio.setTimeClipStart(0L);
                                    nLESegmentAudio.setTimeClipEnd(endTime);
                                    nLESegmentAudio.setVolume(1.0F);
                                    slotSound.setMainSegment(nLESegmentAudio);
                                    slotSound.setStartTime(0L);
                                    nLETrack3.addSlot(slotSound);
                                    model.addTrack(nLETrack3);
                                    // Changes are committed only after the track with its slot is
                                    // fully built and added to the model.
                                    session.commitChanges();

                                    EditModelHolder holder2 = component.editModelContainer;
                                    if (holder2 == null) {
                                        holder2 = holder2;
                                    }

                                    String creationId = holder2.editModel.getCreationId();
                                    Pair<String, Object> kv0 = new Pair<>("creation_id", creationId);

                                    EditModelHolder holder3 = component.editModelContainer;
                                    if (holder3 == null) {
                                        holder3 = holder3;
                                    }

                                    String str3 = holder3.editModel.mShootWay;
                                    // A null shoot way is reported as an empty string; enter-from
                                    // below gets the same treatment, while creation id and content
                                    // source are passed through unchanged.
                                    String str6 = str3 == null ? "" : str3;
                                    Pair<String, Object> kv1 = new Pair<>("shoot_way", str6);

                                    EditModelHolder holder4 = component.editModelContainer;
                                    if (holder4 == null) {
                                        holder4 = holder4;
                                    }

                                    String enterFrom = holder4.editModel.getEnterFrom();
                                    String enterFrom2 = enterFrom != null ? enterFrom : "";
                                    Pair<String, Object> kv2 = new Pair<>("enter_from", enterFrom2);

                                    EditModelHolder holder5 = component.editModelContainer;
                                    if (holder5 == null) {
                                        holder5 = holder5;
                                    }

                                    String contentSource = EditModelUtils.getContentSource(holder5.editModel);
                                    Pair<String, Object> kv3 = new Pair<>("content_source", contentSource);

                                    String str4 = String.valueOf(endTime);
                                    Pair<String, Object> kv4 = new Pair<>("duration", str4);

                                    // Reports a cache-hit event with creation id, shoot way,
                                    // enter-from, content source and the reused duration as a
                                    // string.
                                    EventReporter.onEvent("studio_edit_audio_mix_file_hit_cache", MapUtils.mapOf(kv0, kv1, kv2, kv3, kv4));
                                    trackVector.add(nLETrack3);
                                }

                                // Elapsed milliseconds since `addTimetamp`; this is logged
                                // whenever a slot with a positive end time was found, even when
                                // the track vector was null.
                                long endTimestamp = System.currentTimeMillis() - addTimetamp;

                                component.logger().flush();
                                StringBuilder p3 = StringBuilderPool.obtain().append("addTrackTime: ").append(endTimestamp);
                                EditLogger.log("ReuseEditMixAudio", StringBuilderPool.release(p3));
                            }
                        }
                    }
                }
            }
        } else {
            component.logger().flush();
            EditLogger.log("ReuseEditMixAudio", "reuse=false");
        }

        return Unit.INSTANCE;
    }

    /**
     * Styles the label with a rounded background of 24 dp radius and a themed text colour; when
     * the captured fragment has no context, the label is left as it is.
     */
    public static final Object applyBackground(AwS547S0100000_13_I1 self, Object p) {
        StyledLabel label = (StyledLabel) p;
        Context context = ((LemonPostDetailFragment) self.captured).getContext();
        if (context != null) {
            RoundedBackgroundBuilder builder = new RoundedBackgroundBuilder();
            builder.colorAttr = online.lihon.tiktok.R.attr.labelBackgroundColor;
            builder.cornerRadius = Dimens.dp(24);
            label.setBackground(builder.build(context));
            label.setTextColorRes(online.lihon.tiktok.R.attr.labelTextColor);
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives the label a rounded background built from the captured context, with a fixed corner
     * radius of 200.
     */
    public static final Object applyDefaultBackground(AwS547S0100000_13_I1 self, Object p) {
        StyledLabel label = (StyledLabel) p;
        RoundedBackgroundBuilder builder = new RoundedBackgroundBuilder();
        builder.colorAttr = online.lihon.tiktok.R.attr.capsuleBackgroundColor;
        builder.cornerRadius = 200.0F;
        label.setBackground(builder.build((Context) self.captured));
        return Unit.INSTANCE;
    }

    /**
     * Replaces the preview's end handler with a new function object wrapping the given builder; a
     * later call overwrites the earlier handler.
     */
    public static final Object bindOnEnd(AwS547S0100000_13_I1 self, Object p) {
        ((EditPreviewHost) self.captured).editPreviewApi.onEnd = new AwS516S0100000_13_I1((ParamBuilder) p, 19);
        return Unit.INSTANCE;
    }

    /**
     * Same as `bindOnEnd` but sets the start handler.
     */
    public static final Object bindOnStart(AwS547S0100000_13_I1 self, Object p) {
        ((EditPreviewHost) self.captured).editPreviewApi.onStart = new AwS516S0100000_13_I1((ParamBuilder) p, 20);
        return Unit.INSTANCE;
    }

    /**
     * Adds two buttons to the dialog, each with a new instance of this class that wraps the same
     * captured callback, so one callback serves both buttons.
     */
    public static final Object buildDialog(AwS547S0100000_13_I1 self, Object p) {
        DialogBuilder dialog = (DialogBuilder) p;
        dialog.addFirstButton(2131846328, new AwS547S0100000_13_I1((Function1) self.captured, 188));
        dialog.addSecondButton(2131828547, new AwS547S0100000_13_I1((Function1) self.captured, 189));
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the text model holding the captured black list's total as a decimal
     * string.
     */
    public static final Object formatBlackListTotal(AwS547S0100000_13_I1 self, Object p) {
        return TextModel.withText((TextModel) p, String.valueOf(((BlackList) self.captured).total));
    }

    /**
     * Returns the string form of the captured JSON array's element at index `p`; any Throwable,
     * such as an out-of-range index, is passed to `rethrow` and the result is thrown.
     */
    public static final Object jsonArrayItemString(AwS547S0100000_13_I1 self, Object p) {
        try {
            int index = ((Number) p).intValue();
            return ((JSONArray) self.captured).get(index).toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Passes the argument through `RangeUtils.clamp` with bounds 0 and 1 before calling the
     * captured callback with it.
     */
    public static final Object setClampedFloat(AwS547S0100000_13_I1 self, Object p) {
        float f = ((Number) p).floatValue();
        ((Function1) self.captured).invoke(Float.valueOf(RangeUtils.clamp(f, 0.0F, 1.0F)));
        return Unit.INSTANCE;
    }

    /**
     * Needs at least four numbers in the captured list; indices 0 to 3 are assigned in order to
     * LIGHT, MODERATE, SEVERE and CRITICAL.
     */
    public static final Object setLevels(AwS547S0100000_13_I1 self, Object p) {
        LevelConfig config = (LevelConfig) p;
        config.setLevel(((Number) ListProtector.get((List<?>) self.captured, 0)).floatValue(), SeverityLevel.LIGHT);
        config.setLevel(((Number) ListProtector.get((List<?>) self.captured, 1)).floatValue(), SeverityLevel.MODERATE);
        config.setLevel(((Number) ListProtector.get((List<?>) self.captured, 2)).floatValue(), SeverityLevel.SEVERE);
        config.setLevel(((Number) ListProtector.get((List<?>) self.captured, 3)).floatValue(), SeverityLevel.CRITICAL);
        return Unit.INSTANCE;
    }

    public static final Object setPreloadFlag(AwS547S0100000_13_I1 self, Object p) {
        Number number;
        Integer num;
        PayloadMap payload = (PayloadMap) p;

        // A null payload or a missing "is_preload" value gives null; a value that is present but
        // not a Number fails at the cast.
        if (payload != null && (number = (Number) payload.get("is_preload")) != null) {
            num = Integer.valueOf(number.intValue());
        } else {
            num = null;
        }

        ((Function1) self.captured).invoke(Boolean.valueOf(num != null && num.intValue() != 0));
        return Unit.INSTANCE;
    }

    /**
     * Formats the captured stack frame at index `p` as class.method:line, for example
     * "a.B.run:42"; an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final Object stackTraceLine(AwS547S0100000_13_I1 self, Object p) {
        int index = ((Number) p).intValue();
        StackTraceElement element = ((StackTraceElement[]) self.captured)[index];
        StringBuilder p2 = StringBuilderPool.obtain().append(element.getClassName()).append('.').append(element.getMethodName()).append(':').append(element.getLineNumber());
        return StringBuilderPool.release(p2);
    }

    /**
     * Delegates to the view model's static reducer with the captured view model and the incoming
     * state, and returns whatever it produces.
     */
    public static final Object updateGalleryState(AwS547S0100000_13_I1 self, Object p) {
        GalleryState state = (GalleryState) p;
        return StoryGalleryListViewModel.reduceGalleryState((StoryGalleryListViewModel) self.captured, state);
    }
}
