package com.ss.android.ugc.aweme.pipo.veritas

/** The verification (ID and selfie) service, looked up through pluggableSpi. */
interface IPIPOVeritasService {
    fun init()
}
