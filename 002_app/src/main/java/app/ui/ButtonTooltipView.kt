package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.listeners.ClickDispatcherTooltip
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import online.lihon.tiktok.R

class ButtonTooltipView(context: Context, attrs: AttributeSet, defStyle: Int) : TipView(context, attrs, defStyle) {
    private val tvTitle: TuxTextView
        get() = titleLazy.value as TuxTextView

    private val button: TuxTextView
        get() = buttonLazy.value as TuxTextView

    var tooltip: PopupDialog? = null

    private val titleLazy: LazyValue = LazyFactory.create { findViewById<TuxTextView>(R.id.c8w) }
    private val buttonLazy: LazyValue = LazyFactory.create { findViewById<TuxTextView>(R.id.by_) }

    override fun setupLayout(parent: ViewGroup, model: FadeHolder, anchorView: View) {
        val layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
            ViewUtils2.resetState(this@ButtonTooltipView)
        }.also {
            this.layoutParams = it
        }
        val dp = DimenUtils.dpToPx(DpConverter.dp(12))
        setPadding(dp, dp, dp, dp)
    }

    override fun isShowing(): Boolean {
        return tooltip != null && tooltip!!.isShowing
    }

    override fun showTooltip(model: FadeHolder, anchorView: View) {
        if (isShowing()) return
        showTitle(model.title)
        model.buttonText?.let {
            button.text = it
        }
        if (parent != null) {
            ViewUtils.removeFromParent(this, parent as ViewGroup)
        }
        if (model.canShow != null && model.canShow.invoke() != true) return

        ViewUtils.bindClickListener(
            ClickDispatcherTooltip(this, model, 7),
            button
        )

        tooltip = PopupBuilderImpl(context).apply {
            config.anchorView = anchorView
            config.position = PopupPosition.START
            config.owner = this@ButtonTooltipView
            setBackgroundColor(DarkModeChecker.resolveColor(R.attr.zz, context))
            setOverlay(null, true)
            config.apply {
                canDismissOnTouch = true
                clipToScreen = false
                autoDismissMillis = -1001L
                outsideTouchable = true
            }
        }.build()
        tooltip!!.setDismissCallback(AFwS228S0000000_14_I1.`get$arr$`(38))
        tooltip?.setOnDismissListener(
            ButtonTooltipDismissListener(this)
        )
        tooltip?.show()
    }

    override fun dismissTooltip(immediate: Boolean, onDismiss: () -> Unit) {
        if (!isShowing()) {
            onDismiss()
            return
        }
        if (immediate) {
            tooltip?.dismiss()
            onDismiss()
        } else {
            tooltip?.setDismissCallback(
                AFwS228S0000000_14_I1.`get$arr$`(37)
            )
            tooltip?.dismiss()
            onDismiss()
        }
    }

    override fun showTitle(title: String) {
        tvTitle.text = title
        tooltip?.updateContent()
    }

    init {
        ViewUtils.inflateWithAttach(
            layoutInflater = ViewUtils.getLayoutInflater(context),
            layout = R.layout.wr,
            target = this,
            attachToParent = true
        )
    }
}
