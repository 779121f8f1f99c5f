package com.ss.android.ugc.aweme.pipo.ccdc.internal

/** The client AI OCR service, looked up through pluggableSpi. */
interface IPIPOClientAIOcrService {
    fun isAvailable(): Boolean
}
