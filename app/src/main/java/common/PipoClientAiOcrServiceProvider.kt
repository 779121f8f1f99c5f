package common

import com.ss.android.ugc.aweme.clientaiocr.PIPOClientAIOcrServiceImpl

/** Makes the client AI OCR service for its delegate's lazy instance. */
class PipoClientAiOcrServiceProvider : () -> PIPOClientAIOcrServiceImpl {
    override fun invoke() = PIPOClientAIOcrServiceImpl()
}
