package com.ss.android.ugc.aweme.detail.component.biz.friends

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AccountService
import app.ui.ActionType
import app.ui.AssemUtils
import app.ui.AssemVisibility
import app.ui.AttrResolver
import app.ui.AuthorUtils
import app.ui.AwemeCache
import app.ui.AwemeRepostChecker
import app.ui.BlankInputWatcher
import app.ui.CelebrationEmojis
import app.ui.ClickEvent
import app.ui.DetailContextProvider
import app.ui.DimenUtils
import app.ui.DirectionHelper
import app.ui.Disposable
import app.ui.DpConverter
import app.ui.EmojiCache
import app.ui.EmojiContext
import app.ui.EntranceType
import app.ui.EventTypeCompanion
import app.ui.ExperimentManager
import app.ui.FeedParam
import app.ui.GradientDrawableBuilder
import app.ui.ImSender
import app.ui.LazyConfig
import app.ui.LazyFactory
import app.ui.MarginUtils
import app.ui.PanelEventHandler
import app.ui.QuickDmBinder
import app.ui.QuickDmClickType
import app.ui.QuickReplyAnalyticsHolder
import app.ui.QuickReplyEmojiChecker
import app.ui.SourceType
import app.ui.SpaceUtils
import app.ui.StringBuilderUtils
import app.ui.ViewLazyFactory
import app.ui.ViewUtils

import Y.ACListenerS153S0100000_26_I1
import Y.ACListenerS411S0100000_26_I1
import Y.ACListenerS71S1100000_26_I1

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailQuickDMAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class FriendsDetailBottomBarQuickDMAssem : UISlotAssem(), PanelEventHandler, FriendsDetailQuickDMAbility, AbilityProvider {
    @JvmField
    var cachedQuickChatInfo: FeedParam? = null

    @JvmField
    var shareStatusKeva: IShareStatusKeva? = null

    @JvmField
    var aweme: Aweme? = null

    @JvmField
    var listener: Disposable? = null

    @JvmField
    var shouldShow: Boolean = false

    @JvmField
    var textUpdateEnabled: Boolean = false

    @JvmField
    var emojiItemView: View? = null

    @JvmField
    var emojiContainer: LinearLayout? = null

    @JvmField
    var lastText: String? = null

    @JvmField
    val lazyMode: Int = LazyConfig.mode

    @JvmField
    val barViewHolder = ViewLazyFactory.create(AwS529S0100000_26_I1(this, 164))

    @JvmField
    val inputViewHolder = ViewLazyFactory.create(AwS529S0100000_26_I1(this, 165))

    @JvmField
    val containerViewHolder = ViewLazyFactory.create(AwS529S0100000_26_I1(this, 162))

    @JvmField
    val iconViewHolder = ViewLazyFactory.create(AwS529S0100000_26_I1(this, 166))

    @JvmField
    val quickDmInfo = if (lazyMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 163)) else null

    @JvmField
    var clickType: QuickDmClickType = QuickDmClickType.CLICK

    @JvmField
    val quickDmEmojiDisplay = if (lazyMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(103)) else null

    @JvmField
    var emojiViews: MutableList<FrameLayout> = ArrayList()

    override fun showPendingText(type: ActionType, text: String) {
        if (!textUpdateEnabled) {
            return
        }
        textUpdateEnabled = false
        clickType = QuickDmClickType.CLICK
        getInputView().text = text
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    fun refreshEmojiTags() {
        val container = getEmojiContainer()
        if (container != null) {
            val childCount = container.childCount
            for (i in 0 until childCount) {
                val child = getEmojiContainer()?.getChildAt(i)
                if (child is FrameLayout) {
                    val textView = child.findViewById<TuxTextView>(R.id.j3a)
                    if (textView != null) {
                        textView.text = null
                        ViewUtils.setOnClick(textView, null)
                    }
                    emojiViews.add(child)
                }
            }
        }
        getEmojiContainer()?.let { ViewUtils.removeAllChildren(it) }
        var list: List<String> = ExperimentManager.instance.getQuickReplyConfig().getEmojis(aweme) ?: emptyList()
        val celebrationEmojis = CelebrationEmojis.getEmojis(aweme?.celebrationMetaData?.celebrationType)
        if (celebrationEmojis.isNullOrEmpty()) {
            list = if (QuickReplyEmojiChecker.useAwemeEmojis(aweme)) {
                aweme?.quickReplyEmojis ?: emptyList()
            } else {
                EmojiCache.getInstance().getEmojis(list.size, false)
            }
        }

        val barView = barViewHolder.value as View?
        if (barView != null && barView.measuredWidth > 0) {
            val paint = getInputView().paint
            val hintW = paint.measureText(getInputView().hint.toString())
            // 底部bar的宽度
            val barW = (barViewHolder.value as View).measuredWidth
            var visibleCount = 0
            var measured = false
            try {
                val iconView = getIconView()
                if (iconView != null && iconView.visibility == View.VISIBLE) {
                    val emojiBox = getEmojiContainer()
                    if (emojiBox != null && emojiBox.visibility == View.GONE) {
                        getEmojiContainer()?.let { MarginUtils.updateMargins(it, 0, null, 0, null, false, 26) }
                        val arrowW = DimenUtils.toPx(DpConverter.dp(32))
                        val arrowStayW = barW - DimenUtils.toPx(DpConverter.dp(16)) - arrowW - SpaceUtils.getSpace() -
                                DimenUtils.toPx(DpConverter.dp(6))
                        val inputW = paint.measureText(getInputView().text.toString())
                        val inputStayW = barW - (if (inputW < hintW) hintW else inputW) -
                                DimenUtils.toPx(DpConverter.dp(16)) - arrowW - SpaceUtils.getSpace() -
                                DimenUtils.toPx(DpConverter.dp(6))
                        getIconView()?.let {
                            MarginUtils.updateMargins(it, if (inputStayW > 0f) inputStayW.toInt() else 0, null, null, null, false, 30)
                        }
                        getInputView().maxWidth = arrowStayW
                        measured = true
                    }
                }
            } catch (e: Exception) {
                measured = true
            }

            if (!measured) {
                val inputStayW = barW - DimenUtils.toPx(DpConverter.dp(16)) - hintW - SpaceUtils.getSpace()
                // Width taken by the other visible children of the bar
                var occupiedW = 0
                val fixedContainer = emojiContainer
                if (fixedContainer != null) {
                    for (i in 0 until fixedContainer.childCount) {
                        val child = fixedContainer.getChildAt(i)
                        if (child.visibility != View.GONE && child.id != R.id.hda) {
                            val params = child.layoutParams
                            var marginStart = 0
                            var marginEnd = 0
                            if (params is LinearLayout.LayoutParams) {
                                marginStart = params.marginStart
                                marginEnd = params.marginEnd
                            }
                            occupiedW += child.measuredWidth + marginStart + marginEnd
                        }
                    }
                }
                val stayW = inputStayW - occupiedW - DimenUtils.toPx(DpConverter.dp(6))
                val realView = emojiItemView ?: createEmojiItemView()

                var isCarried = false
                var tempListWidth = 0
                list.forEachIndexed { index, s ->
                    // 3.1 设置文案
                    val textView = realView.findViewById<AppCompatTextView>(R.id.j3a)
                    if (textView != null) {
                        textView.text = s
                    }
                    val textWidth = (textView.paint.measureText(textView.text.toString()) +
                            (if (DirectionHelper.isCompact()) DimenUtils.toPx(DpConverter.dp(3)) else DimenUtils.toPx(DpConverter.dp(6))) * 2).toInt()

                    if (index == 0) {
                        // 放不下了,第一个数据（用maxWidth来控制ui)
                        if (stayW < textWidth) {
                            val newW = barW - DimenUtils.toPx(DpConverter.dp(16)) - DimenUtils.toPx(DpConverter.dp(6)) -
                                    textWidth - SpaceUtils.getSpace()
                            getInputView().maxWidth = newW
                            if (newW < 0) {
                                MarginUtils.updateMargins(getInputView(), DimenUtils.toPx(DpConverter.dp(6)), null, null, null, false, 30)
                                MarginUtils.updateMargins(getEmojiContainer(), null, null, DimenUtils.toPx(DpConverter.dp(6)), null, false, 27)
                            } else {
                                // carry了,但是自身不超
                                MarginUtils.updateMargins(getInputView(), DimenUtils.toPx(DpConverter.dp(16)), null, null, null, false, 30)
                            }
                            isCarried = true
                            visibleCount = 1
                            return@forEachIndexed
                        }
                        // 放的下,重置宽度
                        getInputView().maxWidth = hintW.toInt()
                        MarginUtils.updateMargins(getInputView(), DimenUtils.toPx(DpConverter.dp(16)), null, null, null, false, 30)
                        isCarried = false
                    }
                    val currentWidth = textWidth + tempListWidth
                    if (currentWidth < stayW) {
                        visibleCount++
                        tempListWidth = currentWidth
                    }
                }

                if (isCarried) {
                    MarginUtils.updateMargins(getEmojiContainer(), 0, null, null, null, false, 30)
                } else {
                    val calStayW = stayW - tempListWidth + SpaceUtils.getSpace()
                    if (calStayW > 0f) {
                        MarginUtils.updateMargins(getEmojiContainer(), calStayW.toInt(), null, null, null, false, 30)
                    }
                }
            }
            list = list.subList(0, visibleCount).toMutableList()
        }

        list.forEachIndexed { index, s ->
            val realView = emojiViews.getOrNull(index) ?: createEmojiItemView()
            // 3.1 设置文案
            val textView = realView.findViewById<TuxTextView>(R.id.j3a)
            if (textView != null) {
                textView.text = s
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.gravity = Gravity.CENTER
            getEmojiContainer()?.addView(realView, lp)
            ViewUtils.setOnClick(textView, ACListenerS71S1100000_26_I1(this, s, 1))
        }
        val aid = aweme?.aid
        if (aid != null) {
            getQuickChatInfo()?.emojiDisplaySet?.put(aid, list)
        }
        // Views used for this round are dropped from the reuse pool
        emojiViews = ArrayList(emojiViews.drop(list.size))
    }

    override fun triggerClick(type: QuickDmClickType) {
        if (getContentView().visibility == View.VISIBLE) {
            clickType = type
            getContentView().performClick()
            return
        }
    }

    fun createEmojiItemView(): FrameLayout {
        val context = LJJIZ().context
        val layout = FrameLayout(context)
        val realView = TuxTextView(context)
        realView.id = R.id.j3a
        realView.text = null
        var margin = DimenUtils.toPx(DpConverter.dp(6))
        val fontSize: Float
        if (DirectionHelper.isCompact()) {
            margin = DimenUtils.toPx(DpConverter.dp(3))
            fontSize = 20f
        } else {
            fontSize = 25f
        }
        realView.LJJJJL(fontSize)
        realView.gravity = Gravity.CENTER
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        lp.setMargins(margin, 0, margin, 0)
        layout.addView(realView, lp)
        return layout
    }

    fun getEmojiContainer(): LinearLayout? = containerViewHolder.value as LinearLayout?

    fun getInputView(): TuxTextView = inputViewHolder.value as TuxTextView

    override fun onCreate() {
        super.onCreate()
        AwemeCache.bind(AssemUtils.getOwner(this), this, QuickDmBinder(this))
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        (barViewHolder.value as View).background = GradientDrawableBuilder().apply {
            fillColorAttr = R.attr.a01
            radius = DpConverter.dp(24)
            strokeColorAttr = R.attr.a01
        }.build(contentView.context)
        getInputView().setHintTextColor(AttrResolver.resolveColor(R.attr.ev, contentView.context) ?: 0)
        val inputView = getInputView()
        inputView.hint = inputView.context.getString(2131831229)
        inputView.addTextChangedListener(BlankInputWatcher(this))
        ViewUtils.bindClick(ACListenerS153S0100000_26_I1(this, 38), getContentView())
        getIconView()?.background?.setTint(getContext_2()?.let { AttrResolver.resolveColor(R.attr.a0r, it) } ?: 0)
        getIconView()?.setTintColorRes(R.attr.er)
        getIconView()?.let { ViewUtils.setClick(it, ACListenerS153S0100000_26_I1(this, 39)) }
        MarginUtils.updateMargins(getInputView(), DimenUtils.toPx(DpConverter.dp(16)), 0, 0, 0, false, 16)

        (barViewHolder.value as View).background = GradientDrawableBuilder().apply {
            fillColorAttr = R.attr.iy
            radius = DpConverter.dp(24)
            strokeColorAttr = R.attr.iy
        }.build(getContentView().context)

        emojiContainer = contentView.findViewById(R.id.vto)
        (barViewHolder.value as View?)?.addOnLayoutChangeListener(ACListenerS411S0100000_26_I1(this, 3))

        if (emojiItemView == null) {
            emojiItemView = createEmojiItemView()
        }

        (getInputView().layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.START_OF)

        (emojiContainer?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.END_OF, R.id.tm5)
    }

    // Only the quick DM ability key is answered, matched by its hash code
    override fun provideAbility(abilityKey: String): Ability? {
        if (abilityKey.hashCode() != 1296047993) {
            return null
        }
        return this
    }

    fun getIconView(): TuxIconView? = iconViewHolder.value as TuxIconView?

    override fun enableTextUpdate() {
        textUpdateEnabled = true
    }

    fun showOwnerHint() {
        if (AuthorUtils.isSelf(aweme?.author)) {
            AssemVisibility.hide(LJJIZ())
            return
        }
        AssemVisibility.show(LJJIZ())
    }

    override fun ur(): Int = R.layout.bm7

    fun updateView(visible: Boolean) {
        val builder = StringBuilderUtils.obtain().append("showOrHide=").append(visible).append(", shouldShow=").append(shouldShow)
            .append(", realShow=").append(getContentView().visibility == View.VISIBLE).append(", user=")
            .append(aweme?.author?.uniqueId).append(", music=")
            .append(aweme?.music?.musicName).append(", aid=")
            .append(aweme?.aid)
        // The state description goes back to the shared builder pool
        StringBuilderUtils.release(builder)
        if (shouldShow != visible || (getContentView().visibility == View.VISIBLE) != visible) {
            ViewUtils.applyVisibility(if (visible) View.VISIBLE else View.GONE, getContentView())
            shouldShow = visible
        }
    }

    fun toggleContent(showEditor: Boolean) {
        if (showEditor) {
            ViewUtils.updateVisibility(View.VISIBLE, getEmojiContainer())
            getIconView()?.let { ViewUtils.changeVisibility(it, View.GONE) }
        } else {
            ViewUtils.updateVisibility(View.GONE, getEmojiContainer())
            getIconView()?.let { ViewUtils.changeVisibility(it, View.VISIBLE) }
        }
        refreshEmojiTags()
    }

    fun reportAnalytics(clickEvent: ClickEvent) {
        QuickReplyAnalyticsHolder.getAnalytics()?.run {
            val eventType = EventTypeCompanion.fromEventType(getQuickChatInfo()?.eventType)
            val shareAid = aweme?.aid ?: ""
            val currentAweme = aweme
            report(
                eventType,
                EntranceType.FIXED_ENTRANCE,
                EmojiContext.AUTO,
                shareAid,
                if (currentAweme != null && AwemeRepostChecker.isRepost(currentAweme)) SourceType.REPOST else SourceType.POST,
                ImSender.PRIVATE,
                clickEvent,
                AccountService.getCurrentUserId()
            )
        }
    }

    fun getQuickChatInfo(): FeedParam? {
        if (lazyMode < 0) {
            return quickDmInfo!!.value as FeedParam?
        }
        var info = cachedQuickChatInfo
        if (info == null) {
            info = DetailContextProvider.getQuickChatInfo(getContext_2())
            cachedQuickChatInfo = info
        }
        return info
    }
}
