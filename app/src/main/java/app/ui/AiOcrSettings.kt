package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.clientaiocr.settings.PipoClientAiOcrModel

/** The client AI OCR settings, as the settings server sends them. */
object AiOcrSettings {
    fun settings(): PipoClientAiOcrModel =
        SettingsManager.getInstance().getValue("pipo_client_ai_ocr_model", PipoClientAiOcrModel::class.java, PipoClientAiOcrModel())
}
