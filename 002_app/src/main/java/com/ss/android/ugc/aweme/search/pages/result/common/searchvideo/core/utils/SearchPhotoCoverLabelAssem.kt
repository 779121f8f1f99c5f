/*
 * Shows a video tag label on a search result cover. When the view is created, it finds the tag
 * TextView and, when an experiment flag is on and the state is visible, moves the label's end
 * edge. Each bind reads the aweme's video tag. With a valid title it picks a corner radius, styles
 * the label by tag type (icon, background, colors) and sets the background alpha from the tag
 * opacity; otherwise it hides the label. onBindCallback carries a value from one bind to the next:
 * the default branch sets it from the icon load, and the following bind invokes it first.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.AssemBindable
import app.ui.AttachStateListener
import app.ui.ColorParser
import app.ui.ConfigProvider3
import app.ui.ConstraintSetBuilder
import app.ui.CornerDrawableFactory
import app.ui.CpfNormalizer
import app.ui.DiggStyleHelper
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentFlag20
import app.ui.FeatureFlags41
import app.ui.FireIconFlag
import app.ui.OutreachHandler
import app.ui.PowerItemHolder
import app.ui.RangeUtils
import app.ui.SizeConfig
import app.ui.SupervisorLazy
import app.ui.TuxIconParams
import app.ui.VideoTagType
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import app.ui.VisibilityState
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.discover.model.VideoTag
import com.ss.android.ugc.aweme.feed.model.Video
import online.lihon.tiktok.R

class SearchPhotoCoverLabelAssem : ReusedUIContentAssem<SearchPhotoCoverLabelAssem>(),
    AssemBindable {
    companion object {
        /**
         * Fallback corner radius, used when FeatureFlags41 is off and ConfigProvider3.radius() is
         * not positive.
         */
        val defaultRadius = DpConverter.dp(3)
    }

    var tagTextView: TuxTextView? = null
    /**
     * Nullable; when it is null, onViewCreated skips moving the label.
     */
    val visibilityState: VisibilityState? by SupervisorLazy(
        checkSupervisorPrepared(),
        ViewModelFactory(this, VisibilityState::class.java, null)
    )
    /**
     * Holds what DiggStyleHelper.loadIcon returned for the last default-type bind; onBind invokes
     * it before styling the new tag.
     */
    var onBindCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View) {
        tagTextView = view.findViewById(R.id.video_holder_tag_text)
        view.addOnAttachStateChangeListener(AttachStateListener(this))
        val state = visibilityState
        // All three conditions must hold to move the label; otherwise the layout keeps the
        // constraints it was inflated with.
        if (state != null && state.isVisible && ExperimentFlag20.isEnabled()) {
            val parent: ViewParent? = tagTextView?.parent
            if (parent is ConstraintLayout) {
                val constraintSet = ConstraintSetBuilder()
                // Cloning copies the parent's current constraints, so the edit below changes only
                // the label's END anchor before applyTo writes them back.
                constraintSet.clone(parent)
                constraintSet.clear(R.id.video_holder_tag_text, ConstraintSet.END)
                // The label's end is tied to the start of R.id.r75, with a 20dp margin converted
                // to pixels.
                constraintSet.connect(
                    R.id.video_holder_tag_text,
                    ConstraintSet.END,
                    R.id.r75,
                    ConstraintSet.START,
                    DimenUtils.px(DpConverter.dp(20))
                )
                constraintSet.applyTo(parent)
            }
        }
    }

    override fun onBind(data: Any) {
        val item = data as OutreachHandler
        onBindCallback?.invoke()
        // If any check from here fails (no video, no tag, or a title rejected by CpfNormalizer),
        // control falls through to the hide at the end.
        val video: Video? = item.aweme.video
        if (video != null) {
            val videoTag: VideoTag? = video.videoTag
            if (videoTag != null && CpfNormalizer.isValid(videoTag.title)) {
                // Either parse may return null. A null text color falls back to white below, and a
                // null background color makes the POI and default branches use the d7q drawable.
                val backgroundColor = ColorParser.parse(videoTag.backgroundColor)
                val textColor = ColorParser.parse(videoTag.fontColor)

                // The radius comes from SizeConfig when FeatureFlags41 is on. Otherwise it is
                // ConfigProvider3.radius() in dp if above zero (4 gives dp(4)), or else the 3dp
                // default.
                val cornerRadius: Float
                if (FeatureFlags41.isEnabled()) {
                    cornerRadius = SizeConfig.cornerRadius()
                } else {
                    val radius = ConfigProvider3.radius()
                    if (radius > 0) {
                        cornerRadius = DpConverter.dp(radius)
                    } else {
                        cornerRadius = defaultRadius
                    }
                }

                tagTextView?.apply {
                    ViewUtils.setVisibility(this@apply, View.VISIBLE)
                    text = videoTag.title
                    setTextColor(textColor ?: Color.WHITE)

                    // The tag type picks the style. The two trending types ignore the tag's
                    // background color and draw a fixed two-color gradient instead.
                    when (videoTag.type) {
                        VideoTagType.TRENDING_NORMAL.type -> {
                            val builder = TuxIconParams()
                            builder.width = DimenUtils.px(DpConverter.dp(10))
                            builder.height = DimenUtils.px(DpConverter.dp(10))
                            builder.resId =
                                if (FireIconFlag.isEnabled) R.raw.icon_arrow_broken_line_up
                                else R.raw.icon_fire_3_fill
                            builder.colorAttr = R.attr.er
                            val iconDrawable: TuxIconDrawable = builder.build(this@apply.context)
                            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right,
                            // bottom, so in RTL the icon goes in the right slot to stay before the
                            // text.
                            if (this@apply.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    iconDrawable,
                                    null
                                )
                            } else {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    iconDrawable,
                                    null,
                                    null,
                                    null
                                )
                            }

                            val colors = intArrayOf(
                                ColorProtector.parseColor("#FE6B2C"),
                                ColorProtector.parseColor("#FE2C55")
                            )
                            // BOTTOM_TOP runs from the first color at the bottom to the second at
                            // the top. The gradient uses the shared corner radius, so its corners
                            // match the other tag types.
                            val gradientDrawable =
                                GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
                            gradientDrawable.cornerRadius = cornerRadius
                            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                            this@apply.background = gradientDrawable
                        }

                        // Same layout as the trending case, with a 10.5dp candle icon and its own
                        // fixed gradient pair.
                        VideoTagType.TRENDING_SAD.type -> {
                            val builder = TuxIconParams()
                            builder.width = DimenUtils.px(DpConverter.dp(10.5))
                            builder.height = DimenUtils.px(DpConverter.dp(10.5))
                            builder.resId = R.raw.icon_candle
                            builder.colorAttr = R.attr.er
                            val iconDrawable: TuxIconDrawable = builder.build(this@apply.context)
                            if (this@apply.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    iconDrawable,
                                    null
                                )
                            } else {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    iconDrawable,
                                    null,
                                    null,
                                    null
                                )
                            }

                            val colors = intArrayOf(
                                ColorProtector.parseColor("#707070"),
                                ColorProtector.parseColor("#505050")
                            )
                            val gradientDrawable =
                                GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
                            gradientDrawable.cornerRadius = cornerRadius
                            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                            this@apply.background = gradientDrawable
                        }

                        VideoTagType.POI_DISTANCE.type -> {
                            val builder = TuxIconParams()
                            builder.width = DimenUtils.px(DpConverter.dp(12.0))
                            builder.height = DimenUtils.px(DpConverter.dp(12.0))
                            builder.resId = R.raw.icon_map_pin_fill
                            builder.colorAttr = R.attr.er
                            val iconDrawable: TuxIconDrawable = builder.build(this@apply.context)
                            if (this@apply.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    iconDrawable,
                                    null
                                )
                            } else {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    iconDrawable,
                                    null,
                                    null,
                                    null
                                )
                            }

                            // Only the POI icon gets a 2dp gap from the text.
                            this@apply.compoundDrawablePadding = DimenUtils.px(DpConverter.dp(2.0))

                            background = if (backgroundColor != null) {
                                CornerDrawableFactory.create(cornerRadius, backgroundColor)
                            } else {
                                context.getDrawable(R.drawable.d7q)
                            }
                        }

                        else -> {
                            // With a tag color, any icons an earlier bind left on this reused view
                            // are cleared. Without one, the d7q drawable is used and any existing
                            // icons stay.
                            val backgroundDrawable: Drawable? = if (backgroundColor != null) {
                                this@apply.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                CornerDrawableFactory.create(cornerRadius, backgroundColor)
                            } else {
                                context.getDrawable(R.drawable.d7q)
                            }
                            background = backgroundDrawable
                            val iconUrl: UrlModel? = videoTag.iconUrl
                            // Replaces onBindCallback with the loader's result, which the next
                            // onBind invokes first.
                            onBindCallback = DiggStyleHelper.loadIcon(this@apply, iconUrl)
                        }
                    }

                    // Opacity is clamped to 0..100 and scaled to 0..255 with truncation: 50 gives
                    // 127 (from 127.5) and 100 gives 255. The alpha applies to whichever
                    // background the branch set.
                    val alphaValue = (RangeUtils.clamp(videoTag.opacity, 0, 100) / 100f * 255).toInt()
                    background.alpha = alphaValue
                }
                // Returning skips the hide below, so the hide runs only when no valid tag was
                // shown.
                return
            }
        }
        tagTextView?.let {
            ViewUtils.setVisibility(it, View.GONE)
        }
    }

    override fun unBind() {
    }

    override fun canBind(data: Any?): Boolean {
        // Always true, so every item is accepted; onBind then casts the data to OutreachHandler,
        // which throws for any other type.
        return true
    }

    override fun onAttach() {
    }

    override fun onRecycle(data: Any?) {
    }

    override fun onBindPayload(data: PowerItemHolder, payloads: MutableList<Any>) {
        // Payloads are ignored; any partial update runs the full bind again.
        onBind(data)
    }
}
