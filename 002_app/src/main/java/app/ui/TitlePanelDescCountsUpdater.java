/*
 * Applies per-key counts to a title panel description. Keys with positive counts replace the
 * assem's mention keys and offsets, and may trigger a one-time impression report. The text
 * currently shown is then posted again.
 */
package app.ui;

import com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem;
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TitlePanelDescCountsUpdater implements CountsListener {
    public final TitlePanelDescAssem assem;

    public TitlePanelDescCountsUpdater(TitlePanelDescAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onSuccess(Map<String, Long> map) {
        // Only values above 0 are kept, in the map's iteration order; for example, {a=3, b=0,
        // c=-1} leaves just a=3.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            if (((Number) entry.getValue()).longValue() > 0) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Collection keySet = linkedHashMap.keySet();
        // Both collections are cleared before refilling, so keys from an earlier result never
        // survive into the new one.
        this.assem.mentionKeys.clear();
        this.assem.mentionKeys.addAll(keySet);
        ((LinkedHashMap) this.assem.mentionOffsets).clear();
        this.assem.mentionOffsets.putAll(linkedHashMap);
        // Reporting needs at least one kept key, tracking not disabled, a view model with a
        // tracker, and a non-null request.
        if (!keySet.isEmpty() && !this.assem.isTrackingDisabled(null)) {
            VideoDescVM videoDescVM = this.assem.getVideoDescVM();
            if (videoDescVM != null) {
                ImpressionTracker2 impressionTracker = videoDescVM.impressionTracker;
                if (impressionTracker != null) {
                    DescRequest request = this.assem.buildDescRequest(null);
                    // Report only once per tracker.
                    if (request != null && !impressionTracker.reported) {
                        // reported takes the return value of report, so a false result lets a
                        // later success try again.
                        impressionTracker.reported = impressionTracker.report(request);
                    }
                }
            }
        }
        TitlePanelDescAssem descAssem = this.assem;
        // The full text is posted when expanded and the start text otherwise; nothing is posted
        // when that text is empty.
        CharSequence charSequence = descAssem.expanded ? descAssem.fullText : descAssem.startText;
        if (CharSequenceUtils2.isNotEmpty(charSequence)) {
            this.assem.postText(charSequence, true);
        }
    }

    @Override
    public final void onFail() {
    }
}
