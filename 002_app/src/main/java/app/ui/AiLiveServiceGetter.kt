/*
 * Supplies the AI live service from the SPI lookup as a Function0 for lazy, and throws
 * IllegalArgumentException when no service is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import kotlin.jvm.functions.Function0

class AiLiveServiceGetter : Function0<IAILiveService> {
    override fun invoke(): IAILiveService {
        return requireNotNull(pluggableSpi(IExternalService::class.java)?.aiLiveService)
    }
}
