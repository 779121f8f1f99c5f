/*
 * Drives the text sticker input panel: it inflates one of two layouts, copies hint, text size,
 * color, focusability and the ldz label text from shared state onto its views, and wires click and
 * text listeners. User actions and keyboard changes go out through the callbacks, whose presenter
 * turns them into state dispatches that this fragment then observes again. onActivityCreated needs
 * the view to exist already, since every lookup goes through view and does nothing when it is
 * null. Keyboard changes reach onKeyboardVisibilityChanged, which switches the two icons and
 * reports SHOW or HIDE with the height upward.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class TextStickerEditFragment : BaseFragment<PanelState, TextStickerEditCallbacks>(), KeyboardVisibilityChangedListener {
    /**
     * Set by the presenter's setTextChangeListener and reset to null in its onDestroyEdit.
     */
    var textChangeListener: QuadFunction<CharSequence, Int, Int, Int, Boolean>? = null
    var isInputFocused = false
    var currentText = ""
    var isCursorVisible = false
    /**
     * Built with this fragment as its KeyboardVisibilityChangedListener, so keyboard changes
     * arrive in onKeyboardVisibilityChanged.
     */
    val keyboardVisibilityHelper = KeyboardVisibilityHelper(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        setTheme(R.style.y1)
        // The FeatureChecker flag picks fhc when enabled and fhb otherwise; later steps only run
        // for ids found in the chosen layout.
        val layout = if (FeatureChecker.isEnabled()) R.layout.fhc else R.layout.fhb
        return inflater.inflateView(layout, container, false) as ViewGroup
    }

    override fun onPause() {
        super.onPause()
        val state = stateFlow().editState
        // Focus is kept on pause only when the last reported keyboard state is SHOW; a null
        // keyboardState counts as not shown, so focus is cleared before any keyboard event has
        // arrived.
        if (state.keyboardState?.clipOps != VisibilityState.SHOW) {
            view?.findViewById<View>(R.id.h5f)?.clearFocus()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a true value acts: it reports a visible cursor upward and resets the local flag,
        // while false is ignored.
        collectState(stateFlow(), TextStickerLifecycleObserver, Lifecycle.State.STARTED) {
            if (it) {
                callbacks().onCursorVisible(true)
                isCursorVisible = false
            }
        }
        BaseFragment.collectStateChanges(this, stateFlow(), TextStickerInputObserver) { text ->
            currentText = text
        }
        // A null hint is written as an empty string.
        BaseFragment.collectStateChanges(this, stateFlow(), TextStickerHintObserver) { newHint ->
            view?.findViewById<TextView>(R.id.h5f)?.hint = newHint ?: ""
        }
        BaseFragment.collectStateChanges(this, stateFlow(), TextStickerTextSizeObserver) { textSize ->
            view?.findViewById<TextView>(R.id.h5f)?.textSize = textSize
        }
        BaseFragment.collectStateChanges(this, stateFlow(), TextStickerColorObserver) { color ->
            view?.findViewById<TextView>(R.id.h5f)?.run {
                // Null gives white text with the default hint color, 0 makes both text and hint
                // white, and any other value colors the text while the hint keeps the same color
                // as in the null case.
                when {
                    color == null -> {
                        setTextColor(0xffffffff.toInt())
                        setHintTextColor(-0x1999999a)
                    }
                    color == 0 -> {
                        setTextColor(0xffffffff.toInt())
                        setHintTextColor(0xffffffff.toInt())
                    }
                    else -> {
                        setTextColor(color)
                        setHintTextColor(-0x1999999a)
                    }
                }
            }
        }
        collectState(stateFlow(), TextStickerSizeObserver, Lifecycle.State.STARTED) { text ->
            view?.findViewById<TextView>(R.id.ldz)?.text = text
        }
        collectState(stateFlow(), TextStickerFocusObserver, Lifecycle.State.STARTED) {
            view?.findViewById<View>(R.id.h5f)?.isFocusable = it
        }

        // The watcher gets both this fragment and the bubble view; when the view is missing a
        // watcher is still built but attached to nothing.
        val bubbleView = view?.findViewById<EditBubbleView>(R.id.h5f)
        val watcher = InputTextWatcher(this, bubbleView)
        bubbleView?.addTextChangedListener(watcher)
        // The h61 icon reports dismissal, which the presenter turns into a flip of its dismissed
        // flag.
        view?.findViewById<TuxIconView>(R.id.h61)?.setClickListener {
            callbacks().onDismiss(Unit)
        }
        // The h3m icon only clears focus from the input view.
        view?.findViewById<TuxIconView>(R.id.h3m)?.setClickListener {
            view?.findViewById<View>(R.id.h5f)?.clearFocus()
        }
        view?.findViewById<FrameLayout>(R.id.yvn)?.setInterceptListener(PanelInterceptListener)
        // Without a sceneContext none of the backgrounds, the fqh hint or the large-layout sizing
        // below are applied.
        sceneContext?.let {
            // Only the two top corners are rounded, by 10dp each.
            view?.findViewById<View>(R.id.yvn)?.background = GradientDrawableBuilder().apply {
                attr = R.attr.a1z
                topLeftRadius = 10.dp
                topRightRadius = 10.dp
            }.build(it)
            view?.findViewById<TextView>(R.id.h5f)?.let { inputView ->
                inputView.background = GradientDrawableBuilder().apply {
                    cornerRadiusFloat = 8.dp
                    attr = R.attr.a0q
                }.build(it)
                // When canAlignCenter is set the hint becomes the fqh string, though a later
                // emission from the hint observer can overwrite it.
                if (stateFlow().editState.config.canAlignCenter) {
                    inputView.hint = it.getString(R.string.fqh)
                }
            }
            // Large layouts get larger margins, padding and 24-unit icons; each view is optional
            // and skipped when absent.
            if (DeviceUtils.useLargeLayout()) {
                val rLayout = view?.findViewById<View>(R.id.ldz)
                val etInput = view?.findViewById<View>(R.id.h5f)
                val tvOverDimension = view?.findViewById<View>(R.id.yvg)
                val ivEmoji = view?.findViewById<TuxIconView>(R.id.h3m)
                val ivClose = view?.findViewById<TuxIconView>(R.id.h61)
                rLayout?.run {
                    RtlUtils.updateMargins(this, end = 10.dp.screenDp, bottom = 12.dp.screenDp)
                }
                etInput?.run {
                    RtlUtils.updateMargins(this, end = 6.dp.screenDp)
                    RtlUtils.updatePadding(this, top = 10.dp.screenDp, bottom = 10.dp.screenDp)
                }
                tvOverDimension?.run {
                    val params = layoutParams as ViewGroup.LayoutParams
                    // A fixed width of 44 with a zero height, written back through
                    // applyLayoutParams.
                    params.width = 44.dp.screenDp
                    params.height = 0
                    applyLayoutParams(params)
                }
                ivClose?.run {
                    RtlUtils.updatePadding(this, 10.dp.screenDp, 8.dp.screenDp, 10.dp.screenDp, 8.dp.screenDp)
                }
                ivEmoji?.run {
                    RtlUtils.updatePadding(this, 10.dp.screenDp, 8.dp.screenDp, 10.dp.screenDp, 8.dp.screenDp)
                }
                ivClose?.run {
                    setIconWidth(24.dp.screenDp)
                    setIconHeight(24.dp.screenDp)
                }
                ivEmoji?.run {
                    setIconWidth(24.dp.screenDp)
                    setIconHeight(24.dp.screenDp)
                }
            }
        }
    }

    override fun onKeyboardVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) {
        // Any keyboard change clears isInputFocused, and the cursor shows only while the keyboard
        // is up.
        isInputFocused = false
        view?.findViewById<EditBubbleView>(R.id.h5f)?.isCursorVisible = isVisible
        // With the toggle on, h3m shows while the keyboard is visible and h61 while it is hidden,
        // so exactly one is visible; with it off, h3m stays gone and h61 always shows.
        if (stateFlow().editState.config.showKeyboardToggle) {
            view?.findViewById<TuxIconView>(R.id.h3m)?.vis(if (isVisible) View.VISIBLE else View.GONE)
            view?.findViewById<TuxIconView>(R.id.h61)?.vis(if (isVisible) View.GONE else View.VISIBLE)
        } else {
            view?.findViewById<TuxIconView>(R.id.h3m)?.vis(View.GONE)
            view?.findViewById<TuxIconView>(R.id.h61)?.vis(View.VISIBLE)
        }
        // The presenter stores this as keyboardState, which onPause here and the presenter's close
        // logging both read.
        callbacks().onStateChange(KeyboardVisibilityEvent(if (isVisible) VisibilityState.SHOW else VisibilityState.HIDE, keyboardHeight))
    }
}
