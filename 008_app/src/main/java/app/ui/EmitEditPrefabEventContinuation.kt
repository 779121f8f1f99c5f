/*
 * Sends one edit event for the view model's current edit record and the chosen asset, wrapped in
 * begin and end trace marks. Each early return closes the trace it opened, so the marks stay
 * paired.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/** Emits an edit event for the current record and [data], if the record qualifies. */
internal suspend fun PrefabViewModel.emitEditPrefabEventNow(data: AssetsLibData.AssetsItemData) {
    TraceLogger.begin("PrefabViewModel@5840.emitEditPrefabEvent\$1")
    val record = editRecord
    if (record == null) {
        TraceLogger.end("PrefabViewModel@5840.emitEditPrefabEvent\$1")
        return
    }

    // objectId and rank are read once and used both by the filter below and in the event.
    val objectId = record.info.objectId()
    val rank = FeatureUtils.rank(record)
    // Records that are not trackable, or whose rank does not exceed the configured threshold, emit
    // nothing; a rank equal to the threshold is also skipped.
    if (!FeatureUtils.isTrackable(record) || rank <= ConfigThreshold.threshold()) {
        TraceLogger.end("PrefabViewModel@5840.emitEditPrefabEvent\$1")
        return
    }

    // An empty effect id falls back to the record's object id.
    val itemId = if (data.effectId.isEmpty()) objectId else CastLongProtector.parseLong(data.effectId)
    eventChannel.emit(
            PrefabEditEvent(
                    objectId = objectId,
                    rank = rank,
                    index = FeatureUtils.index(record),
                    category = data.category,
                    iconUrl = data.iconUrl,
                    name = data.name,
                    effectId = itemId,
                    resourceIdentity = record.getString("cke_effect_resource_identity"),
            ),
    )
    TraceLogger.end("PrefabViewModel@5840.emitEditPrefabEvent\$1")
}
