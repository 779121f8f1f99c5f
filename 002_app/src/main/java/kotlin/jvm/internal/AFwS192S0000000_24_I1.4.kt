package kotlin.jvm.internal

import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemDefaultPolicy
import app.ui.ActionDispatcher
import app.ui.AvatarState3
import app.ComponentBuilder
import app.ui.ContentState4
import app.ui.DefaultViewState2
import app.ui.DiggDetailState
import app.ui.ErrorCode6
import app.ui.AssemViewState
import app.ui.FeedItemHolder
import app.ui.ItemRecord
import app.ui.ItemType3
import app.LambdaBase
import app.ui.LoadState20
import app.LogConfig
import app.ui.Logger4
import app.Reflection
import app.ui.StateResult2
import app.StatusKind
import app.StatusState
import app.ui.ValueHolder5
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementTitleAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardMultiPanelAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardPanel
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentGiftSelectAssem
import com.ss.android.ugc.aweme.detail.component.biz.MusicTrendingHashtagBottomComponent
import com.ss.android.ugc.aweme.detail.component.biz.creativetools.CreativeToolDuetBottomComponent
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.toptab.ui.LiveSingleFeedContentAssem
import com.ss.android.ugc.aweme.ui.assem.feed.CollabFeedInvitedListAssem
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeTopBarComponent
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailListAssem
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedAvatarAssem
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedDateInfoAssem
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedMenuAssem
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedProgressInfoAssem
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseAvatarNavBarAssem
import java.util.HashMap
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Static lambda bodies that read feed item fields, configure assem bindings and banner builders,
// submit actions and copy view states.
open class AFwS192S0000000_24_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun `invoke$338`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val eventParams = (statusCallback as FeedItemHolder).eventParams
        if (eventParams != null) {
            val params = eventParams.params
            if (params != null) {
                val groupId = (params as HashMap<String, String>).get("group_id")
                if (groupId != null) {
                    return groupId
                }
            }
        }
        return ""
        }
        
        @JvmStatic
        fun `invoke$339`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val itemHolder = statusCallback as FeedItemHolder
        return itemHolder.item.id.toString()
        }
        
        @JvmStatic
        fun `invoke$34`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val panelBuilder = statusCallback as ComponentBuilder
        panelBuilder.featureEnabledCache = Reflection.forClass(NowKeyboardPanel::class.java)
        panelBuilder.editStickerScene = R.id.mqz
        return Unit
        }
        
        @JvmStatic
        fun `invoke$340`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val itemHolder = statusCallback as FeedItemHolder
        return itemHolder.item.title.toString()
        }
        
        @JvmStatic
        fun `invoke$341`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val itemHolder = statusCallback as FeedItemHolder
        return itemHolder.item.id.toString()
        }
        
        @JvmStatic
        fun `invoke$342`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val itemHolder = statusCallback as FeedItemHolder
        return itemHolder.item.title.toString()
        }
        
        @JvmStatic
        fun `invoke$343`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$344`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$345`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$346`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$347`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$348`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherA = statusCallback as ActionDispatcher
        dispatcherA.submit(AFwS146S0000000_24_I1.`get$arr$`(394))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$349`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherB = statusCallback as ActionDispatcher
        dispatcherB.submit(AFwS146S0000000_24_I1.`get$arr$`(396))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$35`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val builderA = statusCallback as ComponentBuilder
        builderA.featureEnabledCache = Reflection.forClass(NowKeyboardInputAssem::class.java)
        builderA.editStickerScene = R.id.lf4
        return Unit
        }
        
        @JvmStatic
        fun `invoke$350`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$351`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$352`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$353`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$354`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$355`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingA = statusCallback as AssemBinding
        bindingA.featureEnabledCache = Reflection.forClass(LiveSingleFeedContentAssem::class.java)
        bindingA.editStickerScene = R.id.imr
        return Unit
        }
        
        @JvmStatic
        fun `invoke$356`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherA = statusCallback as ActionDispatcher
        dispatcherA.submit(AFwS146S0000000_24_I1.`get$arr$`(409))
        dispatcherA.submit(AFwS146S0000000_24_I1.`get$arr$`(410))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$357`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherB = statusCallback as ActionDispatcher
        dispatcherB.submit(AFwS146S0000000_24_I1.`get$arr$`(415))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$358`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$359`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingB = statusCallback as AssemBinding
        bindingB.featureEnabledCache = Reflection.forClass(CollabFeedInvitedListAssem::class.java)
        bindingB.editStickerScene = R.id.ecs
        return Unit
        }
        
        @JvmStatic
        fun `invoke$36`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val builderB = statusCallback as ComponentBuilder
        builderB.featureEnabledCache = Reflection.forClass(NowKeyboardMultiPanelAssem::class.java)
        builderB.editStickerScene = R.id.pfb
        return Unit
        }
        
        @JvmStatic
        fun `invoke$360`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$361`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$362`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val defaultViewState = statusCallback as DefaultViewState2
        return DefaultViewState2.copy(defaultViewState, null, null, null, null, null, null, null, false, ValueHolder5(true), null, 1535)
        }
        
        @JvmStatic
        fun `invoke$363`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val defaultViewState = statusCallback as DefaultViewState2
        return DefaultViewState2.copy(defaultViewState, null, null, null, null, null, ValueHolder5(true), null, false, null, null, 1983)
        }
        
        @JvmStatic
        fun `invoke$364`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val defaultViewState = statusCallback as DefaultViewState2
        val falseHolder = ValueHolder5(false)
        return DefaultViewState2.copy(defaultViewState, null, null, null, ValueHolder5(true), null, falseHolder, null, false, null, null, 1967)
        }
        
        @JvmStatic
        fun `invoke$365`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$366`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$367`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val assemViewState = statusCallback as AssemViewState
        return AssemViewState.copy(assemViewState, null, true, null, null, null, 29)
        }
        
        @JvmStatic
        fun `invoke$368`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$369`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$37`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val builderC = statusCallback as ComponentBuilder
        builderC.featureEnabledCache = Reflection.forClass(CommentGiftSelectAssem::class.java)
        builderC.editStickerScene = R.id.zi2
        builderC.mode = AssemDefaultPolicy.SECONDARY
        return Unit
        }
        
        @JvmStatic
        fun `invoke$370`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$371`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingC = statusCallback as AssemBinding
        bindingC.featureEnabledCache = Reflection.forClass(VibeTopBarComponent::class.java)
        bindingC.editStickerScene = R.id.fpj
        return Unit
        }
        
        @JvmStatic
        fun `invoke$372`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$373`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$374`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherC = statusCallback as ActionDispatcher
        dispatcherC.submit(AFwS146S0000000_24_I1.`get$arr$`(429))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$375`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherD = statusCallback as ActionDispatcher
        dispatcherD.submit(AFwS146S0000000_24_I1.`get$arr$`(430))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$376`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$377`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$378`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val builderD = statusCallback as ComponentBuilder
        builderD.featureEnabledCache = Reflection.forClass(InvitePanelAssem::class.java)
        builderD.editStickerScene = R.id.vibe_feed_intro_layout
        return Unit
        }
        
        @JvmStatic
        fun `invoke$379`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingD = statusCallback as AssemBinding
        bindingD.featureEnabledCache = Reflection.forClass(VibeFeedAvatarAssem::class.java)
        bindingD.editStickerScene = R.id.bmj
        return Unit
        }
        
        @JvmStatic
        fun `invoke$38`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val builderE = statusCallback as ComponentBuilder
        builderE.editStickerScene = R.id.ekz
        builderE.featureEnabledCache = Reflection.forClass(CommentManagementTitleAssem::class.java)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$380`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingE = statusCallback as AssemBinding
        bindingE.featureEnabledCache = Reflection.forClass(VibeFeedDateInfoAssem::class.java)
        bindingE.editStickerScene = R.id.l_c
        return Unit
        }
        
        @JvmStatic
        fun `invoke$381`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingF = statusCallback as AssemBinding
        bindingF.featureEnabledCache = Reflection.forClass(VibeFeedMenuAssem::class.java)
        bindingF.editStickerScene = R.id.pax
        return Unit
        }
        
        @JvmStatic
        fun `invoke$382`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingG = statusCallback as AssemBinding
        bindingG.featureEnabledCache = Reflection.forClass(VibeFeedProgressInfoAssem::class.java)
        bindingG.editStickerScene = R.id.l_c
        return Unit
        }
        
        @JvmStatic
        fun `invoke$383`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherE = statusCallback as ActionDispatcher
        dispatcherE.submit(AFwS146S0000000_24_I1.`get$arr$`(434))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$384`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherF = statusCallback as ActionDispatcher
        dispatcherF.submit(AFwS146S0000000_24_I1.`get$arr$`(435))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$385`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$386`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$387`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$388`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$389`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val builderF = statusCallback as ComponentBuilder
        builderF.featureEnabledCache = Reflection.forClass(VibeFeedDiggDetailListAssem::class.java)
        builderF.editStickerScene = R.id.ncc
        return Unit
        }
        
        @JvmStatic
        fun `invoke$39`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val binderA = statusCallback as AssemBinder
        binderA.featureEnabledCache = Reflection.forClass(CreativeToolDuetBottomComponent::class.java)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$390`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$391`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$392`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$393`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val diggDetailState = statusCallback as DiggDetailState
        return DiggDetailState.copy(diggDetailState, null, null, ErrorCode6.ERROR, null, 23)
        }
        
        @JvmStatic
        fun `invoke$394`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val record = statusCallback as ItemRecord
        return record.editStickerScene == ItemType3.FEED_ITEM
        }
        
        @JvmStatic
        fun `invoke$395`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val titleRecord = statusCallback as ItemRecord
        return titleRecord.editStickerScene == ItemType3.DATE_TITLE
        }
        
        @JvmStatic
        fun `invoke$396`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val diggDetailZero = statusCallback as DiggDetailState
        return DiggDetailState.copy(diggDetailZero, null, null, null, 0, 15)
        }
        
        @JvmStatic
        fun `invoke$397`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val contentState = statusCallback as ContentState4
        return ContentState4.copy(contentState, null, 0, null, 13)
        }
        
        @JvmStatic
        fun `invoke$398`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherG = statusCallback as ActionDispatcher
        dispatcherG.submit(AFwS146S0000000_24_I1.`get$arr$`(446))
        dispatcherG.submit(AFwS146S0000000_24_I1.`get$arr$`(447))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$399`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val titleBuilder = statusCallback as StandardFeedBottomBannerConfig.TitleBuilder
        titleBuilder.setContent("test banner", false)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$4`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val readyKind = StatusKind.READY
        return StatusState(readyKind)
        }
        
        @JvmStatic
        fun `invoke$40`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcher = statusCallback as ActionDispatcher
        dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(56))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$400`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val iconBuilder = statusCallback as StandardFeedBottomBannerConfig.IconBuilder
        iconBuilder.setLocalRes(R.raw.icon_info_circle_fill)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$401`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val interactionBuilder = statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder
        interactionBuilder.withArrow(`get$arr$`(66))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$402`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$403`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$404`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val throwableA = statusCallback as Throwable
        val logLevel = LogConfig.level
        Logger4.logThrowable(throwableA)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$405`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        return statusCallback
        }
        
        @JvmStatic
        fun `invoke$406`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherH = statusCallback as ActionDispatcher
        dispatcherH.submit(AFwS146S0000000_24_I1.`get$arr$`(470))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$407`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherI = statusCallback as ActionDispatcher
        dispatcherI.submit(AFwS146S0000000_24_I1.`get$arr$`(471))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$408`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherJ = statusCallback as ActionDispatcher
        dispatcherJ.submit(AFwS146S0000000_24_I1.`get$arr$`(472))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$409`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val throwableB = statusCallback as Throwable
        val logLevel = LogConfig.level
        Logger4.logThrowable(throwableB)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$41`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcher = statusCallback as ActionDispatcher
        dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(57))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$410`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherK = statusCallback as ActionDispatcher
        dispatcherK.submit(AFwS146S0000000_24_I1.`get$arr$`(473))
        dispatcherK.submit(AFwS146S0000000_24_I1.`get$arr$`(474))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$411`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val throwableC = statusCallback as Throwable
        val logLevel = LogConfig.level
        Logger4.logThrowable(throwableC)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$412`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val check = statusCallback as Boolean
        return null
        }
        
        @JvmStatic
        fun `invoke$413`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val boolB = statusCallback as Boolean
        return null
        }
        
        @JvmStatic
        fun `invoke$414`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val dispatcherL = statusCallback as ActionDispatcher
        dispatcherL.submit(AFwS146S0000000_24_I1.`get$arr$`(469))
        return Unit
        }
        
        @JvmStatic
        fun `invoke$415`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val boolC = statusCallback as Boolean
        return null
        }
        
        @JvmStatic
        fun `invoke$416`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val boolD = statusCallback as Boolean
        return null
        }
        
        @JvmStatic
        fun `invoke$417`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val avatarState = statusCallback as AvatarState3
        return AvatarState3.copy(avatarState, null, null, null, null, null, null, null, ValueHolder5(StateResult2(LoadState20.IDLE, 0)), null, 895)
        }
        
        @JvmStatic
        fun `invoke$418`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val throwableD = statusCallback as Throwable
        val logLevel = LogConfig.level
        Logger4.logThrowable(throwableD)
        return Unit
        }
        
        @JvmStatic
        fun `invoke$419`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val bindingH = statusCallback as AssemBinding
        bindingH.featureEnabledCache = Reflection.forClass(ProfileAigcChooseAvatarNavBarAssem::class.java)
        bindingH.editStickerScene = R.id.prm
        return Unit
        }
        
        @JvmStatic
        fun `invoke$42`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
        val binderB = statusCallback as AssemBinder
        binderB.featureEnabledCache = Reflection.forClass(MusicTrendingHashtagBottomComponent::class.java)
        return Unit
        }
    }
}
