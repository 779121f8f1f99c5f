/*
 * Packs many unrelated sort orders into one Comparator: the constructor stores an int, and
 * compare() switches on it to pick one of 109 numbered cases, 0 through 108. Each case casts both
 * arguments to the type it expects, pulls one key out of each (a timestamp, layer, start time,
 * position, score, parsed number and so on) and compares the two keys, mostly through
 * ComparatorUtils.compareValues and in two cases through Integer.compare or enum ordinal
 * subtraction. The only state is the final kind, so an instance gives the same ordering on every
 * call and can be reused across sorts. Reversed orders come from passing obj2 before obj or from
 * negating the key, and a kind outside 0 to 108 makes every pair compare equal.
 */
package sorting;

import shared.FloatParser;
import app.ui.LongParser;
import app.ui.MathUtils2;
import app.ui.IntRange2;
import app.ui.ComparatorUtils;
import app.ui.ListItem2;
import app.ui.InfoType;
import shared.Conversation;
import app.ui.PriorityInboxItem;
import app.ui.SortCategory;
import app.ui.RatioHolder;
import app.ui.KeyedWeight;
import app.ui.GroupDetail;
import app.ui.ClassOrderRegistry;
import app.ui.AllocationEntry;
import app.ui.MixVoSection;
import app.ui.MessageRecord;
import app.ui.OrderedItem;
import app.ui.AssetBatch;
import app.ui.LayeredItem;
import app.ui.DatedItem;
import app.ui.OnThisDayCvFilter;
import app.ui.AutoPickAsset;
import app.ui.TrackWrapper;
import app.ui.TimedItem2;
import shared.AigcTaskInfo;
import app.ui.TakoServerMessage;

import com.bytedance.android.live.effect.model.composer.LiveComposerNode;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.account.oneclicklogin.storage.EncryptedLoginMethod;
import com.ss.android.ugc.aweme.aigc.C2PACacheItem;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakCmdMessageUploadInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;
import com.ss.android.ugc.aweme.tako.network.TakoRecoveryTask;
import com.ss.android.ugc.gamora.editorpro.aiediting.magic.logic.SpeedSegment;

import editing.SlotOrderHelper;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;

/**
 * The kind chosen at construction fixes which element type this comparator accepts, so sorting
 * elements of any other type fails with ClassCastException at that case's cast.
 */
public class MultiComparator implements Comparator {
    // Selects which comparison compare() performs.
    public final int kind;

    /**
     * No range check is made, so a kind outside 0 to 108 is not rejected here and only shows up
     * later as the all-equal default branch in compare().
     */
    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int comparison;
        int result;
        switch (this.kind) {
            case 0:
                // Negating both timestamps reverses the order, putting newer files first;
                // File.lastModified reports 0 for a missing file, so its negated key is 0, the
                // largest possible, and it lands after every existing file.
                result = ComparatorUtils.compareValues(-((File) obj).lastModified(), -((File) obj2).lastModified());
                return result;
            case 1:
                // Passing obj2 first reverses the comparison, so larger times come first; case 52
                // performs exactly the same comparison.
                comparison = ComparatorUtils.compareValues(((TimedItem2) obj2).time, ((TimedItem2) obj).time);
                return comparison;
            case 2:
                result = ComparatorUtils.compareValues(((StickerItemModel) obj).layerWeight, ((StickerItemModel) obj2).layerWeight);
                return result;
            case 3:
                // Cases 3, 4 and 50 are identical, so changing one of them leaves the other two
                // untouched.
                result = ComparatorUtils.compareValues(((LiveComposerNode) obj).updateTime, ((LiveComposerNode) obj2).updateTime);
                return result;
            case 4:
                result = ComparatorUtils.compareValues(((LiveComposerNode) obj).updateTime, ((LiveComposerNode) obj2).updateTime);
                return result;
            case 5:
                // Ascending layer comparison on NLETimeSpaceNode; many later cases repeat it
                // verbatim, and each copy has to be edited on its own.
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 6:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 7:
                // Follow status ranks: 0 -> -1, 1 -> 1, 4 -> 0, anything else -> 2
                int followStatus = ((User) obj).getFollowStatus();
                // Worked example: statuses 1 and 4 map to ranks 1 and 0, so the status-4 user
                // sorts before the status-1 user, while a status-0 user ranks -1 and comes ahead
                // of both.
                Integer followRank = Integer.valueOf(followStatus != 0 ? followStatus != 1 ? followStatus != 4 ? 2 : 0 : 1 : -1);
                int followStatus2 = ((User) obj2).getFollowStatus();
                return ComparatorUtils.compareValues(followRank, Integer.valueOf(followStatus2 != 0 ? followStatus2 != 1 ? followStatus2 != 4 ? 2 : 0 : 1 : -1));
            case 8:
                // Swapping the arguments gives the same newest-first file order as case 0, without
                // negation; case 10 is identical to this case.
                comparison = ComparatorUtils.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
                return comparison;
            case 9:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // Keys are cast to String, so an entry with a non-String key throws
                // ClassCastException here.
                float key = 0.0f;
                // A key that yields no float falls back to 0.0f, so "abc" compares exactly like
                // "0"; for example, "2.5" against "abc" compares 2.5 with 0.0.
                Float parsed = FloatParser.toFloatOrNull((String) entry.getKey());
                if (parsed != null) {
                    key = parsed.floatValue();
                }
                Float parsed2 = FloatParser.toFloatOrNull((String) entry2.getKey());
                return ComparatorUtils.compareValues(key, parsed2 != null ? parsed2.floatValue() : 0.0f);
            case 10:
                comparison = ComparatorUtils.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
                return comparison;
            case 11:
                // Arguments are swapped, so the model with the larger last-modified date comes
                // first.
                comparison = ComparatorUtils.compareValues(((MusicModel) obj2).getDateLastModified(), ((MusicModel) obj).getDateLastModified());
                return comparison;
            case 12:
                result = ComparatorUtils.compareValues(((MixVoSection) obj).position, ((MixVoSection) obj2).position);
                return result;
            case 13:
                ListItem2 listItem2 = (ListItem2) obj;
                Integer num = null;
                // Items that are not PriorityInboxItem, or whose priority is null, contribute null
                // as their key and are compared in that form.
                Integer priorityInInbox = (!(listItem2 instanceof PriorityInboxItem) || (priorityInInbox = ((PriorityInboxItem) listItem2).getPriorityInInbox()) == null) ? null : priorityInInbox;
                ListItem2 listItem22 = (ListItem2) obj2;
                if (listItem22 instanceof PriorityInboxItem) {
                    num = ((PriorityInboxItem) listItem22).getPriorityInInbox();
                }
                return ComparatorUtils.compareValues(priorityInInbox, num);
            case 14:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Only the second half of each Pair is used, so Pairs with equal receiveTime tie
                // whatever their first halves hold; case 15 is the same comparison.
                return ComparatorUtils.compareValues(((StreakCmdMessageUploadInfo) pair.getSecond()).receiveTime, ((StreakCmdMessageUploadInfo) pair2.getSecond()).receiveTime);
            case 15:
                Pair pair3 = (Pair) obj;
                Pair pair4 = (Pair) obj2;
                return ComparatorUtils.compareValues(((StreakCmdMessageUploadInfo) pair3.getSecond()).receiveTime, ((StreakCmdMessageUploadInfo) pair4.getSecond()).receiveTime);
            case 16:
                // Reversed: the LayeredItem with the higher layer comes first.
                result = ComparatorUtils.compareValues(((LayeredItem) obj2).layer, ((LayeredItem) obj).layer);
                return result;
            case 17:
                // Only the file name is compared, not the path, so same-named files in different
                // directories tie.
                result = ComparatorUtils.compareValues(((File) obj).getName(), ((File) obj2).getName());
                return result;
            case 18:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 19:
                comparison = ComparatorUtils.compareValues(((StoryHighlightAwemePreview) obj).createTime, ((StoryHighlightAwemePreview) obj2).createTime);
                return comparison;
            case 20:
                result = ComparatorUtils.compareValues(((StoryHighlightAwemePreview) obj).createTime, ((StoryHighlightAwemePreview) obj2).createTime);
                return result;
            case 21:
                // Reaches through the nested message field, so a TakoServerMessage whose message
                // is null throws NullPointerException.
                result = ComparatorUtils.compareValues(((TakoServerMessage) obj).message.serverSeq, ((TakoServerMessage) obj2).message.serverSeq);
                return result;
            case 22:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 23:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 24:
                result = ComparatorUtils.compareValues(((AssetBatch) obj).sequence, ((AssetBatch) obj2).sequence);
                return result;
            case 25:
                // The sort key is recomputed by OnThisDayCvFilter.getSortKey for each element on
                // every call, so the sort calls it repeatedly for the same element.
                long sortKey = OnThisDayCvFilter.getSortKey((MediaModel) obj);
                return ComparatorUtils.compareValues(sortKey, OnThisDayCvFilter.getSortKey((MediaModel) obj2));
            case 26:
                result = ComparatorUtils.compareValues(((StickerItemModel) obj).layerWeight, ((StickerItemModel) obj2).layerWeight);
                return result;
            case 27:
                // intValue() truncates, so values such as 2.9 and 2.1 both become 2 and tie, and a
                // Long outside int range wraps before comparison.
                result = ComparatorUtils.compareValues(((Number) obj).intValue(), ((Number) obj2).intValue());
                return result;
            case 28:
                // Ascending by each SpeedSegment's from value.
                return ComparatorUtils.compareValues(((SpeedSegment) obj).from, ((SpeedSegment) obj2).from);
            case 29:
                result = ComparatorUtils.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
                return result;
            case 30:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 31:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 32:
                // Subtracting ordinals cannot overflow because ordinals are small non-negative
                // ints; the keys must be SortCategory constants, and the result follows the enum's
                // declaration order.
                return ((SortCategory) ((Map.Entry) obj).getKey()).ordinal() - ((SortCategory) ((Map.Entry) obj2).getKey()).ordinal();
            case 33:
                result = ComparatorUtils.compareValues(((MixVoSection) obj).position, ((MixVoSection) obj2).position);
                return result;
            case 34:
                result = ComparatorUtils.compareValues(((MixVoSection) obj).position, ((MixVoSection) obj2).position);
                return result;
            case 35:
                // Reaches through rankInfo, so an asset whose rankInfo is null throws
                // NullPointerException.
                result = ComparatorUtils.compareValues(((AutoPickAsset) obj).rankInfo.getRank(), ((AutoPickAsset) obj2).rankInfo.getRank());
                return result;
            case 36:
                // Integer.compare with obj2 first sorts entries by descending value: values 7 and
                // 3 put the 7 entry first; a null value throws when unboxed.
                return Integer.compare(((Integer) ((Map.Entry) obj2).getValue()).intValue(), ((Integer) ((Map.Entry) obj).getValue()).intValue());
            case 37:
                // Cases 37 and 38 both compare entries by their String keys and are otherwise the
                // same.
                comparison = ComparatorUtils.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
                return comparison;
            case 38:
                result = ComparatorUtils.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
                return result;
            case 39:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 40:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 41:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 42:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 43:
                result = ComparatorUtils.compareValues(((EffectPointModel) obj).getStartPoint(), ((EffectPointModel) obj2).getStartPoint());
                return result;
            case 44:
                Map map = ClassOrderRegistry.orderByClass;
                Integer num2 = (Integer) map.get(obj.getClass());
                // Classes missing from ClassOrderRegistry.orderByClass get Integer.MAX_VALUE, so
                // they rank after every registered class and tie with one another; the lookup uses
                // the exact runtime class, so a subclass does not inherit its parent's entry.
                Integer firstOrder = Integer.valueOf(num2 != null ? num2.intValue() : Integer.MAX_VALUE);
                Integer num3 = (Integer) map.get(obj2.getClass());
                return ComparatorUtils.compareValues(firstOrder, Integer.valueOf(num3 != null ? num3.intValue() : Integer.MAX_VALUE));
            case 45:
                Long l = ((C2PACacheItem) obj).lastUseTime;
                // A null lastUseTime counts as 0, and both values are negated, so recently used
                // items come first and never-used ones fall to the end.
                long firstTime = -(l != null ? l.longValue() : 0L);
                Long l2 = ((C2PACacheItem) obj2).lastUseTime;
                return ComparatorUtils.compareValues(Long.valueOf(firstTime), Long.valueOf(-(l2 != null ? l2.longValue() : 0L)));
            case 46:
                RatioHolder ratioHolder = (RatioHolder) obj;
                RatioHolder ratioHolder2 = (RatioHolder) obj2;
                // Both ratios pass through the same MathUtils2.coerceIn call with bounds 0.0 and
                // 1.0 before comparison, so they are compared on equal terms.
                return ComparatorUtils.compareValues(MathUtils2.coerceIn(ratioHolder.ratio, 0.0d, 1.0d), MathUtils2.coerceIn(ratioHolder2.ratio, 0.0d, 1.0d));
            case 47:
                // Arguments swapped: the login method with the latest lastActiveTime comes first.
                comparison = ComparatorUtils.compareValues(((EncryptedLoginMethod) obj2).lastActiveTime, ((EncryptedLoginMethod) obj).lastActiveTime);
                return comparison;
            case 48:
                comparison = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return comparison;
            case 49:
                result = ComparatorUtils.compareValues(((AigcTaskInfo) obj).createTime, ((AigcTaskInfo) obj2).createTime);
                return result;
            case 50:
                result = ComparatorUtils.compareValues(((LiveComposerNode) obj).updateTime, ((LiveComposerNode) obj2).updateTime);
                return result;
            case 51:
                // Swapped arguments put the MediaModel with the later date first.
                comparison = ComparatorUtils.compareValues(((MediaModel) obj2).date, ((MediaModel) obj).date);
                return comparison;
            case 52:
                comparison = ComparatorUtils.compareValues(((TimedItem2) obj2).time, ((TimedItem2) obj).time);
                return comparison;
            case 53:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 54:
                comparison = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return comparison;
            case 55:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 56:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 57:
                // Cases 57 and 58 are the same ascending comparison by asset id.
                result = ComparatorUtils.compareValues(((AutoPickAsset) obj).getAssetId(), ((AutoPickAsset) obj2).getAssetId());
                return result;
            case 58:
                result = ComparatorUtils.compareValues(((AutoPickAsset) obj).getAssetId(), ((AutoPickAsset) obj2).getAssetId());
                return result;
            case 59:
                result = ComparatorUtils.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
                return result;
            case 60:
                // Compares string lengths with obj2 first, so longer first strings lead: "abc" (3)
                // sorts before "a" (1), and equal lengths tie whatever the text.
                result = ComparatorUtils.compareValues(((String) ((Pair) obj2).getFirst()).length(), ((String) ((Pair) obj).getFirst()).length());
                return result;
            case 61:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 62:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 63:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 64:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 65:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 66:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 67:
                comparison = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return comparison;
            case 68:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 69:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 70:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 71:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 72:
                // Order comes entirely from SlotOrderHelper.getSortIndex, computed for each slot
                // on every call.
                return ComparatorUtils.compareValues(SlotOrderHelper.getSortIndex((NLETrackSlot) obj), SlotOrderHelper.getSortIndex((NLETrackSlot) obj2));
            case 73:
                // Swapped arguments order Pairs by the TrackWrapper score in their second half,
                // highest score first.
                result = ComparatorUtils.compareValues(((TrackWrapper) ((Pair) obj2).getSecond()).score, ((TrackWrapper) ((Pair) obj).getSecond()).score);
                return result;
            case 74:
                // Swapped arguments reverse Boolean's natural false-before-true order, so Pairs
                // whose second value is true come first.
                result = ComparatorUtils.compareValues((Boolean) ((Pair) obj2).getSecond(), (Boolean) ((Pair) obj).getSecond());
                return result;
            case 75:
                // Cases 75 to 78 are four identical ascending start-time comparisons on
                // TextStickerData.
                result = ComparatorUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
                return result;
            case 76:
                result = ComparatorUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
                return result;
            case 77:
                result = ComparatorUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
                return result;
            case 78:
                result = ComparatorUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
                return result;
            case 79:
                // Swapped arguments put the conversation with the larger sort order first.
                result = ComparatorUtils.compareValues(((Conversation) obj2).getSortOrder(), ((Conversation) obj).getSortOrder());
                return result;
            case 80:
                String str = (String) obj;
                // The string returned by b0.LJJZZI for '_' and the input string is parsed with
                // LongParser.toIntOrNull; a null result stands for text that gave no int.
                Integer suffixNumber = LongParser.toIntOrNull(b0.LJJZZI('_', str, str));
                // Strings with no int suffix get Integer.MAX_VALUE, so they rank after every
                // numbered string and tie with one another.
                Integer firstSuffix = Integer.valueOf(suffixNumber != null ? suffixNumber.intValue() : Integer.MAX_VALUE);
                String str2 = (String) obj2;
                Integer suffixNumber2 = LongParser.toIntOrNull(b0.LJJZZI('_', str2, str2));
                return ComparatorUtils.compareValues(firstSuffix, Integer.valueOf(suffixNumber2 != null ? suffixNumber2.intValue() : Integer.MAX_VALUE));
            case 81:
                // Reversed layer order, highest layer first; case 93 is the same.
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj2).getLayer(), ((NLETimeSpaceNode) obj).getLayer());
                return result;
            case 82:
                result = ComparatorUtils.compareValues(((InfoType) obj).getValue(), ((InfoType) obj2).getValue());
                return result;
            case 83:
                comparison = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return comparison;
            case 84:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 85:
                result = ComparatorUtils.compareValues(((OrderedItem) obj).order, ((OrderedItem) obj2).order);
                return result;
            case 86:
                // Orders Pairs by their first element truncated to int, so 1.9 and 1.2 tie as 1.
                result = ComparatorUtils.compareValues(((Number) ((Pair) obj).getFirst()).intValue(), ((Number) ((Pair) obj2).getFirst()).intValue());
                return result;
            case 87:
                // Uses the Z transform rather than the layer, so nodes on one layer can still
                // differ here.
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getTransformZ(), ((NLETimeSpaceNode) obj2).getTransformZ());
                return result;
            case 88:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 89:
                // Both second values must be Comparable with each other; swapping the arguments
                // reverses their natural order.
                result = ComparatorUtils.compareValues((Comparable) ((Pair) obj2).getSecond(), (Comparable) ((Pair) obj).getSecond());
                return result;
            case 90:
                // Entries sort by value in reverse natural order, so the largest value comes
                // first.
                result = ComparatorUtils.compareValues((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
                return result;
            case 91:
                // The weight lives on the map key, not the value; swapped arguments put the
                // heaviest key first.
                result = ComparatorUtils.compareValues(((KeyedWeight) ((Map.Entry) obj2).getKey()).weight, ((KeyedWeight) ((Map.Entry) obj).getKey()).weight);
                return result;
            case 92:
                result = ComparatorUtils.compareValues(((DatedItem) obj).date, ((DatedItem) obj2).date);
                return result;
            case 93:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj2).getLayer(), ((NLETimeSpaceNode) obj).getLayer());
                return result;
            case 94:
                comparison = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return comparison;
            case 95:
                comparison = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return comparison;
            case 96:
                // Ascending by task priority as reported by getPriority.
                result = ComparatorUtils.compareValues(((TakoRecoveryTask) obj).getPriority(), ((TakoRecoveryTask) obj2).getPriority());
                return result;
            case 97:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 98:
                NLENode nLENode = (NLENode) obj;
                // Nodes without the ep_slot_add_order extra count as 0 and tie with nodes whose
                // stored order is 0; the parse goes through CastIntegerProtector.parseInt.
                Integer addOrder = Integer.valueOf(nLENode.hasExtra("ep_slot_add_order") ? CastIntegerProtector.parseInt(nLENode.getExtra("ep_slot_add_order")) : 0);
                NLENode nLENode2 = (NLENode) obj2;
                return ComparatorUtils.compareValues(addOrder, Integer.valueOf(nLENode2.hasExtra("ep_slot_add_order") ? CastIntegerProtector.parseInt(nLENode2.getExtra("ep_slot_add_order")) : 0));
            case 99:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
                return result;
            case 100:
                result = ComparatorUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
                return result;
            case 101:
                // Swapped arguments put the largest amount first.
                comparison = ComparatorUtils.compareValues(((AllocationEntry) obj2).amount, ((AllocationEntry) obj).amount);
                return comparison;
            case 102:
                // Swapped arguments put the most recently created Aweme first.
                comparison = ComparatorUtils.compareValues(((Aweme) obj2).getCreateTime(), ((Aweme) obj).getCreateTime());
                return comparison;
            case 103:
                result = ComparatorUtils.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
                return result;
            case 104:
                // Highest score first because the arguments are swapped.
                result = ComparatorUtils.compareValues(((GroupDetail) obj2).score, ((GroupDetail) obj).score);
                return result;
            case 105:
                // Cases 105 and 106 both order records by descending duration.
                result = ComparatorUtils.compareValues(((MessageRecord) obj2).getDurationMs(), ((MessageRecord) obj).getDurationMs());
                return result;
            case 106:
                result = ComparatorUtils.compareValues(((MessageRecord) obj2).getDurationMs(), ((MessageRecord) obj).getDurationMs());
                return result;
            case 107:
                // Most recent follow time first, via swapped arguments.
                result = ComparatorUtils.compareValues(((IMUser) obj2).getFollowTime(), ((IMUser) obj).getFollowTime());
                return result;
            case 108:
                // Compares the featureEnabledCache field of each IntRange2 in ascending order.
                result = ComparatorUtils.compareValues(((IntRange2) obj).featureEnabledCache, ((IntRange2) obj2).featureEnabledCache);
                return result;
            default:
                // An unknown kind makes every pair equal; the JDK's object sorts are stable, so
                // the list then keeps its input order.
                return 0;
        }
    }
}
