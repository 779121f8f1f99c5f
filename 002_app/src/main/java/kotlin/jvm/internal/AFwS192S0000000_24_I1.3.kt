package kotlin.jvm.internal

import app.ui.ActionButton2
import app.ui.ActionDispatcher
import app.ui.AppContextHolder10
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.ui.BottomSheetConfig
import app.ui.CardState4
import app.ComponentBuilder
import app.ui.DmNudgeBannerBuilder
import app.ui.DpConverter
import app.ui.Element2
import app.ui.ElementWrapper2
import app.ErrorType
import app.ui.FeedItemHolder
import app.ui.GradientDrawableBuilder
import app.LambdaBase
import app.ui.LoadingState17
import app.ui.SearchServiceProxy
import app.SeriesPageState
import app.ui.SeriesState
import app.ui.ShareChannel
import app.ShareOption
import app.ShareUtils
import app.TextInfo
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpAssem
import com.ss.android.ugc.aweme.anchor.AddAnchorAssem
import com.ss.android.ugc.aweme.detail.component.biz.TemplateBottomComponent
import com.ss.android.ugc.aweme.detail.lynxcard.DetailLynxCardLoaderComponent
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenteSubPageAssem
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedDataLoader
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksDataLoader
import com.ss.android.ugc.aweme.series.innerfeed.component.PineDramaReachBottomParamComponent
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesPanelSquareAssem
import com.ss.android.ugc.aweme.series.innerfeed.lynxcard.pinedrama.PineDramaInsertLynxCardComponent
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedPopupAssem
import com.ss.android.ugc.aweme.story.archive.StoryArchListAssem
import com.ss.android.ugc.aweme.tag.assem.VideoTagFriendsListAssem
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoBottomInputAssem
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoTopBarAssem
import com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAIVideoSeekbarAssem
import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem
import com.ss.android.ugc.aweme.template.assem.TemplateDescLayoutAssem
import com.ss.android.ugc.aweme.template.assem.TemplateDetailListAssem
import com.ss.android.ugc.aweme.template.assem.TemplateLoadingBackBtnAssem
import com.ss.android.ugc.aweme.template.assem.TemplateNotAvailableFullPageAssem
import com.ss.android.ugc.aweme.template.assem.TemplateShootAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Each static invoke$N holds the body of one merged lambda.
open class AFwS192S0000000_24_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {


        @JvmStatic
        fun `invoke$3`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            return ElementWrapper2(Element2.READY)
        }

        @JvmStatic
        fun `invoke$27`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(14))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$28`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(16))
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(17))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$29`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = SecurityCheckUpAssem::class
            value.containerId = R.id.vmk
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$30`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(19))
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(20))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$31`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ComponentBuilder
            value.featureEnabledCache = AddAnchorAssem::class
            value.containerId = R.id.aet
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$32`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(32))
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(33))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$33`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = SearchServiceProxy.instance.getContentAssems()
            value.containerId = R.id.g22
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$264`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return (value as CardState4).copy(loadState = LoadingState17(ErrorType.NETWORK_ERROR), isRefreshing = false)

        }

        @JvmStatic
        fun `invoke$265`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$266`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = SeriesCenteSubPageAssem::class
            value.containerId = R.id.vux
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$267`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = DramaPicksDataLoader::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$268`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = SeriesFeedDataLoader::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$269`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return (value as SeriesState).copy(showCleanMode = true)

        }

        @JvmStatic
        fun `invoke$270`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return (value as SeriesState).copy(loadingState = LoadingState17(true))

        }

        @JvmStatic
        fun `invoke$271`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return (value as SeriesPageState).copy(showEmpty = true)

        }

        @JvmStatic
        fun `invoke$272`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = DetailLynxCardLoaderComponent::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$273`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(327))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$274`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = PineDramaInsertLynxCardComponent::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$275`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = PineDramaReachBottomParamComponent::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$276`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as BottomSheetConfig
            value.add(AFwS221S0000000_41_I1.`get$arr$`(43))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$277`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$278`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$279`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$280`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = SeriesPanelSquareAssem::class
            value.containerId = R.id.video_playlist_container
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$281`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$282`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$283`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$284`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$285`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$286`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$287`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$288`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$289`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return "privacy_setting"

        }

        @JvmStatic
        fun `invoke$290`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return 0

        }

        @JvmStatic
        fun `invoke$291`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as String
            return value.length > 0

        }

        @JvmStatic
        fun `invoke$292`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            ShareUtils.update()
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$293`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ShareOption
            return value.channel.key() in listOf("report_live", "mute_their_posts")

        }

        @JvmStatic
        fun `invoke$294`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            if (value == "more") {
                return AppContextHolder10.getAppContext().getString(2131836526)
            }
            return null

        }

        @JvmStatic
        fun `invoke$295`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as DmNudgeBannerBuilder
            value.addShareLink("now_inbox_now_link_share", emptyList())
            value.addLink("now_inbox_now_link", emptyList())
            value.addQuote("im_quote_link", emptyList())
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$296`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ShareChannel
            return value.key() == "copy"

        }

        @JvmStatic
        fun `invoke$297`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ShareChannel
            return value.key() == "instagram_story"

        }

        @JvmStatic
        fun `invoke$298`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            return if (value == "more") value.let {
                AppContextHolder10.getAppContext().getString(2131836526)
            } else null

        }

        @JvmStatic
        fun `invoke$299`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = StemFeedPopupAssem::class
            value.containerId = R.id.si9
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$300`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$301`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$302`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return "profile"

        }

        @JvmStatic
        fun `invoke$303`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(362))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$304`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$305`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = StoryArchListAssem::class
            value.containerId = R.id.bcl
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$306`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionButton2
            val builder = GradientDrawableBuilder()
            builder.colorAttr = R.attr.zr
            builder.cornerRadius = DpConverter.dpToPx(100)
            value.setBackgroundDrawable(builder.build(value.context))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$307`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = VideoTagFriendsListAssem::class
            value.containerId = R.id.uu5
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$308`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = VideoTagFriendsListAssem::class
            value.containerId = R.id.uu5
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$309`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(369))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$310`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TakoAIVideoBottomInputAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$311`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.containerId = R.id.j0k
            value.featureEnabledCache = TakoAIVideoTopBarAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$312`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.containerId = R.id.vnf
            value.featureEnabledCache = TakoAIVideoSeekbarAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$313`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinding
            value.featureEnabledCache = AutoScrollComponent::class
            value.containerId = R.id.bii
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$314`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return 0

        }

        @JvmStatic
        fun `invoke$315`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return false

        }

        @JvmStatic
        fun `invoke$316`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return TextInfo("", "", "", "", "")

        }

        @JvmStatic
        fun `invoke$317`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(372))
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(373))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$318`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateLoadingBackBtnAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$319`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateBottomComponent::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$320`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateShootAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$321`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateDetailListAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$322`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ComponentBuilder
            value.featureEnabledCache = TemplateDescAssem::class
            value.policy = AssemDefaultPolicy.DEFAULT
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$323`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemConfig2
            value.featureEnabledCache = TemplateDescLayoutAssem::class
            value.addChild("desc", `get$arr$`(322))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$324`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateShootAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$325`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateLoadingBackBtnAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$326`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemBinder
            value.featureEnabledCache = TemplateNotAvailableFullPageAssem::class
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$327`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as AssemConfig2
            value.featureEnabledCache = DetailPageContainerAssem::class
            value.containerId = R.id.f7f
            value.addChild("navbar", `get$arr$`(325))
            value.addChild("status", `get$arr$`(326))
            return kotlin.Unit

        }

        @JvmStatic
        fun `invoke$328`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$329`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$330`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$331`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as Boolean
            return true

        }

        @JvmStatic
        fun `invoke$332`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$333`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$334`(self: AFwS192S0000000_24_I1, value: Any?): Any? {

            return value

        }

        @JvmStatic
        fun `invoke$335`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            value as ActionDispatcher
            value.dispatch(AFwS146S0000000_24_I1.`get$arr$`(384))
            return kotlin.Unit

        }

        // Reads "words_position" from the item's params, or "" when absent.
        @JvmStatic
        fun `invoke$336`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            val params = (value as FeedItemHolder).mobParams
            if (params != null) {
                val map = params.extras
                if (map != null) {
                    val result = (map as HashMap<*, *>).get("words_position")
                    if (result != null) {
                        return result
                    }
                }
            }
            return ""

        }

        // Reads "words_content" from the item's params, or "" when absent.
        @JvmStatic
        fun `invoke$337`(self: AFwS192S0000000_24_I1, value: Any?): Any? {
            val params = (value as FeedItemHolder).mobParams
            if (params != null) {
                val map = params.extras
                if (map != null) {
                    val result = (map as HashMap<*, *>).get("words_content")
                    if (result != null) {
                        return result
                    }
                }
            }
            return ""

        }


    }
}
