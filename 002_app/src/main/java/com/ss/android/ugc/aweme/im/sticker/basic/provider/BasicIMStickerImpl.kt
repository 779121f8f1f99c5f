/*
 * Hands out the IM sticker services behind IMStickerApi. This class creates and owns the store,
 * analytics, message and input-panel services. The preshown, photo-comment and streak services are
 * read straight from the shared IMStickerApiImpl object. For the four owned services, the flag
 * value fixed when the class is built picks the path. A negative value reads a LazyFactory
 * delegate for each service. Otherwise each getter builds the service on its first call and caches
 * it in its nullable field.
 */
package com.ss.android.ugc.aweme.im.sticker.basic.provider

import app.ui.FeatureFlags52
import app.ui.IMStickerApiImpl
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PreshownStickerApi
import app.ui.PreshownStickerService
import app.ui.StickerActionHost
import app.ui.StickerActionHostImpl
import app.ui.StickerAnalytics2
import app.ui.StickerEventReporterImpl
import app.ui.StickerMessageService
import app.ui.StickerMessageServiceImpl
import app.ui.StickerServiceImpl
import app.ui.StickerStoreService
import app.ui.StreakStickerService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

class BasicIMStickerImpl : IMStickerApi {
    /**
     * These cache fields are used only when the flag is not negative; on the lazy path they stay
     * null.
     */
    private var imStickerAnalytics: StickerEventReporterImpl? = null
    private var imStickerInputPanelService: StickerActionHostImpl? = null
    private var imStickerMessageService: StickerMessageServiceImpl? = null
    private var imStickerStoreService: StickerServiceImpl? = null

    // A negative value selects lazy delegates; otherwise instances are cached directly
    private val lazyExpValue = FeatureFlags52.lazyExpValue
    /**
     * The preshown, photo-comment and streak getters pass through to this object with no caching
     * and no flag check, so they behave the same on either path.
     */
    private val delegate = IMStickerApiImpl
    /**
     * Each delegate exists only when the flag is negative, matching the guard in its getter, so
     * the !! there cannot see null. The cast narrows the untyped LazyValue result to the interface
     * the getter returns.
     */
    private val imStickerStoreServiceDelegate: LazyValue<*>? =
        if (lazyExpValue < 0) LazyFactory.create { StickerServiceImpl() } else null
    private val imStickerAnalyticsDelegate: LazyValue<*>? =
        if (lazyExpValue < 0) LazyFactory.create { StickerEventReporterImpl() } else null
    private val imStickerMessageServiceDelegate: LazyValue<*>? =
        if (lazyExpValue < 0) LazyFactory.create { StickerMessageServiceImpl() } else null
    private val imStickerInputPanelServiceDelegate: LazyValue<*>? =
        if (lazyExpValue < 0) LazyFactory.create { StickerActionHostImpl() } else null

    override fun getImStickerStoreService(): StickerStoreService {
        if (lazyExpValue < 0) {
            return imStickerStoreServiceDelegate!!.value as StickerStoreService
        }
        var service = imStickerStoreService
        if (service == null) {
            service = StickerServiceImpl()
            imStickerStoreService = service
        }
        return service
    }

    /**
     * Returns the reporter as StickerAnalytics2. The cast on the lazy path holds because the field
     * path returns a StickerEventReporterImpl under that same type.
     */
    override fun getImStickerAnalytics(): StickerAnalytics2 {
        if (lazyExpValue < 0) {
            return imStickerAnalyticsDelegate!!.value as StickerAnalytics2
        }
        var analytics = imStickerAnalytics
        if (analytics == null) {
            analytics = StickerEventReporterImpl()
            imStickerAnalytics = analytics
        }
        return analytics
    }

    override fun getImStickerMessageService(): StickerMessageService {
        if (lazyExpValue < 0) {
            return imStickerMessageServiceDelegate!!.value as StickerMessageService
        }
        var service = imStickerMessageService
        if (service == null) {
            service = StickerMessageServiceImpl()
            imStickerMessageService = service
        }
        return service
    }

    override fun getImStickerInputPanelService(): StickerActionHost {
        if (lazyExpValue < 0) {
            return imStickerInputPanelServiceDelegate!!.value as StickerActionHost
        }
        var service = imStickerInputPanelService
        if (service == null) {
            service = StickerActionHostImpl()
            imStickerInputPanelService = service
        }
        return service
    }

    override fun getImPreshownStickerService(): PreshownStickerApi {
        return delegate.imPreshownStickerService
    }

    /**
     * This is not an override, and unlike the other pass-throughs its value may be null, which is
     * handed on unchanged from the delegate.
     */
    val imPhotoCommentStickerService: PreshownStickerService?
        get() = delegate.imPhotoCommentStickerService

    override fun getImStreakStickerService(): StreakStickerService {
        return delegate.imStreakStickerService
    }
}
