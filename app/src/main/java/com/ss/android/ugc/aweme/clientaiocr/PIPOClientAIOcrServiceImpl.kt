package com.ss.android.ugc.aweme.clientaiocr

import app.ui.AiOcrSettings
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2

class PIPOClientAIOcrServiceImpl : IPIPOClientAIOcrServiceV2 {
    /** Usable when the settings switch the model on and name a bank card OCR model. */
    override fun isAvailable(): Boolean {
        val settings = AiOcrSettings.settings()
        return settings.enableModel == true && settings.modelList.any { it.modelType == "bank_ocr" }
    }
}
