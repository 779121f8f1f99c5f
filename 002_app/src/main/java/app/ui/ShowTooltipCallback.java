/*
 * Runs when the DM tooltip is shown and records that show in persisted settings before reporting
 * it. It sets the stored per-room shown count for the view model's room to the view model's
 * current count plus one. It then increments the separate DM daily frequency count, logs the map
 * and counts, and reports a "show" using the callback's own room.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;
import com.bytedance.android.livesdk.model.DateFrequencyModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowTooltipCallback extends Lambda implements Function0<Unit> {
    public final HighIntentCommentDetector detector;
    public final Room room;
    public final String category;
    public final String action;
    public final Map<String, String> params;

    public ShowTooltipCallback(HighIntentCommentDetector detector, Room room, String category, String action, Map<String, String> params) {
        super(0);
        this.detector = detector;
        this.room = room;
        this.category = category;
        this.action = action;
        this.params = params;
    }

    @Override
    public Unit invoke() {
        Logger.logInfo("DM_guidance", "showDmCreatorTooltip onShow");
        HighIntentCommentDetectorViewModel model = detector.viewModel();
        DateFrequencyModel dateFrequency = LiveSettings5.dmDateFrequency.get();
        if (dateFrequency == null) {
            // With no stored record it starts at timestamp 0 and count 0; the timestamp is left as
            // read and only the count changes here.
            dateFrequency = new DateFrequencyModel(0L, 0);
        }
        int roomCount = model.getRoomShownCount();
        Map<String, Long> dmTriggerRoom = LiveSettings5.roomShownCounts.get();
        if (dmTriggerRoom == null) {
            dmTriggerRoom = new LinkedHashMap<>();
        }
        Room room = model.room;
        // Without a room, the entry is keyed by an empty string.
        String id = room != null ? String.valueOf(room.getId()) : "";
        // Example: a view model count of 2 stores 3 for this room id, replacing any earlier value.
        dmTriggerRoom.put(id, (long) roomCount + 1L);
        Logger.logInfo("DM_guidance", "latest map = " + dmTriggerRoom);
        LiveSettings5.roomShownCounts.set(dmTriggerRoom);
        Logger.logInfo("DM_guidance", "updated map = " + LiveSettings5.roomShownCounts.get());
        dateFrequency.frequencyCount = dateFrequency.frequencyCount + 1;
        LiveSettings5.dmDateFrequency.set(dateFrequency);
        Logger.logInfo("DM_guidance", "update record: roomShownCount=" + model.getRoomShownCount() + " dailyFrequencyControl.frequencyCount =" + dateFrequency.frequencyCount);
        // Uses the room passed to the constructor, not the view model's room read above.
        DmGuidanceReporter.report(this.room, "show", category, action, params);
        return Unit.INSTANCE;
    }
}
