/*
 * Card number field for a payment form. bind optionally swaps in a camera scan trailing icon with
 * click tracking, fills in the prefilled number in groups of four, puts the cursor at the end,
 * then attaches a text watcher and focus listener built around this view. unbind undoes this: it
 * detaches the watcher, drops the icon row and resets the callbacks and values so the view can be
 * bound again. showIcons draws a capped row of remote images at the top end, getValue returns the
 * digits without spaces, and ElementUpdateEvent rewrites the text while the view is attached.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class CardNumberInputView2(context: Context) : BaseElementView(context, null, 0) {
    companion object {

        /**
         * Read once, when the companion is first used; falls back to 4 when the setting is absent.
         */
        private val maxIconCount = SettingsManager.getInstance()
            .getIntValue("pipo_cashier_max_icon_show_count_of_card_number_input", 4)
    }

    /**
     * Kept so bind and unbind can remove the previous watcher before adding another, which stops
     * watchers from stacking on a reused view.
     */
    private var watcher: CardNumberTextWatcher2? = null

    var onValueChange: (String) -> Unit = {}
    var afterValueChanged: (String) -> Unit = {}

    var onFocusChanged: (hasFocus: Boolean) -> Unit = {}

    internal var onTemporaryPageCoveringChanged: (temporaryCovered: Boolean) -> Unit = {}

    var prefilledValue: String? = null

    var iconsProvider: (() -> List<String>)? = null
    private var iconContainer: LinearLayout? = null
    private val spaceWidthPx = 6.toPx()
    private val iconWidthPx = 32.toPx()
    private val iconHeightPx = 20.toPx()
    private val circleOptions: CircleOptions = CircleOptions(ImageDisplayOptions().apply {
        cornerRadius = 2.toPx()
    })
    /**
     * Defaults to a checker that returns null for every number; unbind restores this default.
     */
    var onCheckingCardIfSupported: (number: String) -> CardSupportResult? = { null }

    /**
     * Holds the bound dataSourceId; the scan click tracker reads it at click time, and unbind
     * clears it to an empty string.
     */
    private var elementValue = ""
    override fun bind(
        element: Element,
        paymentData: PaymentData,
        dataSourceId: String,
        position: Int
    ) {
        super.bind(element, paymentData, dataSourceId, position)
        contentView?.apply {
            // Any existing trailing icon is removed first, so the view keeps a single trailing
            // icon; the new icon has no action and no content description.
            if (CardScanChecker.isCardScanEnabled(paymentData.methodInfo.methodId)) {
                val iconSpec = IconSpec()
                iconSpec.iconRes = R.raw.icon_camera
                iconSpec.tintColorAttr = R.attr.a2d
                val scanIcon = createIconView(iconSpec, false)
                trailingIcon?.let { removeView(it) }
                trailingIcon = scanIcon
                trailingIconAction = null
                scanIcon.contentDescription = null
                addTrailingIcon(scanIcon)
            }
        }

        if (CardScanChecker.isCardScanEnabled(paymentData.methodInfo.methodId)) {
            // Targets the last TuxIconView child, which is the scan icon added above; contentView
            // must be non-null whenever scanning is enabled.
            contentView!!.children.lastOrNull { it is TuxIconView }?.setOnClickListener {
                elementValue.customTrackerScoped(
                    "click",
                    "ccdc",
                    "ccdc_page_detail",
                    "card_num_scan"
                )
            }
        }


        // Set after the click listener is created but before any click can happen, so clicks
        // report the current dataSourceId.
        elementValue = dataSourceId
        // The old watcher is detached before setText, and the new one is added only afterwards, so
        // the prefilled text never passes through a watcher.
        watcher?.let { editText.removeTextChangedListener(it) }
        // Regroups the digits into blocks of four separated by spaces
        editText.setText(
            prefilledValue?.let {
                // Example: "12345678 9" loses its spaces to become "123456789", which chunks to
                // "1234 5678 9".
                it.replace(" ", "").chunked(4).joinToString(" ")
            } ?: ""
        )
        // Places the cursor after the formatted text, or at 0 when the text read back is null.
        editText.setSelection(
            EditTextProxy.getText(
                editText,
                ApiCallContext(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+swHAT/GA9lW1CFXaxMPvdCxUsTXI1q/EjM2M5bLzPP9C3K+sgT08SaBYDoeea7YynxHeebPAJtiVJ6fi+s0a8t/IMDBHfbZTh642vFg3Rv0YFDIrfri0riKPDTVJbTxWzqQOkUTvDLQzZVQ173uf0yQava6KGX4XZJxdp5mOPZOOWAXpSCTxDloHwCy6Zi/GiocBALpXefsLjnP6Bg+aqRcqpYgF6M9iSuB2tE1b+P35XKQYKzJgIydkV0lcq/JVQ6BAAFCNKt0e",
                    null
                )
            )?.length ?: 0
        )
        watcher = CardNumberTextWatcher2(this, editText)
        editText.addTextChangedListener(watcher)
        val trackInfo = TrackInfo(
            dataSourceId, "card_number", "ccdc_card_info", "ccdc"
        )
        // Replaces any earlier focus listener, so only the current binding's tracking info is
        // used.
        val listener = CardNumberFocusListener(this, trackInfo)
        editText.onFocusChangeListener = listener
    }

    override fun unbind() {
        watcher?.let { editText.removeTextChangedListener(it) }
        watcher = null
        // The row is removed only while it is still a direct child of this view, and the removal
        // point is recorded before removeView.
        if (iconContainer?.parent == this) {
            val layout = iconContainer
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, layout)
            removeView(layout)
        }
        iconContainer = null
        super.unbind()
        // Callbacks are reset to no-ops after super.unbind, so closures from the previous binding
        // are not called after the view is reused.
        iconsProvider = null
        onValueChange = { _ -> }
        afterValueChanged = { _ -> }
        onFocusChanged = {}
        prefilledValue = null
        onCheckingCardIfSupported = { null }
        onTemporaryPageCoveringChanged = {}
        elementValue = ""
    }

    // Shows at most maxIconCount icons in a row at the top end of the view
    fun showIcons(icons: List<String>) {
        // Example: with 6 icons and a max of 4, only the first 4 are shown; subList is a view of
        // the caller's list.
        icons.run {
            if (size > maxIconCount) {
                subList(0, maxIconCount)
            } else {
                this
            }
        }.run {
            // Any earlier row is removed on every call, so each call replaces the icons instead of
            // adding to them.
            iconContainer?.takeIf { it.parent == this@CardNumberInputView2 }
                ?.also {
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this@CardNumberInputView2, it)
                    this@CardNumberInputView2.removeView(it)
                }

            // An empty list just leaves the old row removed, which clears the icons.
            if (isEmpty())
                return

            iconContainer = LinearLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT,
                    Gravity.END or Gravity.TOP
                )
                orientation = LinearLayout.HORIZONTAL
            }
            // n icons get n-1 spacers, so 3 icons lay out as icon, space, icon, space, icon.
            for (s in indices) {
                val item = this[s]
                val iconView = SmartImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        iconWidthPx,
                        iconHeightPx
                    )
                    setCircleOptions(circleOptions)
                }
                // An empty URL is replaced by a single space, so load never receives an empty
                // string.
                val request = ImageLoader.load(item.takeIf { it.isNotEmpty() } ?: " ")
                request.placeholder(R.attr.c7.resolveAttr(context))
                request.scaleType = ScaleType.FIT_XY
                request.into(iconView)
                request.display()
                iconContainer?.addView(iconView)
                if (s < lastIndex) {
                    iconContainer?.addView(Space(context).also {
                        it.layoutParams = LinearLayout.LayoutParams(
                            spaceWidthPx, 0
                        )
                    })
                }
            }
            iconContainer?.also { this@CardNumberInputView2.addView(it) }
        }
    }

    /**
     * Example: "1234 5678" becomes "12345678"; a null text gives "".
     */
    fun getValue(): String {
        return EditTextProxy.getText(
            editText,
            ApiCallContext(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+swHAT/GA9lW1CFXaxMPvdCxUsTXI1q/EjM2M5bLzPP9C1KSavjI0H+03RcG/dsX4G+KYBS8uzWK9y4xoTwU=",
                null
            )
        )?.toString()?.replace(" ", "") ?: ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any exception from this call is caught and dropped, so attaching never fails because of
        // it.
        runCatching {
            EventBus.LIZLLL().LJIJJ(this)
        }.exceptionOrNull()
    }

    override fun onDetachedFromWindow() {
        runCatching {
            EventBus.LIZLLL().LJJI(this)
        }
        super.onDetachedFromWindow()
    }

    @EventSubscriber
    fun onEvent(event: ElementUpdateEvent) {
        // A null value is ignored. The new text goes through the attached watcher, and the focus
        // listener is then called directly with false, so its focus-lost handling runs on the
        // updated text.
        event.value?.let {
            editText.setText(it)
            editText.onFocusChangeListener.onFocusChange(editText, false)
        }
    }
}
