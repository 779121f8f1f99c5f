package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.clientaiocr.settings.PipoClientAiOcrModel

/** The client AI OCR settings, as the settings server sends them. */
object AiOcrSettings {
    /** The quality control parameters that the settings' qc_bach_params override. */
    val qcDefaults: HashMap<String, Any> = HashMap()

    fun settings(): PipoClientAiOcrModel =
        SettingsManager.getInstance().getValue("pipo_client_ai_ocr_model", PipoClientAiOcrModel::class.java, PipoClientAiOcrModel())

    /** How many stable frames in a row make a capture; 0 takes the newest frame alone. */
    fun maxFrames(): Int = settings().ocrParams?.numConseqStable ?: 3

    fun mergeQcParams(defaults: Map<String, Any>, overrides: Map<String, Any>?): HashMap<String, Any> =
        HashMap(defaults).apply { overrides?.let { putAll(it) } }
}
