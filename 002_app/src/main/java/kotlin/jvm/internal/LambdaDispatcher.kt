/*
 * Routes calls by integer tag to about 360 small one-argument handlers that serve as callbacks
 * across many UI screens. A LambdaDispatcher holds one tag, and invoke passes its argument to the
 * private handle function with that number. The companion keeps one shared instance per tag so the
 * same callback object is reused. Most handlers fall into a few kinds: reducers that return a
 * changed copy of a state object, configurators that fill in a binding or builder and return Unit,
 * layout callbacks that edit a ConstraintProperty or bind a GroupableElementSpecImpl to groups,
 * and small predicates or key extractors. Some group handlers register another tag's cached
 * dispatcher through attachCallback, so those tags form fixed chains, and a wrong argument type
 * shows up only as a ClassCastException inside the handler.
 */
package kotlin.jvm.internal

import app.ui.AssemBinder
import app.ui.AssemBinding
import app.AttachMode
import app.ui.AutoInviteConfig
import app.BannerPanelState
import app.BannerState
import app.BillboardGroups
import app.CacheLogger
import app.CancelEffect
import app.CardGroups
import app.CheckoutState
import app.ClassRefs
import app.ClearScreenSceneObserver
import app.ColorResolver
import app.ui.ColorStateEmpty
import app.ComponentBuilder
import app.DataItem
import app.ui.DiamondPriceFormatter
import app.Dimens
import app.DisplayConfig
import app.DividerItem
import app.EmptyItem
import app.EmptyItems
import app.ui.EmptySparkPopupListener
import app.EnterSource
import app.EntryParams
import app.ErrorEffect
import app.EventLogger
import app.FailEffect
import app.ui.FavoriteLimitState
import app.FeedTabState
import app.FooterItem
import app.ui.GalleryViewState
import app.ui.GalleryWidgetState
import app.GameGroups
import app.GameLayouts
import app.ui.GiftFavoritePanelState
import app.GiftListState
import app.GiftPopupListener
import app.Idle
import app.InteractGroups
import app.KeyboardSceneObserver
import app.LabelProfileItem
import app.LambdaBase
import app.LandscapeSceneObserver
import app.ListPageState
import app.ListPanelState
import app.ListScreenState
import app.ListSequence
import app.Lists
import app.LiveGroups
import app.LivePrefs
import app.LoadState
import app.LoadStatus
import app.LoadTrigger
import app.Loading
import app.LoadingItem
import app.Logger
import app.ManageEffect
import app.ui.MaxWidthOnHiddenObserver
import app.MediaItem
import app.NavAction
import app.ui.NavIconAction
import app.OptionListState
import app.OrderRequestState
import app.OrderType
import app.PagingRequestInfo
import app.PanelEventState
import app.PaymentIdle
import app.PinState
import app.PreloadItem
import app.ProfileItem
import app.RankGroups
import app.RankPopupListener
import app.RechargeRouter
import app.RedeemPanelState
import app.ReportState
import app.ResourceUtils
import app.ResultCancelled
import app.ResultFailure
import app.ResultPending
import app.ResultSuccess
import app.RetryEffect
import app.RewardItem
import app.SelectionPanelState
import app.SelectionState
import app.SeriesDisplayState
import app.SeriesFeedState
import app.SeriesManageLifecycle
import app.SeriesPurchaseLifecycle
import app.ServiceLocator
import app.ShortTouchGroups
import app.ui.SlotComponentType
import app.SparkPreloadItem
import app.StringBuilders
import app.StyledButton
import app.SubscriptionAction
import app.SubscriptionPageState
import app.SuccessEffect
import app.TemplateSparkLifecycle
import app.TextFormat
import app.ThemeColors
import app.TitleItem
import app.ToastState
import app.ui.ToastUtils
import app.TouchPointName
import app.UiEvent
import app.UnmatchedCaseException
import app.UserBrief
import app.VerifyIdle
import app.ui.WalletBottomFixedBodyInternalState
import app.ui.WalletBottomFixedBodyState
import app.WalletSparkLifecycle

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.billboard.LiveBillboardAvoidKeyboardSetting
import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptAssem
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.live.walletclean.presentation.assem.body.view.WalletPanelBodyAssem
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.WalletBottomFixedBodyAssem
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderAssem
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelNoticeAssem
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelTitleBarAssem
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedAssem
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem
import com.bytedance.android.livesdk.grouplive.memberselection.UserSelectionAssem
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.touchpoint.TouchPointAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.banner.RechargeBannerAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner.TaskProgressBannerAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.ConsumptionTaskContainerAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.header.CampaignHeaderAssem
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardOptSetting
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchNewFrameworkSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorOtpEnabledSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMomentQuickCommentWatchliveSetting
import com.bytedance.android.livesdk.livesetting.watchlive.ShowAudienceDefinitionSelectionSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.LiveEventInfo
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.android.livesdk.subcription.subspaceeditor.CommentLegalAssem
import com.bytedance.android.livesdk.subcription.subspaceeditor.CommentMentionAssem
import com.bytedance.android.livesdk.subcription.subspaceeditor.SpaceEditorAssem
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.viewer_picks.model.ViewerPicksOrder
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdkapi.depend.model.live.ProfileCardLabel
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.business.story.assem.FeedSkylightRerankAssem
import com.ss.android.ugc.aweme.detail.component.biz.creativetools.CreativeToolMagicBottomComponent
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestListAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestLoadingAssem
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFSocialAssem
import com.ss.android.ugc.aweme.main.spi.IMainContainerAssemProvider
import com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaGuestLandingAssem
import com.ss.android.ugc.aweme.minis.page.main.functions.revisit.MinisRevisitRecorderAssem
import com.ss.android.ugc.aweme.minis.page.main.functions.session.MinisSessionMaintainAssem
import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem
import com.ss.android.ugc.aweme.offlinemode.ui.sheet.OfflineModeSheetComponent
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailDeletedAssem
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.PoiActionButtonGroupAssem
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchcla.core.assem.CLARefreshResultAssem
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.livetab.assem.SearchDynamicLiveAssem
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesVideoPlaylistHeadAssem
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailHeaderAssem
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailVideoListAssem
import com.ss.android.ugc.aweme.series.serieslist.assem.SeriesListAssem
import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionAssem
import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionFooterAssem
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.ContractOrderStatus
import com.ss.android.ugc.aweme.sidebar.components.SidebarContainerAssem
import com.ss.android.ugc.aweme.subscription.pgc.api.PGCSubscriptionProductDetailWithTemplateInfo
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem.PGCCommentLegalAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem.PGCCommentMentionAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem.PGCSpaceEditorAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem.SubLoadingBallAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.assem.DiscordPrivilegeAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.DetailEmptyAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.FeedEmptyAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.pollist.view.assem.PollMemberListAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.view.assem.SpacePostPreviewAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoSurfaceAssem
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoSurfaceCoreAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem
import com.ss.android.ugc.aweme.toptab.ui.LiveDualFeedContentAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem

import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.jvm.functions.Function1
import kotlin.text.b0

import org.json.JSONObject

import webcast.api.sub.TemplateInfo

/**
 * One callable per tag. The tag is set at construction and is the only state, so two instances
 * with the same tag behave the same, which is what lets getCached hand out one shared instance.
 */
open class LambdaDispatcher(
    @JvmField val tag: Int
) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Picks the handler whose number equals tag. A tag outside 0..359 matches no branch, so the
     * call returns null and never reads p1. Reducers return the new state, predicates return a
     * Boolean, and handlers that only change their argument return Unit.
     */
    final override fun invoke(p1: Any?): Any? {
        // Every branch passes p1 on as it is. Each handler does its own cast, so a mismatch
        // between tag and argument type is caught there and not here.
        return when (tag) {
            0 -> handle0(p1)
            1 -> handle1(p1)
            2 -> handle2(p1)
            3 -> handle3(p1)
            4 -> handle4(p1)
            5 -> handle5(p1)
            6 -> handle6(p1)
            7 -> handle7(p1)
            8 -> handle8(p1)
            9 -> handle9(p1)
            10 -> handle10(p1)
            11 -> handle11(p1)
            12 -> handle12(p1)
            13 -> handle13(p1)
            14 -> handle14(p1)
            15 -> handle15(p1)
            16 -> handle16(p1)
            17 -> handle17(p1)
            18 -> handle18(p1)
            19 -> handle19(p1)
            20 -> handle20(p1)
            21 -> handle21(p1)
            22 -> handle22(p1)
            23 -> handle23(p1)
            24 -> handle24(p1)
            25 -> handle25(p1)
            26 -> handle26(p1)
            27 -> handle27(p1)
            28 -> handle28(p1)
            29 -> handle29(p1)
            30 -> handle30(p1)
            31 -> handle31(p1)
            32 -> handle32(p1)
            33 -> handle33(p1)
            34 -> handle34(p1)
            35 -> handle35(p1)
            36 -> handle36(p1)
            37 -> handle37(p1)
            38 -> handle38(p1)
            39 -> handle39(p1)
            40 -> handle40(p1)
            41 -> handle41(p1)
            42 -> handle42(p1)
            43 -> handle43(p1)
            44 -> handle44(p1)
            45 -> handle45(p1)
            46 -> handle46(p1)
            47 -> handle47(p1)
            48 -> handle48(p1)
            49 -> handle49(p1)
            50 -> handle50(p1)
            51 -> handle51(p1)
            52 -> handle52(p1)
            53 -> handle53(p1)
            54 -> handle54(p1)
            55 -> handle55(p1)
            56 -> handle56(p1)
            57 -> handle57(p1)
            58 -> handle58(p1)
            59 -> handle59(p1)
            60 -> handle60(p1)
            61 -> handle61(p1)
            62 -> handle62(p1)
            63 -> handle63(p1)
            64 -> handle64(p1)
            65 -> handle65(p1)
            66 -> handle66(p1)
            67 -> handle67(p1)
            68 -> handle68(p1)
            69 -> handle69(p1)
            70 -> handle70(p1)
            71 -> handle71(p1)
            72 -> handle72(p1)
            73 -> handle73(p1)
            74 -> handle74(p1)
            75 -> handle75(p1)
            76 -> handle76(p1)
            77 -> handle77(p1)
            78 -> handle78(p1)
            79 -> handle79(p1)
            80 -> handle80(p1)
            81 -> handle81(p1)
            82 -> handle82(p1)
            83 -> handle83(p1)
            84 -> handle84(p1)
            85 -> handle85(p1)
            86 -> handle86(p1)
            87 -> handle87(p1)
            88 -> handle88(p1)
            89 -> handle89(p1)
            90 -> handle90(p1)
            91 -> handle91(p1)
            92 -> handle92(p1)
            93 -> handle93(p1)
            94 -> handle94(p1)
            95 -> handle95(p1)
            96 -> handle96(p1)
            97 -> handle97(p1)
            98 -> handle98(p1)
            99 -> handle99(p1)
            100 -> handle100(p1)
            101 -> handle101(p1)
            102 -> handle102(p1)
            103 -> handle103(p1)
            104 -> handle104(p1)
            105 -> handle105(p1)
            106 -> handle106(p1)
            107 -> handle107(p1)
            108 -> handle108(p1)
            109 -> handle109(p1)
            110 -> handle110(p1)
            111 -> handle111(p1)
            112 -> handle112(p1)
            113 -> handle113(p1)
            114 -> handle114(p1)
            115 -> handle115(p1)
            116 -> handle116(p1)
            117 -> handle117(p1)
            118 -> handle118(p1)
            119 -> handle119(p1)
            120 -> handle120(p1)
            121 -> handle121(p1)
            122 -> handle122(p1)
            123 -> handle123(p1)
            124 -> handle124(p1)
            125 -> handle125(p1)
            126 -> handle126(p1)
            127 -> handle127(p1)
            128 -> handle128(p1)
            129 -> handle129(p1)
            130 -> handle130(p1)
            131 -> handle131(p1)
            132 -> handle132(p1)
            133 -> handle133(p1)
            134 -> handle134(p1)
            135 -> handle135(p1)
            136 -> handle136(p1)
            137 -> handle137(p1)
            138 -> handle138(p1)
            139 -> handle139(p1)
            140 -> handle140(p1)
            141 -> handle141(p1)
            142 -> handle142(p1)
            143 -> handle143(p1)
            144 -> handle144(p1)
            145 -> handle145(p1)
            146 -> handle146(p1)
            147 -> handle147(p1)
            148 -> handle148(p1)
            149 -> handle149(p1)
            150 -> handle150(p1)
            151 -> handle151(p1)
            152 -> handle152(p1)
            153 -> handle153(p1)
            154 -> handle154(p1)
            155 -> handle155(p1)
            156 -> handle156(p1)
            157 -> handle157(p1)
            158 -> handle158(p1)
            159 -> handle159(p1)
            160 -> handle160(p1)
            161 -> handle161(p1)
            162 -> handle162(p1)
            163 -> handle163(p1)
            164 -> handle164(p1)
            165 -> handle165(p1)
            166 -> handle166(p1)
            167 -> handle167(p1)
            168 -> handle168(p1)
            169 -> handle169(p1)
            170 -> handle170(p1)
            171 -> handle171(p1)
            172 -> handle172(p1)
            173 -> handle173(p1)
            174 -> handle174(p1)
            175 -> handle175(p1)
            176 -> handle176(p1)
            177 -> handle177(p1)
            178 -> handle178(p1)
            179 -> handle179(p1)
            180 -> handle180(p1)
            181 -> handle181(p1)
            182 -> handle182(p1)
            183 -> handle183(p1)
            184 -> handle184(p1)
            185 -> handle185(p1)
            186 -> handle186(p1)
            187 -> handle187(p1)
            188 -> handle188(p1)
            189 -> handle189(p1)
            190 -> handle190(p1)
            191 -> handle191(p1)
            192 -> handle192(p1)
            193 -> handle193(p1)
            194 -> handle194(p1)
            195 -> handle195(p1)
            196 -> handle196(p1)
            197 -> handle197(p1)
            198 -> handle198(p1)
            199 -> handle199(p1)
            200 -> handle200(p1)
            201 -> handle201(p1)
            202 -> handle202(p1)
            203 -> handle203(p1)
            204 -> handle204(p1)
            205 -> handle205(p1)
            206 -> handle206(p1)
            207 -> handle207(p1)
            208 -> handle208(p1)
            209 -> handle209(p1)
            210 -> handle210(p1)
            211 -> handle211(p1)
            212 -> handle212(p1)
            213 -> handle213(p1)
            214 -> handle214(p1)
            215 -> handle215(p1)
            216 -> handle216(p1)
            217 -> handle217(p1)
            218 -> handle218(p1)
            219 -> handle219(p1)
            220 -> handle220(p1)
            221 -> handle221(p1)
            222 -> handle222(p1)
            223 -> handle223(p1)
            224 -> handle224(p1)
            225 -> handle225(p1)
            226 -> handle226(p1)
            227 -> handle227(p1)
            228 -> handle228(p1)
            229 -> handle229(p1)
            230 -> handle230(p1)
            231 -> handle231(p1)
            232 -> handle232(p1)
            233 -> handle233(p1)
            234 -> handle234(p1)
            235 -> handle235(p1)
            236 -> handle236(p1)
            237 -> handle237(p1)
            238 -> handle238(p1)
            239 -> handle239(p1)
            240 -> handle240(p1)
            241 -> handle241(p1)
            242 -> handle242(p1)
            243 -> handle243(p1)
            244 -> handle244(p1)
            245 -> handle245(p1)
            246 -> handle246(p1)
            247 -> handle247(p1)
            248 -> handle248(p1)
            249 -> handle249(p1)
            250 -> handle250(p1)
            251 -> handle251(p1)
            252 -> handle252(p1)
            253 -> handle253(p1)
            254 -> handle254(p1)
            255 -> handle255(p1)
            256 -> handle256(p1)
            257 -> handle257(p1)
            258 -> handle258(p1)
            259 -> handle259(p1)
            260 -> handle260(p1)
            261 -> handle261(p1)
            262 -> handle262(p1)
            263 -> handle263(p1)
            264 -> handle264(p1)
            265 -> handle265(p1)
            266 -> handle266(p1)
            267 -> handle267(p1)
            268 -> handle268(p1)
            269 -> handle269(p1)
            270 -> handle270(p1)
            271 -> handle271(p1)
            272 -> handle272(p1)
            273 -> handle273(p1)
            274 -> handle274(p1)
            275 -> handle275(p1)
            276 -> handle276(p1)
            277 -> handle277(p1)
            278 -> handle278(p1)
            279 -> handle279(p1)
            280 -> handle280(p1)
            281 -> handle281(p1)
            282 -> handle282(p1)
            283 -> handle283(p1)
            284 -> handle284(p1)
            285 -> handle285(p1)
            286 -> handle286(p1)
            287 -> handle287(p1)
            288 -> handle288(p1)
            289 -> handle289(p1)
            290 -> handle290(p1)
            291 -> handle291(p1)
            292 -> handle292(p1)
            293 -> handle293(p1)
            294 -> handle294(p1)
            295 -> handle295(p1)
            296 -> handle296(p1)
            297 -> handle297(p1)
            298 -> handle298(p1)
            299 -> handle299(p1)
            300 -> handle300(p1)
            301 -> handle301(p1)
            302 -> handle302(p1)
            303 -> handle303(p1)
            304 -> handle304(p1)
            305 -> handle305(p1)
            306 -> handle306(p1)
            307 -> handle307(p1)
            308 -> handle308(p1)
            309 -> handle309(p1)
            310 -> handle310(p1)
            311 -> handle311(p1)
            312 -> handle312(p1)
            313 -> handle313(p1)
            314 -> handle314(p1)
            315 -> handle315(p1)
            316 -> handle316(p1)
            317 -> handle317(p1)
            318 -> handle318(p1)
            319 -> handle319(p1)
            320 -> handle320(p1)
            321 -> handle321(p1)
            322 -> handle322(p1)
            323 -> handle323(p1)
            324 -> handle324(p1)
            325 -> handle325(p1)
            326 -> handle326(p1)
            327 -> handle327(p1)
            328 -> handle328(p1)
            329 -> handle329(p1)
            330 -> handle330(p1)
            331 -> handle331(p1)
            332 -> handle332(p1)
            333 -> handle333(p1)
            334 -> handle334(p1)
            335 -> handle335(p1)
            336 -> handle336(p1)
            337 -> handle337(p1)
            338 -> handle338(p1)
            339 -> handle339(p1)
            340 -> handle340(p1)
            341 -> handle341(p1)
            342 -> handle342(p1)
            343 -> handle343(p1)
            344 -> handle344(p1)
            345 -> handle345(p1)
            346 -> handle346(p1)
            347 -> handle347(p1)
            348 -> handle348(p1)
            349 -> handle349(p1)
            350 -> handle350(p1)
            351 -> handle351(p1)
            352 -> handle352(p1)
            353 -> handle353(p1)
            354 -> handle354(p1)
            355 -> handle355(p1)
            356 -> handle356(p1)
            357 -> handle357(p1)
            358 -> handle358(p1)
            359 -> handle359(p1)
            else -> null
        }
    }

    companion object {
        /**
         * One slot per tag, 360 in all, which matches the branches of invoke. Slots start null,
         * are filled lazily by getCached and are never cleared, so an instance lives as long as
         * the class.
         */
        @JvmField
        val cache = AtomicReferenceArray<LambdaDispatcher?>(360)

        /**
         * Returns the shared dispatcher for index and creates it on first use. An index outside
         * 0..359 makes AtomicReferenceArray throw IndexOutOfBoundsException, so tags past the
         * table cannot be cached even though the constructor accepts any Int.
         */
        @JvmStatic
        fun getCached(index: Int): LambdaDispatcher {
            // Fast path: when the slot is already filled, nothing is written and the stored
            // instance comes back at once.
            val cached = cache.get(index)
            if (cached == null) {
                // The Boolean from compareAndSet is not needed. If another thread filled the slot
                // first, this thread's new instance is dropped. Either way the next get reads the
                // one stored instance, and the !! cannot fail because the slot is non-null after
                // both outcomes.
                cache.compareAndSet(index, null, LambdaDispatcher(index))
                return cache.get(index)!!
            }
            return cached
        }
    }
}

/**
 * Presents a cached dispatcher as a ConstraintProperty callback. Function types are erased at
 * runtime, so the unchecked cast always succeeds and the real type check happens in the target
 * handler's own cast. The tags passed in here are 146, 152, 165, 166 and 167, and each of those
 * handlers casts to ConstraintProperty.
 */
@Suppress("UNCHECKED_CAST")
private fun attachCallback(index: Int): (ConstraintProperty) -> Unit {
    return LambdaDispatcher.getCached(index) as (ConstraintProperty) -> Unit
}

/**
 * Reducer: returns a copy of the panel state with a new dismiss event holding true. Every other
 * field is kept, and the input object is not changed.
 */
private fun handle0(p: Any?): Any? {
    return (p as PanelEventState).copy(dismissEvent = UiEvent(true))
}
/**
 * Same shape as the dismiss reducer, but it fills the show event instead.
 */
private fun handle1(p: Any?): Any? {
    return (p as PanelEventState).copy(showEvent = UiEvent(true))
}
private fun handle2(p: Any?): Any? {
    val it = p as EntryParams
    // Only a missing source sets the global EnterSource to "others". Params that already carry a
    // source leave EnterSource as it was. The function returns Unit in both cases.
    if (it.source == null) {
        EnterSource.update("others")
    }
    return Unit
}
private fun handle3(p: Any?): Any? {
    // Key extractor that returns the emote id as it is, so a null id stays null. Handlers 243 and
    // 244 replace a null id with an empty string.
    return (p as EmoteModel).emoteId
}
private fun handle4(p: Any?): Any? {
    val it = p as OptionListState
    // Rebuilds the state by position: multiSelect and options are carried over, and the third
    // argument becomes a new event holding true. Reordering the constructor's parameters would
    // silently change what this builds.
    return OptionListState(it.multiSelect, it.options, UiEvent(true))
}
private fun handle5(p: Any?): Any? {
    val item = p as MediaItem
    // Writes nine media fields into a new JSONObject under fixed key names. In org.json, put with
    // a null object value removes the key, so a null field is absent from the output rather than
    // stored as null.
    val json = JSONObject()
    json.put("mediaId", item.mediaId)
    json.put("localUri", item.localUri)
    json.put("remoteUrl", item.remoteUrl)
    json.put("mimeType", item.mimeType)
    json.put("sizeBytes", item.sizeBytes)
    json.put("durationMs", item.durationMs)
    json.put("width", item.width)
    json.put("height", item.height)
    json.put("isRemote", item.isRemote)
    return json
}
private fun handle6(p: Any?): Any? {
    // Returns the reward id in its toString form. Handler 291 does the same, so both must change
    // together if the key format changes.
    return (p as RewardItem).rewardId.toString()
}
private fun handle7(p: Any?): Any? {
    // Feed-tab reducers: this one sets a one-shot component event and the next sets a settings
    // event. Both wrap Unit because the event carries no payload.
    return (p as FeedTabState).copy(firstComponentEvent = UiEvent(Unit))
}
private fun handle8(p: Any?): Any? {
    return (p as FeedTabState).copy(goEventSetting = UiEvent(Unit))
}
private fun handle9(p: Any?): Any? {
    // Clears the pending component event and switches hotEventSetting on in the same copy. A
    // consumer of the returned state sees both changes together and never one without the other.
    return (p as FeedTabState).copy(firstComponentEvent = null, hotEventSetting = true)
}
private fun handle10(p: Any?): Any? {
    (p as Number).toFloat()
    return Unit
}
/**
 * Configures an AssemBinding in place. The assem class is wrapped through ClassRefs.of and tied to
 * a container view id. The Unit result means callers use this only for its effect on the binding.
 * Most configurators below follow this pattern.
 */
private fun handle11(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(MultiCoHostFollowPromptAssem::class.java)
        containerId = online.lihon.tiktok.R.id.pdy
    }
    return Unit
}
private fun handle12(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(RechargePanelTitleBarAssem::class.java)
        containerId = online.lihon.tiktok.R.id.tx1
    }
    return Unit
}
private fun handle13(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(GameDrawerCategoryMixedAssem::class.java)
        containerId = online.lihon.tiktok.R.id.dqo
        // Unlike its neighbours, this builder also sets attachMode to LAZY on top of the class and
        // the container.
        attachMode = AttachMode.LAZY
    }
    return Unit
}
private fun handle14(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(GiftFavoritePanelAssem::class.java)
        containerId = online.lihon.tiktok.R.id.jd6
    }
    return Unit
}
private fun handle15(p: Any?): Any? {
    // Marks a load as in progress with RETRY as the trigger. Handler 183 is the same except that
    // its trigger is OPEN, so the trigger field is the only difference between the two.
    return (p as RedeemPanelState).copy(loadStatus = LoadStatus.LOADING, trigger = LoadTrigger.RETRY)
}
private fun handle16(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(UserSelectionAssem::class.java)
        containerId = online.lihon.tiktok.R.id.user_selection_container
    }
    return Unit
}
private fun handle17(p: Any?): Any? {
    // Wraps the argument in double quotes using the pooled builder helpers. For example, abc
    // becomes "abc" with the quote characters included.
    val name = p as String?
    return StringBuilders.build(StringBuilders.obtain().append('"').append(name).append('"'))
}
/**
 * Identity handler. Handlers 18–20, 24, 44, 57, 60–68, 70, 71, 75, 76, 81, 84–89, 276 and 347 all
 * return the argument unchanged, null included, and never cast it, so they accept any type.
 */
private fun handle18(p: Any?): Any? {
    return p
}
private fun handle19(p: Any?): Any? {
    return p
}
private fun handle20(p: Any?): Any? {
    return p
}
private fun handle21(p: Any?): Any? {
    // Handler 21 only sets pinned to false and keeps pinnedItem. Handlers 22 and 23 also drop
    // pinnedItem to null, so after them the state holds no item.
    return (p as PinState).copy(pinned = false)
}
private fun handle22(p: Any?): Any? {
    return (p as PinState).copy(pinned = false, pinnedItem = null)
}
private fun handle23(p: Any?): Any? {
    return (p as PinState).copy(pinned = false, pinnedItem = null)
}
private fun handle24(p: Any?): Any? {
    return p
}
/**
 * AssemBinder variant with no container id. It sets the class and passes the touch point name
 * under "tp_name". Every putArg call in this document passes the value first and the string name
 * second.
 */
private fun handle25(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(TouchPointAssem::class.java)
        putArg(TouchPointName.RECHARGE_CONSUMPTION_PANEL_TP, "tp_name")
    }
    return Unit
}
/**
 * This handler and the two after it take their container ids from constants on the assem classes
 * rather than from resource ids, so each assem class owns where it is placed. Handlers 303 and 304
 * repeat the first two.
 */
private fun handle26(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(CampaignHeaderAssem::class.java)
        containerId = CampaignHeaderAssem.CONTAINER_ID
    }
    return Unit
}
private fun handle27(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(TaskProgressBannerAssem::class.java)
        containerId = TaskProgressBannerAssem.CONTAINER_ID
    }
    return Unit
}
private fun handle28(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(ConsumptionTaskContainerAssem::class.java)
        containerId = ConsumptionTaskContainerAssem.CONTAINER_ID
    }
    return Unit
}
private fun handle29(p: Any?): Any? {
    val it = p as Boolean
    // Logs the new multi-window flag as a single key/value pair. The Boolean cast throws on null,
    // so callers must always pass a value.
    EventLogger.log("multi_window_mode_change", Pair("isInMultiWindowMode", it))
    return Unit
}
/**
 * Banner reducers: 30 and 31 put false events into expandedEvent and visibleEvent, and 32 clears
 * content to null. Each one replaces exactly one field.
 */
private fun handle30(p: Any?): Any? {
    return (p as BannerState).copy(expandedEvent = UiEvent(false))
}
private fun handle31(p: Any?): Any? {
    return (p as BannerState).copy(visibleEvent = UiEvent(false))
}
private fun handle32(p: Any?): Any? {
    return (p as BannerState).copy(content = null)
}
private fun handle33(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        // CommentMentionAssem and PGCCommentMentionAssem (handler 110) use the same container id.
        // Likewise SpaceEditorAssem here and PGCSpaceEditorAssem (handler 111) share one
        // container.
        assemClass = ClassRefs.of(CommentMentionAssem::class.java)
        containerId = online.lihon.tiktok.R.id.oxo
    }
    return Unit
}
private fun handle34(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SpaceEditorAssem::class.java)
        containerId = online.lihon.tiktok.R.id.ldx
    }
    return Unit
}
/**
 * AssemBinder entries such as 35, 36, 46–48, 50 and 53–55 set only the assem class. They give no
 * container id at all, unlike the AssemBinding and ComponentBuilder entries.
 */
private fun handle35(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(FeedSkylightRerankAssem::class.java)
    }
    return Unit
}
private fun handle36(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(CreativeToolMagicBottomComponent::class.java)
    }
    return Unit
}
private fun handle37(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(AuditRequestListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.bf1
    }
    return Unit
}
private fun handle38(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(MessageRequestLoadingAssem::class.java)
        containerId = online.lihon.tiktok.R.id.kwg
    }
    return Unit
}
private fun handle39(p: Any?): Any? {
    val it = p as ToastState
    // Rebuilds the toast state by position: the first event is replaced (false here, true in
    // handler 40) and messageEvent is carried over.
    return ToastState(UiEvent(false), it.messageEvent)
}
private fun handle40(p: Any?): Any? {
    val it = p as ToastState
    return ToastState(UiEvent(true), it.messageEvent)
}
private fun handle41(p: Any?): Any? {
    (p as AssemBinding).apply {
        // The assem class comes from a pluggable SPI lookup. When no provider is found, the ?.
        // call yields null, so assemClass becomes null while containerId is still set.
        assemClass = pluggableSpi(IMainContainerAssemProvider::class.java)?.primaryAssem()
        containerId = online.lihon.tiktok.R.id.ipm
    }
    return Unit
}
private fun handle42(p: Any?): Any? {
    (p as AssemBinding).apply {
        // Handlers 41, 42 and 43 all target the same container id. They differ only in which assem
        // class they put there.
        assemClass = ClassRefs.of(MFSocialAssem::class.java)
        containerId = online.lihon.tiktok.R.id.ipm
    }
    return Unit
}
private fun handle43(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = pluggableSpi(IMainContainerAssemProvider::class.java)?.secondaryAssem()
        containerId = online.lihon.tiktok.R.id.ipm
    }
    return Unit
}
private fun handle44(p: Any?): Any? {
    return p
}
private fun handle45(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(DramaGuestLandingAssem::class.java)
        containerId = online.lihon.tiktok.R.id.gkq
    }
    return Unit
}
private fun handle46(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(MinisFpsMonitorAssem::class.java)
    }
    return Unit
}
private fun handle47(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(MinisSessionMaintainAssem::class.java)
    }
    return Unit
}
private fun handle48(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(MinisRevisitRecorderAssem::class.java)
    }
    return Unit
}
private fun handle49(p: Any?): Any? {
    // Maps a User to UserBrief by position: uid, secUid, nickname, avatarThumb, signature.
    // Swapping same-typed constructor parameters in UserBrief would swap these fields silently.
    return (p as User).run {
        UserBrief(uid, secUid, nickname, avatarThumb, signature)
    }
}
private fun handle50(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(OfflineModeSheetComponent::class.java)
    }
    return Unit
}
private fun handle51(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(PoiActionButtonGroupAssem::class.java)
        containerId = online.lihon.tiktok.R.id.k1t
    }
    return Unit
}
private fun handle52(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(PoiSearchAssem::class.java)
        containerId = online.lihon.tiktok.R.id.sa7
    }
    return Unit
}
private fun handle53(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(SearchDynamicLiveAssem::class.java)
    }
    return Unit
}
private fun handle54(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(FirstScreenHelperAssem::class.java)
    }
    return Unit
}
private fun handle55(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(CLARefreshResultAssem::class.java)
    }
    return Unit
}
private fun handle56(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesVideoPlaylistHeadAssem::class.java)
        containerId = online.lihon.tiktok.R.id.video_playlist_container
    }
    return Unit
}
private fun handle57(p: Any?): Any? {
    return p
}
private fun handle58(p: Any?): Any? {
    // Handler 58 puts true into the select-all event and 59 puts false. Handler 185 also resets
    // selectAll to false together with a reset event.
    return (p as SelectionPanelState).copy(selectAll = UiEvent(true))
}
private fun handle59(p: Any?): Any? {
    return (p as SelectionPanelState).copy(selectAll = UiEvent(false))
}
private fun handle60(p: Any?): Any? {
    return p
}
private fun handle61(p: Any?): Any? {
    return p
}
private fun handle62(p: Any?): Any? {
    return p
}
private fun handle63(p: Any?): Any? {
    return p
}
private fun handle64(p: Any?): Any? {
    return p
}
private fun handle65(p: Any?): Any? {
    return p
}
private fun handle66(p: Any?): Any? {
    return p
}
private fun handle67(p: Any?): Any? {
    return p
}
private fun handle68(p: Any?): Any? {
    return p
}
private fun handle69(p: Any?): Any? {
    p as Boolean
    return null
}
private fun handle70(p: Any?): Any? {
    return p
}
private fun handle71(p: Any?): Any? {
    return p
}
private fun handle72(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesDetailHeaderAssem::class.java)
        containerId = online.lihon.tiktok.R.id.f16
    }
    return Unit
}
private fun handle73(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesDetailDescriptionAssem::class.java)
        containerId = online.lihon.tiktok.R.id.f16
    }
    return Unit
}
private fun handle74(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesDetailVideoListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.f16
    }
    return Unit
}
private fun handle75(p: Any?): Any? {
    return p
}
private fun handle76(p: Any?): Any? {
    return p
}
private fun handle77(p: Any?): Any? {
    // Builds a whole new display state instead of editing the current one. Parameters that are not
    // named fall back to SeriesDisplayState defaults, so any earlier display flags are reset, not
    // merged.
    return (p as SeriesFeedState).copy(displayState = SeriesDisplayState(showBottomToMoreVideosSection = true, isAllVideosFetched = true))
}
private fun handle78(p: Any?): Any? {
    // Only showBottomToMoreVideosSection=false is given here, so isAllVideosFetched and the retry
    // guide also return to their defaults.
    return (p as SeriesFeedState).copy(displayState = SeriesDisplayState(showBottomToMoreVideosSection = false))
}
private fun handle79(p: Any?): Any? {
    // Paging info is built by position as (true, false). Handler 315 builds (true, true), so only
    // the second argument separates the two.
    return (p as SeriesFeedState).copy(currentPagingRequestInfo = PagingRequestInfo(true, false))
}
private fun handle80(p: Any?): Any? {
    // Shows the no-next-page retry guide. Because the display state is replaced, this also clears
    // the other display flags to their defaults.
    return (p as SeriesFeedState).copy(displayState = SeriesDisplayState(showNoNextPageRetryGuide = true))
}
private fun handle81(p: Any?): Any? {
    return p
}
private fun handle82(p: Any?): Any? {
    // A new Loading instance marks the video list request as in flight. Handlers 283 and 349 do
    // the same for order and report requests.
    return (p as SeriesFeedState).copy(videoListRequestState = Loading())
}
private fun handle83(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.qql
    }
    return Unit
}
private fun handle84(p: Any?): Any? {
    return p
}
private fun handle85(p: Any?): Any? {
    return p
}
private fun handle86(p: Any?): Any? {
    return p
}
private fun handle87(p: Any?): Any? {
    return p
}
private fun handle88(p: Any?): Any? {
    return p
}
private fun handle89(p: Any?): Any? {
    return p
}
private fun handle90(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesVipSubscriptionAssem::class.java)
        containerId = online.lihon.tiktok.R.id.vip_subscription_list_container
    }
    return Unit
}
private fun handle91(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SeriesVipSubscriptionFooterAssem::class.java)
        containerId = online.lihon.tiktok.R.id.vip_subscription_footer_container
    }
    return Unit
}
private fun handle92(p: Any?): Any? {
    // Returns the enum constant's name exactly. Handlers 204 and 205 return the same name in lower
    // case.
    return (p as OrderType).name
}
private fun handle93(p: Any?): Any? {
    // Subscription reducers each wrap their effect in a new UiEvent on every call. Several give
    // identical results: FailEffect comes from 96, 101, 103, 104 and 108, and ErrorEffect from 95
    // and 100.
    return (p as SubscriptionPageState).copy(effect = UiEvent(RetryEffect))
}
private fun handle94(p: Any?): Any? {
    // Opens the dialog with CONTINUE as its action. Handler 99 does the same with REACTIVATE.
    return (p as SubscriptionPageState).copy(showDialog = true, dialogAction = SubscriptionAction.CONTINUE)
}
private fun handle95(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(ErrorEffect))
}
private fun handle96(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(FailEffect))
}
private fun handle97(p: Any?): Any? {
    // Closes the dialog and clears dialogAction in one copy, so a closed dialog never keeps an old
    // action. Handler 102 is identical.
    return (p as SubscriptionPageState).copy(showDialog = false, dialogAction = null)
}
private fun handle98(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(SuccessEffect))
}
private fun handle99(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(showDialog = true, dialogAction = SubscriptionAction.REACTIVATE)
}
private fun handle100(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(ErrorEffect))
}
private fun handle101(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(FailEffect))
}
private fun handle102(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(showDialog = false, dialogAction = null)
}
private fun handle103(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(FailEffect))
}
private fun handle104(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(FailEffect))
}
private fun handle105(p: Any?): Any? {
    // Clears only the pending order. Effect, dialog and managing flags stay as they were.
    return (p as SubscriptionPageState).copy(pendingOrder = null)
}
private fun handle106(p: Any?): Any? {
    // Sets isManaging to true together with a cancel effect. Handler 109 sets it back to false
    // with a manage effect, and each pair changes in one copy.
    return (p as SubscriptionPageState).copy(isManaging = true, effect = UiEvent(CancelEffect))
}
private fun handle107(p: Any?): Any? {
    // Marks the page as initialised without touching any other field.
    return (p as SubscriptionPageState).copy(hasInit = true)
}
private fun handle108(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(effect = UiEvent(FailEffect))
}
private fun handle109(p: Any?): Any? {
    return (p as SubscriptionPageState).copy(isManaging = false, effect = UiEvent(ManageEffect))
}
private fun handle110(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        // Comment-mention assem placed in the same container id as handler 33.
        assemClass = ClassRefs.of(PGCCommentMentionAssem::class.java)
        containerId = online.lihon.tiktok.R.id.oxo
    }
    return Unit
}
private fun handle111(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(PGCSpaceEditorAssem::class.java)
        containerId = online.lihon.tiktok.R.id.ldx
    }
    return Unit
}
private fun handle112(p: Any?): Any? {
    // These mirror the BannerState reducers for BannerPanelState: 112 and 113 emit false events
    // and 114 clears content. Handlers 219–221 set the visible and expanded events.
    return (p as BannerPanelState).copy(expandedEvent = UiEvent(false))
}
private fun handle113(p: Any?): Any? {
    return (p as BannerPanelState).copy(visibleEvent = UiEvent(false))
}
private fun handle114(p: Any?): Any? {
    return (p as BannerPanelState).copy(content = null)
}
private fun handle115(p: Any?): Any? {
    // Enables selection and keeps the current selection value, which handler 229 reads back.
    return (p as SelectionState).copy(enabled = true)
}
private fun handle116(p: Any?): Any? {
    p as Boolean
    return Unit
}
private fun handle117(p: Any?): Any? {
    return Unit
}
private fun handle118(p: Any?): Any? {
    return Unit
}
private fun handle119(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(DiscordPrivilegeAssem::class.java)
        containerId = online.lihon.tiktok.R.id.f5_
    }
    return Unit
}
private fun handle120(p: Any?): Any? {
    return Unit
}
private fun handle121(p: Any?): Any? {
    p as Boolean
    return Unit
}
private fun handle122(p: Any?): Any? {
    // Puts a refresh event holding true into the panel state. Handlers 0 and 1 set the dismiss and
    // show events of the same state type.
    return (p as PanelEventState).copy(refreshEvent = UiEvent(true))
}
private fun handle123(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(TakoSurfaceAssem::class.java)
        containerId = online.lihon.tiktok.R.id.xvr
    }
    return Unit
}
private fun handle124(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        containerId = online.lihon.tiktok.R.id.ch5
        assemClass = ClassRefs.of(BottomSelectedMediaAssem::class.java)
        // Besides class and container, this passes "empty" under "aid" and true under "use_inner".
        // Handler 320 repeats these four settings exactly.
        putArg("empty", "aid")
        putArg(true, "use_inner")
    }
    return Unit
}
private fun handle125(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        // Handlers 125 and 126 are identical and bind the same onboarding assem to the same
        // container.
        assemClass = ClassRefs.of(TakoOnboardingAssem::class.java)
        containerId = online.lihon.tiktok.R.id.qc6
    }
    return Unit
}
private fun handle126(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(TakoOnboardingAssem::class.java)
        containerId = online.lihon.tiktok.R.id.qc6
    }
    return Unit
}
private fun handle127(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(LiveDualFeedContentAssem::class.java)
        containerId = online.lihon.tiktok.R.id.nl7
    }
    return Unit
}
private fun handle128(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(ProfileAigcProgressAssem::class.java)
        containerId = online.lihon.tiktok.R.id.t8s
    }
    return Unit
}
private fun handle129(p: Any?): Any? {
    return (p as WalletBottomFixedBodyState).run {
        // Rebuilds the internal wallet state by position. It keeps panelScene and
        // disablePayTypeSelection and forces the third field, which handler 130 reads as
        // isFullScreen, to true.
        val internalState = walletBottomFixedBodyInternalState
        copy(walletBottomFixedBodyInternalState = WalletBottomFixedBodyInternalState(internalState.panelScene, internalState.disablePayTypeSelection, true))
    }
}
private fun handle130(p: Any?): Any? {
    return (p as WalletBottomFixedBodyState).run {
        val internalState = walletBottomFixedBodyInternalState
        // Here the second field, disablePayTypeSelection, is forced to true and isFullScreen is
        // carried over. Argument order must match the constructor.
        copy(walletBottomFixedBodyInternalState = WalletBottomFixedBodyInternalState(internalState.panelScene, true, internalState.isFullScreen))
    }
}
private fun handle131(p: Any?): Any? {
    // Puts ColorStateEmpty into the EMAIL_INCENTIVE slot through updateSlot and returns that
    // result as the new state.
    return (p as WalletBottomFixedBodyState).updateSlot(SlotComponentType.EMAIL_INCENTIVE, ColorStateEmpty)
}
private fun handle132(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(PollMemberListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.f2y
    }
    return Unit
}
private fun handle133(p: Any?): Any? {
    // Two unchecked casts: the item must be a DataItem and its data a TaskInfo, or a
    // ClassCastException is thrown. The task type comes back as text.
    return ((p as DataItem<*>).data as TaskInfo).taskType.toString()
}
private fun handle134(p: Any?): Any? {
    // Only a true argument shows the toast and then calls RechargeRouter.navigate(2, null). False
    // does nothing.
    if (p as Boolean) {
        ToastUtils.show(2131845130)
        RechargeRouter.navigate(2, null)
    }
    return Unit
}
private fun handle135(p: Any?): Any? {
    // The same navigation as handler 134, without a toast and without reading the argument.
    RechargeRouter.navigate(2, null)
    return Unit
}
private fun handle136(p: Any?): Any? {
    val it = p as ConstraintProperty
    it.constrainHeight(-2)
    // Removes the existing side-2 constraints before connecting side 2 to the uoh view, so no
    // earlier side-2 constraint is left, and apply() runs after all edits. Handlers 231 and 326
    // repeat this sequence.
    it.removeConstraints(2)
    it.connect(2, online.lihon.tiktok.R.id.uoh, 2, 0)
    it.apply()
    return Unit
}
/**
 * Handlers 137, 138 and 140 bind a one-element OVERLAY list and 139 a COMMENT list, while 141 uses
 * the single-group bindGroup.
 */
private fun handle137(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.OVERLAY))
    return Unit
}
private fun handle138(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.OVERLAY))
    return Unit
}
private fun handle139(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.COMMENT))
    return Unit
}
private fun handle140(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.OVERLAY))
    return Unit
}
private fun handle141(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(BillboardGroups.BOARD)
    return Unit
}
private fun handle142(p: Any?): Any? {
    (p as ConstraintProperty).disableNonOverlapping()
    return Unit
}
private fun handle143(p: Any?): Any? {
    val it = p as ConstraintProperty
    // Only when the big-card setting is on does it connect side 3 to side 4 of the hud view and
    // apply. Otherwise the property is untouched and apply() is not called. Handlers 234 and 336
    // are the same.
    if (LiveShortTouchBigCardOptSetting.enable()) {
        it.connect(3, online.lihon.tiktok.R.id.hud, 4, 0)
        it.apply()
    }
    return Unit
}
private fun handle144(p: Any?): Any? {
    val it = p as ConstraintProperty
    if (LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
        // Max width with the new framework is 60% of the screen width minus 24dp. With a 1080 px
        // screen and dp2px(24) = 72, that gives (1080 − 72) × 0.6 = 604.8, truncated to 604.
        // Without it, a fixed 150dp applies. Handlers 240 and 335 repeat this.
        it.constrainMaxWidth(((ResourceUtils.screenWidth() - ResourceUtils.dp2px(24f).toInt()) * 0.6).toInt())
        it.apply()
    } else {
        it.constrainMaxWidth(ResourceUtils.dp2px(150f).toInt())
        it.apply()
    }
    return Unit
}
private fun handle145(p: Any?): Any? {
    val it = p as ConstraintProperty
    // Sets margin(7, 0) and applies only on narrow displays. Other displays keep the property as
    // it was.
    if (DisplayConfig.isNarrow()) {
        it.margin(7, 0)
        it.apply()
    }
    return Unit
}
private fun handle146(p: Any?): Any? {
    // Delegates to the shared chat layout. Handler 171 registers this tag as its attach callback.
    GameLayouts.applyChatLayout(p as ConstraintProperty)
    return Unit
}
private fun handle147(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(InteractGroups.PANEL)
    return Unit
}
private fun handle148(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(InteractGroups.PANEL)
    return Unit
}
private fun handle149(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(GameGroups.DRAWER)
    return Unit
}
/**
 * Handlers 150 and 152 call visibility(0), and handler 264 calls visibility(8).
 */
private fun handle150(p: Any?): Any? {
    (p as ConstraintProperty).visibility(0)
    return Unit
}
private fun handle151(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.CHAT)
    it.bindGroup(GameGroups.GAME)
    // Registers the cached dispatcher for tag 152, so at attach time handler 152 receives the
    // ConstraintProperty. Because instances are cached, every element bound here shares one
    // callback object.
    it.onAttach(attachCallback(152))
    return Unit
}
private fun handle152(p: Any?): Any? {
    (p as ConstraintProperty).visibility(0)
    return Unit
}
private fun handle153(p: Any?): Any? {
    val it = p as ConstraintProperty
    GameLayouts.applyPanelLayout(it)
    // The shared panel layout runs first, and alpha 1 is set after it only under the landscape
    // public chat experiment.
    if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
        it.alpha(1f)
    }
    return Unit
}
private fun handle154(p: Any?): Any? {
    val it = p as ConstraintProperty
    // Chooses the anchor view for side 6. Programmed live is checked first, so it wins when both
    // services report true. Every branch uses the same 6dp margin.
    if (ServiceLocator.get(IProgrammedLiveService::class.java).isInProgrammedLive()) {
        it.connect(6, online.lihon.tiktok.R.id.t7i, 7, ResourceUtils.dp2px(6f).toInt())
    } else if (ServiceLocator.get(IMicRoomService::class.java).isMicRoom()) {
        it.connect(6, online.lihon.tiktok.R.id.bdy, 7, ResourceUtils.dp2px(6f).toInt())
    } else {
        it.connect(6, online.lihon.tiktok.R.id.tqu, 7, ResourceUtils.dp2px(6f).toInt())
    }
    return Unit
}
private fun handle155(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle156(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.TOOLBAR)
    it.bindGroup(GameGroups.GAME)
    // Binds TOOLBAR and GAME, then chains tag 165, whose handler resets and rebuilds the
    // horizontal constraints.
    it.onAttach(attachCallback(165))
    return Unit
}
private fun handle157(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle158(p: Any?): Any? {
    val it = p as ConstraintProperty
    if (LiveGameMomentQuickCommentWatchliveSetting.quiciCommentLandscapeEnable()) {
        // When the quick-comment setting is on, side 7 is cleared first so that connecting it to
        // the ljh view replaces the old constraint rather than sitting beside it.
        it.removeConstraints(7)
        it.connect(7, online.lihon.tiktok.R.id.ljh, 6, 0)
    }
    return Unit
}
private fun handle159(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle160(p: Any?): Any? {
    val it = p as ConstraintProperty
    // Only pads get zero width and height, four connections and apply(). On other devices the
    // property is untouched.
    if (ServiceLocator.get(IHostPad::class.java).isPad()) {
        it.constrainWidth(0)
        it.constrainHeight(0)
        it.connect(4, 0, 4, 0)
        it.connect(3, 0, 3, 0)
        it.connect(6, 0, 6, 0)
        it.connect(7, online.lihon.tiktok.R.id.ljh, 6, 0)
        it.apply()
    }
    return Unit
}
private fun handle161(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.CHAT)
    it.bindGroup(GameGroups.GAME)
    // LANDSCAPE is bound only under the experiment, after CHAT and GAME, and then tag 166
    // (landscape layout) is attached. Handler 162 does the same but attaches 167 (portrait
    // layout).
    if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
        it.bindGroup(GameGroups.LANDSCAPE)
    }
    it.onAttach(attachCallback(166))
    return Unit
}
private fun handle162(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.CHAT)
    it.bindGroup(GameGroups.GAME)
    if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
        it.bindGroup(GameGroups.LANDSCAPE)
    }
    it.onAttach(attachCallback(167))
    return Unit
}
private fun handle163(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.CHAT)
    it.bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle164(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.CHAT)
    it.bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle165(p: Any?): Any? {
    val it = p as ConstraintProperty
    // Clears sides 6 and 7 first, so both branches start from the same state before reconnecting
    // them.
    it.removeConstraints(6)
    it.removeConstraints(7)
    if (ShowAudienceDefinitionSelectionSetting.isEnable()) {
        // Worked example: if dp2px(375) is 1125 and the screen is 900 px wide, the ratio is 0.8
        // and the width is 0.8 × maxWidth. At 1125 px or wider the ratio is at least 1 and the
        // full maxWidth is used.
        val maxWidth = ResourceUtils.dp2px(451f).toInt()
        // Scale the width down on screens narrower than the 375dp design width.
        it.constrainWidth(
            if (ResourceUtils.screenWidth().toFloat() / ResourceUtils.dp2px(375f).toInt() < 1f)
                (maxWidth * (ResourceUtils.screenWidth().toFloat() / ResourceUtils.dp2px(375f).toInt())).toInt()
            else maxWidth
        )
        it.connect(6, 0, 6, 0)
        it.connect(7, 0, 7, 0)
        // This branch sets a 48dp margin on side 4. The other branch uses 16dp, and it also wraps
        // the height and uses width 0 instead of a computed width.
        it.connect(4, 0, 4, ResourceUtils.dp2px(48f).toInt())
        it.apply()
    } else {
        it.constrainHeight(-2)
        it.constrainWidth(0)
        it.connect(6, 0, 6, 0)
        it.connect(7, 0, 7, 0)
        it.connect(4, 0, 4, ResourceUtils.dp2px(16f).toInt())
        it.apply()
    }
    return Unit
}
private fun handle166(p: Any?): Any? {
    GameLayouts.applyLandscapeLayout(p as ConstraintProperty)
    return Unit
}
private fun handle167(p: Any?): Any? {
    GameLayouts.applyPortraitLayout(p as ConstraintProperty)
    return Unit
}
private fun handle168(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.GAME)
    // Binds GAME and adds a new LandscapeSceneObserver instance on each call.
    it.addSceneObserver(LandscapeSceneObserver())
    return Unit
}
private fun handle169(p: Any?): Any? {
    val it = p as ConstraintProperty
    // Fixed 22dp height, applied at once.
    it.constrainHeight(ResourceUtils.dp2px(22f).toInt())
    it.apply()
    return Unit
}
private fun handle170(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(Lists.of(arrayOf(GameGroups.LANDSCAPE, GameGroups.TOOLBAR)))
    it.bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle171(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(Lists.of(arrayOf(GameGroups.LANDSCAPE, GameGroups.TOOLBAR)))
    it.bindGroup(GameGroups.GAME)
    // Handlers 170, 171 and 172 bind the same groups, but only 171 also attaches tag 146, the chat
    // layout.
    it.onAttach(attachCallback(146))
    return Unit
}
private fun handle172(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(Lists.of(arrayOf(GameGroups.LANDSCAPE, GameGroups.TOOLBAR)))
    it.bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle173(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroup(GameGroups.TOOLBAR)
    it.bindGroup(GameGroups.GAME)
    return Unit
}
private fun handle174(p: Any?): Any? {
    val it = p as ConstraintProperty
    // In RTL the offset is negated so the shift mirrors: an offset of 12 moves by +12 in LTR and
    // by −12 in RTL.
    if (ResourceUtils.isRtl()) {
        it.translationX(-ResourceUtils.sideOffset().toFloat())
    } else {
        it.translationX(ResourceUtils.sideOffset().toFloat())
    }
    return Unit
}
private fun handle175(p: Any?): Any? {
    // Event id as text, used as a string key.
    return (p as LiveEventInfo).eventId.toString()
}
/**
 * Returns the label id only when the item is a LabelProfileItem with a non-null label and a
 * non-null labelId. Null input, other item types and missing values all end in an empty string.
 */
private fun handle176(p: Any?): Any? {
    val it = p as ProfileItem?
    if (it is LabelProfileItem) {
        val label: ProfileCardLabel? = it.getLabel()
        if (label != null) {
            val labelId = label.labelId
            if (labelId != null) {
                return labelId
            }
        }
    }
    return ""
}
private fun handle177(p: Any?): Any? {
    // Same fallback as handler 176, but it starts from the label itself.
    return (p as ProfileCardLabel).labelId ?: ""
}
private fun handle178(p: Any?): Any? {
    return (p as Diamond).iapId
}
private fun handle179(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(RechargePanelNoticeAssem::class.java)
        containerId = online.lihon.tiktok.R.id.two
    }
    return Unit
}
private fun handle180(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(DetailEmptyAssem::class.java)
        containerId = online.lihon.tiktok.R.id.hfw
    }
    return Unit
}
private fun handle181(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SpacePostPreviewAssem::class.java)
        containerId = online.lihon.tiktok.R.id.sqi
    }
    return Unit
}
private fun handle182(p: Any?): Any? {
    // Ignores its argument and always returns a fresh RedeemPanelState(0).
    return RedeemPanelState(0)
}
private fun handle183(p: Any?): Any? {
    return (p as RedeemPanelState).copy(loadStatus = LoadStatus.LOADING, trigger = LoadTrigger.OPEN)
}
private fun handle184(p: Any?): Any? {
    // Checks that the result is one of four kinds. ResultCancelled is compared by equality and the
    // others by type. Null or any other value throws UnmatchedCaseException, and a match returns
    // Unit.
    if (p !is ResultSuccess && p !is ResultFailure && p != ResultCancelled && p !is ResultPending) {
        throw UnmatchedCaseException()
    }
    return Unit
}
private fun handle185(p: Any?): Any? {
    // Sets the reset event and puts false into selectAll in one copy.
    return (p as SelectionPanelState).copy(resetEvent = UiEvent(Unit), selectAll = UiEvent(false))
}
private fun handle186(p: Any?): Any? {
    // Handlers 186, 187 and 188 all reset verifyStatus to VerifyIdle.
    return (p as CheckoutState).copy(verifyStatus = VerifyIdle)
}
private fun handle187(p: Any?): Any? {
    return (p as CheckoutState).copy(verifyStatus = VerifyIdle)
}
private fun handle188(p: Any?): Any? {
    return (p as CheckoutState).copy(verifyStatus = VerifyIdle)
}
private fun handle189(p: Any?): Any? {
    // Resets paymentStatus only. verifyStatus keeps its value.
    return (p as CheckoutState).copy(paymentStatus = PaymentIdle)
}
private fun handle190(p: Any?): Any? {
    return Unit
}
private fun handle191(p: Any?): Any? {
    return Unit
}
private fun handle192(p: Any?): Any? {
    val it = p as TuxTextView
    val alpha = ThemeColors.DEFAULT_ALPHA
    val context = it.context
    // Colour comes from a ThemeColors built on the view's own context, so it follows that
    // context's theme, and the font is then set to style 102.
    it.setTextColor(ThemeColors(context).textSecondary)
    it.setTuxFont(102)
    return Unit
}
private fun handle193(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(FakeSubSpaceEditorAssem::class.java)
        containerId = online.lihon.tiktok.R.id.xmd
    }
    return Unit
}
/**
 * Handlers 194 and 197 are identical, and so are 193 and 195.
 */
private fun handle194(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SubSpaceDetailListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.g2q
    }
    return Unit
}
private fun handle195(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(FakeSubSpaceEditorAssem::class.java)
        containerId = online.lihon.tiktok.R.id.xmd
    }
    return Unit
}
private fun handle196(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(DetailBackToSpaceAssem::class.java)
        containerId = online.lihon.tiktok.R.id.bsu
    }
    return Unit
}
private fun handle197(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SubSpaceDetailListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.g2q
    }
    return Unit
}
private fun handle198(p: Any?): Any? {
    // Replaces listState with a default LoadState. The rest of the screen state is kept.
    return (p as ListScreenState).copy(listState = LoadState())
}
private fun handle199(p: Any?): Any? {
    // Puts a limit state created with true into favoriteLimitState.
    return (p as GiftFavoritePanelState).copy(favoriteLimitState = FavoriteLimitState(true))
}
private fun handle200(p: Any?): Any? {
    // List-item predicates: 200 matches TitleItem, 201 matches empty or loading items, and 202
    // matches divider or footer items. Null gives false in each.
    return p is TitleItem
}
private fun handle201(p: Any?): Any? {
    return p is EmptyItem || p is LoadingItem
}
private fun handle202(p: Any?): Any? {
    return p is DividerItem || p is FooterItem
}
private fun handle203(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(PGCCommentLegalAssem::class.java)
        containerId = online.lihon.tiktok.R.id.ekq
    }
    return Unit
}
private fun handle204(p: Any?): Any? {
    // Kotlin's lowercase() does not depend on the locale, so a name such as ABC_DEF always becomes
    // abc_def. Handler 205 is identical.
    return (p as OrderType).name.lowercase()
}
private fun handle205(p: Any?): Any? {
    return (p as OrderType).name.lowercase()
}
/**
 * Direct assignment of the class, the same effect as an apply block with one property.
 */
private fun handle206(p: Any?): Any? {
    (p as AssemBinder).assemClass = ClassRefs.of(TakoSurfaceCoreAssem::class.java)
    return Unit
}
/**
 * Adds a new SeriesPurchaseLifecycle instance to the context on each call. Handlers 217, 321 and
 * 342 do the same with other lifecycles.
 */
private fun handle207(p: Any?): Any? {
    (p as SparkContext).addLifecycle(SeriesPurchaseLifecycle())
    return Unit
}
private fun handle208(p: Any?): Any? {
    // ListPanelState reducers 208, 209, 211 and 212 each set one event to true.
    return (p as ListPanelState).copy(manageEntranceEnable = UiEvent(true))
}
private fun handle209(p: Any?): Any? {
    return (p as ListPanelState).copy(siblingPreemptFocus = UiEvent(true))
}
private fun handle210(p: Any?): Any? {
    // batchOpsState receives an event that carries null, which is a new event object rather than a
    // null field.
    return (p as ListPanelState).copy(batchOpsState = UiEvent(null))
}
private fun handle211(p: Any?): Any? {
    return (p as ListPanelState).copy(pendingRequestPreemptFocus = UiEvent(true))
}
private fun handle212(p: Any?): Any? {
    return (p as ListPanelState).copy(snackbarTrigger = UiEvent(true))
}
private fun handle213(p: Any?): Any? {
    // Handler 213 sets pinned to true, and 214–216 set it to false. All four leave pinnedItem as
    // it was.
    return (p as PinState).copy(pinned = true)
}
private fun handle214(p: Any?): Any? {
    return (p as PinState).copy(pinned = false)
}
private fun handle215(p: Any?): Any? {
    return (p as PinState).copy(pinned = false)
}
private fun handle216(p: Any?): Any? {
    return (p as PinState).copy(pinned = false)
}
private fun handle217(p: Any?): Any? {
    (p as SparkContext).addLifecycle(SeriesManageLifecycle())
    return Unit
}
private fun handle218(p: Any?): Any? {
    val orderer = (p as ViewerPicksOrder).orderer
    // True only when the order has an orderer whose userId equals the current user's id. A null
    // orderer gives false.
    return orderer != null && orderer.userId == UserService.getInstance().user().currentUserId
}
private fun handle219(p: Any?): Any? {
    return (p as BannerPanelState).copy(visibleEvent = UiEvent(true))
}
private fun handle220(p: Any?): Any? {
    return (p as BannerPanelState).copy(expandedEvent = UiEvent(true))
}
private fun handle221(p: Any?): Any? {
    return (p as BannerPanelState).copy(expandedEvent = UiEvent(false))
}
private fun handle222(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SpaceMemberListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.f2y
    }
    return Unit
}
private fun handle223(p: Any?): Any? {
    // Logs the exception. A null argument fails the non-null cast with NullPointerException before
    // anything is logged. Handler 255 is identical.
    Logger.logException(p as Throwable)
    return Unit
}
/**
 * Handlers 224, 225 and 284 each install a new popup listener of a different type.
 */
private fun handle224(p: Any?): Any? {
    (p as SparkContext).setPopupListener(GiftPopupListener())
    return Unit
}
private fun handle225(p: Any?): Any? {
    (p as SparkContext).setPopupListener(RankPopupListener())
    return Unit
}
private fun handle226(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(WalletPanelBodyAssem::class.java)
        // The OTP setting is read each time this builder runs, so the value at binding time
        // decides which container id is used.
        containerId = if (LiveWalletRefactorOtpEnabledSetting.getValue()) {
            online.lihon.tiktok.R.id.u3o
        } else {
            online.lihon.tiktok.R.id.u2g
        }
    }
    return Unit
}
private fun handle227(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(WalletBottomFixedBodyAssem::class.java)
        containerId = online.lihon.tiktok.R.id.twh
    }
    return Unit
}
private fun handle228(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(RechargePanelHeaderAssem::class.java)
        containerId = online.lihon.tiktok.R.id.twm
    }
    return Unit
}
private fun handle229(p: Any?): Any? {
    // Returns the current selection value unchanged.
    return (p as SelectionState).selection
}
private fun handle230(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SidebarContainerAssem::class.java)
        containerId = online.lihon.tiktok.R.id.wf5
    }
    return Unit
}
/**
 * Same height, constraint and apply sequence as handler 136.
 */
private fun handle231(p: Any?): Any? {
    val it = p as ConstraintProperty
    it.constrainHeight(-2)
    it.removeConstraints(2)
    it.connect(2, online.lihon.tiktok.R.id.uoh, 2, 0)
    it.apply()
    return Unit
}
private fun handle232(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.OVERLAY))
    return Unit
}
private fun handle233(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.OVERLAY))
    return Unit
}
private fun handle234(p: Any?): Any? {
    val it = p as ConstraintProperty
    if (LiveShortTouchBigCardOptSetting.enable()) {
        it.connect(3, online.lihon.tiktok.R.id.hud, 4, 0)
        it.apply()
    }
    return Unit
}
private fun handle235(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.COMMENT))
    return Unit
}
private fun handle236(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.OVERLAY))
    return Unit
}
/**
 * Binds the rank entry group with the single-group call.
 */
private fun handle237(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(RankGroups.ENTRY)
    return Unit
}
private fun handle238(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(listOf(LiveGroups.COMMENT))
    return Unit
}
private fun handle239(p: Any?): Any? {
    (p as ConstraintProperty).disableNonOverlapping()
    return Unit
}
private fun handle240(p: Any?): Any? {
    val it = p as ConstraintProperty
    if (LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
        it.constrainMaxWidth(((ResourceUtils.screenWidth() - ResourceUtils.dp2px(24f).toInt()) * 0.6).toInt())
        it.apply()
    } else {
        it.constrainMaxWidth(ResourceUtils.dp2px(150f).toInt())
        it.apply()
    }
    return Unit
}
private fun handle241(p: Any?): Any? {
    // True for the two cancel statuses only. Comparison is by equality, so null or any other
    // status gives false.
    return p == ContractOrderStatus.CONTRACT_ORDER_STATUS_CANCEL_RENEW || p == ContractOrderStatus.CONTRACT_ORDER_STATUS_CANCELLED
}
private fun handle242(p: Any?): Any? {
    // True only for the active contract status.
    return p == ContractOrderStatus.CONTRACT_ORDER_STATUS_ACTIVE
}
private fun handle243(p: Any?): Any? {
    // Handlers 243 and 244 turn a null emote id into an empty string, unlike handlers 3 and 313.
    return (p as EmoteModel).emoteId ?: ""
}
private fun handle244(p: Any?): Any? {
    return (p as EmoteModel).emoteId ?: ""
}
private fun handle245(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(CourseDetailDeletedAssem::class.java)
        containerId = online.lihon.tiktok.R.id.fdh
    }
    return Unit
}
private fun handle246(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(JoinSubSpaceAssem::class.java)
        containerId = online.lihon.tiktok.R.id.moc
    }
    return Unit
}
private fun handle247(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(FeedEmptyAssem::class.java)
        containerId = online.lihon.tiktok.R.id.hfw
    }
    return Unit
}
/**
 * Handlers 248, 249 and 250 are identical and match handler 35 in effect.
 */
private fun handle248(p: Any?): Any? {
    (p as AssemBinder).assemClass = ClassRefs.of(FeedSkylightRerankAssem::class.java)
    return Unit
}
private fun handle249(p: Any?): Any? {
    (p as AssemBinder).assemClass = ClassRefs.of(FeedSkylightRerankAssem::class.java)
    return Unit
}
private fun handle250(p: Any?): Any? {
    (p as AssemBinder).assemClass = ClassRefs.of(FeedSkylightRerankAssem::class.java)
    return Unit
}
private fun handle251(p: Any?): Any? {
    // Shows a fixed toast and never reads the argument.
    ToastUtils.show(2131859189)
    return Unit
}
private fun handle252(p: Any?): Any? {
    return Unit
}
/**
 * Handlers 253 and 254 are identical.
 */
private fun handle253(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SubSpaceFeedAssem::class.java)
        containerId = online.lihon.tiktok.R.id.i9v
    }
    return Unit
}
private fun handle254(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        assemClass = ClassRefs.of(SubSpaceFeedAssem::class.java)
        containerId = online.lihon.tiktok.R.id.i9v
    }
    return Unit
}
private fun handle255(p: Any?): Any? {
    // Same exception logging as handler 223.
    Logger.logException(p as Throwable)
    return Unit
}
private fun handle256(p: Any?): Any? {
    // Only NavIconAction instances are changed, with both icon and label hidden. Null and other
    // NavAction types pass through untouched.
    val it = p as NavAction?
    if (it is NavIconAction) {
        it.iconHidden = true
        it.labelHidden = true
    }
    return Unit
}
private fun handle257(p: Any?): Any? {
    val it = p as NavAction?
    if (it is NavIconAction) {
        // Handlers 257 and 258 hide only the label and leave the icon as it was.
        it.labelHidden = true
    }
    return Unit
}
private fun handle258(p: Any?): Any? {
    val it = p as NavAction?
    if (it is NavIconAction) {
        it.labelHidden = true
    }
    return Unit
}
private fun handle259(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(TouchPointAssem::class.java)
        // Same as handler 25 but with the first-recharge touch point name.
        putArg(TouchPointName.FIRST_RECHARGE_PANEL_TP, "tp_name")
    }
    return Unit
}
private fun handle260(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(PackageListAssem::class.java)
        containerId = online.lihon.tiktok.R.id.twe
    }
    return Unit
}
private fun handle261(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(RechargeBannerAssem::class.java)
        containerId = online.lihon.tiktok.R.id.zg8
    }
    return Unit
}
private fun handle262(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(LegalAssem::class.java)
        containerId = LegalAssem.CONTAINER_ID
        // Unlike handler 306, this also passes true under "hide_boundary_line".
        putArg(true, "hide_boundary_line")
        // The width is derived from the current screen width: with a 1080 px screen and
        // Dimens.dp(88) returning 264, the disclaimer width is 816. Handler 306 subtracts 56
        // instead.
        putArg(ResourceUtils.screenWidth() - Dimens.dp(88), "disclaimer_width")
    }
    return Unit
}
private fun handle263(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(RechargeBtnAssem::class.java)
        containerId = RechargeBtnAssem.CONTAINER_ID
    }
    return Unit
}
/**
 * Sets visibility(8), against visibility(0) in handlers 150 and 152.
 */
private fun handle264(p: Any?): Any? {
    (p as ConstraintProperty).visibility(8)
    return Unit
}
private fun handle265(p: Any?): Any? {
    // True when the bulletin is disabled.
    return !(p as RankListV2Response.Bulletin).enable
}
private fun handle266(p: Any?): Any? {
    // Compares noticeType with ==, so a null type gives false rather than throwing.
    return (p as RankListV2Response.Bulletin).noticeType == "team_rank_spotlight_rule"
}
private fun handle267(p: Any?): Any? {
    return (p as RankListV2Response.Bulletin).noticeType == "team_rank_first_introduce"
}
private fun handle268(p: Any?): Any? {
    // Handlers 267 and 268 test the same notice type.
    return (p as RankListV2Response.Bulletin).noticeType == "team_rank_first_introduce"
}
private fun handle269(p: Any?): Any? {
    return (p as RankListV2Response.Bulletin).noticeType == "league_tile"
}
/**
 * The product 100 × 0.73f is the float 73.0. It is appended and followed by a percent sign to form
 * the height query value.
 */
private fun handle270(p: Any?): Any? {
    (p as SparkContext).addQuery(
        "height",
        StringBuilders.build(StringBuilders.obtain().append(100 * 0.73f).append('%')),
    )
    return Unit
}
private fun handle271(p: Any?): Any? {
    return b0.LJLJI(p as String).toString()
}
private fun handle272(p: Any?): Any? {
    // True for any non-empty string. Null fails the cast.
    return (p as String).length > 0
}
private fun handle273(p: Any?): Any? {
    val it = p as PreloadItem?
    var url: String? = null
    // url stays null unless the item is a SparkPreloadItem whose context is non-null. The message
    // prefix is put in the builder before the check, so it is logged in every case.
    val sparkItem = if (it is SparkPreloadItem) it else null
    val builder = StringBuilders.obtain().append("reuse cache saved, url=")
    if (sparkItem != null) {
        val sparkContext = sparkItem.getSparkContext()
        if (sparkContext != null) {
            url = sparkContext.getUrl()
        }
    }
    // The url, or null when none was found, is appended after the prefix and logged at info level.
    Logger.info("LopDobPreloadHelper", StringBuilders.build(builder.append(url)))
    return Unit
}
private fun handle274(p: Any?): Any? {
    // Handlers 274 and 275 return the inviter and invitee ids as text.
    return (p as AutoInviteConfig).inviterId.toString()
}
private fun handle275(p: Any?): Any? {
    return (p as AutoInviteConfig).inviteeId.toString()
}
private fun handle276(p: Any?): Any? {
    return p
}
private fun handle277(p: Any?): Any? {
    return Unit
}
private fun handle278(p: Any?): Any? {
    p as ListPageState
    // The cast only checks the type. The old contents are ignored, and a fresh state with three
    // Idle statuses and null is returned.
    return ListPageState(LoadState(Idle, Idle, Idle, null))
}
private fun handle279(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(SubLoadingBallAssem::class.java)
        containerId = online.lihon.tiktok.R.id.qov
    }
    return Unit
}
private fun handle280(p: Any?): Any? {
    (p as Number).toInt()
    return Unit
}
private fun handle281(p: Any?): Any? {
    return Unit
}
private fun handle282(p: Any?): Any? {
    // Formats a map entry as key=value. For example, ("a", "1") becomes a=1. Keys and values must
    // be strings or null, or the casts throw.
    val entry = p as Map.Entry<*, *>
    val field = entry.key as String?
    val content = entry.value as String?
    return StringBuilders.build(StringBuilders.obtain().append(field).append('=').append(content))
}
private fun handle283(p: Any?): Any? {
    // Sets the order request to a new Loading instance.
    return (p as OrderRequestState).copy(request = Loading())
}
/**
 * Installs the empty popup listener. Handlers 224 and 225 install the gift and rank listeners.
 */
private fun handle284(p: Any?): Any? {
    (p as SparkContext).setPopupListener(EmptySparkPopupListener())
    return Unit
}
private fun handle285(p: Any?): Any? {
    // GiftListState reducers: 285 and 286 are identical, and 287–290 each set one other event to
    // true.
    return (p as GiftListState).copy(refreshEvent = UiEvent(true))
}
private fun handle286(p: Any?): Any? {
    return (p as GiftListState).copy(refreshEvent = UiEvent(true))
}
private fun handle287(p: Any?): Any? {
    return (p as GiftListState).copy(dismissEvent = UiEvent(true))
}
private fun handle288(p: Any?): Any? {
    return (p as GiftListState).copy(collapseEvent = UiEvent(true))
}
private fun handle289(p: Any?): Any? {
    return (p as GiftListState).copy(itemScrollTo = UiEvent(true))
}
private fun handle290(p: Any?): Any? {
    return (p as GiftListState).copy(hotEventSetting = UiEvent(true))
}
private fun handle291(p: Any?): Any? {
    // Same reward-id text as handler 6.
    return (p as RewardItem).rewardId.toString()
}
private fun handle292(p: Any?): Any? {
    p as Boolean
    return Unit
}
private fun handle293(p: Any?): Any? {
    val templateInfo: TemplateInfo? = (p as PGCSubscriptionProductDetailWithTemplateInfo).templateInfo
    // True only when template info is present and marked to display.
    return templateInfo != null && templateInfo.shouldDisplay
}
private fun handle294(p: Any?): Any? {
    val it = p as PGCSubscriptionProductDetailWithTemplateInfo
    val templateInfo: TemplateInfo? = it.templateInfo
    // Needs a renewal period above 1 and no product detail. A period of 1 gives false, and a
    // period of 3 with null detail gives true.
    return templateInfo != null && templateInfo.renewalPeriod > 1 && it.subscriptionProductDetail == null
}
private fun handle295(p: Any?): Any? {
    // Both a null throwable and a throwable without a message put null after the prefix.
    val it = p as Throwable?
    CacheLogger.log(StringBuilders.build(StringBuilders.obtain().append("clean file Cache complete -> ").append(it?.message)))
    return Unit
}
private fun handle296(p: Any?): Any? {
    // A copy with nothing changed: a new instance with the same field values.
    return (p as SelectionState).copy()
}
private fun handle297(p: Any?): Any? {
    // Wraps the colour infos in a ListSequence. Handlers 354–356 are identical.
    return ListSequence((p as Gift.ColorGroup).colorInfos)
}
private fun handle298(p: Any?): Any? {
    return (p as GalleryWidgetState).copy(triggerNext = UiEvent(true))
}
private fun handle299(p: Any?): Any? {
    // Clears the selection, with an event holding null and selectedItem null, in one copy.
    return (p as GalleryWidgetState).copy(selectEvent = UiEvent(null), selectedItem = null)
}
private fun handle300(p: Any?): Any? {
    // Formats a Diamond through DiamondPriceFormatter and returns its result as the price text.
    return DiamondPriceFormatter.format(p as Diamond)
}
private fun handle301(p: Any?): Any? {
    return Unit
}
/**
 * Handlers 302–304 repeat handlers 25–27 exactly.
 */
private fun handle302(p: Any?): Any? {
    (p as AssemBinder).apply {
        assemClass = ClassRefs.of(TouchPointAssem::class.java)
        putArg(TouchPointName.RECHARGE_CONSUMPTION_PANEL_TP, "tp_name")
    }
    return Unit
}
private fun handle303(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(CampaignHeaderAssem::class.java)
        containerId = CampaignHeaderAssem.CONTAINER_ID
    }
    return Unit
}
private fun handle304(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(TaskProgressBannerAssem::class.java)
        containerId = TaskProgressBannerAssem.CONTAINER_ID
    }
    return Unit
}
private fun handle305(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(PackageListAssem::class.java)
        containerId = PackageListAssem.CONTAINER_ID
        // Package list with two flags: true under "always_show_exchange_entrance" and false under
        // "prop_show_title".
        putArg(true, "always_show_exchange_entrance")
        putArg(false, "prop_show_title")
    }
    return Unit
}
private fun handle306(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(LegalAssem::class.java)
        containerId = LegalAssem.CONTAINER_ID
        // Sets only the disclaimer width, screen width minus Dimens.dp(56), and leaves
        // "hide_boundary_line" unset.
        putArg(ResourceUtils.screenWidth() - Dimens.dp(56), "disclaimer_width")
    }
    return Unit
}
private fun handle307(p: Any?): Any? {
    (p as AssemBinding).apply {
        assemClass = ClassRefs.of(RechargeBtnAssem::class.java)
        containerId = RechargeBtnAssem.CONTAINER_ID
    }
    return Unit
}
private fun handle308(p: Any?): Any? {
    // Handlers 308, 309, 311, 312, 314 and 346 ignore the argument and always return true.
    return true
}
private fun handle309(p: Any?): Any? {
    return true
}
private fun handle310(p: Any?): Any? {
    val it = p as StyledButton
    // Both the drawable and the colour are resolved from the button's own context, so they follow
    // that context's theme.
    it.setBackground(it.context.getDrawable(online.lihon.tiktok.R.drawable.deu))
    // Text colour comes from the theme attribute a2a, resolved through ColorResolver.
    it.setTextColor(ColorResolver.resolve(online.lihon.tiktok.R.attr.a2a, it.context))
    return Unit
}
private fun handle311(p: Any?): Any? {
    return true
}
private fun handle312(p: Any?): Any? {
    return true
}
private fun handle313(p: Any?): Any? {
    return (p as EmoteModel).emoteId
}
private fun handle314(p: Any?): Any? {
    return true
}
private fun handle315(p: Any?): Any? {
    // Paging info (true, true), against (true, false) in handler 79.
    return (p as SeriesFeedState).copy(currentPagingRequestInfo = PagingRequestInfo(true, true))
}
private fun handle316(p: Any?): Any? {
    // Handler 316 puts true into the scroll-to-top event and 317 puts false.
    return (p as SeriesFeedState).copy(scrollToTopEvent = UiEvent(true))
}
private fun handle317(p: Any?): Any? {
    return (p as SeriesFeedState).copy(scrollToTopEvent = UiEvent(false))
}
private fun handle318(p: Any?): Any? {
    // Replaces the selected ids with the shared EmptyItems value.
    return (p as SeriesFeedState).copy(selectedVideoIds = EmptyItems)
}
private fun handle319(p: Any?): Any? {
    val it = p as GalleryViewState
    // Rebuilds by position: pickedUris is carried over and a new event holding true is added.
    return GalleryViewState(it.pickedUris, UiEvent(true))
}
/**
 * Same four settings as handler 124.
 */
private fun handle320(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        containerId = online.lihon.tiktok.R.id.ch5
        assemClass = ClassRefs.of(BottomSelectedMediaAssem::class.java)
        putArg("empty", "aid")
        putArg(true, "use_inner")
    }
    return Unit
}
/**
 * Adds a new TemplateSparkLifecycle to the context.
 */
private fun handle321(p: Any?): Any? {
    (p as SparkContext).addLifecycle(TemplateSparkLifecycle())
    return Unit
}
private fun handle322(p: Any?): Any? {
    return Unit
}
private fun handle323(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    // Binds CONTAINER and KEYBOARD one call at a time, in that order.
    it.bindGroup(ShortTouchGroups.CONTAINER)
    it.bindGroup(LiveGroups.KEYBOARD)
    return Unit
}
private fun handle324(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroup(ShortTouchGroups.CONTAINER)
    return Unit
}
/**
 * Binds only CONTAINER. Handler 325 binds it together with KEYBOARD and BASE in one list.
 */
private fun handle325(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(Lists.of(arrayOf(LiveGroups.KEYBOARD, ShortTouchGroups.CONTAINER, CardGroups.BASE)))
    return Unit
}
private fun handle326(p: Any?): Any? {
    val it = p as ConstraintProperty
    it.constrainHeight(-2)
    it.removeConstraints(2)
    it.connect(2, online.lihon.tiktok.R.id.uoh, 2, 0)
    it.apply()
    return Unit
}
private fun handle327(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    // Binds HEADER alone first, then INPUT and CONTAINER as one list.
    it.bindGroup(CardGroups.HEADER)
    it.bindGroups(Lists.of(arrayOf(LiveGroups.INPUT, ShortTouchGroups.CONTAINER)))
    return Unit
}
private fun handle328(p: Any?): Any? {
    // Handlers 328 and 332 bind the same list of groups in the same order.
    val it = p as GroupableElementSpecImpl
    it.bindGroups(
        Lists.of(
            arrayOf(
                LiveGroups.KEYBOARD,
                LiveGroups.INPUT,
                CardGroups.FOOTER,
                LiveGroups.INPUT,
                ShortTouchGroups.CONTAINER,
                CardGroups.BASE,
                CardGroups.BODY,
            )
        )
    )
    return Unit
}
/**
 * Handlers 329–331 pass lists built by Lists.mutableOf, while the similar 337 uses Lists.of with
 * the same first two groups as 331.
 */
private fun handle329(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(Lists.mutableOf(arrayOf(LiveGroups.COMMENT, ShortTouchGroups.CONTAINER, CardGroups.BODY)))
    return Unit
}
private fun handle330(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(Lists.mutableOf(arrayOf(LiveGroups.COMMENT, CardGroups.BASE, ShortTouchGroups.CONTAINER, CardGroups.BODY)))
    return Unit
}
private fun handle331(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(Lists.mutableOf(arrayOf(LiveGroups.COMMENT, ShortTouchGroups.CONTAINER)))
    return Unit
}
private fun handle332(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(
        Lists.of(
            arrayOf(
                LiveGroups.KEYBOARD,
                LiveGroups.INPUT,
                CardGroups.FOOTER,
                LiveGroups.INPUT,
                ShortTouchGroups.CONTAINER,
                CardGroups.BASE,
                CardGroups.BODY,
            )
        )
    )
    return Unit
}
private fun handle333(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(
        Lists.of(
            arrayOf(
                LiveGroups.INPUT,
                CardGroups.FOOTER,
                LiveGroups.INPUT,
                LiveGroups.KEYBOARD,
                ShortTouchGroups.CONTAINER,
                CardGroups.ACTION,
            )
        )
    )
    // The scene observer is added after all groups are bound.
    it.addSceneObserver(MaxWidthOnHiddenObserver())
    return Unit
}
private fun handle334(p: Any?): Any? {
    (p as ConstraintProperty).disableNonOverlapping()
    return Unit
}
private fun handle335(p: Any?): Any? {
    val it = p as ConstraintProperty
    if (LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
        it.constrainMaxWidth(((ResourceUtils.screenWidth() - ResourceUtils.dp2px(24f).toInt()) * 0.6).toInt())
        it.apply()
    } else {
        it.constrainMaxWidth(ResourceUtils.dp2px(150f).toInt())
        it.apply()
    }
    return Unit
}
private fun handle336(p: Any?): Any? {
    val it = p as ConstraintProperty
    if (LiveShortTouchBigCardOptSetting.enable()) {
        it.connect(3, online.lihon.tiktok.R.id.hud, 4, 0)
        it.apply()
    }
    return Unit
}
private fun handle337(p: Any?): Any? {
    (p as GroupableElementSpecImpl).bindGroups(Lists.of(arrayOf(LiveGroups.COMMENT, ShortTouchGroups.CONTAINER)))
    return Unit
}
private fun handle338(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(
        Lists.of(
            arrayOf(
                ShortTouchGroups.CONTAINER,
                CardGroups.BASE,
                CardGroups.BODY,
                LiveGroups.KEYBOARD,
                RankGroups.LIST,
                LiveGroups.OVERLAY,
                LiveGroups.TOP,
                LiveGroups.BOTTOM,
            )
        )
    )
    // The groups are bound first and KEYBOARD is removed afterwards unless the avoid setting
    // returns true. Swapping the two steps would leave KEYBOARD bound in every case.
    if (!LiveBillboardAvoidKeyboardSetting.avoid()) {
        it.removeGroup(LiveGroups.KEYBOARD)
    }
    return Unit
}
private fun handle339(p: Any?): Any? {
    val it = p as GroupableElementSpecImpl
    it.bindGroups(listOf(LiveGroups.KEYBOARD))
    // One KEYBOARD group plus two new scene observers, added clear-screen first and keyboard
    // second.
    it.addSceneObserver(ClearScreenSceneObserver())
    it.addSceneObserver(KeyboardSceneObserver())
    return Unit
}
private fun handle340(p: Any?): Any? {
    return Unit
}
private fun handle341(p: Any?): Any? {
    // Negative input is clamped to zero, so it formats as 00:00:00.
    var millis = (p as Number).toLong()
    if (millis < 0L) {
        millis = 0L
    }
    // Hours are not capped at 24: 90,000,000 ms gives 25 hours, and a value of 100 hours or more
    // prints with three digits.
    val hours = millis / 3600000L
    val minutes = millis % 3600000L / 60000L
    val seconds = millis % 60000L / 1000L
    // Worked example: 3,725,000 ms gives 1 h, 2 min, 5 s, which formats as 01:02:05. Locale.US
    // keeps ASCII digits whatever the device locale is.
    val formatted = TextFormat.format(Locale.US, "%02d:%02d:%02d", arrayOf<Any?>(hours, minutes, seconds))
    // The formatted time is the only format argument of the string resource.
    return ResourceUtils.getString(2131855443, arrayOf<Any?>(formatted))
}
/**
 * Adds a new WalletSparkLifecycle to the context.
 */
private fun handle342(p: Any?): Any? {
    (p as SparkContext).addLifecycle(WalletSparkLifecycle())
    return Unit
}
private fun handle343(p: Any?): Any? {
    // True for gifts that are not global. Handlers 344 and 345 are identical.
    return !(p as Gift).isGlobalGift
}
private fun handle344(p: Any?): Any? {
    return !(p as Gift).isGlobalGift
}
private fun handle345(p: Any?): Any? {
    return !(p as Gift).isGlobalGift
}
private fun handle346(p: Any?): Any? {
    return true
}
private fun handle347(p: Any?): Any? {
    return p
}
private fun handle348(p: Any?): Any? {
    // Clears the selected reason and the submitted flag together, leaving the submit request as it
    // was.
    return (p as ReportState).copy(selectedReason = null, submitted = false)
}
private fun handle349(p: Any?): Any? {
    // Sets submitRequest to a new Loading instance.
    return (p as ReportState).copy(submitRequest = Loading())
}
private fun handle350(p: Any?): Any? {
    // Handler 350 puts true into the expanded event and 351 puts false. Handler 353 puts true into
    // the visible event.
    return (p as BannerState).copy(expandedEvent = UiEvent(true))
}
private fun handle351(p: Any?): Any? {
    return (p as BannerState).copy(expandedEvent = UiEvent(false))
}
private fun handle352(p: Any?): Any? {
    (p as ComponentBuilder).apply {
        // Same container id as PGCCommentLegalAssem in handler 203.
        assemClass = ClassRefs.of(CommentLegalAssem::class.java)
        containerId = online.lihon.tiktok.R.id.ekq
    }
    return Unit
}
private fun handle353(p: Any?): Any? {
    // Puts true into the visible event, the counterpart of handler 31.
    return (p as BannerState).copy(visibleEvent = UiEvent(true))
}
private fun handle354(p: Any?): Any? {
    // Same colour-info wrapping as handler 297.
    return ListSequence((p as Gift.ColorGroup).colorInfos)
}
private fun handle355(p: Any?): Any? {
    return ListSequence((p as Gift.ColorGroup).colorInfos)
}
private fun handle356(p: Any?): Any? {
    return ListSequence((p as Gift.ColorGroup).colorInfos)
}
private fun handle357(p: Any?): Any? {
    return Unit
}
private fun handle358(p: Any?): Any? {
    return Unit
}
private fun handle359(p: Any?): Any? {
    (p as Number).toInt()
    // The cast to Number runs before this write, so a non-numeric argument throws and the flag
    // stays unset. Any number sets it to true, whatever its value.
    LivePrefs.GUIDE_SHOWN.set(true)
    return Unit
}
