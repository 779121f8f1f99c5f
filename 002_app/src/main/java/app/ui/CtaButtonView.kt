package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import delegate.AigcSlotHelper

import com.bytedance.tux.input.TuxTextView

import kotlin.jvm.internal.AFwS207S0000000_33_I1

import online.lihon.tiktok.R

class CtaButtonView(
    @JvmField val host: CtaButtonData
) : CtaView {

    @JvmField
    val containerProp = AigcSlotHelper(AFwS207S0000000_33_I1.`get$arr$`(711))

    init {
        // inflate the button layout only if the container does not hold it yet
        if (getContainer().findViewById<View>(R.id.epz) == null) {
            val root = getContainer().context.let { ViewUtils.getInflater(it) }
            val view = ViewUtils.inflate(root, R.layout.aly, getContainer(), false)
            getContainer().addView(view)
        }
    }

    fun getContainer(): ViewGroup = containerProp.getValue(this) as ViewGroup

    @JvmField
    val background: View = getContainer().findViewById(R.id.epz)

    @JvmField
    val buttonText: TuxTextView = getContainer().findViewById(R.id.eq1)
    @JvmField
    val buttonIcon: RoundCornerLayout = getContainer().findViewById(R.id.eq0)

    companion object

    override fun getHost(): Any = host

    override fun initialize() {
        buttonText.text = host.buttonText
        background.setBackground(
            GradientDrawable().apply {
                cornerRadius = DimensionUtils.dp(if (SwitchGate.isEnabled()) 6 else 2).toFloat()
                setShape(0)
            }
        )

        val iconUrl = host.buttonIconUrl
        if (iconUrl != null && iconUrl.length > 0) {
            if (iconUrl.endsWith(".webp", false)) {
                ImageLoader4.loadWebp(buttonIcon, host.buttonIconUrl, -1, -1, false)
            } else {
                ImageLoader4.loadImage(buttonIcon, host.buttonIconUrl, -1, -1)
            }
            ViewUtils.setVisibility(buttonIcon, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(buttonIcon, View.GONE)
        }
    }

    override fun setRotation(rotation: Float) {
        val holder = getHost() as CtaViewHolder
        val v = holder.getRotationTarget()
        ViewUtils2.ensureNotNull(v)
        v!!.setRotation(rotation)
    }

    override fun setBackgroundColor(color: Int) {
        val drawable = background.background
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
        background.setBackground(background.background)
    }

    override fun setVisibility(visibility: Int) {
        CtaViewStyler.setVisibility(this, View.VISIBLE)
    }

    override fun setTranslationY(translationY: Int) {
        CtaViewStyler.setTranslation(this, translationY)
    }

    override fun setOffsetY(offsetY: Int) {
        CtaViewStyler.setOffset(this, offsetY)
    }
}
