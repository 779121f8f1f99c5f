/*
 * Converts a list of effect points into paired EffectData events, sending each one to an optional
 * ReplayLiveData and an optional listener. For each kept point, the start event reaches both
 * targets before the end event is built. Consumers therefore see each start immediately followed
 * by its end, and points arrive in list order.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effect.EffectPointModel;

import dmt.av.video.ReplayLiveData;

import java.util.List;

public final class EditListUpdater {
    /**
     * Emits a start and an end event for every effect point whose type is not 2.
     */
    public static void addEffectPoints(List list, ReplayLiveData replayLiveData, EffectDataListener listener, Boolean bool, boolean z) {
        // The loop reads size on every pass. An empty list emits nothing, and a null list throws.
        for (int i = 0; i < list.size(); i++) {
            EffectPointModel model = (EffectPointModel) ListProtector.get(list, i);
            // Points of type 2 are skipped entirely and produce neither event.
            if (model.getType() != 2) {
                String str = model.getResDir();
                // bool selects the range: true uses getStartPoint and getEndPoint, false uses the
                // UI points. For example, with start 1000 and uiStart 1200 the event starts at
                // 1000 when true and at 1200 when false. A null bool throws on unboxing.
                EffectData create = EffectData.create(bool.booleanValue() ? model.getStartPoint() : model.getUiStartPoint(), str);
                create.uiStartPoint = model.getUiStartPoint();
                create.uiEndPoint = model.getUiEndPoint();
                create.selectedColor = model.getSelectedColor();
                create.key = model.getKey();
                create.name = model.getName();
                create.fromEnd = model.isFromEnd();
                create.category = model.getCategory();
                create.selectFrom = model.getSelectFrom();
                create.entrancePoint = model.getEntrancePoint();
                create.index = model.getIndex();
                create.duration = model.getDuration();
                create.extra = model.getExtra();
                // Each event gets a new one-element array holding only this point's uuid.
                create.uuids = new String[]{model.getUuid()};
                create.preview = z;
                create.adjustParams = model.getAdjustParams();
                create.isNewEngineEffect = model.getIsNewEngineEffect();
                // Either target may be null and is then skipped. With both null, the events are
                // built and dropped.
                if (replayLiveData != null) {
                    replayLiveData.setValue(create);
                }
                if (listener != null) {
                    listener.onEffectData(create);
                }
                // The end event copies only the UI range, fromEnd, uuid, preview and engine flag.
                // Key, name, colour and the other fields keep whatever createEnd set.
                EffectData createEnd = EffectData.createEnd(bool.booleanValue() ? model.getEndPoint() : model.getUiEndPoint());
                createEnd.uiStartPoint = model.getUiStartPoint();
                createEnd.uiEndPoint = model.getUiEndPoint();
                createEnd.fromEnd = model.isFromEnd();
                createEnd.uuids = new String[]{model.getUuid()};
                createEnd.preview = z;
                createEnd.isNewEngineEffect = model.getIsNewEngineEffect();
                if (replayLiveData != null) {
                    replayLiveData.setValue(createEnd);
                }
                if (listener != null) {
                    listener.onEffectData(createEnd);
                }
            }
        }
    }
}
