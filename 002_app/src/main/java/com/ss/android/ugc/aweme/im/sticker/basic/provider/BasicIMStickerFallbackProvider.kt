/*
 * Supplies the basic sticker API and its provider service through the IMStickerFallbackProvider
 * interface. A flag value read when the provider is built sets the path for both getters. If the
 * value is negative, each call reads a LazyFactory delegate. Otherwise the object is built on the
 * first call, kept in a nullable field and returned again on later calls.
 */
package com.ss.android.ugc.aweme.im.sticker.basic.provider

import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import com.ss.android.ugc.aweme.im.sticker.api.provider.IMStickerFallbackProvider

class BasicIMStickerFallbackProvider : IMStickerFallbackProvider {
    /**
     * Filled on the first call only when the flag is not negative; on the lazy path it stays null.
     */
    private var stickerApiProviderService: BasicStickerApiProviderService? = null
    private var stickerApi: BasicIMStickerImpl? = null

    // A negative value selects lazy delegates; otherwise instances are cached directly
    private val lazyExpValue = FeatureFlags52.lazyExpValue
    /**
     * The delegate exists only when the flag is negative, which is the same check the getter
     * makes, so the !! there never meets null.
     */
    private val stickerApiDelegate: LazyValue<*>? =
        if (lazyExpValue < 0) LazyFactory.create { BasicIMStickerImpl() } else null
    private val stickerApiProviderServiceDelegate: LazyValue<*>? =
        if (lazyExpValue < 0) LazyFactory.create { BasicStickerApiProviderService() } else null

    override fun getStickerApiProviderService(): BasicStickerApiProviderService {
        if (lazyExpValue < 0) {
            return stickerApiProviderServiceDelegate!!.value as BasicStickerApiProviderService
        }
        var service = stickerApiProviderService
        if (service == null) {
            service = BasicStickerApiProviderService()
            stickerApiProviderService = service
        }
        return service
    }

    override fun getStickerApi(): BasicIMStickerImpl {
        if (lazyExpValue < 0) {
            return stickerApiDelegate!!.value as BasicIMStickerImpl
        }
        var api = stickerApi
        if (api == null) {
            api = BasicIMStickerImpl()
            stickerApi = api
        }
        return api
    }
}
