package kotlin.jvm.internal

import app.AdContext
import app.AdContextBase
import app.ui.AdWebLoadingFormat
import app.AidValidator
import app.ui.AssemBinding
import app.AssemClassResolver
import app.AssemConfig
import app.ui.AssemDefaultPolicy
import app.AwemeFilter
import app.AwemeFilterExperiment
import app.CommerceExtension
import app.CommerceFiller
import app.ComponentBuilder
import app.DebugFlags
import app.FeedCardView
import app.FeedItem
import app.GsonProvider
import app.ui.ItemPair
import app.JsonConverter
import app.LambdaBase
import app.ListSupport
import app.ui.MissingServiceException
import app.PhotoModeExperiment
import app.ServiceLocator
import app.ui.TakoButtonState
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.EfficiencyComponents
import com.ss.android.ugc.aweme.feed.model.ad.FeatureCenterModel
import com.ss.android.ugc.aweme.feed.model.ad.PlayableData
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.notification.aggnotice.assem.AggregatePageListAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.middle.assem.skin.SearchActivitySkinAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.InsiteImageData
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SingleLive
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import java.util.ArrayList
import org.json.JSONObject

open class AFwS207S0000000_33_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$15`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as TakoMixFeed).msgExt.remove("regen_recovery_pending")
            return Unit
        }

        @JvmStatic
        fun `invoke$150`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val adWebLoadingFormatModel: AdWebLoadingFormat? = adContext.adWebLoadingFormatModel
            if (adWebLoadingFormatModel != null) {
                return adWebLoadingFormatModel.showScreenShotLoading
            }
            return null
        }

        @JvmStatic
        fun `invoke$151`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val adWebLoadingFormatModel: AdWebLoadingFormat? = adContext.adWebLoadingFormatModel
            var stuckDuration = 0L
            if (adWebLoadingFormatModel != null) {
                stuckDuration = adWebLoadingFormatModel.loadingFormatStuckDuration
                if (stuckDuration == 0L) {
                    // No recorded duration yet: measure from the start time, if there is one
                    val currentTimeMillis = System.currentTimeMillis()
                    val loadingFormatStuckStartTime = adWebLoadingFormatModel.loadingFormatStuckStartTime
                    stuckDuration = currentTimeMillis - (if (loadingFormatStuckStartTime == 0L) System.currentTimeMillis()
                    else loadingFormatStuckStartTime)
                }
            }
            return stuckDuration
        }

        @JvmStatic
        fun `invoke$152`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            if (adContext.isPlayableUrl) {
                val awemeRawAd: AwemeRawAd? = adContext.awemeRawAd
                if (awemeRawAd != null) {
                    val playableData: PlayableData? = awemeRawAd.playableData
                    if (playableData != null) {
                        return playableData.playableType
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun `invoke$153`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.isBackground
        }

        @JvmStatic
        fun `invoke$154`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val awemeRawAd: CommonAdData? = adContext.awemeRawAd
            if (awemeRawAd != null) {
                return awemeRawAd.systemOrigin.toLong()
            }
            return null
        }

        @JvmStatic
        fun `invoke$155`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.sessionId
        }

        @JvmStatic
        fun `invoke$156`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return if (adContext.isPreWarm) 1 else 0
        }

        @JvmStatic
        fun `invoke$157`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val locator = o as ServiceLocator
            val json = JSONObject()
            val extension: CommerceExtension? = ServiceManager.get().getService(ICommerceService::class.java)
                .getExtensionRegistry().getExtension(CommerceExtension::class.java)
            if (extension != null) {
                val adContext = locator.get(AdContext::class.java) as AdContextBase?
                    ?: throw MissingServiceException(AdContext::class.java)
                extension.appendParams(json, adContext)
            }
            val filler: CommerceFiller? = ServiceManager.get().getService(ICommerceService::class.java)
                .getExtensionRegistry().getExtension(CommerceFiller::class.java)
            if (filler != null) {
                val adContext = locator.get(AdContext::class.java) as AdContextBase?
                    ?: throw MissingServiceException(AdContext::class.java)
                filler.appendParams(json, adContext)
            }
            return JsonConverter.convert(json)
        }

        @JvmStatic
        fun `invoke$158`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.sheetRatio
        }

        @JvmStatic
        fun `invoke$159`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.isPseudoAd
        }

        @JvmStatic
        fun `invoke$16`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val view = o as View
            return if (view !is FeedCardView) null else view
        }

        @JvmStatic
        fun `invoke$160`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val esVisibleProvider: (() -> Boolean)? = adContext.esVisibleProvider
            return if (esVisibleProvider != null) esVisibleProvider.invoke() else false
        }

        @JvmStatic
        fun `invoke$161`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return if (adContext.isReenterModel) 1 else 0
        }

        @JvmStatic
        fun `invoke$162`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.sheetRatio
        }

        @JvmStatic
        fun `invoke$163`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val awemeRawAd: AwemeRawAd? = adContext.awemeRawAd
            val feature: FeatureCenterModel? = awemeRawAd?.feature
            val landingPageRedirectType: Int? = feature?.landingPageRedirectType
            return landingPageRedirectType ?: 0
        }

        @JvmStatic
        fun `invoke$164`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val awemeRawAd: AwemeRawAd? = adContext.awemeRawAd
            if (awemeRawAd != null) {
                return awemeRawAd.preloadH5Type.toLong()
            }
            return null
        }

        @JvmStatic
        fun `invoke$165`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val awemeRawAd: AwemeRawAd? = adContext.awemeRawAd
            val feature: FeatureCenterModel? = awemeRawAd?.feature
            val deviceOverallScoreLayer: Long? = feature?.deviceOverallScoreLayer
            return deviceOverallScoreLayer ?: 5L
        }

        @JvmStatic
        fun `invoke$166`(i: AFwS207S0000000_33_I1, o: Any?): Any? = 1

        @JvmStatic
        fun `invoke$167`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.pageOrder
        }

        @JvmStatic
        fun `invoke$168`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            return adContext.containerId
        }

        @JvmStatic
        fun `invoke$169`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val adContext = (o as ServiceLocator).get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val logList = adContext.adCommonData.logList
            return try {
                GsonProvider.gson().toJson(logList)
            } catch (e: Exception) {
                // Serialize a snapshot taken under the list's lock
                val list = synchronized(logList) {
                    ArrayList(logList)
                }
                GsonProtectorUtils.toJson(GsonProvider.gson(), list)
            }
        }

        @JvmStatic
        fun `invoke$17`(i: AFwS207S0000000_33_I1, o: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$170`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val locator = o as ServiceLocator
            val adContext = locator.get(AdContext::class.java) as AdContext?
                ?: throw MissingServiceException(AdContext::class.java)
            val efficiencyComponents: EfficiencyComponents? = adContext.efficiencyComponents
            if (efficiencyComponents != null) {
                val componentType: Int? = efficiencyComponents.componentType
                if (componentType != null && componentType == 1) {
                    val adContext1 = locator.get(AdContext::class.java) as AdContext?
                        ?: throw MissingServiceException(AdContext::class.java)
                    val efficiencyComponents1: EfficiencyComponents? = adContext1.efficiencyComponents
                    if (efficiencyComponents1 != null) {
                        val aiComponents: List<String>? = efficiencyComponents1.aiComponents
                        if (aiComponents != null) {
                            val firstComponent = ListSupport.firstOrNull(aiComponents)
                            if (firstComponent != null) {
                                return firstComponent
                            }
                        }
                    }
                    return ""
                }
            }
            return null
        }

        @JvmStatic
        fun `invoke$171`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ComponentBuilder).addComponent(AFwS158S0000000_33_I1.`get$arr$`(169))
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ComponentBuilder).addComponent(AFwS158S0000000_33_I1.`get$arr$`(170))
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.assemClass = AssemClassResolver.resolve(AggregatePageListAssem::class.java)
            binding.viewId = online.lihon.tiktok.R.id.an4
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ComponentBuilder).addComponent(AFwS158S0000000_33_I1.`get$arr$`(171))
            return Unit
        }

        @JvmStatic
        fun `invoke$175`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            builder.addComponent(AFwS158S0000000_33_I1.`get$arr$`(172))
            builder.addComponent(AFwS158S0000000_33_I1.`get$arr$`(173))
            return Unit
        }

        @JvmStatic
        fun `invoke$176`(i: AFwS207S0000000_33_I1, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$177`(i: AFwS207S0000000_33_I1, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$178`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = AssemClassResolver.resolve(SearchActivitySkinAssem::class.java)
            config.policy = AssemDefaultPolicy.DEFAULT
            config.viewId = online.lihon.tiktok.R.id.a7t
            return Unit
        }

        @JvmStatic
        fun `invoke$179`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = AssemClassResolver.resolve(SearchActivitySkinAssem::class.java)
            config.viewId = online.lihon.tiktok.R.id.a7t
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(i: AFwS207S0000000_33_I1, o: Any?): Any? = (o as ItemPair).first

        @JvmStatic
        fun `invoke$180`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val params = o as ViewGroup.LayoutParams
            params.width = -2
            params.height = -2
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val params = o as ViewGroup.LayoutParams
            params.width = -2
            params.height = -2
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(i: AFwS207S0000000_33_I1, o: Any?): Any? =
            TakoButtonState.copyWith(o as TakoButtonState, 0.0f, 0.0f, true, false, null, 55)

        @JvmStatic
        fun `invoke$183`(i: AFwS207S0000000_33_I1, o: Any?): Any? =
            TakoButtonState.copyWith(o as TakoButtonState, 0.0f, 0.0f, false, false, null, 55)

        @JvmStatic
        fun `invoke$184`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ComponentBuilder).addComponent(AFwS158S0000000_33_I1.`get$arr$`(200))
            return Unit
        }

        @JvmStatic
        fun `invoke$185`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val data = o as ImageData?
            if (data != null) {
                val insiteImage: InsiteImageData? = data.insiteImage
                if (insiteImage != null) {
                    val awemeData: Aweme? = insiteImage.awemeData
                    if (awemeData != null && AidValidator.isValid(awemeData.aid)) {
                        return awemeData
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun `invoke$186`(i: AFwS207S0000000_33_I1, o: Any?): Any? = o

        @JvmStatic
        fun `invoke$187`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val base = o as SearchMixFeedBase
            val enabled = DebugFlags.enabled
            var matches = true
            if (!enabled || base.feedType != 62) {
                matches = false
            } else {
                val singleLive: SingleLive? = base.singleLive
                val aweme: Aweme? = singleLive?.aweme
                if (aweme == null || aweme.isAd()) {
                    matches = false
                }
            }
            return matches
        }

        @JvmStatic
        fun `invoke$188`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val feedItem = o as FeedItem
            val feedType = feedItem.feedType
            var matches = false
            if (feedType == 65280) {
                val aweme = feedItem.aweme
                if (aweme != null && !aweme.isAd()) {
                    val aweme1 = feedItem.aweme
                    if (aweme1 != null && !aweme1.isPhotoMode || PhotoModeExperiment.isEnabled()) {
                        if (AwemeFilterExperiment.isEnabled()) {
                            val aweme2 = feedItem.aweme
                            if (aweme2 == null || !AwemeFilter.matches(aweme2)) {
                                matches = true
                            }
                        } else {
                            matches = true
                        }
                    }
                }
            }
            return matches
        }

        @JvmStatic
        fun `invoke$189`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            builder.addComponent(AFwS158S0000000_33_I1.`get$arr$`(207))
            builder.addComponent(AFwS158S0000000_33_I1.`get$arr$`(208))
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(i: AFwS207S0000000_33_I1, o: Any?): Any? = (o as ItemPair).first
    }
}
