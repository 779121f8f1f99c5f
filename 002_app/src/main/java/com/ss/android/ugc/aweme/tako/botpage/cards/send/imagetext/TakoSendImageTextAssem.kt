/*
 * Binds a sent image-and-text chat card. onViewCreated finds its subviews by resource id, sizes
 * the item container and stores views that onBind later uses, so it must run first. Each bind
 * shows the send state and hides the text card when there is no text. It fills in a video-derived
 * cover when the first image has no urls, and sets up the single-video overlay. The message
 * ability is resolved on demand and used by openBotDetail, which falls back to a router when the
 * ability is missing or declines.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.send.imagetext

import common.AbilityConfig
import common.AbilityHost
import common.AbilityLocator
import app.ui.AssemUtils
import common.BotDetailRouter
import common.CardAvatarView
import common.CardLongClickListener
import common.CardStyleExperiment
import common.CheckableView
import app.ui.ContentItemBuilder
import app.ui.DpConverter
import common.LazyFactory
import common.LazyValue
import common.ListHelper
import common.MapHelper
import app.ui.NotSentMessageView
import common.RoundingUtils
import app.ui.ScopeChecker
import common.ScreenSizeUtils
import common.SelectionUtils
import app.ui.SendImageTextAssemData
import app.ui.TakoInteractionOptFlag
import common.ViewExtensions
import common.ViewUtils
import common.VisibilityUtils

import Y.ACListenerS35S0210000_33_I1

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

import online.lihon.tiktok.R

class TakoSendImageTextAssem : TakoSendBaseAssem<SendImageTextAssemData>() {
    var notSentView: NotSentMessageView? = null

    var botInfo: AIBotInfo? = null

    /**
     * abilityFlag is read once at construction: a negative value selects the lazy holder, and any
     * other value selects the cached lookup in messageAbility.
     */
    val abilityFlag = AbilityConfig.lookupMode

    var messageAbility: IMessageAbility? = null

    val messageAbilityLazy: LazyValue? = if (abilityFlag < 0) {
        LazyFactory.create(AwS536S0100000_33_I1(this, 529))
    } else {
        null
    }

    /**
     * The lazy holder is created under the same negative-flag condition, so the !! holds on that
     * path. On the other path, the first non-null lookup is stored and reused, while a null result
     * is looked up again on the next call.
     */
    private val messageAbility2: IMessageAbility? get() {
        if (abilityFlag < 0) {
            return messageAbilityLazy!!.value as IMessageAbility?
        }
        var ability = messageAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
            messageAbility = ability
        }
        return ability
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    override fun getCardFrameView(): CardAvatarView? {
        return requireContainerView().findViewById(R.id.blf)
    }

    override fun getBottomView(): CheckableView? {
        return requireContainerView().findViewById(R.id.vqp)
    }

    override fun getActionView(): View {
        return requireContainerView()
    }

    override fun getLayoutId(): Int = R.layout.ful

    var frameContainer: FrameLayout? = null

    override fun buildActionList(
        container: View,
        host: AbilityHost,
        data: Message
    ): MutableList<Any?> {

        val list = mutableListOf<Any?>()

        // The action text is the current selection when one exists, or an empty string if nothing
        // is selected. With no selection it is the mix feed text, again defaulting to empty.
        val selection = textSelection
        val text = if (selection != null) {
            SelectionUtils.getSelectedText(selection) ?: ""
        } else {
            (data.getMixFeed()?.text ?: "")
        }
        ContentItemBuilder.addTextActions(list, container, text, data, host, null, null, 48)
        ContentItemBuilder.addMessageActions(list, data, host)
        ContentItemBuilder.addSelectionActions(list, textSelection, data, host, false)
        ContentItemBuilder.addViewActions(24, container, host, data, null, list, null)
        ContentItemBuilder.addContextActions(list, context, data, collectMessages(data), host)
        ContentItemBuilder.addHostActions(host, list)
        return list
    }

    /**
     * Builds a new list from the parent's scopes, then adds TakoFragmentScope.
     */
    override fun getParentScopes(): MutableList<Class<*>> {
        val data = ArrayList<Class<*>>()
        data.addAll(super.getParentScopes())
        data.add(TakoFragmentScope::class.java)
        return data
    }

    var videoClickOverlay: View? = null

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        notSentView = root.findViewById(R.id.p01)
        // Under the card style experiment, the not-sent view gets a margin of 6 dp converted to
        // pixels and rounded to an int.
        if (CardStyleExperiment.isEnabled()) {
            notSentView?.let {
                ViewUtils.applyMargin(RoundingUtils.roundToInt(DpConverter.toPx(6)), it)
            }
        }
        notSentView?.setOnNotSentClickCallback(AwS567S0100000_33_I1(this, 229))
        AssemUtils.post(this, null, AwS567S0100000_33_I1(this, 230))
        videoClickOverlay = root.findViewById(R.id.video_click_overlay)
        val realItemContainer = root.findViewById<View>(R.id.l0y)
        // Wide cards use the screen-based maximum card width as both max and layout width. Other
        // cards use the dimension resource, and if the context or resources are null no width is
        // applied.
        if (isWideCard()) {
            ViewUtils.applyMaxWidth(ScreenSizeUtils.maxCardWidth(), realItemContainer)
            ViewUtils.applyLayoutWidth(ScreenSizeUtils.maxCardWidth(), realItemContainer)
        } else {
            val defaultMaxWidth = realItemContainer.context?.resources?.getDimension(
                R.dimen.ag7
            )?.toInt()
            defaultMaxWidth?.let {
                ViewUtils.applyMaxWidth(it, realItemContainer)
                ViewUtils.applyLayoutWidth(it, realItemContainer)
            }
        }

        frameContainer = root.findViewById<FrameLayout>(R.id.f3c)
        // Under the high tier the frame container is widened to the maximum card width here, and
        // onBind decides whether it is shown.
        if (TakoInteractionOptFlag.isOptTierHigh()) {
            AssemUtils.post(this, null, AwS567S0100000_33_I1(this, 231))
            frameContainer?.let {
                ViewUtils.applyLayoutWidth(ScreenSizeUtils.maxCardWidth(), it)
            }
        }

    }

    override fun onBind(data: SendImageTextAssemData) {
        super.onBind(data)
        notSentView?.bind(data.sendState)

        val host = AbilityLocator.hostOf(this)
        val loadFlow = AbilityLocator.find(host, ITakoContextAbility::class.java, null)?.getLoadFlow()
        // botInfo is replaced only when the load flow has a current value, so otherwise the value
        // from an earlier bind stays. A null bot name becomes an empty string.
        loadFlow?.current()?.let {
            botInfo = AIBotInfo(
                botId = it.botId,
                botName = it.botName ?: "",
                botType = it.botType
            )
        }
        val container = cardView
        container?.setOnLongClickListener(CardLongClickListener(this, data, 3))
        // The text card is hidden when the text is null or empty, and shown otherwise.
        if (data.text.isNullOrEmpty()) {
            container?.let { ViewExtensions.setVisibility(View.GONE, it) }
        } else {
            container?.let { ViewExtensions.setVisibility(View.VISIBLE, it) }
        }
        val imageCount = data.imageList?.size ?: 0
        val convertItemCount = data.convertStyleItems?.size ?: 0
        // singleVideo needs exactly one item across images and convert-style items, plus the video
        // flag and a non-empty video list. For example, 1 image, 0 convert items and one video
        // gives true, while 1 image and 1 convert item gives false.
        val singleVideo = imageCount + convertItemCount == 1 && data.hasVideo && !data.videoList.isNullOrEmpty()
        val videoList = data.videoList
        // The cover fix runs only when there is a video, the image list is non-empty and its first
        // image has null or empty urls.
        if (data.hasVideo && !videoList.isNullOrEmpty()) {
            val imageList = data.imageList
            if (!imageList.isNullOrEmpty()) {
                val realCoverImage = data.imageList?.let { ListHelper.firstOrNull(it) }
                val coverUrlList = realCoverImage?.urlList
                if (coverUrlList.isNullOrEmpty()) {
                    // no usable cover image, so the first video's urls and size become the cover
                    val finalUrlList = data.videoList?.let { ListHelper.firstOrNull(it) }?.urlList
                    // A missing width or height falls back to 0.
                    val width = data.videoList?.let { ListHelper.firstOrNull(it) }?.width ?: 0
                    val height = data.videoList?.let { ListHelper.firstOrNull(it) }?.height ?: 0
                    if (!finalUrlList.isNullOrEmpty()) {
                        // Any exception while building or applying the cover is caught and
                        // ignored, so binding goes on with the existing message data.
                        try {
                            // The cover is only written when the message already has a mix feed.
                            if (data.chatItem.message.getMixFeed() != null) {
                                val coverImage = BaseImage(
                                    urlList = finalUrlList,
                                    width = width,
                                    height = height,
                                )
                                data.chatItem.message.updateMixFeed(AwS567S0100000_33_I1(coverImage, 228))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        // The overlay is visible only for a single video, but the long-click and debounced click
        // listeners are attached in every case.
        videoClickOverlay?.let {
            ViewExtensions.changeVisibility(if (singleVideo) View.VISIBLE else View.GONE, it)
        }
        videoClickOverlay?.setOnLongClickListener(CardLongClickListener(this, data, 4))
        videoClickOverlay?.let {
            ViewExtensions.setDebouncedClickListener(
                ACListenerS35S0210000_33_I1(data, this, singleVideo, 2),
                it
            )
        }
        // The frame container is shown only when the high tier is on and frameAnimationUrl is
        // non-empty. Otherwise it is hidden.
        if (TakoInteractionOptFlag.isOptTierHigh() && data.frameAnimationUrl.isNotEmpty()) {
            VisibilityUtils.show(frameContainer)
        } else {
            VisibilityUtils.hide(frameContainer)
        }
    }

    fun openBotDetail(activity: Activity, message: Message) {
        // commonParams defaults to an empty map when no context ability is found.
        val commonParams: Map<String, String> =
            AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
                ?.commonParams ?: MapHelper.emptyMap()
        val ability = messageAbility2
        // The ability opens the detail only if it exists and canOpenBotDetail returns true.
        // Otherwise BotDetailRouter is used with the botInfo set in onBind, or a default AIBotInfo
        // when none was set.
        if (ability != null && ability.canOpenBotDetail()) {
            messageAbility2?.openBotDetail(message, commonParams)
            return
        }
        BotDetailRouter.open(activity, getContentView(), commonParams, botInfo ?: AIBotInfo())
    }
}
