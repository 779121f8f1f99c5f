/*
 * Resolves one entry, keyed by id, into a single emitted Result. If the id is in the list held by
 * listRef, the matching record in the editor state holder is selected and FeatureSuccess is
 * reported. Otherwise the effect is fetched remotely, its unzip path is written into matching Loki
 * infos, and EffectSuccess is reported. A missing holder, record or effect becomes a failure
 * wrapping ClearStatus; each branch emits once and returns.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.EELokiResourceInfo
import com.bytedance.ies.effectcreator.swig.EEStdEEUpgradeLokiInfoList
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector

class DraftUpdateFlow(
    private val listRef: ObjectRef<List<String>>,
    private val entry: Map.Entry<String, List<EELokiResourceInfo>>,
    private val lokiInfoList: EEStdEEUpgradeLokiInfoList,
) {
    suspend fun run(collector: FlowCollector<Result<DraftModel2>>) {
        TraceLogger.enter("DraftUpdater@ff1a.updateDraft\$updateFlow\$1\$1")
        if (listRef.element.contains(entry.key)) {
            val holder = CKEffectEditorContext.getEditorStateHolder()
            val result: Result<DraftModel2> = if (holder != null) {
                val records = holder.getRecords()
                // A null record list leaves feature null, which falls through to the failure
                // branch below.
                val feature = records?.first { entry.key == FeatureUtils.getFeatureId(it) }
                if (feature != null) {
                    EditorStateHolder.selectRecord(holder, feature)
                    Result.success(FeatureSuccess(entry.key))
                } else {
                    Result.failure(ClearStatus("feature is null, id = ${entry.key}"))
                }
            } else {
                Result.failure(ClearStatus("feature is null, id = ${entry.key}"))
            }
            collector.emit(result)
            TraceLogger.exit("DraftUpdater@ff1a.updateDraft\$updateFlow\$1\$1")
            return
        }
        val result = EffectRemoteFetcherProvider.getFetcher().fetch(entry.key)
        val effect: Effect? = result?.data
        if (result != null && effect != null) {
            lokiInfoList.forEach {
                // Either the effect id or its original_effect_id may match an info identity; a
                // null unzipPath is stored as an empty string.
                if (effect.effectId == it?.info?.identity || effect.original_effect_id == it?.info?.identity) {
                    it.setLocalPath(effect.unzipPath ?: "")
                }
            }
            // The cast lets the effect result share the collector's Result<DraftModel2> type.
            collector.emit(Result.success(EffectSuccess(effect)) as Result<DraftModel2>)
            TraceLogger.exit("DraftUpdater@ff1a.updateDraft\$updateFlow\$1\$1")
            return
        }
        // Reached when the fetcher returns null or a result whose data is null.
        val failureResult = Result.failure<DraftModel2>(ClearStatus("effect is null, id = ${entry.key}"))
        collector.emit(failureResult)
        TraceLogger.exit("DraftUpdater@ff1a.updateDraft\$updateFlow\$1\$1")
    }
}
