/*
 * Supplies one Comparator class that can apply any of thirty-six fixed orderings, chosen by the
 * integer passed to the constructor. The comparator stores that integer. On each compare call it
 * hands both elements and the integer to the static compareByType, which casts the elements to the
 * type that case expects and compares one key from each. Most cases delegate to
 * ComparatorUtils.compare, and those that pass the second element first give the reverse order of
 * that key. A few cases subtract keys instead, or substitute a default for a missing key. The
 * selector is final, so one instance gives a consistent order for a whole sort.
 */
package Y;

import X.ActiveWorkflowState;
import X.ClipHolder;
import X.ClusterType;
import X.ComparatorUtils;
import X.DragEvent;
import X.DraftFileEntry;
import X.FloatingHelpPostHandler;
import X.ListUtils3;
import X.PrioritizedItem;
import X.ProtectedSpan;
import X.RankedItem;
import X.ScoredItem;
import X.TaskHolder;
import X.TaskState2;
import X.TextSegment;
import X.WeightedEntrance;

import com.bytedance.android.livesdk.livesetting.performance.Metrics2BizMapping;
import com.ss.android.ugc.aweme.aigc.asynctask.models.TaskProgressInfo;
import com.ss.android.ugc.aweme.biz.wallet.network.model.ReuseMobileItem;
import com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol;
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.property.StoryUploadSpeedEncodeSettings;
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.Position;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tablet.impl.experiment.TabletFastForwardRewindConfigurationAB;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.wavepublish.monitor.mob.PublishStuckEventTrackingLocalBean;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;

public class SortComparator31 implements Comparator {
    // Selects which of the comparisons below this instance performs.
    public final int type;

    /**
     * Any int is accepted here. Values outside 0 to 35 reach the default branch and make every
     * pair compare equal.
     */
    public SortComparator31(int i) {
        this.type = i;
    }

    /**
     * Each case casts both arguments to the element type it handles, so sorting a list of another
     * type throws ClassCastException. The caller must pair the selector with the matching element
     * type.
     */
    public static final int compareByType(Object obj, Object obj2, int i) {
        switch (i) {
            case 0:
                // obj2's date is passed first, so the result is the reverse of a plain comparison
                // of last-modified dates.
                return ComparatorUtils.compare(((MusicModel) obj2).getDateLastModified(), ((MusicModel) obj).getDateLastModified());
            case 1:
                // The key is the Float in each Kotlin Pair's first slot. Passing obj2 first
                // reverses the order.
                return ComparatorUtils.compare((Float) ((Pair) obj2).getFirst(), (Float) ((Pair) obj).getFirst());
            case 2:
                return ComparatorUtils.compare(((ICommerceAgentProcessorProtocol) obj).getPriority(), ((ICommerceAgentProcessorProtocol) obj2).getPriority());
            case 3:
                return ComparatorUtils.compare(((Position) obj).begin, ((Position) obj2).begin);
            case 4:
                return ComparatorUtils.compare(((TaskProgressInfo) obj).index, ((TaskProgressInfo) obj2).index);
            case 5:
                // sortOrder is compared with obj2 first, which reverses the order.
                return ComparatorUtils.compare(((TaskState2) obj2).sortOrder, ((TaskState2) obj).sortOrder);
            case 6:
                // A null order becomes Integer.MAX_VALUE, so unordered items rank as if they held
                // the largest int and compare equal to each other. For orders 3 and null, 3 is
                // compared with Integer.MAX_VALUE.
                Integer num = ((ReuseMobileItem) obj).order;
                int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
                Integer num2 = ((ReuseMobileItem) obj2).order;
                return ComparatorUtils.compare(intValue, num2 != null ? num2.intValue() : Integer.MAX_VALUE);
            case 7:
                InteractStickerStruct interactStickerStruct = (InteractStickerStruct) obj;
                InteractStickerStruct interactStickerStruct2 = (InteractStickerStruct) obj2;
                // The sign of the index difference decides the order. Indices 2 and 5 give -3, so
                // the first sticker sorts before the second.
                return interactStickerStruct.getIndex() - interactStickerStruct2.getIndex();
            case 8:
                TextStickerModel textStickerModel = (TextStickerModel) obj;
                TextStickerModel textStickerModel2 = (TextStickerModel) obj2;
                // The start-time difference is cast to int and its sign decides the order. Start
                // times 300 and 1200 give -900, so the earlier-starting text sticker sorts first.
                return (int) (textStickerModel.getBaseModel().getStartTime() - textStickerModel2.getBaseModel().getStartTime());
            case 9:
                StickerItemModel stickerItemModel = (StickerItemModel) obj;
                StickerItemModel stickerItemModel2 = (StickerItemModel) obj2;
                // This applies the same difference rule to the startTime field. Start times 4000
                // and 1000 give 3000, so the first sticker sorts after the second.
                return stickerItemModel.startTime - stickerItemModel2.startTime;
            case 10:
                TabletFastForwardRewindConfigurationAB.TabletFastForwardRewindConfigurationItem tabletFastForwardRewindConfigurationItem = (TabletFastForwardRewindConfigurationAB.TabletFastForwardRewindConfigurationItem) obj;
                TabletFastForwardRewindConfigurationAB.TabletFastForwardRewindConfigurationItem tabletFastForwardRewindConfigurationItem2 = (TabletFastForwardRewindConfigurationAB.TabletFastForwardRewindConfigurationItem) obj2;
                return ComparatorUtils.compare(tabletFastForwardRewindConfigurationItem.awemeDurationThresholdMs, tabletFastForwardRewindConfigurationItem2.awemeDurationThresholdMs);
            case 11:
                // Cases 11 to 13 are identical. Each compares priorities with obj2 first,
                // reversing the plain priority order.
                return ComparatorUtils.compare(((DraftFileRestoreResult) obj2).priority, ((DraftFileRestoreResult) obj).priority);
            case 12:
                return ComparatorUtils.compare(((DraftFileRestoreResult) obj2).priority, ((DraftFileRestoreResult) obj).priority);
            case 13:
                return ComparatorUtils.compare(((DraftFileRestoreResult) obj2).priority, ((DraftFileRestoreResult) obj).priority);
            case 14:
                // The key is the position of the role's enum constant in its declaration, so roles
                // sort in the order the enum lists them. Case 15 is the same.
                return ComparatorUtils.compare(((TextSegment) obj).role.ordinal(), ((TextSegment) obj2).role.ordinal());
            case 15:
                return ComparatorUtils.compare(((TextSegment) obj).role.ordinal(), ((TextSegment) obj2).role.ordinal());
            case 16:
                return ComparatorUtils.compare(((PublishStuckEventTrackingLocalBean.ProgressBean) obj).progress, ((PublishStuckEventTrackingLocalBean.ProgressBean) obj2).progress);
            case 17:
                return ComparatorUtils.compare(((AVTextExtraStruct) obj).start, ((AVTextExtraStruct) obj2).start);
            case 18:
                return ComparatorUtils.compare(((ProtectedSpan) obj).start, ((ProtectedSpan) obj2).start);
            case 19:
                return ComparatorUtils.compare(((Position) obj).begin, ((Position) obj2).begin);
            case 20:
                return ComparatorUtils.compare(((WeightedEntrance) obj).weight, ((WeightedEntrance) obj2).weight);
            case 21:
                return ComparatorUtils.compare(((ActiveWorkflowState) obj).sortKey, ((ActiveWorkflowState) obj2).sortKey);
            case 22:
                // The key is the priority of the wrapped task, not a field of the holder itself.
                return ComparatorUtils.compare(((TaskHolder) obj).task.priority, ((TaskHolder) obj2).task.priority);
            case 23:
                return ComparatorUtils.compare(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
            case 24:
                return ComparatorUtils.compare(((DragEvent) obj).getSortKey(), ((DragEvent) obj2).getSortKey());
            case 25:
                // Timestamps are passed with obj2 first, reversing the timestamp order.
                return ComparatorUtils.compare(((DraftFileEntry) obj2).timestamp, ((DraftFileEntry) obj).timestamp);
            case 26:
                return ComparatorUtils.compare(((ClusterType) obj).getFallbackPriority(), ((ClusterType) obj2).getFallbackPriority());
            case 27:
                return ComparatorUtils.compare(((ScoredItem) obj).getScore(), ((ScoredItem) obj2).getScore());
            case 28:
                return ComparatorUtils.compare(((ScoredItem) obj).getScore(), ((ScoredItem) obj2).getScore());
            case 29:
                return ComparatorUtils.compare(((StoryUploadSpeedEncodeSettings) obj).maxSpeed, ((StoryUploadSpeedEncodeSettings) obj2).maxSpeed);
            case 30:
                // Each element is a Map.Entry whose key is cast to String. Values play no part, so
                // entries with equal keys compare equal.
                return ComparatorUtils.compare((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
            case 31:
                return ComparatorUtils.compare(((ClipHolder) obj).clip.getStartTime(), ((ClipHolder) obj2).clip.getStartTime());
            case 32:
                // Priority is compared with obj2 first, giving the reverse order.
                return ComparatorUtils.compare(((PrioritizedItem) obj2).getPriority(), ((PrioritizedItem) obj).getPriority());
            case 33:
                // Each mapping's metricsScore passes through ListUtils3.unwrapValue and is cast to
                // Integer before comparison. Case 34 swaps the arguments to give the reverse
                // order.
                return ComparatorUtils.compare((Integer) ListUtils3.unwrapValue(((Metrics2BizMapping) obj).metricsScore), (Integer) ListUtils3.unwrapValue(((Metrics2BizMapping) obj2).metricsScore));
            case 34:
                return ComparatorUtils.compare((Integer) ListUtils3.unwrapValue(((Metrics2BizMapping) obj2).metricsScore), (Integer) ListUtils3.unwrapValue(((Metrics2BizMapping) obj).metricsScore));
            case 35:
                // Priority is compared with obj2 first, giving the reverse order.
                return ComparatorUtils.compare(((FloatingHelpPostHandler) obj2).getPriority(), ((FloatingHelpPostHandler) obj).getPriority());
            default:
                // An unknown selector treats every pair as equal. Under a stable sort such as
                // List.sort, this leaves the input order unchanged.
                return 0;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Delegates using the selector fixed at construction.
        return compareByType(obj, obj2, this.type);
    }
}
