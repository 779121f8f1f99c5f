/*
 * Each invoke returns the plugin IStreakService from pluggableSpi, or a new downgrade
 * implementation when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.streak.api.IStreakService
import com.ss.android.ugc.aweme.im.streak.api.IStreakServiceDowngradeImpl

public class StreakServiceProvider : Function0<IStreakService> {
    override fun invoke(): IStreakService {
        return pluggableSpi(IStreakService::class.java) ?: IStreakServiceDowngradeImpl()
    }
}
