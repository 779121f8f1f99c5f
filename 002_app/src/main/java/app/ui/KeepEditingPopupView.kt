/*
 * Builds the "Keep editing?" popup by inflating one of two layouts, chosen by the integer setting
 * studio_keep_editing_popup_change_to_push, then looking up its child views. Every child except
 * the text view is nullable because a lookup may find nothing in the chosen layout. The set*Action
 * methods are called after construction: each one wires click listeners that set the public
 * clicked flags before running the caller's action. onMeasure reads the same setting again and,
 * after the normal measure pass, resizes the spacer, the confirm button or the text's line limit
 * depending on whether the value is 1 or 2.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.view.View
import android.widget.LinearLayout
import app.click.TrackedClickListener
import app.lambda.ViewPostRunnable1
import app.lambda.ViewPostRunnable2
import clickguard.ClickGuardWrapper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

/**
 * Custom popup view for the "Keep editing?" dialog.
 */
class KeepEditingPopupView(
    context: Context
) : LinearLayout(context, null, 0) {

    /**
     * Filled only by setDismissAction, either with the caller's action or with a wrapped version
     * of it, depending on a boolean setting.
     */
    private var dismissAction: ((String) -> Unit)? = null
    /**
     * Declared non-null, unlike the other views, so whichever layout is inflated is expected to
     * contain ug1.
     */
    private val textView: TuxTextView
    private val closeIconView: TuxIconView?
    private val coverImageView: SmartImageView?
    private val saveDraftButton: ActionButton2?
    private val spacerView: View?
    private val confirmButton: ActionButton2?
    private val cancelButton: ActionButton2?
    private val textPaint: TextPaint = TextPaint()
    /**
     * clicked becomes true from every listener installed by the set*Action methods, including the
     * popup-wide confirm listener. clickedClose becomes true only from the close icon, so code
     * holding the view can tell a close-icon tap apart from a button tap.
     */
    var clicked: Boolean = false
    var clickedClose: Boolean = false

    init {
        // A value of exactly 2 selects layout sk, and any other value selects sj. onMeasure reads
        // the same key and handles 1 and 2 differently.
        val layoutRes = if (SettingsManager2.getInstance().getInt(31744, 0,
                "studio_keep_editing_popup_change_to_push", true) == 2) {
            R.layout.sk
        } else {
            R.layout.sj
        }
        // Inflating with attach set to true makes the layout's views children of this
        // LinearLayout, which is why the findViewById calls below search this view.
        ViewUtils.inflate(ViewUtils.getInflater(context), layoutRes, this, true)

        textView = findViewById<TuxTextView>(R.id.ug1)
        closeIconView = findViewById<TuxIconView>(R.id.e_p)
        if (closeIconView != null) {
            HandlerHook.viewPost(closeIconView, ViewPostRunnable1(this as Any, 103))
        }

        coverImageView = findViewById<SmartImageView>(R.id.ug0)
        confirmButton = findViewById<ActionButton2>(R.id.ufx)
        // Variant 1 is applied to the cancel and save-draft buttons only. The confirm button keeps
        // its layout-defined variant.
        cancelButton = findViewById<ActionButton2>(R.id.ufw)?.also {
            it.setButtonVariant(1)
        }
        spacerView = findViewById<View>(R.id.x0_)
        saveDraftButton = findViewById<ActionButton2>(R.id.v2s)?.also {
            it.setButtonVariant(1)
            HandlerHook.viewPost(it, ViewPostRunnable2(this, it, 28))
        }

        // When the gate is on, 0 (View.VISIBLE) goes to the save-draft button and 8 (View.GONE)
        // goes to the cancel button. Otherwise both keep the visibility set in the layout.
        if (KeepEditingFeatureGate.isEnabled()) {
            saveDraftButton?.let { ViewUtils.setVisibility(it, 0) }
            cancelButton?.let { ViewUtils.setVisibility(it, 8) }

            // The close icon is made visible only when the gate is on and this second setting
            // equals 1.
            if (SettingsManager2.getInstance().getInt(31744, 0,
                    "studio_interrupt_continue_edit_interaction_opt", true) == 1) {
                closeIconView?.let { ViewUtils.applyVisibility(it, 0) }
            }
        }
    }

    val coverImgView: SmartImageView?
        get() = coverImageView

    /**
     * The cancel button and the close icon share one action. A missing view is simply skipped, so
     * calling this on a layout without either view installs nothing.
     */
    fun setCancelAction(action: () -> Unit) {
        cancelButton?.let { button ->
            ViewUtils.setOnClickListener(button, View.OnClickListener { clicked = true; action() })
        }
        closeIconView?.let { icon ->
            ViewUtils.setClickListener(icon, View.OnClickListener { clicked = true; clickedClose = true; action() })
        }
    }

    fun setConfirmAction(action: () -> Unit) {
        // The confirm action ends up on two listeners. The popup itself gets this listener,
        // wrapped in ClickGuardWrapper when the flag is on and always wrapped in
        // TrackedClickListener. The confirm button gets a separate, unwrapped listener.
        val listener = View.OnClickListener { clicked = true; action() }
        val guardedListener: View.OnClickListener = if (FeatureFlags8.clickGuardEnabled) {
            ClickGuardWrapper(listener)
        } else {
            listener
        }
        val trackedListener = TrackedClickListener(guardedListener)
        // The injection targets this view and runs before the popup-wide listener is set.
        if (ClickAgentConfig.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
        confirmButton?.let { button ->
            ViewUtils.setOnClickListener(button, View.OnClickListener { clicked = true; action() })
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setDismissAction(action: (String) -> Unit) {
        // When the boolean setting is true, the stored action is AwS570S0100000_36_I1 built from
        // the caller's action. Otherwise the caller's lambda is stored unchanged.
        dismissAction = if (SettingsManager2.getInstance().getBoolean(31744,
                "studio_show_keep_editing_push_only_once", true, false)) {
            AwS570S0100000_36_I1(action, 777) as (String) -> Unit
        } else {
            action
        }
    }

    fun setSaveDraftAction(action: () -> Unit) {
        saveDraftButton?.let { button ->
            ViewUtils.setOnClickListener(button, View.OnClickListener { clicked = true; action() })
        }
    }

    /**
     * getText keeps any styling in the resource, while setButtonText converts its resource text to
     * a plain String.
     */
    fun setText(textResId: Int) {
        textView.text = resources.getText(textResId)
    }

    fun setText(text: String) {
        textView.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring first gives valid lineCount and measuredWidth values. The layout params
        // changed below only take effect when the views are measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val variant = SettingsManager2.getInstance().getInt(31744, 0,
            "studio_keep_editing_popup_change_to_push", true)

        // Variant 1: the spacer fills the width (-1 is MATCH_PARENT) and its height comes from
        // converting 10 when the text wraps to more than one line, or 12 when it fits on one line.
        if (variant == 1) {
            if (textView.lineCount > 1) {
                spacerView?.let { spacer ->
                    val targetHeight = DimenUtils.toPx(DpConverter.toDp(10))
                    val layoutParams = spacer.layoutParams
                    layoutParams.width = -1
                    layoutParams.height = targetHeight
                    ViewUtils.setLayoutParams(spacer, layoutParams)
                }
                // Returning here keeps the single-line height below from overwriting the
                // multi-line one.
                return
            }

            spacerView?.let { spacer ->
                val targetHeight = DimenUtils.toPx(DpConverter.toDp(12))
                val layoutParams = spacer.layoutParams
                layoutParams.width = -1
                layoutParams.height = targetHeight
                ViewUtils.setLayoutParams(spacer, layoutParams)
            }
        } else if (variant == 2) {
            // Variant 2: a confirm button measured narrower than the converted 76 is given exactly
            // that width, keeping its measured height.
            confirmButton?.let { button ->
                if (button.measuredWidth < DimenUtils.toPx(DpConverter.toDp(76))) {
                    val targetWidth = DimenUtils.toPx(DpConverter.toDp(76))
                    val targetHeight = button.measuredHeight
                    val layoutParams = button.layoutParams
                    layoutParams.width = targetWidth
                    layoutParams.height = targetHeight
                    ViewUtils.setLayoutParams(button, layoutParams)
                }
                // Lift the width limit when the label does not fit and the text is already small.
                if (button.measuredWidth == button.maxWidth &&
                    button.paint.measureText(button.text.toString()) >= button.measuredWidth - button.paddingLeft - button.paddingRight &&
                    button.textSize <= DimenUtils.toPx(DpConverter.toDp(12))) {
                    // Removes the width cap when the button sits at its maxWidth, its label is
                    // wider than the space inside its padding, and its text size is already at or
                    // below the converted 12.
                    button.maxWidth = Integer.MAX_VALUE
                }
            }

            // Lays the text out again at the text view's inner width (measured width minus left
            // and right padding) to find out whether the whole text fits.
            val layout = StaticLayoutBuilder.build(
                textView,
                textView.text,
                textPaint,
                textView.measuredWidth - textView.paddingLeft - textView.paddingRight,
                textView.textSize,
                true
            )
            // A maxLines of -1 means no line limit is set, so nothing is adjusted. Example: with
            // maxLines 2 and a three-line layout, or when the last line ends before text.length
            // (the text is cut off), the limit is raised.
            if (textView.maxLines != -1 && (layout.lineCount > textView.maxLines ||
                    layout.getLineEnd(layout.lineCount - 1) != textView.text.length)) {
                // The text view is allowed 4 lines and gets gravity 48 (Gravity.TOP), which pins
                // it to the top of its slot when it grows.
                textView.maxLines = 4
                val layout = textView.layoutParams
                if (layout is LinearLayout.LayoutParams) {
                    var layout2: LinearLayout.LayoutParams? = layout as? LinearLayout.LayoutParams
                    if (layout2 != null) {
                        layout2.gravity = 48
                        ViewUtils.setLinearLayoutParams(textView, layout2)
                    }
                }
            }
        }
    }

    /**
     * Exactly one button is changed, with confirm checked first. For example, (id, true, true)
     * sets only the confirm button, (id, false, true) sets cancel, and (id, false, false) sets
     * save-draft.
     */
    fun setButtonText(textResId: Int, isConfirm: Boolean, isCancel: Boolean) {
        val text = resources.getText(textResId).toString()
        if (isConfirm) {
            confirmButton?.text = text
        } else if (isCancel) {
            cancelButton?.text = text
        } else {
            saveDraftButton?.text = text
        }
    }
}
