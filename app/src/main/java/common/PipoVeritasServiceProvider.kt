package common

import com.ss.android.ugc.aweme.veritas.PIPOVeritasServiceImpl

/** Makes the verification service for its delegate's lazy instance. */
class PipoVeritasServiceProvider : () -> PIPOVeritasServiceImpl {
    override fun invoke() = PIPOVeritasServiceImpl()
}
