/*
 * Binds the live-photo AI toolbar item into one of three looks and reports which one through
 * listener.onState: 1 when AI live is applied, 2 when the guide animation plays, 0 otherwise. Both
 * flags come from lazy delegates when FeatureFlags9.group is negative, or else from the listener,
 * cached after the first answer. aiLiveView and aiLiveIcon are set in inflateView; while they are
 * null, bindItem and resetIcon skip them.
 */
package app.ui

import app.adapter.AnimatorEndAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

class LivePhotoAiHolder(
    val listener: @JvmSuppressWildcards LivePhotoListener?,
    owner: LifecycleOwner,
    actionFilter: ActionFilter,
    views: @JvmSuppressWildcards List<View>?,
) : BaseAutoCutView(
    owner,
    views,
    actionFilter
) {

    val flagGroup = FeatureFlags9.group

    override val isSwipeable: Boolean
        get() = false

    /**
     * Cached listener answers, used only when flagGroup is zero or more. Once set they are not
     * queried again, so later listener changes are not seen by this holder.
     */
    var cachedAiFlag: Boolean? = null
    var cachedAiFlagAlt: Boolean? = null
    /**
     * Created only for a negative flagGroup, matching the branch in bindItem that reads them with
     * !!.
     */
    val aiFlagDelegate = if (flagGroup < 0) lazy2(AwS526S0100000_23_I1(this, 1300)) else null
    val aiFlagAltDelegate = if (flagGroup < 0) lazy2(AwS526S0100000_23_I1(this, 1299)) else null
    var aiLiveView: View? = null
    var aiLiveIcon: View? = null

    /**
     * Restores the plain look: hides both AI views and shows the default label and the colour
     * live-photo icon at full lifecycleHelper size.
     */
    fun resetIcon() {
        aiLiveView?.hide()
        aiLiveIcon?.hide()
        labelText().setText(2131820718)
        imageView().setImageDrawable(
            IconDrawableBuilder().apply {
                iconRes = R.raw.icon_color_live_photo_ai
                width = lifecycleHelper
                height = lifecycleHelper
            }.build(imageView().context)
        )
        imageView().applyPadding(darkCardColors, darkCardColors, darkCardColors, darkCardColors, 16)
    }

    /**
     * Set once the guide animation starts; after that the alternate flag is no longer read, so the
     * guide plays at most once per holder instance.
     */
    var altShown = false
    override fun bindItem(item: StickerConfig2) {
        super.bindItem(item)
        val aiFlag = if (flagGroup < 0) {
            aiFlagDelegate!!.value as Boolean
        } else {
            // The listener is asked at most once. A null listener counts as false, and that false
            // is cached too.
            cachedAiFlag ?: (listener?.isAiLiveApplied() == true).also { cachedAiFlag = it }
        }
        // Applied look: empty label and a tinted icon 2 dp smaller, with padding 2 dp larger than
        // resetIcon uses.
        if (aiFlag) {
            aiLiveView?.let { ViewUtils.setVisibility(0, it) }
            aiLiveIcon?.hide()
            labelText().text = ""
            imageView()
                .setImageDrawable(
                    IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_live_photo_ai
                        tintAttr = R.attr.a2m
                        width = lifecycleHelper - dpToPx(2.dp())
                        height = lifecycleHelper - dpToPx(2.dp())
                    }.build(imageView().context)
                )
            val padding = darkCardColors + dpToPx(2.dp())
            imageView().applyPadding(padding, padding, padding, padding, 16)
            listener?.onState(1)
        } else {
            val aiAltFlag = if (!altShown) {
                if (flagGroup < 0) {
                    aiFlagAltDelegate!!.value as Boolean
                } else {
                    cachedAiFlagAlt ?: (listener?.shouldShowAiLiveGuide() == true).also { cachedAiFlagAlt = it }
                }
            } else {
                false
            }
            if (aiAltFlag) {
                altShown = true
                resetIcon()
                animationView().apply {
                    setAnimation(R.raw.tux_lottie_common_creation_ailive_icon)
                    // With ValueAnimator semantics, repeatCount 2 plays the animation three times
                    // in total, and repeatMode 1 is RESTART.
                    repeatCount = 2
                    repeatMode = 1
                    addAnimatorListener(AnimatorEndAdapter(this@LivePhotoAiHolder, 7))
                    playAnimation()
                }
                listener?.onState(2)
            } else {
                resetIcon()
                listener?.onState(0)
            }
        }
    }

    override fun inflateView(viewType: Int, parent: ViewGroup): View {
        val layout = super.inflateView(viewType, parent)

        // 自动展开插件
        layout.findViewById<ViewStub?>(R.id.view_stub_ai_live_plugin)?.let {
            ViewUtils.inflate(it)
        }

        // Unlike the plugin stub above, this stub and R.id.ar4 are looked up without a null check,
        // so the layout is expected to contain both.
        val liveView = ViewUtils.inflate(layout.findViewById<ViewStub>(R.id.ar3))
        val backgroundView = layout.findViewById<View>(R.id.ar4)
        backgroundView.background = BackgroundBuilder().apply {
            colorAttr = R.attr.a00
            cornerRadius = dpToPx(18.dp()).toFloat()
        }.build(liveView.context)
        aiLiveView = liveView
        aiLiveIcon = layout.findViewById<View>(R.id.ar2)
        return layout
    }
}
