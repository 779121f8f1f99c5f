package com.ss.android.ugc.aweme.subscription.pgc.serviceimpl

import X._02um
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.n_2
import com.ss.android.ugc.aweme.subscription.pgc.api.bridge.SubscriptionSceneContext
import com.ss.android.ugc.aweme.subscription.pgc.api.service.PGCSubsService
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment
import common.ContextUtils
import app.ui.DataResponseUnwrapper
import common.DataServiceHolder
import common.EntranceSource
import common.EntranceType
import app.ui.ExposureRegistry
import common.FeatureFlags
import common.LiveOuterSubscriptionCoreImpl
import app.ui.NavigatorRouter
import common.PgcOverlayWrapper
import common.SceneContextProvider
import kotlin.jvm.internal.ServiceLocator
import common.SubRouteOpener
import common.SubRouterFeed
import common.SubRouterSpace
import common.SubSpaceFragmentFactory
import common.SubSpaceTabFragmentFactory
import common.SubscriptionCore
import kotlin.jvm.internal.AFwS189S0000000_22_I1

open class PGCSubsServiceImpl : PGCSubsService {
    @JvmField
    val featureFlag: Int = FeatureFlags.value
    @JvmField
    val lazyService = if (featureFlag < 0) lazy { LiveOuterSubscriptionCoreImpl() } else null
    @JvmField
    var helper: LiveOuterSubscriptionCoreImpl? = null

    companion object {
        @JvmStatic
        fun getInstance(): PGCSubsService {
            val service = ServiceLocator.getService(PGCSubsService::class.java, false)
            if (service != null) {
                return service as PGCSubsService
            }
            // Lazily create the shared instance with double-checked locking
            if (ServiceLocator.pgcSubsService == null) {
                synchronized(PGCSubsService::class.java) {
                    if (ServiceLocator.pgcSubsService == null) {
                        ServiceLocator.pgcSubsService = PGCSubsServiceImpl()
                    }
                }
            }
            return ServiceLocator.pgcSubsService
        }
    }

    final override fun getSubscriptionCore(): SubscriptionCore {
        if (featureFlag < 0) return lazyService!!.value as SubscriptionCore
        val current = helper
        if (current != null) return current
        return LiveOuterSubscriptionCoreImpl().also { helper = it }
    }

    final override fun createActivityListFragment(): Fragment = SubSpaceFragmentFactory.create(null, "pgc_sub_space_activity_list_fragment")

    final override fun createSubSpaceDetailFragment(): Fragment = SubSpaceDetailFragment()

    final override fun createSubSpaceFragment(bundle: Bundle?, source: String?, extra: String?, tabTypeNameMapStr: String?): Fragment = SubSpaceTabFragmentFactory.create(bundle, source ?: "", extra ?: "", tabTypeNameMapStr ?: "")

    final override fun getFeedRouter(): NavigatorRouter = SubRouterFeed

    final override fun getSpaceRouter(): NavigatorRouter = SubRouterSpace

    final override fun openRoute(context: Context, url: String, bundle: Bundle?): Boolean {
        SubRouteOpener.open(context, url, bundle)
        return true
    }

    final override fun createSubSpaceFeedFragment(): Fragment = SubSpaceFeedFragment()

    final override fun getSubscribeInfo(
        actionType: Boolean,
        entranceInfo: String,
        removePrivilege: Boolean,
        extra: String,
        initSubscribeMask: Int
    ): _02um<n_2>? {
        return DataServiceHolder.instance()
            .getSubscribeInfo(actionType, entranceInfo, removePrivilege, extra, initSubscribeMask)
            ?.LJJJLIIL(DataResponseUnwrapper.UNWRAP)
    }

    final override fun wrapWithPgcOverlay(context: Context): Context = PgcOverlayWrapper.wrap(context)

    final override fun showPrivilegeDetailPopup(
        context: Context?,
        isDetailSubscribed: Boolean,
        showEntrance: String?,
        creatorName: String?,
        anchorSecUid: String?,
        source: String,
        eventContext: SubscriptionSceneContext,
    ) {
        if ("popup" == EntranceType.POPUP.type) {
            val previousPage = SubPrivilegeDetailPopup._pnsPageId
            val previousPageType = AFwS189S0000000_22_I1.`get$arr$`(120)
            val params = LinkedHashMap<String, String>()
            val roomId = eventContext.roomId.takeIf { it > 0L }
                ?: params["room_id"]?.toLongOrNull()
                ?: 0L
            val anotherUserId = anchorSecUid.takeIf { !it.isNullOrEmpty() }
                ?: eventContext.anchorSecUid.takeIf { !it.isNullOrEmpty() }
                ?: params["sec_anchor_id"]
            if (!anotherUserId.isNullOrEmpty()) {
                params["anchor_id"] = anotherUserId
                params["sec_another_user_id"] = anotherUserId
                params["sec_anchor_id"] = anotherUserId
            }
            params["room_id"] = roomId.toString()
            // Empty values fall back to the current scene context
            params["enter_from_merge"] = eventContext.enterFromMerge.takeIf { !it.isNullOrEmpty() }
                ?: SceneContextProvider.current()?.enterFromMerge ?: ""
            params["enter_method"] = eventContext.enterMethod.takeIf { !it.isNullOrEmpty() }
                ?: SceneContextProvider.current()?.enterMethod ?: ""
            params["show_entrance"] = showEntrance
            params["request_id"] = eventContext.requestId.takeIf { !it.isNullOrEmpty() }
                ?: SceneContextProvider.current()?.requestId ?: ""
            params["video_id"] = eventContext.videoId.takeIf { !it.isNullOrEmpty() }
                ?: SceneContextProvider.current()?.videoId ?: ""
            params["is_subscribe"] = if (eventContext.isSubscribed) "1" else "0"
            params.remove("_user_temp_ts")
            params.remove("_user_sku_ts")

            val manager = ContextUtils.findFragmentManager(context, true)
            if (manager != null) {
                val popup = SubPrivilegeDetailPopup()
                popup.isDetailSubscribed = isDetailSubscribed
                popup.extraData = null
                popup.callback = previousPageType
                popup.showEntrance = showEntrance
                popup.creatorName = creatorName
                popup.anchorId = anotherUserId
                popup.logParams.putAll(params)
                val view = popup.view
                if (view != null) {
                    ExposureRegistry.exposedViews.putIfAbsent(view, LinkedHashSet())
                }
                popup.source = source
                popup.sceneContext = eventContext
                if (source == EntranceSource.SUB_ONLY_VIDEO.source) {
                    popup.showVideoEntrance = false
                }
                popup.show(manager, "SubPrivilegeDetailPopup")
            }
        }
    }
}
