/*
 * Drives a quantity counter row in a SKU selection sheet: minus and plus icon buttons around an
 * editable number, and an optional description line showing an icon with text, or rich text.
 * onItemViewCreated must run first, because it looks up the views, wires the click, touch, text
 * and key listeners and subscribes to the shared SeaSkuSpecViewModel. onBindItemView then copies
 * the bound CounterListItem's quantity, limits and description into those views. Button clicks
 * never change quantity directly: they write new text into the input, and quantity is refreshed
 * only from the item on the next bind. View-model events can clear the input's focus, replace its
 * text, or enable and disable all three controls.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.counter

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.helpers.ActivityVMScope
import app.ui.helpers.AttrResolver
import app.ui.helpers.ButtonState
import app.ui.ClickLogType
import app.ui.CounterAction
import app.ui.helpers.CounterActionProperty
import app.ui.helpers.CounterListItem
import app.ui.DarkModeChecker
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.ui.helpers.EncodedText
import app.ui.helpers.EventParams
import app.ui.helpers.FragmentVMScope
import app.ui.GradientDrawableBuilder
import app.ui.helpers.ImageLoader
import app.ui.helpers.LazyFactory
import app.ui.helpers.ListItem
import app.ui.helpers.ProvidedVMScope
import app.ui.helpers.QuantityFocusEventProperty
import app.ui.helpers.QuantityKeyListener
import app.ui.QuantityLimit
import app.ui.helpers.QuantityTextEventProperty
import app.ui.helpers.QuantityTextWatcher
import app.ui.helpers.RichTextBinder
import app.ui.RtlUtils
import app.ui.helpers.SkuStateProperty
import app.ui.helpers.StateArgumentsAcceptor
import app.ui.SubscribeHelper
import app.ui.helpers.ToastBuilder
import app.ui.helpers.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import online.lihon.tiktok.R

class SeaSkuCounterCell : ECPowerCell() {
    var minusButton: TuxIconView? = null
    var plusButton: TuxIconView? = null
    var quantityInput: EditText? = null
    var descContainer: LinearLayout? = null
    var iconView: TuxIconView? = null
    var descText: TuxTextView? = null
    /**
     * True only while setQuantityText is inside input.setText, so any listener that checks it can
     * tell a programmatic change from user typing.
     */
    var isUpdatingText = false
    /**
     * Only ever set to false in this class, once per bind that reaches the view-model state read.
     */
    var hasPendingFlag = false
    /**
     * Last quantity copied from the bound item; the click handlers compare it against the range
     * limits.
     */
    var quantity: Int = 0
    var item: CounterListItem? = null

    /**
     * Resolved lazily through AssemVMLazy, keyed by the view-model class name; the scope check
     * picks which owner and state lambdas are passed, and an unsupported scope throws
     * IllegalArgumentException.
     */
    val skuSpecViewModel: SeaSkuSpecViewModel by run {
        val vmScope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = SeaSkuSpecViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateArguments = { state: Any? -> state }
        when {
            vmScope == vmScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                stateArguments,
                { this },
                null,
                { this }
            )
            vmScope is ProvidedVMScope -> {
                val ownerProducer = { this }
                val ownerHolder = { this }
                val parentLazy = LazyFactory.create { ownerProducer() }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    StateArgumentsAcceptor(),
                    { parentLazy },
                    { parentLazy },
                    ownerHolder,
                    stateArguments,
                    { parentLazy },
                    { parentLazy },
                    { parentLazy }
                )
            }
            vmScope == ActivityVMScope.INSTANCE -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                stateArguments,
                { this },
                null,
                { this }
            )
            else -> {
                if (vmScope != FragmentVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
                }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    { state: Any? -> state },
                    { this },
                    { this },
                    { this },
                    stateArguments,
                    null,
                    null,
                    { this }
                )
            }
        }
    }

    /**
     * Mirrors the enabled state last pushed to the three controls, so updateButtonState can skip
     * repeated updates and updateIconTints can grey both icons.
     */
    var enabled = true

    /**
     * Null until an item is bound, which makes the click handlers do nothing.
     */
    val quantityRange: QuantityLimit?
        get() = item?.quantityRange

    override fun getLayoutId(): Int {
        return R.layout.ayp
    }

    // Shown when the quantity cannot be raised any further
    fun showMaxReachedToast(quantityRange: QuantityLimit) {
        // A positive purchaseLimit takes priority: its toast template has the {$quantity}
        // placeholder replaced, so limit 3 turns "Max {$quantity}" into "Max 3". With no template,
        // nothing is shown, but the method still returns. Without a positive limit, no toast
        // appears; the input text is instead reset to quantityRange.max inside a view-model state
        // read.
        val limit = item?.purchaseLimit
        if (limit != null && limit > 0) {
            val template = item?.purchaseLimitToast
            if (template != null) {
                val message = template.replace("{\$quantity}", limit.toString(), false)
                val toast = ToastBuilder(itemView)
                toast.setText(message)
                toast.show()
            }
            return
        }
        val max = quantityRange.max
        SubscribeHelper.withState(skuSpecViewModel) { setQuantityText(max.toString()) }
    }

    // Shown when the quantity cannot be lowered any further
    fun showMinReachedToast(quantityRange: QuantityLimit) {
        // When min is above 1, the item's own template is used, so min 2 fills {$quantity} with
        // "2". Otherwise a plural string resource gets min both as the count and as the format
        // argument.
        val min = quantityRange.min
        if (min > 1) {
            val template = item?.minQuantityToast
            if (template != null) {
                val message = template.replace("{\$quantity}", min.toString(), false)
                val toast = ToastBuilder(itemView)
                toast.setText(message)
                toast.show()
            }
            return
        }
        val quantityString = itemView.context.resources.getQuantityString(2131755317, min, min)
        val toast = ToastBuilder(itemView)
        toast.setText(quantityString)
        toast.show()
    }

    /**
     * LOADING, HIDDEN_BUT_LOADING and HIDDEN disable the controls; every other state enables them.
     */
    fun updateButtonState(counterAction: CounterAction) {
        val needEnabled = when (counterAction.state) {
            ButtonState.LOADING, ButtonState.HIDDEN_BUT_LOADING, ButtonState.HIDDEN -> false
            else -> true
        }

        // Skipping unchanged states avoids touching the three views on every emission.
        if (enabled == needEnabled) return

        enabled = needEnabled

        plusButton?.isEnabled = enabled
        minusButton?.isEnabled = enabled
        quantityInput?.isEnabled = enabled
    }

    /**
     * Both colours come from theme attributes; if either cannot be resolved, the tints are left as
     * they are.
     */
    fun updateIconTints(quantity: Int, quantityRange: QuantityLimit) {
        val disableTintColor = AttrResolver.resolveColor(R.attr.a2i, itemView.context)
        val enableTintColor = AttrResolver.resolveColor(R.attr.a2a, itemView.context)
        if (enableTintColor == null || disableTintColor == null) return

        if (!enabled) {
            plusButton?.setTintColor(disableTintColor)
            minusButton?.setTintColor(disableTintColor)
        } else {
            // With range 1..5, quantity 5 greys the plus icon and keeps minus active; quantity 1
            // does the reverse.
            plusButton?.setTintColor(
                if (quantity >= quantityRange.max) {
                    disableTintColor
                } else {
                    enableTintColor
                }
            )
            minusButton?.setTintColor(
                if (quantity <= quantityRange.min) {
                    disableTintColor
                } else {
                    enableTintColor
                }
            )
        }
    }

    /**
     * Leaves the cursor at the end of the new text.
     */
    fun setQuantityText(text: String) {
        val input = quantityInput ?: return
        val currentText = EditTextUtils.getEditableText(
            input,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LATlr0v2KgsoZVe3BNsdmL048/41rHcPJpfvFAuDOqfhKm6iwGTOOcy/GLABq/TS0z2eS0jMATNja4w5VpItPuf8ZMjPw0wg4/z",
                null
            )
        )
        // Skips rewriting identical text, which keeps the cursor still and fires no text-change
        // callbacks.
        if (currentText?.toString() == text) return

        isUpdatingText = true
        input.setText(text)
        val updatedText = EditTextUtils.getEditableText(
            input,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LATlr0v2KgsoZVe3BNsdmL048/41rHcPJpfvFAuDOqfhKm6iwGTOOcy/GLABq/TS0z2eS0jMATNja4w5VpItPuf8ZMjPw0wg4/z",
                null
            )
        )
        // A null editable moves the cursor to position 0.
        input.setSelection(updatedText?.length ?: 0)
        isUpdatingText = false
    }

    /**
     * Throws ClassCastException when handed anything other than a CounterListItem.
     */
    override fun onBindItemView(listItem: ListItem) {
        val counterItem = listItem as CounterListItem
        super.onBindItemView(counterItem)
        this.item = counterItem

        val parsedQuantity = counterItem.quantity
        // Without the input view or a quantity range, the bind stops here, and the description
        // section keeps whatever a previous bind left.
        val quantityInput = this.quantityInput ?: return
        val quantityLimit = quantityRange ?: return

        SubscribeHelper.withState(skuSpecViewModel) {
            hasPendingFlag = false
        }

        quantity = parsedQuantity
        // A focused input is not overwritten, so text the user is typing survives a rebind;
        // quantity 0 is shown as an empty field.
        if (!quantityInput.isFocused) {
            setQuantityText(
                when (quantity) {
                    0 -> ""
                    else -> quantity.toString()
                }
            )
        }

        updateIconTints(quantity, quantityLimit)

        val currentItem = item ?: run {
            descContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
            return
        }

        // Apply text color if specified
        val textColorRes = currentItem.textColorRes ?: R.attr.a2e
        // When the item names no colour, the theme attribute a2e is applied, so a recycled view
        // does not keep an earlier item's colour.
        descText?.setTextColorRes(textColorRes)

        val richText = currentItem.richText
        if (richText != null) {
            // Hide icon when using rich text
            iconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            // Show text view and bind rich text to it
            descContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            descText?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
            // The rich-text branch ends with its own return, so the plain-description and icon
            // logic below never runs for rich text.
            descText?.let { RichTextBinder.bind(it, richText, "sku_counter_desc", null) }
            // Use rich text template for accessibility
            val textForAccessibility = richText.template ?: ""
            // An item with no template gets an empty content description rather than keeping an
            // old one.
            descContainer?.let { container ->
                SubscribeHelper.withState(skuSpecViewModel) {
                    container.contentDescription = textForAccessibility
                }
            }
            return
        }

        val descTextValue = currentItem.descText
        // A null or blank description hides the container, the icon and the text together.
        if (!descTextValue.isNullOrBlank()) {
            descContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            iconView?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
            descText?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
            descText?.text = currentItem.descText

            // Dark mode prefers its own icon, falling back to the regular one
            val iconImg =
                if (DarkModeChecker.isDarkMode(itemView.context)) {
                    currentItem.iconImage ?: currentItem.fallbackImage
                } else {
                    currentItem.fallbackImage
                }
            if (iconImg == null) {
                iconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            } else {
                // If the icon view is missing, the method returns here, before the container's
                // content description is set.
                val iView = iconView ?: return
                ViewUtils.setIconVisibility(iView, View.VISIBLE)
                // The request is given its target before submit, so the loaded image lands in this
                // icon view.
                val request = ImageLoader.load(iconImg)
                request.into(iView)
                request.submit()
            }

            val accessibilityContentDescription = currentItem.descText
            descContainer?.let { container ->
                SubscribeHelper.withState(skuSpecViewModel) {
                    container.contentDescription = accessibilityContentDescription
                }
            }
        } else {
            descContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
            iconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
            descText?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            return
        }
    }

    /**
     * Runs once per created view, before any bind; it sets up all listeners and subscriptions that
     * later binds rely on.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()

        minusButton = itemView.findViewById(R.id.wlp)
        plusButton = itemView.findViewById(R.id.wlq)
        quantityInput = itemView.findViewById(R.id.wlo)
        descContainer = itemView.findViewById(R.id.q4d)
        iconView = itemView.findViewById(R.id.q4g)
        descText = itemView.findViewById(R.id.q4q)
        // Start, top, end and bottom padding of 12, 20, 12 and 16 dp, converted to whole pixels.
        RtlUtils.setPaddingRelative(
            itemView,
            DimenUtils.roundToInt(DpConverter.dpToPx(12)),
            DimenUtils.roundToInt(DpConverter.dpToPx(20)),
            DimenUtils.roundToInt(DpConverter.dpToPx(12)),
            DimenUtils.roundToInt(DpConverter.dpToPx(16)),
            16
        )

        // Rounded card background
        val counterCard = itemView.findViewById<View>(R.id.wks)
        // All four corners share the companion's radius, giving the card evenly rounded corners in
        // the a0q theme colour.
        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.a0q
        backgroundBuilder.topStartRadius = cornerRadius
        backgroundBuilder.topEndRadius = cornerRadius
        backgroundBuilder.bottomEndRadius = cornerRadius
        backgroundBuilder.bottomStartRadius = cornerRadius
        counterCard.background = backgroundBuilder.build(itemView.context)

        // touch event
        plusButton?.let { button ->
            ViewUtils.setClickListener(button, View.OnClickListener {
                // At or above the maximum, the click only shows the limit feedback; otherwise it
                // writes quantity + 1 as text, e.g. 2 becomes "3", and leaves quantity unchanged.
                val range = quantityRange ?: return@OnClickListener
                if (quantity >= range.max) {
                    showMaxReachedToast(range)
                    return@OnClickListener
                }
                quantityInput?.setText((quantity + 1).toString())
            })
        }
        // A show event is logged for each button only when the view model provides a logger.
        skuSpecViewModel.showLogger?.let { logger ->
            logger.logShow(
                "tiktokec_button_show",
                EventParams(),
                { },
                ClickLogType.LOG_WHEN_SHOW,
                plusButton,
                "sku_button_show_counter_plus"
            )
        }

        minusButton?.let { button ->
            ViewUtils.setClickListener(button, View.OnClickListener {
                val range = quantityRange ?: return@OnClickListener
                // At or below the minimum, the click only shows the limit toast; otherwise it
                // writes quantity - 1 as text.
                if (quantity <= range.min) {
                    showMinReachedToast(range)
                    return@OnClickListener
                }
                quantityInput?.setText((quantity - 1).toString())
            })
        }
        skuSpecViewModel.showLogger?.let { logger ->
            logger.logShow(
                "tiktokec_button_show",
                EventParams(),
                { },
                ClickLogType.LOG_WHEN_SHOW,
                minusButton,
                "sku_button_show_counter_minus"
            )
        }

        // When a finger lifts on an empty field, "1" is filled in first, so the field does not
        // stay blank once the user taps it.
        quantityInput?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                val text = quantityInput?.text?.toString().orEmpty()
                if (text.isEmpty()) {
                    quantityInput?.setText("1")
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement.
            false
        }
        quantityInput?.addTextChangedListener(QuantityTextWatcher(this))
        quantityInput?.keyListener = QuantityKeyListener()

        val model = skuSpecViewModel
        // Counter action changes reach updateButtonState on a dispatcher chosen by whether the
        // view model is used in a reused scene.
        selectSubscribe(
            model,
            CounterActionProperty.INSTANCE,
            SkuStateProperty.INSTANCE,
            DispatcherProvider.forScene(model.usedInReusedScene),
            null,
            { counterAction, _ -> updateButtonState(counterAction) }
        )
        // A focus event from the view model drops the input's focus, which also lets the next bind
        // rewrite the field.
        SubscribeHelper.subscribeEvent(this, skuSpecViewModel, QuantityFocusEventProperty.INSTANCE, null, { _ ->
            quantityInput?.clearFocus()
        }, 6)
        // Values pushed by the view model go through setQuantityText, so a value equal to the
        // current text causes no change.
        SubscribeHelper.subscribeEvent(this, skuSpecViewModel, QuantityTextEventProperty.INSTANCE, null, { value ->
            setQuantityText(value.toString())
        }, 6)
    }

    companion object {
        /**
         * Computed once as the pixel size of 5 dp and shared by every cell's card background.
         */
        val cornerRadius = DpConverter.dpToPx(5)
    }
}
