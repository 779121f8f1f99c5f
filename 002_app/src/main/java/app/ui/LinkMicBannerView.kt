/*
 * Shows a fixed link-mic banner: a 24dp icon and a string resource as a scrolling 12sp
 * description, with the arrows visible. setBannerClickListener passes the lambda through a click
 * wrapper, an optional click guard and a tracking listener. setPalette replaces the background
 * only when the palette changes.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import online.lihon.tiktok.R

class LinkMicBannerView(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle), BannerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val icon: ImageView
    private val arrows: ImageView
    private val text: StyledTextView
    private var palette: BannerPalette? = null
    private var hidden = false
    override val isArrowsHidden: Boolean
        get() = !hidden && arrows.visibility != ImageView.VISIBLE

    init {
        inflate(context, R.layout.i9y, this)
        icon = findViewById(R.id.n9c)
        arrows = findViewById(R.id.xof)
        text = findViewById(R.id.jcv)
    }

    fun bindLinkMicBanner() {
        icon.setImageResource(R.drawable.f0w)
        val iconParams = icon.layoutParams as ViewGroup.MarginLayoutParams
        iconParams.height = ViewHider2.dpToPx(24)
        iconParams.width = ViewHider2.dpToPx(24)
        iconParams.marginStart = 0
        ViewUtils.applyLayoutParams(icon, iconParams)
        text.text = ResourceUtils.getString(2131842243)
        text.setHorizontalFadingEdgeEnabled(true)
        text.setWillNotDraw(false)
        GiftScrollHelper.scrollDescription(text)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // isArrowsHidden is read after this visibility call, so the trailing space follows the
        // arrows' new state: 16dp while they show, and 0 otherwise.
        ViewUtils.applyVisibility(0, arrows)
        if (isArrowsHidden) {
            IconLoader.setTrailingSpace(0, text)
        } else {
            IconLoader.setTrailingSpace(ViewHider2.dpToPx(16), text)
        }
    }

    fun setBannerClickListener(listener: () -> Unit) {
        // The lambda is wrapped in OnClickWrapper, then in ClickGuardWrapper only when
        // ClickGuardConfig.enabled is set, then in TrackedClickListener, which is the listener
        // actually installed.
        val clickListener: View.OnClickListener = OnClickWrapper(listener)
        val guardedListener: View.OnClickListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(clickListener) else clickListener
        val trackedListener = TrackedClickListener(guardedListener)
        // In an offline environment, the listener injector receives this view before the listener
        // is set.
        if (AppEnvironment.current.isOffline()) {
            ListenerInjector.INSTANCE.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
        // Setting a click listener also shows the arrows.
        ViewUtils.applyVisibility(0, arrows)
    }

    /**
     * An equal palette is ignored; otherwise it is stored and applied, with the resource drawable
     * as the fallback.
     */
    fun setPalette(pallete: BannerPalette) {
        if (pallete == palette) return
        palette = pallete
        GiftItemBackgrounds.applyBackgroundOrRes(this, pallete, R.drawable.dxz)
    }
}
