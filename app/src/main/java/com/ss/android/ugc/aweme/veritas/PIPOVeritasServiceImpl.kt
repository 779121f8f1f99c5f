package com.ss.android.ugc.aweme.veritas

import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService

class PIPOVeritasServiceImpl : IPIPOVeritasService {
    override fun init() {
    }
}
