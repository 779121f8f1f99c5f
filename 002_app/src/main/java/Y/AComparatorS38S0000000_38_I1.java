/*
 * Picks one of 25 orderings by the index $t fixed at construction; any other index makes every
 * pair equal. Each ordering casts both arguments to the type it expects and derives one key from
 * them. Orderings that pass obj2 first sort descending, and the others sort ascending. Some keys
 * are read directly. Others come from shared state, such as the ViewOrderRegistry map or
 * ClusterScorer, or are computed with defaults.
 */
package Y;

import app.ui.AutoPickAsset;
import app.ui.ClusterScorer;
import app.ui.ComparatorUtils;
import app.ui.ConfiguredItem;
import app.ui.DropItem;
import app.ui.Level;
import app.ui.MaterialItem;
import app.ui.MaterialType;
import app.ui.OffsetItem;
import app.ui.OrderedEntry;
import app.ui.OrderedItem;
import app.ui.ScoreEntry;
import app.ui.SizeProvider;
import app.ui.ToolbarFilter;
import app.ui.ViewOrderRegistry;

import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.xelement.LynxScrollView;
import com.lynx.react.bridge.JavaOnlyMap;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.logic.BeatInfo;

import java.util.Comparator;
import java.util.WeakHashMap;

import webcast.data.multi_guest_play.GuestShowdownUser;

public class AComparatorS38S0000000_38_I1 implements Comparator {
    public final int $t;

    public AComparatorS38S0000000_38_I1(int i) {
        this.$t = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                // Descending by diamond count, so costlier gifts come first.
                return ComparatorUtils.compareValues(((Gift) obj2).diamondCount, ((Gift) obj).diamondCount);
            case 1:
                // Views missing from the shared registry map count as 0, so they sort together
                // with views registered at 0.
                WeakHashMap<View, Integer> weakHashMap = ViewOrderRegistry.viewOrder;
                Integer num2 = weakHashMap.get(obj);
                if (num2 == null) {
                    num2 = 0;
                }
                Integer num3 = weakHashMap.get(obj2);
                if (num3 == null) {
                    num3 = 0;
                }
                // Ascending by registry value: 2 and 5 give -3, so the view registered at 2 comes
                // first.
                return num2.intValue() - num3.intValue();
            case 2:
                // Ascending by the "position" int stored in each map.
                return Integer.compare(((JavaOnlyMap) obj).getInt("position"), ((JavaOnlyMap) obj2).getInt("position"));
            case 3:
                return ComparatorUtils.compareValues(((AutoPickAsset) obj2).getAssetId(), ((AutoPickAsset) obj).getAssetId());
            case 4:
                return ComparatorUtils.compareValues(((AnchorTransData) obj).addTime, ((AnchorTransData) obj2).addTime);
            case 5:
                // The difference of the order fields is negative when obj has the lower order,
                // which gives ascending order.
                return ((OrderedItem) obj).order - ((OrderedItem) obj2).order;
            case 6:
                return ((OrderedEntry) obj).order - ((OrderedEntry) obj2).order;
            case 7:
                return ComparatorUtils.compareValues(((ToolbarFilter) obj2).getPriority(), ((ToolbarFilter) obj).getPriority());
            case 8:
                return ComparatorUtils.compareValues(((DropItem) obj2).weight, ((DropItem) obj).weight);
            case 9:
                return ComparatorUtils.compareValues(((DropItem) obj2).weight, ((DropItem) obj).weight);
            case 10:
                return ComparatorUtils.compareValues(((RecyclerView.ViewHolder) obj).getLayoutPosition(), ((RecyclerView.ViewHolder) obj2).getLayoutPosition());
            case 11:
                // Sorts by closeness to zero in either direction: offsets -2 and 3 compare as 2
                // and 3, so -2 comes first.
                return Integer.compare(Math.abs(((OffsetItem) obj).offset), Math.abs(((OffsetItem) obj2).offset));
            case 12:
                return ComparatorUtils.compareValues(((BeatInfo) obj).timestampInMS, ((BeatInfo) obj2).timestampInMS);
            case 13:
                // The main track sorts last, other tracks by descending layer
                return ComparatorUtils.compareValues(((NLETrack) obj2).getMainTrack() ? Integer.MIN_VALUE : Integer.valueOf(((NLETrack) obj2).getLayer()), ((NLETrack) obj).getMainTrack() ? Integer.MIN_VALUE : Integer.valueOf(((NLETrack) obj).getLayer()));
            case 14:
                // Same ordering as case 13, with the main track last.
                return ComparatorUtils.compareValues(((NLETrack) obj2).getMainTrack() ? Integer.MIN_VALUE : Integer.valueOf(((NLETrack) obj2).getLayer()), ((NLETrack) obj).getMainTrack() ? Integer.MIN_VALUE : Integer.valueOf(((NLETrack) obj).getLayer()));
            case 15:
                // Materials without a duration default to 1.5 for images and 2.5 otherwise
                double d = ((MaterialItem) obj).material.duration;
                // The !(d > 0) test sends zero, negative and NaN durations to the default. For
                // example, an image with duration 0 compares as 1.5 against a non-image of 2.0, so
                // the image sorts first.
                if (!(d > 0.0d)) {
                    d = ((MaterialItem) obj).material.type == MaterialType.IMAGE ? 1.5d : 2.5d;
                }
                Double valueOf = Double.valueOf(d);
                MaterialItem materialItem = (MaterialItem) obj2;
                double d2 = materialItem.material.duration;
                if (!(d2 > 0.0d)) {
                    d2 = materialItem.material.type == MaterialType.IMAGE ? 1.5d : 2.5d;
                }
                return ComparatorUtils.compareValues(valueOf, Double.valueOf(d2));
            case 16:
                // Descending by config value.
                return ComparatorUtils.compareValues(((ConfiguredItem) obj2).config.value, ((ConfiguredItem) obj).config.value);
            case 17:
                return ComparatorUtils.compareValues(((GuestShowdownUser) obj).rank, ((GuestShowdownUser) obj2).rank);
            case 18:
                return ComparatorUtils.compareValues(((ScoreEntry) obj2).score, ((ScoreEntry) obj).score);
            case 19:
                // Descending by the score ClusterScorer gives each asset id, recomputed on every
                // comparison.
                return ComparatorUtils.compareValues(ClusterScorer.score(((AutoPickAsset) obj2).getAssetId()), ClusterScorer.score(((AutoPickAsset) obj).getAssetId()));
            case 20:
                // Descending by width. A null size gives a null key instead of a width.
                Size size = ((SizeProvider) obj2).size();
                Integer valueOf2 = size != null ? Integer.valueOf(size.getWidth()) : null;
                Size size2 = ((SizeProvider) obj).size();
                return ComparatorUtils.compareValues(valueOf2, size2 != null ? Integer.valueOf(size2.getWidth()) : null);
            case 21:
                // Numbers of any type are compared by their int value, so 2.9 and 2.1 compare
                // equal.
                return ComparatorUtils.compareValues(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue()));
            case 22:
                // Ascending by the declaration order of the Level constants.
                return ComparatorUtils.compareValues(Integer.valueOf(((Level) obj).ordinal()), Integer.valueOf(((Level) obj2).ordinal()));
            case 23:
                Integer first = (Integer) obj;
                Integer second = (Integer) obj2;
                int ignored = LynxScrollView.LLLFFI;
                // Descending, computed as second minus first: 3 and 8 give 5, so 8 sorts before 3.
                return second.intValue() - first.intValue();
            case 24:
                Integer first2 = (Integer) obj;
                Integer second2 = (Integer) obj2;
                int ignored2 = LynxScrollView.LLLFFI;
                // Ascending counterpart of case 23, computed as first minus second.
                return first2.intValue() - second2.intValue();
            default:
                return 0;
        }
    }
}
