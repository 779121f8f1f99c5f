/*
 * Bundles many unrelated one-argument functions into one class, chosen by an integer kind fixed at
 * construction. getInstance keeps at most one shared object per kind in a 69-slot array, and
 * invoke switches on that kind, casts the argument to the type the branch expects and returns the
 * converted value. The results are text, Booleans or lists, or Unit for branches that run only for
 * their side effects, such as deleting cache files, resetting resource state, logging or clearing
 * a conversation. A kind with no branch makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ViewUtils;
import app.LocalFile;
import app.ui.LongParser;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.ListUtils;
import app.EncodedText;
import app.ui.EditTextUtils;
import app.ui.BackPressHandler;
import app.HostContainer;
import app.ui.LogConfig2;
import app.ui.Logger14;
import app.ui.LoadedResourceInfo;
import app.ui.UnknownStateException;
import app.ui.CacheDir;
import app.KaraokeReporter;
import app.ui.ActivityUtils;
import app.ui.DiskSettingsUpdater;
import app.ui.Logger30;
import app.JsonConverter;
import app.LineFields;
import app.NamedFragment;
import app.ui.GuideEvent;
import app.ui.CampaignHubPreloadConfig;
import app.ImageSizeInput;
import app.NameSegment;
import app.IndexSegment;
import app.PathSegment;
import app.SegmentMatch;
import app.ui.BotOnBoardingHandler;
import app.ui.BotPageStore;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.google.gson.k;
import com.ss.android.ugc.aweme.services.draft.model.MigrateDraftCommonResult;
import com.ss.lyrax.transcoder.LyraxTranscoderFeature;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.b0;

public class MultiLambda extends LambdaBase implements Function1 {
    /**
     * Slot i holds the shared instance for kind i, so only kinds 0 to 68 can be cached; any other
     * index makes get throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray<MultiLambda> instances = new AtomicReferenceArray<>(69);
    /**
     * Selects the branch invoke runs; it never changes after construction.
     */
    public final int kind;

    /**
     * Direct construction skips the cache, so a kind outside 0 to 68 is allowed here and its
     * invoke returns null.
     */
    public MultiLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    // Lazily creates one shared instance per kind.
    public static MultiLambda getInstance(int kind) {
        MultiLambda inst = instances.get(kind);
        if (inst == null) {
            // If two threads race, only the first compareAndSet from null succeeds; reading the
            // slot again makes both callers return that same winner.
            instances.compareAndSet(kind, null, new MultiLambda(kind));
            inst = instances.get(kind);
        }
        return inst;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Joins code and message with a bar, so code 5 and message "timeout" give
                // "5|timeout".
                p1 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(((MigrateDraftCommonResult) p1).getErrorCode()).append((char)'|').append(((MigrateDraftCommonResult) p1).getErrorMsg()));
                break;
            case 1:
                // True only when the argument equals this fixed token string.
                p1 = Intrinsics.areEqual(p1, "flexible_root_host_bridge_token");
                break;
            case 2:
                // True once the referent has been cleared.
                p1 = ((Reference) p1).get() == null;
                break;
            case 3:
                p1 = Boolean.valueOf(((File) p1).isFile());
                break;
            case 4:
                // True for any address that is not loopback; the branches that follow pass
                // addresses to EditTextUtils.transform.
                p1 = Boolean.valueOf(!((InetAddress) p1).isLoopbackAddress());
                break;
            case 5:
                // Passes the address to EditTextUtils.transform together with a fixed encoded
                // text.
                p1 = EditTextUtils.transform((InetAddress) p1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOyndpHK3Sb9ZJqEjtOzqio4YHh1TeHkfpOorFVWgiJh0scvaLSwfKGpZKdcWAD/fshjYSB6yrHDciwx6aDVrLeURs7CqSQVrrWsRQ==", null));
                break;
            case 6:
                p1 = Boolean.valueOf(!((InetAddress) p1).isLoopbackAddress());
                break;
            case 7:
                p1 = EditTextUtils.transform((InetAddress) p1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Y9sLLCd07swad0koSfgpPcvjvpUlpveiphzQoJqzhqcivqHYpBd/bQPu0FWcYio33WLQos8Dno/pRlXf9YNvQ==", null));
                break;
            case 8:
                p1 = b0.LJLJI((String) p1).toString();
                break;
            case 9:
                // By the Kotlin copy$default convention, mask 511 sets bits 0 to 8, so the first
                // nine properties keep their current values and only the tenth is set to 1.
                p1 = DiskSettingsUpdater.copy$default((DiskSettingsUpdater) p1, null, 0, false, 0, false, null, null, null, null, 1, 511);
                break;
            case 10:
                p1 = DiskSettingsUpdater.copy$default((DiskSettingsUpdater) p1, null, 0, false, 0, false, null, null, null, null, 1, 511);
                break;
            case 11:
                p1 = Boolean.valueOf(!((InetAddress) p1).isLoopbackAddress());
                break;
            case 12:
                p1 = EditTextUtils.transform((InetAddress) p1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkhs0M3bNij++8s/sSpPzyCsmBPUf4oYfoB+kOoxuA3ef78NEJbQt0DtHJXPEWiYESD4AI0tJwgiNpAg=", null));
                break;
            case 13:
                p1 = ((CampaignHubPreloadConfig) p1).channel;
                break;
            case 14:
                // byteValue keeps only the low 8 bits, so 300 becomes 44 before it is handed to
                // ViewUtils.format with a two-digit uppercase hex pattern.
                return ViewUtils.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
            case 15:
                Map.Entry entry = (Map.Entry) p1;
                // Produces "key=value"; both key and value are cast to String.
                p1 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append((String) entry.getKey()).append((char)'=').append((String) entry.getValue()));
                break;
            case 16:
                return ViewUtils.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
            case 17:
                // Ignores its argument and only returns Unit.
                p1 = Unit.INSTANCE;
                break;
            case 18:
                p1 = Unit.INSTANCE;
                break;
            case 19:
                // Blank strings map to null; other values map to their non-blank text.
                if (p1 instanceof String) {
                    if (b0.LJJJJIZL((String) p1)) {
                        p1 = null;
                    }
                } else {
                    // Non-string values go through toString first and are then checked the same
                    // way as strings.
                    String str = p1.toString();
                    if (!b0.LJJJJIZL(str)) {
                        p1 = str;
                    } else {
                        p1 = null;
                    }
                }
                break;
            case 20:
                View view = (View) p1;
                // Both checks must pass: a view that is attached but hidden, or that is detached,
                // gives false.
                p1 = Boolean.valueOf(view.isAttachedToWindow() && view.isShown());
                break;
            case 21:
                return ViewUtils.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
            case 22:
                p1 = Unit.INSTANCE;
                break;
            case 23:
                return ViewUtils.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
            case 24:
                // Takes element 1 of the match's LIZ list and parses it with LongParser.
                p1 = LongParser.parse(ListProtector.get(((MatchResult) p1).LIZ(), 1));
                break;
            case 25:
                Throwable throwable = (Throwable) p1;
                StringWriter sw = new StringWriter();
                // printStackTrace writes the whole trace, including any cause chain, into the
                // StringWriter, which toString then returns.
                throwable.printStackTrace(new PrintWriter(sw));
                p1 = sw.toString();
                break;
            case 26:
                // Camera capability value to its constant name
                int capability = ((Number) p1).intValue();
                switch (capability) {
                    case 0:
                        p1 = "BACKWARD_COMPATIBLE";
                        break;
                    case 1:
                        p1 = "MANUAL_SENSOR";
                        break;
                    case 2:
                        p1 = "MANUAL_POST_PROCESSING";
                        break;
                    case 3:
                        p1 = "RAW";
                        break;
                    case 4:
                        p1 = "PRIVATE_REPROCESSING";
                        break;
                    case 5:
                        p1 = "READ_SENSOR_SETTINGS";
                        break;
                    case 6:
                        p1 = "BURST_CAPTURE";
                        break;
                    case 7:
                        p1 = "YUV_REPROCESSING";
                        break;
                    case 8:
                        p1 = "DEPTH_OUTPUT";
                        break;
                    case 9:
                        p1 = "CONSTRAINED_HIGH_SPEED_VIDEO";
                        break;
                    case 10:
                        p1 = "MOTION_TRACKING";
                        break;
                    case 11:
                        p1 = "LOGICAL_MULTI_CAMERA";
                        break;
                    case 12:
                        p1 = "MONOCHROME";
                        break;
                    case 13:
                        p1 = "SECURE_IMAGE_DATA";
                        break;
                    case 14:
                        p1 = "SYSTEM_CAMERA";
                        break;
                    case 15:
                        p1 = "OFFLINE_PROCESSING";
                        break;
                    case 16:
                        p1 = "ULTRA_HIGH_RESOLUTION_SENSOR";
                        break;
                    case 17:
                        p1 = "REMOSAIC_REPROCESSING";
                        break;
                    case 19:
                        p1 = "STREAM_USE_CASE";
                        break;
                    case 20:
                        p1 = "COLOR_SPACE_PROFILES";
                        break;
                    default:
                        // Values with no named entry, 18 among them, fall back to their decimal
                        // text, so 18 gives "18".
                        p1 = String.valueOf(capability);
                        break;
                }
                break;
            case 27:
                // Image format value to its constant name
                int format = ((Number) p1).intValue();
                switch (format) {
                    case 4:
                        p1 = "RGB_565";
                        break;
                    case 17:
                        p1 = "NV21";
                        break;
                    case 20:
                        p1 = "YUY2";
                        break;
                    case 32:
                        p1 = "RAW_SENSOR";
                        break;
                    case 34:
                        p1 = "PRIVATE";
                        break;
                    case 35:
                        p1 = "YUV_420_888";
                        break;
                    case 36:
                        p1 = "RAW_PRIVATE";
                        break;
                    case 37:
                        p1 = "RAW10";
                        break;
                    case 38:
                        p1 = "RAW12";
                        break;
                    case 41:
                        p1 = "FLEX_RGB_888";
                        break;
                    case 42:
                        p1 = "FLEX_RGBA_8888";
                        break;
                    case 256:
                        p1 = "JPEG";
                        break;
                    case 257:
                        p1 = "DEPTH_POINT_CLOUD";
                        break;
                    case 842094169:
                        p1 = "YV12";
                        break;
                    case 1144402265:
                        p1 = "DEPTH16";
                        break;
                    case 1212500294:
                        p1 = "HEIC";
                        break;
                    case 1768253795:
                        p1 = "DEPTH_JPEG";
                        break;
                    default:
                        // Unknown formats become their decimal text, so 99 gives "99".
                        p1 = String.valueOf(format);
                        break;
                }
                break;
            case 28:
                // Splits a trimmed line on whitespace; needs at least four fields.
                String line = b0.LJLJI((String) p1).toString();
                LineFields lineFields = null;
                if (!b0.LJJJJIZL(line)) {
                    // A limit of 0 means there is no cap on the number of splits; for "a b c d e"
                    // this gives five parts, and only the first four go into LineFields.
                    List<String> parts = new Regex("\\s+").split(line, 0);
                    if (parts.size() >= 4) {
                        lineFields = new LineFields(ListProtector.get(parts, 0), ListProtector.get(parts, 1), ListProtector.get(parts, 2),
                                ListProtector.get(parts, 3));
                    }
                }
                // Stays null when the line fails the check or has fewer than four parts.
                p1 = lineFields;
                break;
            case 29:
                p1 = Unit.INSTANCE;
                break;
            case 30:
                View targetView = (View) p1;
                // True when any one of the three conditions holds; the parent check runs first, so
                // the activity lookup happens only for views inside a HostContainer. The result is
                // false only for a HostContainer child in a BackPressHandler activity whose id is
                // not the given resource id.
                if (!(targetView.getParent() instanceof HostContainer) || !(ActivityUtils.getActivity(targetView.getContext()) instanceof BackPressHandler) || targetView.getId() == online.lihon.tiktok.R.id.i_q) {
                    p1 = Boolean.valueOf(true);
                } else {
                    p1 = Boolean.valueOf(false);
                }
                break;
            case 31:
                // Same as the hex branches above, but with lowercase digits.
                return ViewUtils.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) p1).byteValue())}, 1));
            case 32:
                Map.Entry karaokeEntry = (Map.Entry) p1;
                // A null entry skips reporting and deletion but still returns Unit.
                if (karaokeEntry != null) {
                    int version = KaraokeReporter.version;
                    // The entry key is read as a long and reported as text before any file is
                    // deleted.
                    KaraokeReporter.report("karaoke", String.valueOf(((Number) karaokeEntry.getKey()).longValue()));
                    int index = 0;
                    for (Object item : (Iterable) karaokeEntry.getValue()) {
                        int next = index + 1;

                        if (index < 0) {
                            // A negative index means the counter wrapped past Integer.MAX_VALUE,
                            // and the helper throws.
                            ListUtils.throwIndexOverflow();
                            throw (RuntimeException) null;
                        }

                        String name = (String) item;
                        CacheDir cacheDir = CacheDir.LIVE_KARAOKE;
                        // The name is appended right after the cache path with no separator added
                        // between them.
                        new LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(cacheDir.getFullPath()).append(name))).delete();
                        // The third file also has lyric files next to it.
                        if (index == 2) {
                            new LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(cacheDir.getFullPath()).append(name).append(".lrc"))).delete();
                            new LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(cacheDir.getFullPath()).append(name).append(".krc"))).delete();
                        }
                        index = next;
                    }
                }
                p1 = Unit.INSTANCE;
                break;
            case 33:
                // Gives name=count from the counter's current value, so key "hits" with value 3
                // yields "hits=3".
                p1 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append((String) ((Map.Entry) p1).getKey()).append((char)'=').append(((AtomicInteger) ((Map.Entry) p1).getValue()).get()));
                break;
            case 34:
                p1 = Unit.INSTANCE;
                break;
            case 35:
                p1 = Boolean.valueOf(!((InetAddress) p1).isLoopbackAddress());
                break;
            case 36:
                p1 = EditTextUtils.transform((InetAddress) p1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/GwL5CnAyI2cy92Ad9Req3zdHHUOqErlUwlO6EIEdc4T26u7TC+EbmgjUohd0lbb0Bu6zWFEOqKlRYwDUGSLqm5udp62L", null));
                break;
            case 37:
                File file = (File) p1;
                if (file != null) {
                    String name = file.getName();
                    // A null file, or a null name, yields an empty string.
                    p1 = name != null ? name : "";
                    break;
                } else {
                    p1 = "";
                    break;
                }
            case 38:
                // Returns the scene priority straight away, skipping the shared return at the end.
                return ((GuideEvent) p1).getScenePriority();
            case 39:
                p1 = ((GuideEvent) p1).ordinal();
                break;
            case 40:
                p1 = Unit.INSTANCE;
                break;
            case 41:
                // Ignores its argument and converts a fixed encoded text with
                // EditTextUtils.transformText.
                p1 = EditTextUtils.transformText(new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkU7S83oC39JceYzy+GxSptlI1JaxuajtoaimeqhZ+ZMeiqHLqOWXzu+rRj+5Nxu0wzyBRdAZGka9PzPQ+1oyQIo/WIyvShKQVlY6+YcFHYn0g8IOBGTjHpgLi7FI=", null));
                break;
            case 42:
                p1 = Unit.INSTANCE;
                break;
            case 43:
                LoadedResourceInfo info = (LoadedResourceInfo) p1;
                // Clears only the loaded flag; the next branch also resets the retry count to 0.
                info.loaded = false;
                p1 = Unit.INSTANCE;
                break;
            case 44:
                LoadedResourceInfo fetchInfo = (LoadedResourceInfo) p1;
                fetchInfo.loaded = false;
                fetchInfo.retryCount = 0;
                p1 = Unit.INSTANCE;
                break;
            case 45:
                // Locale.ROOT keeps the uppercasing the same on every device locale, so it avoids
                // locale rules such as the Turkish dotless i.
                p1 = ListProtector.get(((MatchResult) p1).LIZ(), 1).toUpperCase(Locale.ROOT);
                break;
            case 46:
                p1 = Boolean.valueOf(!((InetAddress) p1).isLoopbackAddress());
                break;
            case 47:
                p1 = EditTextUtils.transform((InetAddress) p1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3z2b1c80YPELPrwelVM2iWwP48KHDszn7AlOQiXp/HfW/5R3GdColbj38SP+jmaDXO8DaW8kzfANbC2UUpxZ0BXxFzMJ50+ai/xFuJKRVhFgrcm5+JVPjPdMGWNj4tw=", null));
                break;
            case 48:
                p1 = Boolean.valueOf(((File) p1).isFile());
                break;
            case 49:
                LoadedResourceInfo expiringInfo = (LoadedResourceInfo) p1;
                // Extend by one day.
                expiringInfo.expiry += 86400000;
                p1 = Unit.INSTANCE;
                break;
            case 50:
                // instanceof is false for null too, so a null fragment and one that is not a
                // NamedFragment both end as an empty string.
                p1 = (!((Fragment) p1 instanceof NamedFragment) ? null : p1);
                if (p1 != null) {
                    p1 = ((NamedFragment) p1).getTitle();
                    if (p1 == null) {
                        p1 = "";
                    }
                } else {
                    p1 = "";
                }
                break;
            case 51:
                p1 = (!((Fragment) p1 instanceof NamedFragment) ? null : p1);
                if (p1 != null) {
                    p1 = ((NamedFragment) p1).getName();
                    if (p1 != null) {
                        // Passes the name, "Fragment" and the name again to b0.LJLIL; a null
                        // result becomes an empty string.
                        p1 = b0.LJLIL((String) p1, "Fragment", (String) p1);
                        if (p1 == null) {
                            p1 = "";
                        }
                    } else {
                        p1 = "";
                    }
                } else {
                    p1 = "";
                }
                break;
            case 52:
                p1 = (k) p1;
                if (p1 != null) {
                    // A null argument gives null; anything else is handed to JsonConverter.toMap.
                    p1 = JsonConverter.toMap((k) p1);
                    break;
                } else {
                    p1 = null;
                    break;
                }
            case 53:
                p1 = ListProtector.get(((MatchResult) p1).LIZ(), 1).toUpperCase(Locale.ROOT);
                break;
            case 54:
                LyraxTranscoderFeature feature = (LyraxTranscoderFeature) p1;
                // For example, a feature named "x" with key "k" and options "o" gives
                // "[featureName=x projectKey=k options=o]".
                p1 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[featureName=").append(feature.getFeatureName()).append(" projectKey=").append(feature.getProjectKey()).append(" options=").append(feature.getOptions()).append((char)']'));
                break;
            case 55:
                Throwable cancelError = (Throwable) p1;
                boolean isDebugMode = LogConfig2.isDebugMode();
                // In debug mode the message goes to Logger30 at level 4, and only when that logger
                // is loggable or the tag is enabled; otherwise it always goes to Logger14.
                if (isDebugMode) {
                    boolean isTagEnabled = LogConfig2.isTagEnabled("AnolePlayableComponent");
                    if (Logger30.isLoggable() || isTagEnabled) {
                        Logger30.log(4, "AnolePlayableComponent", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("parseManifestJsonFile cancel, ").append((cancelError != null ? cancelError.getMessage() : null))), isTagEnabled);
                    }
                } else {
                    Logger14.log("AnolePlayableComponent", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("parseManifestJsonFile cancel, ").append((cancelError != null ? cancelError.getMessage() : null))));
                }
                p1 = Unit.INSTANCE;
                break;
            case 56:
                BotOnBoardingHandler handler = (BotOnBoardingHandler) p1;
                BotPageStore.clearConversation(handler.conversationId);
                p1 = Unit.INSTANCE;
                break;
            case 57:
                // True for any non-empty text, so a single space counts as input.
                p1 = Boolean.valueOf(((ImageSizeInput) p1).text.length() > 0);
                break;
            case 58:
                p1 = ((ImageSizeInput) p1).text;
                break;
            case 59:
                // May return null when the throwable has no cause.
                p1 = ((Throwable) p1).getCause();
                break;
            case 60:
                p1 = ((Throwable) p1).getCause();
                break;
            case 61:
                p1 = ((Throwable) p1).getCause();
                break;
            case 62:
                p1 = Unit.INSTANCE;
                break;
            case 63:
                // Group 1 is a name segment, group 2 an "[index]" segment.
                MatchResult matchResult = (MatchResult) p1;
                {
                    SegmentMatch segmentMatch = matchResult.LIZJ();
                    String segmentName = ListProtector.get(segmentMatch.match.LIZ(), 1);
                    String segmentIndex = ListProtector.get(segmentMatch.match.LIZ(), 2);
                    ArrayList segments = new ArrayList();
                    // A name segment is added before an index segment, so the list holds zero, one
                    // or two elements in that order.
                    if (!b0.LJJJJIZL(segmentName)) {
                        segments.add(new NameSegment(segmentName));
                    }
                    if (!b0.LJJJJIZL(segmentIndex)) {
                        // Passes "[", "]" and the index group to b0.LJJLI, then parses the result
                        // as an int.
                        segments.add(new IndexSegment(CastIntegerProtector.parseInt(b0.LJJLI("[", "]", segmentIndex))));
                    }
                    p1 = segments;
                    break;
                }
            case 64:
                PathSegment segment = (PathSegment) p1;
                if (segment instanceof NameSegment) {
                    p1 = ((NameSegment) segment).value;
                } else if (segment instanceof IndexSegment) {
                    // Rebuilds the bracketed form, so index 3 becomes "[3]", the reverse of the
                    // parsing branch above.
                    p1 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append((char)'[').append(((IndexSegment) segment).index).append((char)']'));
                } else {
                    // Only the two known segment subtypes are handled; any other PathSegment fails
                    // here.
                    throw new UnknownStateException();
                }
                break;
            case 65:
                p1 = Unit.INSTANCE;
                break;
            case 66:
                try {
                    Pair pair = (Pair) p1;
                    // URLEncoder.encode with a charset name declares UnsupportedEncodingException,
                    // and the catch rethrows whatever is thrown without wrapping it. With UTF-8,
                    // the pair ("q", "a b") becomes "q=a+b".
                    String encodedKey = URLEncoder.encode((String) pair.getFirst(), Charsets.UTF_8.name());
                    String encodedValue = URLEncoder.encode((String) pair.getSecond(), Charsets.UTF_8.name());
                    p1 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(encodedKey).append((char)'=').append(encodedValue));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                break;
            case 67:
                p1 = ((MatchResult) p1).LIZIZ().LL;
                break;
            case 68:
                // The size check guards a match with fewer than two groups, which gives an empty
                // string instead of a failed lookup.
                p1 = ((MatchResult) p1).LIZ().size() >= 2 ? ListProtector.get(((MatchResult) p1).LIZ(), 1) : "";
                break;
            default:
                // Kinds with no branch return null.
                return null;
        }

        return p1;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at run time, so the original throwable
        // propagates unchanged; the declared RuntimeException return type exists only so callers
        // can write throw and satisfy flow analysis.
        throw (T) thrown;
    }

}
