/*
 * A FrameLayout form field for payment input: a container holding an input view, a label header
 * and a message footer. bindElement fills it from an ElementDTO with title, info icon,
 * placeholder, input type and an optional footer message. setFooterMessage attaches or detaches
 * the footer and sets the input's validation status. When CCDCAddCardLongTextAdjust is enabled,
 * the title's info icon is a TuxIconView added directly to this layout and anchored beside the
 * title text with end padding reserved for it. In that mode setTitle also postpones title
 * adjustments until the view is attached and laid out. headerTitleView and headerIcon are lazily
 * filled caches shared by these methods.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks.ClickListener
import app.callbacks.LayoutListener
import app.callbacks.MeasureRunnable
import app.callbacks.PostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.CCDCAddCardLongTextAdjust
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentAddCardConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Configuration
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R

open class PaymentInputField(context: Context, attributeSet: AttributeSet? = null, i: Int = 0) : FrameLayout(context, attributeSet, i) {

    /**
     * Cache filled by getHeaderTitleTextView on the first successful lookup.
     */
    @JvmField
    var headerTitleView: TextView? = null

    /**
     * Created once by updateHeaderIcon, then only shown, hidden or re-anchored.
     */
    @JvmField
    var headerIcon: TuxIconView? = null

    @JvmField
    val container: FormFieldContainer

    @JvmField
    val inputView: InputView

    @JvmField
    val header: FormLabel

    @JvmField
    val footer: FormMessageView

    /**
     * Stored by setSizeVariantForInputBox. The value 3 makes getIconSize return 14, and any other
     * value, including null, gives 20.
     */
    var inputBoxSizeVariant: Int? = null
    /**
     * When true, bindElement skips setTitle.
     */
    var noTitle: Boolean = false
    var delayKeyBoardClearFocus: Boolean = false
    /**
     * Chooses between the input's end icon (true) and the title icon (false) for the notification
     * icon in bindElement.
     */
    var inlineNotification: Boolean = false

    var onErrorClear: Function0<Unit> = {}

    var onVerify: Function1<List<PaymentElement>, String?> = { null }

    /**
     * The container receives the input view before being added to this layout. The field then
     * starts with no footer and validation status 0; at this point there is no parent yet, so the
     * sibling relayout loop in setFooterMessage does nothing.
     */
    init {
        val formFieldContainer = FormFieldContainer(context, null, 6)
        val containerLayoutParams = FrameLayout.LayoutParams(-1, -2)
        ViewPreparer.prepare(formFieldContainer)
        formFieldContainer.setLayoutParams(containerLayoutParams)
        this.container = formFieldContainer
        val inputView = InputView(14, context, null, false)
        ViewUtils.applyInputLayoutParams(inputView, FrameLayout.LayoutParams(-1, -2))
        this.inputView = inputView
        val formLabel = FormLabel(context)
        val labelLayoutParams = FrameLayout.LayoutParams(-1, -2)
        ViewPreparer.prepare(formLabel)
        formLabel.setLayoutParams(labelLayoutParams)
        formLabel.setHasRequiredMark(false)
        this.header = formLabel
        val formMessageView = FormMessageView(context, null, 6)
        ViewUtils.applyMessageLayoutParams(formMessageView, FrameLayout.LayoutParams(-1, -2))
        formMessageView.setMessageIcon(MessageIcons.DEFAULT)
        this.footer = formMessageView

        this.container.setContent(this.inputView)
        if (EcPaymentAddCardConfigSettings.getValue().formOpti == true) {
            val addCardFieldsListViewLayoutParams = FrameLayout.LayoutParams(-1, -2)
            addCardFieldsListViewLayoutParams.gravity = 80
            this.addView(this.container, addCardFieldsListViewLayoutParams)
        } else {
            this.addView(this.container)
        }
        this.setFooterMessage(null)

        // The keyboard helper is built only when the host activity is a BaseHostActivity. It is
        // given a callback bound to this view, and no reference to it is kept here.
        val activity: Activity? = ContextUtils.getActivity(this.getContext())
        if (activity is BaseHostActivity) {
            val keyboardOwner = activity as ActivityKeyboardOwner?
            if (keyboardOwner != null) {
                KeyBoardVisibilityUtil(keyboardOwner, 32, AwS581S0100000_16_I1(this, 5))
            }
        }
    }

    private fun getIconSize(): Int {
        return if (this.inputBoxSizeVariant == 3) 14 else 20
    }

    /**
     * str is the footer message: null leaves the footer cleared, and non-null shows it with
     * validation status 3.
     */
    open fun bindElement(elementDTO: ElementDTO, list: List<PaymentElement>, str: String?) {
        if (!this.noTitle) {
            val displayName = elementDTO.displayName
            if (displayName != null) {
                this.setTitle(displayName)
            }
        }

        // An info icon is added only when notificationUrl is not empty, so an element without one
        // keeps whatever icon was set earlier.
        if (StringUtils.isNotEmpty(elementDTO.notificationUrl)) {
            if (this.inlineNotification) {
                this.setInlineInfoIcon(AwS412S0200000_16_I1(this, elementDTO, 5))
            } else {
                this.setTitleIcon(AwS412S0200000_16_I1(this, elementDTO, 6))
            }
        }

        val placeholder = elementDTO.placeholderDisplayName
        if (placeholder != null) {
            this.setPlaceHolderText(placeholder)
        }

        // Under the experiment, long input text is cut to one line with an end ellipsis; the
        // max-lines limit of 1 is also applied below regardless.
        if (CCDCAddCardLongTextAdjust.isEnabled()) {
            val edittext = this.getEditText()
            if (edittext != null) {
                edittext.setSingleLine(true)
                edittext.setMaxLines(1)
                edittext.setEllipsize(TextUtils.TruncateAt.END)
            }
        }

        val textview: TextView = this.getEditText()
        val configuration: Configuration? = elementDTO.configuration
        // The configured kind is compared with InputKind ordinals and mapped to an EditText input
        // type. For example, an inputType equal to InputKind.PHONE.ordinal gives 3. A missing
        // configuration or unknown kind keeps the EditText's current type.
        val inputType: Int? = if (configuration != null) configuration.inputType else null
        var nKind = InputKind.NUMBER.ordinal
        val intType: Int
        if (inputType != null && inputType == nKind) {
            intType = 2
        } else {
            nKind = InputKind.PHONE.ordinal
            if (inputType != null && inputType == nKind) {
                intType = 3
            } else {
                nKind = InputKind.TEXT.ordinal
                if (inputType != null && inputType == nKind) {
                    intType = 1
                } else {
                    intType = this.getEditText().getInputType()
                }
            }
        }

        textview.setInputType(intType)

        this.getEditText().setMaxLines(1)

        // Clearing first runs the sibling relayout path even when str then sets a new message.
        this.setFooterMessage(null)
        if (str != null) {
            this.setFooterMessage(str)
        }
    }

    /**
     * A non-null text attaches the footer and sets status 3. Null detaches it, sets status 0, and
     * calls forceLayout on every child of the parent ViewGroup, this field included, so the next
     * layout pass remeasures them after the height change.
     */
    fun setFooterMessage(text: String?) {
        if (text != null) {
            this.container.setFooter(this.footer)
            this.footer.setMessage(text)
            this.inputView.setValidationStatus(3)
        } else {
            this.container.setFooter(null)
            this.inputView.setValidationStatus(0)

            val parent: ViewParent? = this.getParent()
            if (parent is ViewGroup) {
                val iterator = ViewGroupChildren(parent).iterator()
                while (iterator.hasNext()) {
                    val view = iterator.next() as View
                    view.forceLayout()
                }
            }
        }
    }

    fun getEditText(): EditText {
        return this.inputView.editText
    }

    fun getHeaderHeight(): Int {
        return this.header.getHeight()
    }

    /**
     * Looks up R.id.ic2 inside the header. When it is not found, null is returned and nothing is
     * cached, so the next call searches again.
     */
    fun getHeaderTitleTextView(): TextView? {
        var textView = headerTitleView
        if (textView == null) {
            textView = this.header.findViewById<TextView>(R.id.ic2) ?: return null
            headerTitleView = textView
        }
        return textView
    }

    open fun getValue(): List<PaymentElement> {
        return emptyList()
    }

    fun setEndInfoIcon(view: TuxIconView) {
        this.inputView.setEndIcon(view)
    }

    /**
     * A null callback does nothing and keeps any existing end icon. Otherwise a 20dp camera icon
     * that calls function0 on click replaces the end icon.
     */
    fun setEndInfoIcon(function0: Function0<Unit>?) {
        if (function0 != null) {
            val tuxIconView = TuxIconView(this.getContext())
            val iconParams = IconSpec()
            iconParams.iconRes = R.raw.icon_camera
            iconParams.height = DensityUtils2.dp2px(20)
            iconParams.width = DensityUtils2.dp2px(20)
            iconParams.tintColor = AttrResolver.resolveColor(R.attr.us, tuxIconView.getContext())
            iconParams.tintColorAttr = R.attr.us
            tuxIconView.setTuxIcon(iconParams)
            val tuxIconView1 = tuxIconView
            ViewUtils.setClickListener(tuxIconView1, ClickListener(function0, 3))
            this.inputView.setEndIcon(tuxIconView1)
        }
    }

    fun setExtraPaddingTop(i: Int) {
        ViewHider.addPaddingTop(i, this.container)
    }

    /**
     * Shares the input's single end-icon slot with setEndInfoIcon, so the last call wins. The size
     * comes from getIconSize, so setSizeVariantForInputBox must run first to get 14dp.
     */
    fun setInlineInfoIcon(function0: Function0<Unit>?) {
        if (function0 != null) {
            val tuxIconView = TuxIconView(this.getContext())
            val iconParams = IconSpec()
            iconParams.iconRes = R.raw.icon_info_circle
            iconParams.height = DensityUtils2.dp2px(this.getIconSize())
            iconParams.width = DensityUtils2.dp2px(this.getIconSize())
            iconParams.tintColor = AttrResolver.resolveColor(R.attr.a2d, tuxIconView.getContext())
            iconParams.tintColorAttr = R.attr.a2d
            tuxIconView.setTuxIcon(iconParams)
            val tuxIconView1 = tuxIconView
            ViewUtils.setClickListener(tuxIconView1, ClickListener(function0, 4))
            this.inputView.setEndIcon(tuxIconView1)
        }
    }

    fun setPlaceHolderText(str: String) {
        this.inputView.setPlaceholderText(str)
    }

    /**
     * Icons already created keep their size; only icons built after this call use the new variant.
     */
    fun setSizeVariantForInputBox(i: Int) {
        this.inputView.setSizeVariant(i)
        this.inputBoxSizeVariant = i
    }

    /**
     * Under the experiment, setTitle strips the title's end padding and calls
     * updateHeaderIcon(null). That hides the header icon and also clears the input's end icon.
     * bindElement therefore calls setTitle before setting the notification icon, which keeps that
     * icon.
     */
    fun setTitle(str: String?) {
        this.container.setHeader(this.header)
        this.header.setName(str)

        if (CCDCAddCardLongTextAdjust.isEnabled()) {
            val existingTitle = this.getHeaderTitleTextView()
            if (existingTitle != null) {
                existingTitle.setPaddingRelative(existingTitle.getPaddingStart(),
                        existingTitle.getPaddingTop(), 0,
                        existingTitle.getPaddingBottom())
                AccessibilityHelper3.prepareTitle(existingTitle)
                AccessibilityHelper3.adjustTitle(existingTitle)
                attachLayoutListener(existingTitle)
            }

            this.updateHeaderIcon(null)
            // When the title text is missing or not measured yet, the work is deferred. If the
            // view is detached, an attach listener is registered; if it is attached but not laid
            // out or has a pending layout, a layout-change listener is registered. Otherwise the
            // setup is retried, with a remeasure or a requestLayout plus a posted runnable while
            // no text Layout exists.
            if (existingTitle == null || existingTitle.getWidth() <= 0 || existingTitle.getLayout() == null) {
                if (!this.isAttachedToWindow()) {
                    this.addOnAttachStateChangeListener(AttachStateListener(this, this))
                    return
                }

                if (!this.isLaidOut() || this.isLayoutRequested()) {
                    this.addOnLayoutChangeListener(LayoutListener(this, 1))
                    return
                }

                val textView3 = this.getHeaderTitleTextView()
                if (textView3 != null) {
                    AccessibilityHelper3.prepareTitle(textView3)
                    AccessibilityHelper3.adjustTitle(textView3)
                    attachLayoutListener(textView3)
                    if (textView3.getLayout() == null && textView3.getWidth() > 0) {
                        remeasureTextView(textView3)
                    }
                    if (textView3.getLayout() == null) {
                        textView3.requestLayout()
                        ViewPoster.post(textView3, PostRunnable(textView3, this, 1))
                    }
                }
            }
        }
    }

    /**
     * Without the experiment, the header's built-in info icon is used, and null removes it.
     */
    fun setTitleIcon(function0: Function0<Unit>?) {
        if (CCDCAddCardLongTextAdjust.isEnabled()) {
            this.updateHeaderIcon(function0)
            return
        }
        if (function0 != null) {
            this.header.setInfoIcon(InfoIconDefault.ICON)
            this.header.setInfoIconClickListener(ClickListener(function0, 5))
        } else {
            this.header.setInfoIcon(null)
        }
    }

    /**
     * Always clears the header info icon and the input's end icon first. It stops there when no
     * title text view is found, so no anchored icon is created. A null callback hides and detaches
     * the icon, resets its offsets and removes the title's end padding.
     */
    fun updateHeaderIcon(callback: Function0<Unit>?) {
        this.header.setInfoIcon(null)
        val inputView = this.inputView
        inputView.setEndIcon(null)

        val textView = this.getHeaderTitleTextView() ?: return

        if (callback == null) {
            val existingIcon = this.headerIcon
            if (existingIcon != null) {
                ViewUtils.setVisibility(existingIcon, 8)
                AnchorHelper2.detach(existingIcon, textView)
                ViewUtils.setOffsetX(existingIcon, 0.0f)
                ViewUtils.setOffsetY(existingIcon, 0.0f)
            }

            textView.setPaddingRelative(textView.getPaddingStart(),
                    textView.getPaddingTop(), 0,
                    textView.getPaddingBottom())
            return
        }

        val iconDp = 16
        val iconSize = DensityUtils2.dp2px(iconDp)
        val gap = DensityUtils2.dp2px(4)

        var tuxIcon = this.headerIcon
        if (tuxIcon == null) {
            tuxIcon = TuxIconView(this.getContext())
            tuxIcon.setId(R.id.dss)

            val parmas = IconSpec()
            parmas.iconRes = R.raw.icon_info_circle
            parmas.width = iconSize
            parmas.height = iconSize
            parmas.tintColor = AttrResolver.resolveColor(R.attr.a2d,
                    tuxIcon.getContext())
            parmas.tintColorAttr = R.attr.a2d

            tuxIcon.setTuxIcon(parmas)
            tuxIcon.setFocusable(true)
            tuxIcon.setClickable(true)
            tuxIcon.setBackground(null)

            val layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
            // Gravity.TOP | Gravity.START
            layoutParams.gravity = 8388659

            // The icon is a direct child of this FrameLayout rather than of the header, and
            // AnchorHelper2 positions it relative to the title.
            this.addView(tuxIcon, layoutParams)

            this.headerIcon = tuxIcon
        }

        ViewUtils.setVisibility(tuxIcon, 0)
        // The click listener is replaced on every call, so only the latest callback runs.
        ViewUtils.setClickListener(tuxIcon, ClickListener(callback, 2))
        // Reserves room for the icon with a gap on each side. At a density of 2, iconSize is 32px
        // and gap is 8px, so padding = 8*2+32 = 48px.
        val padding = gap * 2 + iconSize

        // Padding is only set when it differs, so repeated calls with the same value make no
        // change.
        if (textView.getPaddingEnd() != padding) {
            textView.setPaddingRelative(textView.getPaddingStart(),
                    textView.getPaddingTop(), padding, textView.getPaddingBottom())
        }

        AnchorHelper2.attach(textView, tuxIcon, this, iconSize, gap)
    }

    companion object {
        @JvmStatic
        fun remeasureTextView(textView: TextView) {
            val width = textView.getWidth()
            if (width <= 0) return
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            textView.measure(widthSpec, heightSpec)
            val measuredHeight = textView.getMeasuredHeight()
            val height = textView.getHeight()
            if (measuredHeight > 0 && (height <= 0 || height < measuredHeight)) {
                val textViewPost = MeasureRunnable(textView, 3)
                HandlerHook.viewPost(textView, textViewPost)
            }
        }

        @JvmStatic
        fun attachLayoutListener(textView: TextView) {
            if (textView.getTag(R.id.dsr) != null) return
            val layoutChangeListener = TitleLayoutChangeListener.INSTANCE
            textView.addOnLayoutChangeListener(layoutChangeListener)
            textView.setTag(R.id.dsr, layoutChangeListener)
        }
    }
}
