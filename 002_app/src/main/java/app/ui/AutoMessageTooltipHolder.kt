/*
 * Exposes a pluggable tooltip helper that is looked up lazily, and a provider that is built as
 * soon as the object loads.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.automessage.IAutomessageTooltipHelper

object AutoMessageTooltipHolder {
    val tooltipHelper = lazy { pluggableSpi(IAutomessageTooltipHelper::class.java) }
    val tooltipHelperProvider = TooltipHelperProvider()
}
