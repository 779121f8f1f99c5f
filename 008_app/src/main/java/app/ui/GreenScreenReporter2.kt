/*
 * Builds green screen analytics values from an effect record found through
 * CKEffectEditorContext.recordManager() and sends events through AnalyticsHolder4.reporter. The
 * type and code getters classify a record with FeatureUtils checks. reportCutoutPreviewResult
 * combines getPlaceholderStatus and getGreenScreenType into one event map, while
 * reportTypeSwitchClick needs only the pass-through params. Both event maps carry is_ame_data set
 * to "1".
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

 object GreenScreenReporter2 {

    @JvmStatic
    fun getGreenScreenType(effectId: Long?): String? {
        // Returns an empty string for a null or negative id, but null when the record is missing
        // or invalid. The return inside let exits the whole function.
        if (effectId == null || effectId < 0) return ""
        return CKEffectEditorContext.recordManager()?.findRecord(effectId)?.let { record ->
            if (!FeatureUtils.isRecordValid(record)) return null
            if (FeatureUtils.isCameraRecord(record)) "camera" else "photo"
        }
    }

    @JvmStatic
    fun getGreenScreenCode(effectId: Long?): String {
        if (effectId == null || effectId < 0) return ""
        return CKEffectEditorContext.recordManager()?.findRecord(effectId)?.let { record ->
            if (!FeatureUtils.isRecordValid(record)) return ""
            val hasCutout = FeatureUtils.hasCutout(record)
            val hasStroke = FeatureUtils.hasStroke(record)
            val hasAutoFit = FeatureUtils.hasAutoFit(record)
            when {
                // For example, cutout plus auto-fit without stroke gives "4". Stroke or auto-fit
                // without cutout falls to the empty string, and so does a missing record, through
                // orEmpty.
                !hasCutout && !hasStroke && !hasAutoFit -> "0"
                hasCutout && !hasStroke && !hasAutoFit -> "1"
                hasCutout && hasStroke && !hasAutoFit -> "2"
                hasCutout && hasStroke && hasAutoFit -> "3"
                hasCutout && !hasStroke && hasAutoFit -> "4"
                else -> ""
            }
        }.orEmpty()
    }

    @JvmStatic
    fun cutoutTypeToString(type: CutoutType2): String = when (type) {
        CutoutType2.PORTRAIT_CUTOUT -> "portrait"
        CutoutType2.STROKE -> "stroke"
        CutoutType2.AUTO_FIT -> "autofit"
        else -> ""
    }

    @JvmStatic
    fun reportTypeSwitchClick(targetType: TutorialType, params: PassThroughParams?) {
        val p = params ?: return
        val clickedType = when (targetType) {
            TutorialType.REAL_SHOT -> "camera"
            TutorialType.PHOTO -> "photo"
            else -> ""
        }
        // 只在实拍和照片两种情况上报
        if (clickedType.isEmpty()) return
        val map = mapOf(
            "is_ame_data" to "1",
            "ame_enter_from" to p.ameEnterFrom,
            "enter_from" to p.enterFrom,
            "clicked_type" to clickedType
        )
        AnalyticsHolder4.reporter?.report("greenscreen_type_switch_click", map)
    }

    suspend fun getPlaceholderStatus(effectId: Long?): String {
        val record = effectId ?: return ""
        val rec = CKEffectEditorContext.recordManager()?.findRecord(record) ?: return ""
        if (!FeatureUtils.isRecordValid(rec)) return ""
        // Camera records yield the literal string "null", not a Kotlin null. Photo records go on
        // to the image checks, where "1" or "2" depends on SingletonListResolver for the image
        // path.
        if (FeatureUtils.isCameraRecord(rec)) return "null"
        if (!FeatureUtils.hasImage(rec)) return "0"
        val path = FeatureUtils.getImagePath(rec)
        if (path.isEmpty()) return "0"
        return if (SingletonListResolver.resolveSingletonList(path)) "1" else "2"
    }

    suspend fun reportCutoutPreviewResult(params: PassThroughParams?, effectId: Long?) {
        val record = effectId ?: return
        val p = params ?: return
        val status = getPlaceholderStatus(record)
        // An empty status means no valid record was found, so no event is sent.
        if (status.isEmpty()) return
        // Only "2" counts as failure. For example, a camera record ("null") or a photo without an
        // image ("0") reports success.
        val isSuccess = status != "2"

        val eventParams = mutableMapOf<String, String>(
            "is_ame_data" to "1",
            "ame_enter_from" to (p.ameEnterFrom ?: ""),
            "enter_from" to (p.enterFrom ?: ""),
            "result" to if (isSuccess) "success" else "fail",
            "greenscreen_placeholder_status" to status
        )
        val greenType = getGreenScreenType(record)
        // greenscreen_type is left out when getGreenScreenType returns null.
        greenType?.let { eventParams["greenscreen_type"] = it }
        AnalyticsHolder4.reporter?.report("greenscreen_cutout_preview_result", eventParams)
    }
}
