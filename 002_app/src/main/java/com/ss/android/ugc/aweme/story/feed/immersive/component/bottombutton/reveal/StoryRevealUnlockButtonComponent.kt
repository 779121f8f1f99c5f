package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.reveal

import Y.ARunnableS122S0100000_26_I1
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.text.Layout
import android.text.format.DateUtils
import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AwemeAuthorCheck
import app.ui.AwemeUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.IconTextButton
import app.ui.LayoutPreloader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.RevealStoryGate
import app.ui.RevealStyleSetting
import app.ui.RtlUtils
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.als.extensions.executeOnLifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.common.sub.reveal.StoryRevealPhotoAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import app.listeners.AxS661S0100000_26_I1

class StoryRevealUnlockButtonComponent : BaseCellSlotComponent<VideoItemParams>(), StoryRevealUnlockButtonAbility {

    @JvmField
    var titleText: TuxTextView? = null
    @JvmField
    var subtitleText: TuxTextView? = null
    @JvmField
    var actionButton: IconTextButton? = null

    @JvmField
    var isRevealed = false
    @JvmField
    var shouldShowTimeText = false
    @JvmField
    val abilityLazy: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 985))
    @JvmField
    val auxiliaryLazy: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 987))
    @JvmField
    var revealListener: (Boolean) -> Boolean = AFwS196S0000000_26_I1.`get$arr$`(315)
    @JvmField
    val revealEnabled = RevealStoryGate.isRevealEnabled() &&
        (RevealStyleSetting.lazyValue.value as Number).toInt() == 1

    override fun isEnabled(params: VideoItemParams): Boolean {
        return slotConfig.enabled
    }

    override fun onRelease() {
        val host = abilityLazy.value as AbilityHost?
        if (host != null) {
            AbilityLocator.unregister(host, StoryRevealUnlockButtonAbility::class.java, null)
        }
    }

    override fun initLayout() {
        LayoutPreloader.inflate(this, "story_reveal_unlock_button", true) { super.initLayout() }
    }

    override fun onPrepare() = Unit

    override fun bindContent() = Unit

    override fun setRevealListener(listener: (Boolean) -> Boolean) {
        this.revealListener = listener
    }

    override fun runOnLifecycle() {
        executeOnLifecycle(this, ARunnableS122S0100000_26_I1(this, 113))
    }

    fun refreshButton() {
        actionButton?.let { button ->
            button.setText(if (isRevealed) 2131850712 else 2131850713)
            button.setButtonStartIcon(if (!isRevealed) R.raw.icon_eye_slash_fill else R.raw.icon_eye_fill)
        }
    }

    override fun layoutResId(): Int = R.layout.fkw

    override fun hide() {
        ViewUtils.applyVisibility(View.GONE, contentView)
    }

    override fun onBind(params: VideoItemParams) {
        if (AwemeUtils.isRevealStory(params.aweme)) {
            if (AwemeAuthorCheck.isOwnAweme(params.aweme)) {
                val host = abilityLazy.value as AbilityHost?
                val revealAbility = if (host != null) {
                    AbilityLocator.find(host, StoryRevealPhotoAbility::class.java, null)
                } else {
                    null
                }
                isRevealed = revealAbility?.isPhotoRevealed() ?: isRevealed
                titleText?.let { ViewUtils.setVisibility(it, View.GONE) }
                subtitleText?.let { ViewUtils.setVisibility(it, View.GONE) }
                actionButton?.let { button ->
                    val visibility = button.visibility
                    button.visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, button)
                    refreshButton()
                    ViewUtils.setOnClick(AxS661S0100000_26_I1(this, 23), button)
                }
                ViewUtils.applyVisibility(View.VISIBLE, contentView)
                return
            }
            if (!AwemeUtils.isStoryUnlocked(params.aweme)) {
                shouldShowTimeText = false
                var createTimeShown = false
                val context = getHostContext()
                if (revealEnabled && context != null) {
                    val aweme = (itemHolder?.item as VideoItemParams).aweme
                    val createTime = aweme.createTime * 1000
                    if (System.currentTimeMillis() > aweme.createTime && DateUtils.isToday(createTime)) {
                        // Prefer the remark name, fall back to the nickname
                        val remarkName = aweme.author?.remarkName
                        val displayName = if (!remarkName.isNullOrBlank()) {
                            remarkName
                        } else {
                            aweme.author?.nickname?.takeUnless { it.isBlank() }
                        }
                        if (displayName != null) {
                            val formattedTime = DateUtils.formatDateTime(
                                context,
                                createTime,
                                DateUtils.FORMAT_SHOW_TIME
                            )
                            titleText?.text = context.getString(2131850696, displayName)
                            subtitleText?.text = context.getString(2131850697, formattedTime)
                            titleText?.let {
                                RtlUtils.updateMargins(
                                    it, null, null, null,
                                    DimenUtils.roundToInt(DpConverter.toPx(0)), false, 23
                                )
                            }
                            subtitleText?.let {
                                RtlUtils.updateMargins(
                                    it, null, DimenUtils.roundToInt(DpConverter.toPx(8)), null,
                                    DimenUtils.roundToInt(DpConverter.toPx(20)), false, 21
                                )
                            }
                            titleText?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                            subtitleText?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                            createTimeShown = true
                        }
                    }
                }
                if (!createTimeShown) {
                    titleText?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                    subtitleText?.let { ViewUtils.setVisibility(it, View.GONE) }
                    titleText?.setText(2131850749)
                    titleText?.let {
                        RtlUtils.updateMargins(
                            it, null, null, null,
                            DimenUtils.roundToInt(DpConverter.toPx(18)), false, 23
                        )
                    }
                }
                actionButton?.let { button ->
                    val visibility = button.visibility
                    button.visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, button)
                    button.setText(2131850746)
                    button.setButtonStartIcon(R.raw.icon_camera_fill)
                    ViewUtils.setOnClick(AxS661S0100000_26_I1(this, 22), button)
                }
                ViewUtils.applyVisibility(View.VISIBLE, contentView)
                return
            }
        }
        titleText?.let { ViewUtils.setVisibility(it, View.GONE) }
        subtitleText?.let { ViewUtils.setVisibility(it, View.GONE) }
        actionButton?.let { button ->
            val visibility = button.visibility
            button.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, button)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        val host = abilityLazy.value as AbilityHost?
        if (host != null) {
            AbilityLocator.register(host, this, StoryRevealUnlockButtonAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleText = view.findViewById(R.id.uie)
        subtitleText = view.findViewById(R.id.uif)
        actionButton = view.findViewById<IconTextButton>(R.id.dcw)?.apply {
            background = GradientDrawableBuilder().also { builder ->
                builder.cornerRadius = R.attr.agp
                builder.cornerRadiusOffset = 200f
            }.build(context)
            setIconTintColorRes(R.attr.axf)
            setTextColorRes(R.attr.axf)
        }
        titleText?.apply {
            if (revealEnabled) {
                setTuxFont(32)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                lineBreakWordStyle = LineBreakConfig.LINE_BREAK_WORD_STYLE_PHRASE
                breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
            }
        }
    }

    override fun setRevealed(revealed: Boolean) {
        if (isRevealed == revealed) {
            return
        }
        isRevealed = revealed
        refreshButton()
    }
}
