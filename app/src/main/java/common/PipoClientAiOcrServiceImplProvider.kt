package common

import com.ss.android.ugc.aweme.clientaiocr.PIPOClientAIOcrServiceImpl

/** Makes the client AI OCR service (V2) for its delegate's lazy instance. */
class PipoClientAiOcrServiceImplProvider : () -> PIPOClientAIOcrServiceImpl {
    override fun invoke() = PIPOClientAIOcrServiceImpl()
}
