/*
 * Wraps nineteen one-argument lambdas in one Function1 class, and the tag $t picks which static
 * invoke$N body runs for each call to invoke. Every body combines its argument with the single
 * captured string s0. It may test it for equality, use it as a cache or map key, store it in a
 * copy or wrapper, or load a file from it. Tags 0 and 1 work as a pair. A tag-0 instance
 * classifies a track as "main" or "pip" by comparing its UUID with s0. It then builds a tag-1
 * instance carrying that type, which turns each slot into a VideoSegmentInfo. Tag 8 walks the same
 * tracks, but its per-slot work goes through a separate mapper class.
 */
package kotlin.jvm.internal;

import X._02td;

import app.ui.ViewUtils;
import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.SequenceUtils;
import app.ui.ListUtils3;
import app.ui.ResultHolder;
import app.ui.ListSequence2;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.DeferredResult;
import app.ui.ResourceResult;
import app.ui.ScaleType2;
import app.ui.VideoSegmentInfo;
import app.ui.KeyBinderA;
import app.ui.KeyBinderB;
import app.ui.KeyBinderC;
import app.ui.AiResultListener;
import app.ui.AiResultCallback;
import app.ui.DatedItem;
import app.ui.VideoState;
import app.ui.DialogState;
import app.ui.DraftItem2;
import app.ui.AiResult;
import app.ui.CanvasTaskState;
import app.ui.IndexedSequence;
import app.ui.AiResultCache;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.util.DMGreetingCardGeckoChannelManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import kotlin.text.v;

public class AwS37S1000000_13_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read only by invoke. Values 0 to 18 select a body, and any other
     * value makes invoke return null.
     */
    public final int $t;
    /**
     * Captured value whose role depends on $t. It is a track UUID for tags 0 and 8, a track type
     * for tag 1, a file suffix for tag 3, a cache key for tags 4 and 11, and a local file path for
     * tag 12.
     */
    public String s0;

    /**
     * Presets s0 to ".png", so with tag 3 this constructor builds a file filter for that suffix
     * without passing a string.
     */
    public AwS37S1000000_13_I1(int i) {
        super(1);
        this.$t = i;
        this.s0 = ".png";
    }

    public AwS37S1000000_13_I1(String str, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
    }

    public static final Object invoke$0(AwS37S1000000_13_I1 self, Object obj) {
        NLETrack nLETrack = (NLETrack) obj;
        // the track whose UUID matches is the main track, every other one is picture-in-picture
        String trackType = Intrinsics.areEqual(nLETrack.getUUID(), self.s0) ? "main" : "pip";
        VecNLETrackSlotSPtr slots = nLETrack.getSlots();
        // The inner instance gets tag 1 and the track type as its s0, so every slot of this track
        // is tagged with the same "main" or "pip" value.
        return SequenceUtils.flatMap(new ListSequence2(slots), new AwS37S1000000_13_I1(trackType, 1));
    }

    public static final Object invoke$1(AwS37S1000000_13_I1 self, Object obj) {
        // dynamicCast gives null for a main segment that is not a video, and then this body
        // returns null instead of a VideoSegmentInfo.
        NLESegmentVideo video = NLESegmentVideo.dynamicCast(((NLETrackSlot) obj).getMainSegment());
        VideoSegmentInfo info = null;
        if (video != null) {
            NLEResourceNode avFile = video.getAVFile();
            String resourceFile;
            if (avFile != null) {
                resourceFile = avFile.getResourceFile();
            } else {
                resourceFile = null;
            }
            // A missing resource id or file path becomes an empty string, so only the track type
            // from s0 can reach VideoSegmentInfo as null.
            String str = "";
            if (resourceFile == null) {
                resourceFile = "";
            }
            String str2 = self.s0;
            NLEResourceNode resource = video.getResource();
            if (resource != null) {
                String resourceId = resource.getResourceId();
                if (resourceId != null) {
                    str = resourceId;
                }
            }
            info = new VideoSegmentInfo(str2, str, resourceFile);
        }
        return info;
    }

    public static final Object invoke$10(AwS37S1000000_13_I1 self, Object obj) {
        User author = ((Aweme) obj).getAuthor();
        // With no author the left side is null, so the item matches only when s0 is also null.
        return Intrinsics.areEqual(author != null ? author.getSecUid() : null, self.s0);
    }

    /**
     * Fills the shared icon cache only when the fetch succeeded and returned content; failed or
     * empty results leave it untouched.
     */
    public static final Object invoke$11(AwS37S1000000_13_I1 self, Object obj) {
        ResourceResult resourceResult = (ResourceResult) obj;
        if (resourceResult.success) {
            String content = resourceResult.getContent();
            if (content != null) {
                // s0 must be non-null here, because ConcurrentHashMap rejects null keys with a
                // NullPointerException.
                String key = self.s0;
                ((ConcurrentHashMap) DMGreetingCardGeckoChannelManager.iconCache).put(key, content);
            }
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$12(AwS37S1000000_13_I1 self, Object obj) {
        SmartImageView smartImageView = (SmartImageView) obj;
        ImageRequest2 request = ImageLoader.load(new LocalFile(self.s0));
        // The scale type is set on the request before into() binds it to the view, so the load
        // uses center crop.
        request.scaleType = ScaleType2.CENTER_CROP;
        request.into(smartImageView);
        ViewUtils.bindImage(request);
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AwS37S1000000_13_I1 self, Object obj) {
        return VideoState.copy$default((VideoState) obj, self.s0, null, 6);
    }

    /**
     * Tags 14, 2 and 5 all store a key binder wrapping s0 into the holder. They differ only in the
     * class used: KeyBinderB here, KeyBinderC for tag 2 and KeyBinderA for tag 5.
     */
    public static final Object invoke$14(AwS37S1000000_13_I1 self, Object obj) {
        ((ResultHolder) obj).value = new KeyBinderB(self.s0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AwS37S1000000_13_I1 self, Object obj) {
        return Intrinsics.areEqual(((DatedItem) obj).key, self.s0);
    }

    public static final Object invoke$16(AwS37S1000000_13_I1 self, Object obj) {
        return v.LJJIIZI((String) obj, self.s0, false);
    }

    public static final Object invoke$17(AwS37S1000000_13_I1 self, Object obj) {
        return DialogState.copy$default((DialogState) obj, self.s0, null, _02td.INSTANCE, false, _02td.INSTANCE, null, 82);
    }

    public static final Object invoke$18(AwS37S1000000_13_I1 self, Object obj) {
        GeneratingTask generatingTask = (GeneratingTask) obj;
        // A task matches only if it has completed and also belongs to conversation s0; a running
        // task in that conversation is rejected.
        return generatingTask.status == CanvasTaskState.COMPLETED && Intrinsics.areEqual(generatingTask.conversationId, self.s0);
    }

    public static final Object invoke$2(AwS37S1000000_13_I1 self, Object obj) {
        ((ResultHolder) obj).value = new KeyBinderC(self.s0);
        return Unit.INSTANCE;
    }

    // accepts regular files; when s0 is set, only those whose name ends with it (ignoring case)
    public static final Object invoke$3(AwS37S1000000_13_I1 self, Object obj) {
        File file = (File) obj;
        boolean accepted;
        if (file.isFile()) {
            String suffix = self.s0;
            accepted = true;
            // A null s0 skips the suffix test, so every regular file passes. Directories fail at
            // isFile even when their name ends with s0, for example a folder named "shots.png".
            if (suffix != null && !v.LJIJI(file.getName(), self.s0, true)) {
                accepted = false;
            }
        } else {
            accepted = false;
        }
        return accepted;
    }

    public static final Object invoke$4(AwS37S1000000_13_I1 self, Object obj) {
        AiResult aiResult = (AiResult) obj;
        String key = self.s0;
        // The result is cached under s0 before the pending waiter is resolved, so code run by
        // resolve can already find it in the cache.
        AiResultCache.cacheResult(key, aiResult);
        // remove both fetches and unregisters the waiter, so a second result for the same key
        // caches again but resolves nothing.
        DeferredResult<AiResultListener> remove = AiResultCache.pending.remove(self.s0);
        if (remove != null) {
            remove.resolve(new AiResultCallback(aiResult));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS37S1000000_13_I1 self, Object obj) {
        ((ResultHolder) obj).value = new KeyBinderA(self.s0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS37S1000000_13_I1 self, Object obj) {
        return Intrinsics.areEqual(((LiveEffect) obj).getResourceId(), self.s0);
    }

    public static final Object invoke$7(AwS37S1000000_13_I1 self, Object obj) {
        List list = (List) obj;
        // Joins the prefix, s0 and the id of the list's last item. For example, s0 "draft" and a
        // last id of 42 give "row_draft_42".
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("row_").append(self.s0).append('_').append(((DraftItem2) ListUtils3.lastOf(list)).id));
    }

    public static final Object invoke$8(AwS37S1000000_13_I1 self, Object obj) {
        NLETrack nLETrack = (NLETrack) obj;
        String trackType = Intrinsics.areEqual(nLETrack.getUUID(), self.s0) ? "main" : "pip";
        VecNLETrackSlotSPtr sortedSlots = nLETrack.getSortedSlots();
        ListSequence2 sequence = new ListSequence2(sortedSlots);
        AwS167S1100000_13_I1 mapper = new AwS167S1100000_13_I1(nLETrack, trackType, 1);
        // Unlike tag 0, this walks getSortedSlots and hands the track, its type and each slot's
        // index to the mapper, so the output follows slot order.
        return SequenceUtils.flattenIndexed(new IndexedSequence<>(sequence, mapper));
    }

    // returns the trimmed value of a "name: value" line whose name equals s0 (ignoring case)
    public static final Object invoke$9(AwS37S1000000_13_I1 self, Object obj) {
        String str = (String) obj;
        int colon = b0.LJJJIL(str, ':', 0, false, 6);
        // The separator must be past the first character, so a line such as ": x" or one with a
        // non-positive index gives null. For "Host: example.org" and s0 "host", the value is
        // "example.org".
        if (colon > 0 && v.LJIJJLI(b0.LJLJI(str.substring(0, colon)).toString(), self.s0, true)) {
            String value = b0.LJLJI(str.substring(colon + 1)).toString();
            // A matching name followed by nothing after the colon also gives null, the same result
            // as a name that does not match.
            if (value.length() > 0) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each tag forwards to its static body with this instance as self, so the bodies read s0
        // through self instead of through this.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            default:
                return null;
        }
    }
}
