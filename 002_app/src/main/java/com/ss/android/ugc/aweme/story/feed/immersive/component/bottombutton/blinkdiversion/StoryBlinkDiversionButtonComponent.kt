package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.blinkdiversion

import android.content.pm.PackageManager
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import X.AssemViewModelLazy
import X.AttrResolver
import X.DimenUtils
import X.FeatureFlags52
import X.FeedParam
import X.FollowStatusHelper
import X.GradientDrawableBuilder
import X.IconDrawableWrapper
import X.LayoutInitScheduler
import X.LazyFactory
import X.NumberUtils
import X.ParamBuilder
import X.StaticHelpers
import X.SubscribeHelper
import X.TuxIconParams
import X.VideoStateSelector
import X.ViewModelKeyFactory
import bindings.ComponentViewClickListener
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class StoryBlinkDiversionButtonComponent@JvmOverloads constructor() : BaseCellSlotComponent<VideoItemParams>() {
    var feedParam: FeedParam? = null
    var container: LinearLayout? = null
    var iconView: TuxIconView? = null
    var textView: TuxTextView? = null

    var snailInstalled: Boolean? = null
    var lastItemKey: String? = null

    val _videoVM = AssemViewModelLazy.viewModelForActivity(this, VideoViewModel::class, ViewModelKeyFactory.INSTANCE)

    fun buildEventParams(): ParamBuilder {
        val aweme = (apiComponent?.params as VideoItemParams).aweme
        return ParamBuilder().apply {
            putEncoded("author_id", aweme.authorUid ?: "")
            putEncoded("group_id", aweme.aid ?: "")
            putValue(FollowStatusHelper.getFollowStatus(aweme.author), "follow_status")
            putEncoded("button_name", "get_whee")
            putEncoded("scene", "story_video")
        }
    }

    override fun onScrollChanged(scrollState: Int) {
        updateButton(false)
    }

    val featureFlag = FeatureFlags52.level
    val fallbackLazy = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 861)) else null

    override fun onBeforeResume() {
        updateButton(false)
    }

    override fun initLayout() {
        LayoutInitScheduler.schedule(this, "story_blink_diversion_button", true) { super.initLayout() }
    }

    override fun shouldShow(params: VideoItemParams): Boolean = slotConfig.visible

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        container = rootView.findViewById(R.id.dcw)
        iconView = rootView.findViewById(R.id.n7o)
        textView = rootView.findViewById(R.id.ms9)
        container?.run {
            val ctx = context
            background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.zz
                cornerRadius = DimenUtils.dp(24)
            }.build(ctx)
            elevation = NumberUtils.roundToInt(DimenUtils.dp(2)).toFloat()
            textView?.setTextColor(AttrResolver.resolveColor(R.attr.a1c, ctx) ?: 0)
        }
        container?.let { StaticHelpers.setClickListener(ComponentViewClickListener(this, 13), it) }
        SubscribeHelper.subscribe(
            this,
            _videoVM.value as AssemViewModel<*>,
            VideoStateSelector.INSTANCE,
            null,
            AFwS239S0000000_24_I1.`get$arr$`(26),
            6
        )
        updateButton(true)
    }

    override fun onBind(item: Any?) {
        lastItemKey = null
        updateButton(true)
    }
    override fun onStateChanged(state: Int) {
        updateButton(false)
    }
    override fun onPrepare() {}
    override fun bindContent() {}
    override fun getLayoutId(): Int = R.layout.fi2

    fun updateButton(force: Boolean) {
        val c = container ?: return
        val i = iconView ?: return
        val t = textView ?: return
        val ctx = c.context
        val installed = try {
            StaticHelpers.getPackageInfo(ctx.packageManager, "com.bytedance.snail", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!force && snailInstalled == installed) return
        snailInstalled = installed
        if (installed) {
            i.applyIconSize(20)
            i.setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_camera_fill
                iconWidth = NumberUtils.roundToInt(DimenUtils.dp(20))
                iconHeight = NumberUtils.roundToInt(DimenUtils.dp(20))
                tintColorAttr = R.attr.a1c
                tintColor = AttrResolver.resolveColor(R.attr.a1c, ctx)
            })
            val label = ctx.getString(2131861061, "\u200e")
            val spannable = SpannableStringBuilder(label)
            // The placeholder mark is replaced by the inline logo icon
            val placeholder = "\u200e"
            val index = spannable.indexOf(placeholder)
            if (index >= 0) {
                val color = AttrResolver.resolveColor(R.attr.a1c, ctx)
                val span = TuxIconParams().apply {
                    iconRes = R.raw.icon_whee_text_logo
                    iconWidth = NumberUtils.roundToInt(DimenUtils.dp(40))
                    iconHeight = NumberUtils.roundToInt(DimenUtils.dp(16))
                    tintColorAttr = R.attr.a1c
                    tintColor = color
                }.buildSpan(2, ctx)
                runCatching {
                    spannable.setSpan(
                        span,
                        index,
                        index + placeholder.length,
                        33
                    )
                }
            }
            t.text = spannable
        } else {
            i.applyIconSize(24)
            val params = TuxIconParams().apply {
                iconRes = R.raw.icon_color_whee_radius
                iconWidth = NumberUtils.roundToInt(DimenUtils.dp(24))
                iconHeight = NumberUtils.roundToInt(DimenUtils.dp(24))
            }
            i.setImageDrawable(IconDrawableWrapper(params.build(ctx)))
            t.text = ctx.getString(2131861060)
        }
    }

    companion object {
        @JvmStatic
        fun TuxIconView.applyIconSize(sizeDp: Int) {
            val sizePx = NumberUtils.roundToInt(DimenUtils.dp(sizeDp))
            val lp = (layoutParams ?: ViewGroup.LayoutParams(sizePx, sizePx)).apply {
                width = sizePx
                height = sizePx
            }
            StaticHelpers.setLayoutParams(this, lp)
            setIconWidth(sizePx)
            setIconHeight(sizePx)
        }
    }
}
