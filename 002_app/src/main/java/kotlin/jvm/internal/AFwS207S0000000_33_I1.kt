package kotlin.jvm.internal

import android.content.Context
import android.os.Bundle
import app.ui.ActionDispatcher
import app.ui.AdContext
import app.ui.AgentFeature
import app.ui.AltStrategy
import app.ui.AssemBinding
import app.ui.AssemBuilder
import app.ui.AttrResolver
import app.ui.BoundHolder
import app.ui.ClassReferences
import app.ui.ComponentBuilder
import app.ui.ComponentMode
import app.ui.ConditionalId
import app.ui.Debouncer
import app.ui.DebouncedHolder
import app.ui.DialogBuilder
import app.ui.FeatureFlagReader
import app.ui.LambdaBase
import app.ui.LynxService
import app.ui.MissingServiceException
import app.ui.ServiceLocator
import app.ui.SugPerfData
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.CommerceAgentSevenTopActionBarAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.loading.CommerceAgentLoadingAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentV2PanelInputAssem
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.ui.EcomCardSwipeGuideUIComponent
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.ui.ProductsCardSwipeGuideUIComponent
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.PermissionGuideAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.SysRecommendAssem
import com.ss.android.ugc.aweme.explore.assem.creation.ExploreText2ImageComponent
import com.ss.android.ugc.aweme.feed.assem.FollowSwipeProfileGuideAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.additional.AdditionalAreaAssem
import com.ss.android.ugc.aweme.web.experiment.IABLoadingFormatConfigExp
import java.util.concurrent.atomic.AtomicReferenceArray
import org.json.JSONObject

open class AFwS207S0000000_33_I1(@JvmField val `$t`: Int) : LambdaBase(1), Function1<Any?, Any?> {

    companion object {

        @JvmField
        val `arr$` = AtomicReferenceArray<AFwS207S0000000_33_I1?>(732)

        @JvmStatic
        fun `invoke$0`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                containerId = online.lihon.tiktok.R.id.ahx
                featureEnabledCache = ClassReferences.of(AdditionalAreaAssem::class.java)
                policy = AltStrategy.DEFAULT
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$1`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return (arg as BoundHolder).get().bound
        }

        @JvmStatic
        fun `invoke$10`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return Integer.toHexString((arg as Number).toInt())
        }

        @JvmStatic
        fun `invoke$100`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as AssemBuilder) {
                component = ClassReferences.of(CommerceAgentLoadingAssem::class.java)
                containerId = online.lihon.tiktok.R.id.f2t
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$101`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as AssemBuilder) {
                component = ConditionalId.get()
                containerId = online.lihon.tiktok.R.id.f3u
                policy = if (FeatureFlagReader.isEnabled(AgentFeature.INSTANCE)) ComponentMode.ENABLED else ComponentMode.DISABLED
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$102`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as AssemBuilder) {
                component = ConditionalId.get()
                containerId = online.lihon.tiktok.R.id.f3u
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$103`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                featureEnabledCache = ClassReferences.of(CommerceAgentV2PanelInputAssem::class.java)
                containerId = online.lihon.tiktok.R.id.ldx
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$104`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                featureEnabledCache = ClassReferences.of(CommerceAgentSevenTopActionBarAssem::class.java)
                containerId = online.lihon.tiktok.R.id.w1b
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$105`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ActionDispatcher) {
                bindAction(AFwS158S0000000_33_I1.`get$arr$`(123))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$106`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            arg as Boolean
            return Unit
        }

        @JvmStatic
        fun `invoke$107`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as DialogBuilder) {
                setMessage(2131828549, null)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$108`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as AssemBinding) {
                featureEnabledCache = ClassReferences.of(EcomCardSwipeGuideUIComponent::class.java)
                containerId = online.lihon.tiktok.R.id.vir
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$109`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as AssemBinding) {
                featureEnabledCache = ClassReferences.of(ProductsCardSwipeGuideUIComponent::class.java)
                containerId = online.lihon.tiktok.R.id.vir
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$11`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return Integer.toHexString((arg as Number).toInt())
        }

        @JvmStatic
        fun `invoke$110`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            arg as Boolean
            return Unit
        }

        @JvmStatic
        fun `invoke$111`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            (arg as JSONObject).put("slide_direction", "downward")
            return Unit
        }

        @JvmStatic
        fun `invoke$112`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            (arg as JSONObject).put("slide_direction", "upward")
            return Unit
        }

        @JvmStatic
        fun `invoke$113`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                featureEnabledCache = ClassReferences.of(ExtendAlbumAssem::class.java)
                containerId = online.lihon.tiktok.R.id.tzg
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$114`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                featureEnabledCache = ClassReferences.of(SysRecommendAssem::class.java)
                containerId = online.lihon.tiktok.R.id.y1j
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$115`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                featureEnabledCache = ClassReferences.of(PermissionGuideAssem::class.java)
                containerId = online.lihon.tiktok.R.id.r1l
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$116`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            (arg as JSONObject).put("button_type", "access_camera")
            return Unit
        }

        @JvmStatic
        fun `invoke$117`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            (arg as JSONObject).put("button_type", "access_camera")
            return Unit
        }

        @JvmStatic
        fun `invoke$118`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ActionDispatcher) {
                bindAction(AFwS158S0000000_33_I1.`get$arr$`(144))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$119`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                containerId = online.lihon.tiktok.R.id.hxp
                featureEnabledCache = ClassReferences.of(ExploreText2ImageComponent::class.java)
                policy = ComponentMode.DISABLED
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$12`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return AttrResolver.resolve(online.lihon.tiktok.R.attr.a2b, arg as Context)?.toInt() ?: 0
        }

        @JvmStatic
        fun `invoke$120`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ComponentBuilder) {
                featureEnabledCache = ClassReferences.of(FollowSwipeProfileGuideAssem::class.java)
                containerId = online.lihon.tiktok.R.id.ivk
                policy = ComponentMode.DISABLED
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$121`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ActionDispatcher) {
                bindAction(AFwS158S0000000_33_I1.`get$arr$`(151))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$122`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as DebouncedHolder) {
                debouncer = Debouncer.create(false, 300L, false, 5)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$123`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            arg as Boolean
            return Unit
        }

        @JvmStatic
        fun `invoke$124`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$125`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return arg
        }

        @JvmStatic
        fun `invoke$126`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ActionDispatcher) {
                bindAction(AFwS158S0000000_33_I1.`get$arr$`(167))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$127`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as ActionDispatcher) {
                bindAction(AFwS158S0000000_33_I1.`get$arr$`(168))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$128`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return (arg as ServiceLocator)
                .resolve(Bundle::class.java)?.getBoolean("is_success", false) ?: false
        }

        @JvmStatic
        fun `invoke$129`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return (arg as ServiceLocator)
                .resolve(Bundle::class.java)?.getString("before_size", "")
        }

        @JvmStatic
        fun `invoke$13`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return false
        }

        @JvmStatic
        fun `invoke$130`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return (arg as ServiceLocator)
                .resolve(Bundle::class.java)?.getString("action_resize", "")
        }

        @JvmStatic
        fun `invoke$131`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return (arg as ServiceLocator)
                .resolve(Bundle::class.java)?.getString("screen_size", "")
        }

        @JvmStatic
        fun `invoke$132`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return (arg as ServiceLocator)
                .resolve(Bundle::class.java)?.getInt("click_count", 0)
        }

        @JvmStatic
        fun `invoke$133`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(LynxService::class.java)
                ?: throw MissingServiceException(LynxService::class.java))
                .source.read()
        }

        @JvmStatic
        fun `invoke$134`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return "lynx"
        }

        @JvmStatic
        fun `invoke$135`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.loadingFormatStatus ?: if (IABLoadingFormatConfigExp.enabled) null else "6"
        }

        @JvmStatic
        fun `invoke$136`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .currentUrl ?: ""
        }

        @JvmStatic
        fun `invoke$137`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.iabLoadingFormatModel?.landingFormatType
        }

        @JvmStatic
        fun `invoke$138`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return if (((arg as ServiceLocator)
                    .resolve(AdContext::class.java)
                    ?: throw MissingServiceException(AdContext::class.java))
                    .fromAdWebPage)
                1
            else
                0
        }

        @JvmStatic
        fun `invoke$139`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.lfRenderingDuration
        }

        @JvmStatic
        fun `invoke$14`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            with(arg as SugPerfData) {
                startTime = System.currentTimeMillis()
                retryCount = 0
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$140`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .refer
        }

        @JvmStatic
        fun `invoke$141`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return 1
        }

        @JvmStatic
        fun `invoke$142`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.destructionTiming
        }

        @JvmStatic
        fun `invoke$143`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.lfDestructionDuration
        }

        @JvmStatic
        fun `invoke$144`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .isSecured
        }

        @JvmStatic
        fun `invoke$145`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.showScreenShotLoading
        }

        @JvmStatic
        fun `invoke$146`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return if (((arg as ServiceLocator)
                    .resolve(AdContext::class.java)
                    ?: throw MissingServiceException(AdContext::class.java))
                    .isTitleTruncated)
                1
            else
                0
        }

        @JvmStatic
        fun `invoke$147`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .jumpTimes
        }

        @JvmStatic
        fun `invoke$148`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .adWebLoadingFormatModel?.loadingFormatCdnResourceExist
        }

        @JvmStatic
        fun `invoke$149`(lambda: AFwS207S0000000_33_I1, arg: Any?): Any? {
            return ((arg as ServiceLocator)
                .resolve(AdContext::class.java)
                ?: throw MissingServiceException(AdContext::class.java))
                .currentUrl
        }

        // Lazily creates one shared instance per index; if another thread stored one first, that one is returned.
        @JvmStatic
        fun `get$arr$`(index: Int): AFwS207S0000000_33_I1 {
            val cached = `arr$`.get(index)
            if (cached == null) {
                `arr$`.compareAndSet(index, null, AFwS207S0000000_33_I1(index))
                return `arr$`.get(index)!!
            }
            return cached
        }

    }

}
