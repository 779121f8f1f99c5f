package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApi
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApiDowngradeImpl

/**
 * Supplies the avatar loader SPI, falling back to the downgrade implementation.
 */
class AvatarLoaderApiSupplier : Function0<Any> {
    /**
     * Returns the pluggable SPI when one is registered. Otherwise it builds a new downgrade
     * instance on every call.
     */
    override fun invoke(): Any {
        val spi = pluggableSpi(IMAvatarLoaderApi::class.java)
        return spi ?: IMAvatarLoaderApiDowngradeImpl()
    }
}
