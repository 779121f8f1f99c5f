/*
 * Holds thirty compare$ bodies behind one Comparator; $t, set by the constructor, selects the body
 * that call() dispatches to. Each body casts both arguments to one element type and reads a key,
 * such as a float value, an index, a z-index, a date, a start time, a length or a weight. It then
 * passes the two keys to ComparatorUtils.compareValues. Some bodies pass first's key first and
 * others pass second's, which flips the direction of the order. Three bodies fill in a default for
 * a missing key: compare$15 uses null, compare$20 uses 0 and compare$27 uses 100.
 */
package Y;

import X.ChainInterceptor;
import X.ComparatorUtils;
import X.RelatedSearchCallback;
import X.RelatedSearchListener;
import X.SpanWithLength;
import X.StripMusicInfo;
import X.WeightedItem;

import android.graphics.PointF;
import android.text.style.ClickableSpan;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixJumpLynxEvent;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.music.model.StrippedMusicInfo;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.cut_ui.MediaItem;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

public class AComparatorS14S0000000_14_I1 implements Comparator {
    public final int $t;

    public AComparatorS14S0000000_14_I1(int type) {
        $t = type;
    }

    public static final int compare$0(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Each IndexedValue's value is cast to Float, so every element must carry a Float. Second
        // is passed first, the reverse of case 3's ascending index order.
        return ComparatorUtils.compareValues((Float) ((IndexedValue) second).getValue(), (Float) ((IndexedValue) first).getValue());
    }

    public static final int compare$1(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // The key is the Pair's first component cast to Float, with first passed before second.
        // Case 14 uses the same component but only requires it to be Comparable.
        return ComparatorUtils.compareValues((Float) ((Pair) first).getFirst(), (Float) ((Pair) second).getFirst());
    }

    public static final int compare$2(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Cases 2, 17 and 29 share this body. Each compares TextExtraStruct start offsets with
        // second's offset passed first.
        return ComparatorUtils.compareValues(((TextExtraStruct) second).getStart(), ((TextExtraStruct) first).getStart());
    }

    public static final int compare$3(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Compares the positions carried by IndexedValue, not their values, with first passed
        // before second.
        return ComparatorUtils.compareValues(((IndexedValue) first).getIndex(), ((IndexedValue) second).getIndex());
    }

    public static final int compare$4(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // The z-index is stored on the base sticker model, so getBaseStickerModel() must return
        // non-null for both stickers. Case 12 repeats this body.
        return ComparatorUtils.compareValues(((TextStickerModel) first).getBaseStickerModel().getZIndex(),
                ((TextStickerModel) second).getBaseStickerModel().getZIndex());
    }

    public static final int compare$5(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // StoreMixJumpLynxEvent exposes zIndex as a field, compared first before second like the
        // sticker cases.
        return ComparatorUtils.compareValues(((StoreMixJumpLynxEvent) first).zIndex, ((StoreMixJumpLynxEvent) second).zIndex);
    }

    public static final int compare$6(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Interceptors are ordered by getPriority(), with first's priority passed first.
        return ComparatorUtils.compareValues(((ChainInterceptor) first).getPriority(), ((ChainInterceptor) second).getPriority());
    }

    public static final int compare$7(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Cases 7 through 10 all compare MediaModel dates in the same reversed order, with
        // second's date before first's.
        return ComparatorUtils.compareValues(((MediaModel) second).date, ((MediaModel) first).date);
    }

    public static final int compare$8(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((MediaModel) second).date, ((MediaModel) first).date);
    }

    public static final int compare$9(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((MediaModel) second).date, ((MediaModel) first).date);
    }

    public static final int compare$10(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((MediaModel) second).date, ((MediaModel) first).date);
    }

    public static final int compare$11(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Map entries must have String keys. Any other key type makes the cast throw
        // ClassCastException.
        return ComparatorUtils.compareValues((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
    }

    public static final int compare$12(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((TextStickerModel) first).getBaseStickerModel().getZIndex(),
                ((TextStickerModel) second).getBaseStickerModel().getZIndex());
    }

    public static final int compare$13(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // The y value is never read, so only x affects where a point is placed.
        return ComparatorUtils.compareValues(((PointF) first).x, ((PointF) second).x);
    }

    public static final int compare$14(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Here the first component only needs to be Comparable, so any two pairs whose first
        // components compareValues can compare with each other will work.
        return ComparatorUtils.compareValues((Comparable) ((Pair) first).getFirst(), (Comparable) ((Pair) second).getFirst());
    }

    public static final int compare$15(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // When a MusicBuzModel has no stripMusicModel, null is passed as its start time. How such
        // models order against others is then decided by ComparatorUtils.compareValues.
        StripMusicInfo stripMusicModel = ((MusicBuzModel) first).stripMusicModel;
        Long startTime = stripMusicModel != null ? stripMusicModel.getStartTime() : null;
        StripMusicInfo otherStripMusicModel = ((MusicBuzModel) second).stripMusicModel;
        return ComparatorUtils.compareValues(startTime, otherStripMusicModel != null ? otherStripMusicModel.getStartTime() : null);
    }

    public static final int compare$16(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((StrippedMusicInfo) first).getStartTimeInMs(), ((StrippedMusicInfo) second).getStartTimeInMs());
    }

    public static final int compare$17(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((TextExtraStruct) second).getStart(), ((TextExtraStruct) first).getStart());
    }

    public static final int compare$18(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // File.lastModified() returns 0 for a file that does not exist or cannot be read, so all
        // such files get the same key.
        return ComparatorUtils.compareValues(((File) first).lastModified(), ((File) second).lastModified());
    }

    public static final int compare$19(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Second's length is passed first. Example: first = "ab" and second = "abcd" make the call
        // compareValues(4, 2).
        return ComparatorUtils.compareValues(((String) second).length(), ((String) first).length());
    }

    public static final int compare$20(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Only a RelatedSearchListener carries updatedAt. Any other callback, or a listener whose
        // updatedAt is null, counts as time 0.
        RelatedSearchCallback callback = (RelatedSearchCallback) second;
        RelatedSearchListener listener;
        if (callback instanceof RelatedSearchListener) {
            listener = (RelatedSearchListener) callback;
        } else {
            listener = null;
        }
        long firstUpdatedAt = 0L;
        Long updatedAt;
        long secondUpdatedAt;
        // The assignment inside the condition reads updatedAt once and unboxes it only when it is
        // non-null, which avoids a NullPointerException on unboxing.
        if (listener != null && (updatedAt = listener.updatedAt) != null) {
            secondUpdatedAt = updatedAt;
        } else {
            secondUpdatedAt = 0L;
        }
        Long boxedSecondUpdatedAt = secondUpdatedAt;
        RelatedSearchCallback otherCallback = (RelatedSearchCallback) first;
        if (otherCallback instanceof RelatedSearchListener) {
            RelatedSearchListener otherListener = (RelatedSearchListener) otherCallback;
            if (otherListener != null) {
                Long otherUpdatedAt = otherListener.updatedAt;
                if (otherUpdatedAt != null) {
                    firstUpdatedAt = otherUpdatedAt;
                }
            }
        }
        // Second's time is passed first. Example: if first is a listener with updatedAt 50 and
        // second is a plain callback, the call is compareValues(0, 50).
        return ComparatorUtils.compareValues(boxedSecondUpdatedAt, firstUpdatedAt);
    }

    public static final int compare$21(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Cases 21, 22 and 23 share this body, ordering media by selectIndex with first's index
        // passed first.
        return ComparatorUtils.compareValues(((TikTokMediaModel) first).selectIndex, ((TikTokMediaModel) second).selectIndex);
    }

    public static final int compare$22(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((TikTokMediaModel) first).selectIndex, ((TikTokMediaModel) second).selectIndex);
    }

    public static final int compare$23(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((TikTokMediaModel) first).selectIndex, ((TikTokMediaModel) second).selectIndex);
    }

    public static final int compare$24(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Prompts are compared by length with second's length passed first. The prompt must be
        // non-null on both models, or length() throws NullPointerException.
        return ComparatorUtils.compareValues(((PromptModel) second).prompt.length(), ((PromptModel) first).prompt.length());
    }

    public static final int compare$25(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Cases 25 and 26 both keep first-before-second order, on weight and targetStartTime
        // respectively.
        return ComparatorUtils.compareValues(((WeightedItem) first).weight, ((WeightedItem) second).weight);
    }

    public static final int compare$26(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((MediaItem) first).targetStartTime, ((MediaItem) second).targetStartTime);
    }

    public static final int compare$27(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        ClickableSpan span = (ClickableSpan) second;
        // A span that is not a SpanWithLength is given length 100. Example: a SpanWithLength of
        // length 3 as second and a plain ClickableSpan as first give compareValues(3, 100).
        Integer secondLength = span instanceof SpanWithLength ? ((SpanWithLength) span).length : 100;
        ClickableSpan otherSpan = (ClickableSpan) first;
        return ComparatorUtils.compareValues(secondLength, otherSpan instanceof SpanWithLength ? ((SpanWithLength) otherSpan).length : 100);
    }

    public static final int compare$28(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        // Ranges are compared on threshold, with second's value passed first.
        return ComparatorUtils.compareValues(((SocialAlbumColorExtractionConfig.Range) second).threshold,
                ((SocialAlbumColorExtractionConfig.Range) first).threshold);
    }

    public static final int compare$29(AComparatorS14S0000000_14_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((TextExtraStruct) second).getStart(), ((TextExtraStruct) first).getStart());
    }

    @Override
    public final int compare(Object first, Object second) {
        // Any $t outside 0 to 29 returns 0 for every pair.
        switch ($t) {
            case 0:
                return compare$0(this, first, second);
            case 1:
                return compare$1(this, first, second);
            case 2:
                return compare$2(this, first, second);
            case 3:
                return compare$3(this, first, second);
            case 4:
                return compare$4(this, first, second);
            case 5:
                return compare$5(this, first, second);
            case 6:
                return compare$6(this, first, second);
            case 7:
                return compare$7(this, first, second);
            case 8:
                return compare$8(this, first, second);
            case 9:
                return compare$9(this, first, second);
            case 10:
                return compare$10(this, first, second);
            case 11:
                return compare$11(this, first, second);
            case 12:
                return compare$12(this, first, second);
            case 13:
                return compare$13(this, first, second);
            case 14:
                return compare$14(this, first, second);
            case 15:
                return compare$15(this, first, second);
            case 16:
                return compare$16(this, first, second);
            case 17:
                return compare$17(this, first, second);
            case 18:
                return compare$18(this, first, second);
            case 19:
                return compare$19(this, first, second);
            case 20:
                return compare$20(this, first, second);
            case 21:
                return compare$21(this, first, second);
            case 22:
                return compare$22(this, first, second);
            case 23:
                return compare$23(this, first, second);
            case 24:
                return compare$24(this, first, second);
            case 25:
                return compare$25(this, first, second);
            case 26:
                return compare$26(this, first, second);
            case 27:
                return compare$27(this, first, second);
            case 28:
                return compare$28(this, first, second);
            case 29:
                return compare$29(this, first, second);
            default:
                return 0;
        }
    }
}
