package kotlin.jvm.internal

import X._02pH
import X._02td
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.tasks.IndexedAssemRunnable
import app.ui.AccountService
import app.ui.AvatarEventTracker
import app.ui.AvatarLoadOptions
import app.ui.AvatarSelection
import app.ui.ChatPageChecker
import app.ui.ConstraintLayoutParams
import app.ui.ConversationRegistry
import app.ui.ConversationWidgetFactory
import app.ui.DpConverter
import app.ui.EditOperationComponent
import app.ui.EffectEditComponent
import app.ui.GroupTitleBarListener
import app.ui.ItemEvent
import app.ui.ListUtils
import app.ui.MathUtils
import app.ui.MixStatus
import app.ui.MusicRecordLimiter
import app.ui.PerfCallback
import app.ui.PerfToken
import app.ui.PreviewInfo
import app.ui.QuickTitleBarHelper
import app.ui.SeekState
import app.ui.SpanLabel
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TextViewUtils
import app.ui.TimelinePanel
import app.ui.TimelineState
import app.ui.TitleBarItemType
import app.ui.TitleBarPreviewState
import app.ui.TitleBarState
import app.ui.TitlePlayEvent
import app.ui.TitleUiState
import app.ui.TuxIconParams
import app.ui.ViewHelper
import app.ui.ViewUtils
import app.ui.click.ExploreClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.PerfFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem
import com.ss.android.ugc.aweme.titlebar.quicktitlebar.QuickTitleBarCenterGroupAssem
import com.ss.android.ugc.aweme.titlebar.quicktitlebar.QuickTitleBarCenterGroupWithStoryAssem
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyListAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarCell
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarImageAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarListAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import java.util.HashMap
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class AwS586S0100000_21_I1(t: Any?, v: Int) : _02pH(v),
    (Any?, Any?) -> Any? {
    @JvmField
    var target: Any? = t

    companion object {
        @JvmStatic
        fun bindTitleBarContent(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val data = p2 as TitleUiState
            val tvTitle = (i.target as GroupTitleBarCenterAssem).titleView.value as TextView
            TextViewUtils.setText(tvTitle, data.text ?: "")
            ((i.target as GroupTitleBarCenterAssem).titleView.value as TuxTextView).setTextColorRes(data.textColorRes)
            (i.target as GroupTitleBarCenterAssem).run {
                val context: Context = this.context ?: return Unit
                val isGroupGuideShown = data.items.contains(TitleBarItemType.NAME_GROUP_GUIDE)
                if (isGroupGuideShown && !this.isGroupGuideShown) {
                    sessionInfo().nameGuideRecorder()?.let { recorder ->
                        val convId = this.conversationId
                        recorder.recordShown(
                            AccountService.timeProvider().getServerTimeMills(),
                            AccountService.timeProvider().getServerTimeMills(),
                            convId
                        )
                    }
                    IMGroupChatDetailAnalytics.Companion.logEvent("show_name_group_guide",
                        arrayOf(
                            "enter_from" to "chat",
                            "enter_method" to "chat_room_title"
                        ),
                        AccountService.currentSession()
                    )
                }
                this.isGroupGuideShown = isGroupGuideShown
                ViewUtils.clearChildren(contentContainer.value as LinearLayout)
                data.items.forEach { itemType ->
                    val itemView: View = when (itemType) {
                        TitleBarItemType.NAME_GROUP_GUIDE -> {
                            TuxIconParams().also {
                                it.width = MathUtils.round(DpConverter.dpToPx(16))
                                it.height = MathUtils.round(DpConverter.dpToPx(16))
                                it.iconRes = R.raw.icon_pen_fill
                                it.tintColor = (sessionInfo().getState() as TitleBarState).style.titleColor
                            }.let {
                                TuxIconView(context).also { view ->
                                    view.setTuxIcon(it)
                                }
                            }
                        }

                        TitleBarItemType.STREAK -> {
                            chatPageHelper()?.streakView() ?: return@forEach
                        }

                        TitleBarItemType.PUBLIC_GROUP_TAG -> {
                            TuxTextView(context, null, 6, 0).also {
                                it.text = context.getString(2131832647)
                                it.setTuxFont(92)
                                it.setTextColorRes(R.attr.o_)
                                it.setBackgroundResource(R.drawable.cdv)
                                it.setPadding(
                                    MathUtils.round(DpConverter.dpToPx(6)), 0,
                                    MathUtils.round(DpConverter.dpToPx(6)), 0
                                )
                                it.gravity = Gravity.CENTER
                            }.apply {
                                isClickable = true
                                ViewUtils.setClickListener(ExploreClickListener(this@run, 4), this)
                            }
                        }

                        else -> return@forEach
                    }

                    val layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        if (itemType == TitleBarItemType.PUBLIC_GROUP_TAG) MathUtils.round(DpConverter.dpToPx(16)) else ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = MathUtils.round(DpConverter.dpToPx(4))
                    }
                    ViewUtils.applyLayoutParams(itemView, layoutParams)
                    (contentContainer.value as ViewGroup).addView(itemView)
                }

                val state = previewModeVM.value.getState() as TitleBarPreviewState
                applyPreviewMode(state.previewMode)
            }
            return Unit
        }

        @JvmStatic
        fun loadConversationAvatar(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val url = p2 as String?
            (i.target as GroupTitleBarCenterAssem).run {
                if (!ChatPageChecker.Companion.isRestricted(conversationInfo())) {
                    val set = ConversationRegistry.allIds
                    ConversationRegistry.avatarRequestedIds.add(conversationId)
                    if (StringUtils4.isNotEmpty(url)) {
                        val urlModel = UrlModel()
                        urlModel.setUrlList(ListUtils.arrayToList(arrayOf(url)))
                        val loader: IDMAvatarLoader? = avatarLoader()
                        loader?.loadAvatar(
                            conversationId,
                            null,
                            urlModel,
                            AvatarLoadOptions(
                                avatarSource = GroupTitleBarListener(this@run)
                            )
                        )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun applyQuickTitleBarLayout(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            if (p2 as Boolean) {
                (i.target as QuickTitleBarCenterGroupAssem).run {
                    val container = titleBarContainer()
                    val params = container.layoutParams as ViewGroup.MarginLayoutParams
                    val sizeSpec = QuickTitleBarHelper.sizeSpec
                    params.width = MathUtils.round(DpConverter.dpToPx(40))
                    params.height = MathUtils.round(DpConverter.dpToPx(40))
                    ViewUtils.applyLayoutParams(container, params)
                    avatarView()?.let { avatar ->
                        val avatarParams = avatar.layoutParams as FrameLayout.LayoutParams
                        avatarParams.width = MathUtils.round(DpConverter.dpToPx(32))
                        avatarParams.height = MathUtils.round(DpConverter.dpToPx(32))
                        ViewUtils.applyLayoutParams(avatar, avatarParams)
                    }
                    badgeView?.let { badge ->
                        val badgeParams = badge.layoutParams as FrameLayout.LayoutParams
                        badgeParams.width = MathUtils.round(DpConverter.dpToPx(12))
                        badgeParams.height = MathUtils.round(DpConverter.dpToPx(12))
                        ViewUtils.applyLayoutParams(badge, badgeParams)
                    }
                    (titleBarContainer().layoutParams as? ConstraintLayoutParams)?.let { layoutParams ->
                        layoutParams.horizontalBias = 0f
                        ViewUtils.applyConstraintLayoutParams(titleBarContainer(), layoutParams)
                    }
                    ViewHelper.prepareForReuse(titleBar.value as View)
                    refreshLayout()
                    refreshContent()
                }
            }
            return Unit
        }

        @JvmStatic
        fun applyQuickTitleBarWithStoryLayout(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            if (p2 as Boolean) {
                (i.target as QuickTitleBarCenterGroupWithStoryAssem).run {
                    val container = titleBarContainer()
                    val params = container.layoutParams as ViewGroup.MarginLayoutParams
                    val sizeSpec = QuickTitleBarHelper.sizeSpec
                    params.width = MathUtils.round(DpConverter.dpToPx(40))
                    params.height = MathUtils.round(DpConverter.dpToPx(40))
                    ViewUtils.applyLayoutParams(container, params)
                    this.titleBarHelper().updateSizes(32, 40)
                    (titleBarContainer().layoutParams as? ConstraintLayoutParams)?.let { layoutParams ->
                        layoutParams.horizontalBias = 0f
                        ViewUtils.applyConstraintLayoutParams(titleBarContainer(), layoutParams)
                    }
                    ViewHelper.prepareForReuse(titleBar.value as View)
                    refreshLayout()
                    refreshContent()
                }
            }
            return Unit
        }

        @JvmStatic
        fun reportEmojiPanelOpened(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            (i.target as BaseStickerPanelCell).run {
                reportStickerSelected()
                PerfToken().let {
                    val monitor = DurationPerfMon.Companion
                    if (monitor.isTracking(it)) {
                        val sceneName = this.toPanelType()?.scene ?: ""
                        monitor.finish(it, PerfCallback(sceneName))
                    }
                }
                PerfFeature.Companion.getInstance()?.stopFpsMonitor("aweme_im_open_emoji_panel")
            }
            return Unit
        }

        @JvmStatic
        fun bindTextSpan(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val view = p1 as TuxTextView
            val textColor = (p2 as Number).toInt()
            (i.target as SpanLabel).run {
                labelRes?.let { spanText ->
                    val text = StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append('[')
                            .append(view.context.getString(spanText))
                            .append(']')
                    )
                    return ConversationWidgetFactory.createSpan(view, text, textColor, 0, _02td.INSTANCE, 61)
                }
            }
            return null
        }

        @JvmStatic
        fun postRepostReplyScroll(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val position = (p2 as Number).toInt()
            (i.target as RepostReplyListAssem).run {
                HandlerHook.viewPost(this.replyListView(), IndexedAssemRunnable(position, this, 5))
            }
            return Unit
        }

        @JvmStatic
        fun sendPlayState(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val differs = p2 as Boolean
            (i.target as EditOperationComponent).run {
                operationApi()?.sendEvent(TitlePlayEvent(differs))
            }
            return Unit
        }

        @JvmStatic
        fun sendEffectEvent(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            return (i.target as EffectEditComponent).run {
                val model: VideoPublishEditModel? = editModel
                val info = editPreviewApi().playbackState().value as PreviewInfo?
                val duration = info?.duration ?: 0L
                val map: HashMap<Any?, Any?> = LinkedHashMap()
                map["effect_id"] = p1
                map["resource_id"] = p2
                MusicRecordLimiter.buildParams(
                    model, duration, false, null, null, false, 0L, false, map, null, false, 894
                )
            }
        }

        @JvmStatic
        fun seekToPosition(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            var position = (p2 as Number).toInt()
            return (i.target as TimelinePanel).run {
                val slot: NLETrackSlot? = (timelineState().state as TimelineState).selectedSlot
                if (slot != null) {
                    val mainSegment: NLESegment? = slot.mainSegment
                    if (mainSegment != null) {
                        val resource: NLEResourceNode? = mainSegment.resource
                        if (resource?.resourceType != NLEResType.IMAGE) {
                            val audio: NLESegmentAudio? = NLESegmentVideo.dynamicCast(mainSegment)
                            // Offset by the clip start (µs to ms) and round to a whole second
                            position = MathUtils.round(((audio?.timeClipStart ?: 0L) / 1000 + position) / 1000.0f) * 1000
                        }
                    }
                }
                ((seekState() as SeekState).onSeek as (Any?, Any?) -> Any?).invoke(p1, position)
            }
        }

        @JvmStatic
        fun updateSocialAvatarCard(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val selection = p2 as AvatarSelection?
            (i.target as SocialAvatarCell).run {
                updateCardVisibility(selection)
            }
            return Unit
        }

        @JvmStatic
        fun updateSocialAvatarAbility(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val event = p2 as ItemEvent?
            (i.target as SocialAvatarCell).run {
                event?.adapterPosition?.let { adapterPosition ->
                    val view: AvatarComponentView = avatarView
                    view.socialAvatarAbility?.selectAvatar(adapterPosition.position)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateSocialAvatarPlayback(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val state = p2 as AvatarSelection?
            (i.target as SocialAvatarImageAssem).run {
                startTime = SystemClock.elapsedRealtime()
                state?.imageUrl?.let { imageUrl ->
                    if (isClickable) {
                        val isPreRender = avatarState()?.isPreRender == true
                        AvatarEventTracker.logStage(null, "start", "social_avatar_load", null, isPreRender)
                        isClickable = false
                    }
                    val view: AvatarComponentView = avatarView
                    view.socialAvatarAbility?.loadAvatarImages(listOf(imageUrl), true)
                }
                state?.videoUrl?.let { videoUrl ->
                    entityVM().mixStatus = MixStatus.START_PLAYING_VIDEO
                    if (isLoading) {
                        val isPreRender = avatarState()?.isPreRender == true
                        AvatarEventTracker.logStage(null, "start", "avatar_animation", null, isPreRender)
                        isLoading = false
                    }
                    val view: AvatarComponentView = avatarView
                    view.socialAvatarAbility?.playAvatarVideos(listOf(videoUrl))
                }
            }
            return Unit
        }

        @JvmStatic
        fun scrollSocialAvatarList(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val selection = p2 as AvatarSelection?
            if (selection != null) {
                val position = selection.position
                (i.target as SocialAvatarListAssem).avatarListView().scrollToPosition(position)
            }
            return Unit
        }

        @JvmStatic
        fun updateReviewFragmentState(i: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            (i.target as SocialAvatarReviewFragment).run {
                when (p2) {
                    true -> {
                        loadingView?.let { ViewUtils.setVisibility(it, 4) }
                        ViewUtils.updateVisibility(0, bottomView)
                        ViewUtils.updateVisibility(0, contentView)
                        ViewUtils.updateVisibility(0, agreeCheckBox)
                        ViewUtils.updateVisibility(0, previewView)
                    }

                    false -> {
                        loadingView?.let { ViewUtils.setVisibility(it, 4) }
                        avatarViewModel().setState(AFwS187S0000000_21_I1.`get$arr$`(31))
                    }
                }
            }
            return Unit
        }
    }
}
